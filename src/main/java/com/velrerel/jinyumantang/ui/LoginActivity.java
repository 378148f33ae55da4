/*
 * Drives the login screen. Users can sign in with a username and password, with a phone number and
 * SMS code, or through QQ or WeChat, and each path ends in a JSON post through ApiManager with its
 * own callback object. onClick copies the text fields into private strings before validation, so
 * validateInput and the submit methods read those copies, not the views. The separate listener and
 * callback classes reach back into the activity through package-visible fields and the static
 * entry points startWeChatLogin and newCountDownTimer. QQ results come back through
 * onActivityResult to loginHelper, which calls this activity's QQLoginListener methods.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.QqLoginManager;
import com.velrerel.jinyumantang.api.WeChatLoginManager;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, QqLoginManager.QQLoginListener {

    /**
     * Created in onCreate with this activity as its listener, so it must exist before
     * onActivityResult or the QQ button can be used.
     */
    private QqLoginManager loginHelper;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.quick_login)
    RadioButton quickLogin;
    @BindView(R.id.password_login)
    RadioButton passwordLogin;
    @BindView(R.id.rg_login)
    RadioGroup rgLogin;
    @BindView(R.id.edittext_username)
    EditText edittextUsername;
    @BindView(R.id.delete_username)
    ImageView deleteUsername;
    @BindView(R.id.tv_choose_write)
    TextView tvChooseWrite;
    @BindView(R.id.edittext_password)
    EditText edittextPassword;
    @BindView(R.id.delete_password)
    ImageView deletePassword;
    @BindView(R.id.edittext_phone_no)
    EditText edittextPhoneNo;
    @BindView(R.id.delete_phone_no)
    ImageView deletePhoneNo;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.button_verify_code)
    Button buttonVerifyCode;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    @BindView(R.id.ll_quick_login)
    LinearLayout llQuickLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Chooses which branch the login button validates and submits. It starts false to match the
     * password tab that initView checks.
     */
    boolean isQuickLogin = false;
    int countdownSeconds = 120;
    /**
     * While true, onGetVerifyCode refuses to request another code and shows a toast instead.
     */
    boolean isCountingDown = false;

    /**
     * Holds the whole QQ login result as a JSON string. It is set just before the third-party
     * login request is sent.
     */
    String qqUserInfo;

    CountDownTimer countDownTimer;

    String pendingLoginId;

    /**
     * These four strings are copied from the inputs on each login click; validateInput and the
     * submit methods read them, not the EditTexts.
     */
    private String verifyCode;
    private String username;
    private String password;
    private String phoneNo;

    /**
     * The password tab is checked before the change listener is attached, so the initial selection
     * does not trigger LoginTypeCheckListener.
     */
    private void initView(){
        setupTitleBar(getString(R.string.title_login), "");
        this.initInputWatchers();
        this.initPhoneWatchers();

        rgLogin.check(R.id.password_login);
        rgLogin.setOnCheckedChangeListener(new LoginTypeCheckListener(this));
        tvForgetPassword.setOnClickListener(this);
        buttonVerifyCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class sets up.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, since the views come from that layout, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        loginHelper = new QqLoginManager("YOUR_QQ_APP_ID", this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is passed on to loginHelper so the QQ flow started by loginHelper.login()
        // can complete.
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                // All four inputs are read whatever the mode; validateInput then checks only the
                // pair that belongs to the current mode.
                username = edittextUsername.getText().toString();
                password = edittextPassword.getText().toString();
                phoneNo = edittextPhoneNo.getText().toString();
                verifyCode = edittext.getText().toString();
                if(validateInput(isQuickLogin)){
                    if(isQuickLogin){
                        submitQuickLogin();
                    }else {
                        submitPasswordLogin();
                    }
                }
                break;
            case R.id.button_verify_code:
                onGetVerifyCode();
                break;
            case R.id.iv_qq:
                // Checks that the QQ app is installed before starting the QQ login; otherwise only
                // a toast is shown.
                if(FragmentUtil.isPackageInstalled(LoginActivity.this,"com.tencent.mobileqq")){
                    loginHelper.login();
                }else {
                    ToastUtil.showText(this,"\u8bf7\u5148\u5b89\u88c5\uff1aQQ");
                }
                break;
            case R.id.iv_wechat:
                // The WeChat result reaches this activity through LoginWechatCallback, which can
                // continue through startWeChatLogin.
                WeChatLoginManager.getInstance().login(LoginActivity.this,new LoginWechatCallback(this));
                break;
            case R.id.tv_forget_password:
                Intent intent1 = new Intent(LoginActivity.this,ModPasswordActivity.class);
                // Opens the password-change screen with mode value 0 under modTypeKey.
                intent1.putExtra(ApiConstants.modTypeKey,0);
                startActivity(intent1);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
        }
    }

    /**
     * 处理获取验证码响应操作
     */
    public void onGetVerifyCode() {
        // A running countdown blocks repeat requests before the phone number is even read.
        if (isCountingDown) {
            ToastUtil.showTextShort(this, getString(R.string.verify_countdown_running));
            return;
        }
        String phone = edittextPhoneNo.getText().toString();
        // Only a non-empty number of exactly 11 characters is sent. A 10-digit entry falls through
        // to the error toast. The field's length filter already stops input beyond 11.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            ApiManager.getInstance().sendVerifyCode(this, phone, 1, new VerifyCodeCallback(this));
            return;
        }
        ToastUtil.showTextShort(this, getString(R.string.err_input_phone));
    }

    private void initInputWatchers() {
        edittextUsername.setHint(R.string.label_username);
        edittextUsername.addTextChangedListener(new UsernameWatcher(this));

        edittextPassword.setHint(R.string.hint_input_password);
        edittextPassword.addTextChangedListener(new PasswordWatcher(this));
    }

    private void initPhoneWatchers() {
        // The phone field accepts up to 11 digits, and the code field below accepts up to 6.
        edittextPhoneNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        edittextPhoneNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittextPhoneNo.setHint(R.string.label_phone_number);
        edittextPhoneNo.addTextChangedListener(new PhoneWatcher(this));

        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setHint(R.string.label_verify_code);
        edittext.addTextChangedListener(new VerifyCodeWatcher(this));
    }

    /**
     * 供回调类调用的入口
     */
    static void startWeChatLogin(LoginActivity activity, String openId) {
        activity.loginWithWeChat(openId);
    }

    /**
     * Static entry for the same reason, wrapping the private createCountDownTimer.
     */
    static CountDownTimer newCountDownTimer(LoginActivity activity, int millisInFuture, int countDownInterval) {
        return activity.createCountDownTimer(millisInFuture, countDownInterval);
    }

    /**
     * 提交密码登录信息
     */
    private void submitPasswordLogin() {
        RequestParams params = new RequestParams();
        params.put("userName", username);
        params.put("password", password);

        // The response goes to PasswordLoginCallback, and a loading dialog with the wait message
        // is passed with the request.
        ApiManager.getInstance().postJson(ApiConstants.userLoginPath, params, new PasswordLoginCallback(this), new LoadingDialog.LoadingDialogBuilder(this)
                .setMessage(getString(R.string.loading_please_wait)).build());
    }

    /**
     * 提交快速登录信息
     */
    private void submitQuickLogin() {
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNo);
        params.put("verifyCode", verifyCode);

        // The phone login posts mobile and verifyCode to a separate path and is answered by
        // LoginSuccessCallback.
        ApiManager.getInstance().postJson(ApiConstants.mobileLoginPath, params, new LoginSuccessCallback(this), new LoadingDialog.LoadingDialogBuilder(this)
                .setMessage(getString(R.string.loading_please_wait)).build());
    }

    @Override
    public void onQQLoginSuccess(JSONObject jSONObject) {
        // org.json's optString returns an empty string, not null, when open_id is absent, and the
        // login request is still sent.
        String openid = jSONObject.optString("open_id");
        qqUserInfo = jSONObject.toString();
        loginWithQQ(openid);
    }

    @Override
    public void onQQLoginCancel() {
        ToastUtil.showText(this, "\u53d6\u6d88QQ\u767b\u5f55");
    }

    @Override
    public void onQQLoginError(UiError error) {
        ToastUtil.showText(this, error.errorMessage);
    }

    /**
     * WeChat and QQ share thirdLoginPath. They differ in thirdType (1 here, 2 in loginWithQQ), in
     * the callback class and in the loading message.
     */
    private void loginWithWeChat(String openId) {
        RequestParams params = new RequestParams();
        params.put("thirdId", openId);
        params.putInt("thirdType", 1);
        ApiManager.getInstance().postJson(ApiConstants.thirdLoginPath, params, new LoginThirdCallback(this), new LoadingDialog.LoadingDialogBuilder(this)
                .setMessage(getString(R.string.loading_wechat_login)).build());
    }

    private void loginWithQQ(String openId) {
        RequestParams params = new RequestParams();
        params.put("thirdId", openId);
        params.putInt("thirdType", 2);
        ApiManager.getInstance().postJson(ApiConstants.thirdLoginPath, params, new QqLoginCallback(this), new LoadingDialog.LoadingDialogBuilder(this)
                .setMessage(getString(R.string.loading_qq_login)).build());
    }

    /**
     * The parameter hides the field of the same name. Checks run in order and stop at the first
     * empty value, which gets a toast and focus. In password mode an empty username is reported
     * before an empty password.
     */
    private boolean validateInput(boolean isQuickLogin) {
        if (!isQuickLogin) {
            if (TextUtils.isEmpty(username)) {
                ToastUtil.showTextShort(LoginActivity.this, getString(R.string.toast_username_null));
                TextFormatUtils.requestFocus(edittextUsername);
                return false;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showTextShort(LoginActivity.this, getString(R.string.hint_input_password));
                TextFormatUtils.requestFocus(edittextPassword);
                return false;
            }
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showTextShort(LoginActivity.this, getString(R.string.toast_phone_null));
            TextFormatUtils.requestFocus(edittextPhoneNo);
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showTextShort(LoginActivity.this, getString(R.string.login_verify_code_hint));
            TextFormatUtils.requestFocus(edittext);
            return false;
        }
        return true;
    }
    /**
     * 创建验证码倒计时器
     *
     */
    private CountDownTimer createCountDownTimer(int millisInFuture, int countDownInterval) {
        // Each call builds a new VerifyCountDownTimer tied to this activity; the caller decides
        // when to start it.
        return new VerifyCountDownTimer(this, millisInFuture, countDownInterval);
    }

    /**
     * Posts the JPush registration ID to the server with platform android. Nothing is sent while
     * the ID is empty, and no loading dialog is passed.
     */
    public void registerJiguang() {
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        if (!TextUtils.isEmpty(registrationID)) {
            RequestParams params = new RequestParams();
            params.put("platform", "android");
            params.put("id", registrationID);
            ApiManager.getInstance().postJson(ApiConstants.jpushRegisterPath, params, new LoginEmptyCallback(this), null);
        }
    }

}

/*
 * Links a WeChat or QQ sign-in to a mobile number by verification code. onCreate reads the login
 * type from the intent. Type 1 loads the WeChat profile from shared preferences, and type 2 parses
 * the QQ profile from the intent's JSON. The code button checks the number and asks for an SMS
 * code, refusing while a countdown runs; the countdown timer and the send callback work through
 * the fields here. Confirm checks the inputs, then posts the mobile, the code and the loaded
 * profile's name, avatar and id to the bind endpoint.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.QQInfoBean;
import com.velrerel.jinyumantang.bean.WechatInfoBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;

public class ThirdLoginBindMobileActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.tv_choose_write)
    TextView tvChooseWrite;

    @BindView(R.id.delete_username)
    ImageView deleteUsername;

    @BindView(R.id.edittext_username)
    EditText edittextUsername;


    @BindView(R.id.button_verify_code)
    Button buttonVerifyCode;

    @BindView(R.id.edittext)
    EditText edittext;


    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Countdown length in seconds, shared with the timer and send callback through package access.
     */
    int countdownSeconds = 120;
    CountDownTimer countDownTimer;
    /**
     * While true, onGetVerifyCode refuses to send another code.
     */
    boolean isCounting = false;

    private String thirdInfoJson;
    /**
     * Defaults to 1 when the intent has no type. Values other than 1 and 2 load no profile, so
     * confirm does nothing.
     */
    private int loginType;
    private WechatInfoBean wechatInfo;
    private QQInfoBean qqInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login_bind_mobile);
        ButterKnife.bind(this);
        loginType = getIntent().getIntExtra(ApiConstants.thirdTypeKey, 1);
        thirdInfoJson = getIntent().getStringExtra(ApiConstants.thirdDataKey);
        // The WeChat profile comes from stored preferences, not from the intent. With no stored
        // entry, wechatInfo stays null and confirm is ignored.
        if (loginType == 1) {
            SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String responseInfo = sp.getString("responseInfo", "");
            if (!TextUtils.isEmpty(responseInfo)) {
                wechatInfo = JsonUtil.fromJson(responseInfo, WechatInfoBean.class);
            }
        } else if (loginType == 2) {
            if (!TextUtils.isEmpty(thirdInfoJson)){
                qqInfo = JsonUtil.fromJson(thirdInfoJson, QQInfoBean.class);
            }
        }
        initViews();
    }

    private void initViews() {
        setupTitleBar(getString(R.string.bind_mobile), "");
        buttonVerifyCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // Caps input at 11 characters. Together with the check in onConfirm, this means the number
        // must be exactly 11 characters long.
        edittextUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        edittextUsername.setHint(getString(R.string.account_hint));
        edittext.setHint(getString(R.string.account_stroke_hint));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Each branch in onCreate fills only the profile for its own type, so a non-null
                // profile here is always the one that onConfirm reads for loginType.
                if ((wechatInfo != null || qqInfo != null)) {
                    onConfirm();
                }
                break;
            case R.id.button_verify_code:
                onGetVerifyCode();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. For example, a 10-digit number shows
     * phone_error and never reaches the code check. Only length is checked, not the characters.
     */
    private void onConfirm() {
        String mobile = this.edittextUsername.getText().toString();
        String code = this.edittext.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showText(this, getString(R.string.account_empty));
            return;
        }
        if (mobile.length() < 11) {
            ToastUtil.showText(this, getString(R.string.phone_error));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showText(this, getString(R.string.stroke_empty));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("verifyCode", code);
        params.putInt("thirdType", loginType);
        // The third-party id sent is the WeChat unionid for type 1 and the QQ open_id for type 2.
        if (loginType == 1) {
            params.put("name", wechatInfo.getNickname());
            params.put("avatar", wechatInfo.getHeadimgurl());
            params.put("thirdId", wechatInfo.getUnionid());
        } else if (loginType == 2) {
            params.put("name", qqInfo.getNickname());
            params.put("avatar", qqInfo.getFigureurl());
            params.put("thirdId", qqInfo.getOpen_id());
        }
        ApiManager.getInstance().postJson(ApiConstants.thirdLoginBindPath, params, new ThirdLoginBindCallback(this), null);
    }

    /**
     * Uses the same 11-character rule as confirm but shows its own message. VerifyCodeSendCallback
     * handles the reply.
     */
    public void onGetVerifyCode() {
        if (isCounting) {
            ToastUtil.showTextShort(this, getString(R.string.verify_countdown_running));
            return;
        }
        String accountId = edittextUsername.getText().toString();
        if (TextUtils.isEmpty(accountId) || accountId.length() != 11) {
            ToastUtil.showTextShort(this, getString(R.string.mobile_format_error));
            return;
        }
        ApiManager.getInstance().sendVerifyCode(this, accountId, 3, new VerifyCodeSendCallback(this));
    }

    // 创建验证码倒计时器的方法
    CountDownTimer createCountDownTimer(final int millisInFuture, final int countdownInterval) {
        return new VerifyCodeCountDownTimer(this, millisInFuture, countdownInterval);
    }
}

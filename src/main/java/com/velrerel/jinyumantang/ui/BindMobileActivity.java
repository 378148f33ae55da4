/*
 * Binds a mobile number to the account using an SMS verification code. initViews caps the number
 * field at 11 characters and requests the current bind status, with BindMobileDataCallback
 * handling the reply. onGetVerifyCode requests a code unless one is already being sent, and
 * onConfirm validates the number and code before posting them to the bind endpoint. The fields
 * mobile, codeSending, submitted, secondsLeft and countDownTimer are package-visible state that
 * the callback classes can reach. When submitted is true, the confirm button resets the form
 * instead of submitting.
 */
package com.velrerel.jinyumantang.ui;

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
import com.velrerel.jinyumantang.common.ToastUtil;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.edittext_username)
    EditText edittextUsername;
    @BindView(R.id.delete_username)
    ImageView deleteUsername;
    @BindView(R.id.tv_choose_write)
    TextView tvChooseWrite;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.button_verify_code)
    Button buttonVerifyCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Cancelled and set to null in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Countdown length in seconds; starts at 120 and goes back to 120 in resetForm whenever a
     * timer exists.
     */
    int secondsLeft = 120;
    /**
     * While true, onGetVerifyCode shows a toast and sends nothing.
     */
    boolean codeSending = false;
    /**
     * While true, onConfirm resets the form instead of submitting.
     */
    boolean submitted = false;
    /**
     * When non-empty, used in place of the typed number by both onConfirm and onGetVerifyCode.
     */
    String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 获取输入
     * 验证内容
     * 提交数据
     */
    public void onConfirm(View view) {
        if (submitted == true) {
            resetForm();
        } else {
            // The stored number wins over the typed one; for example, with mobile empty, the typed
            // text is used.
            String mobileNo = TextUtils.isEmpty(mobile) ? edittextUsername.getText().toString() : mobile;
            String code = edittext.getText().toString();
            if (TextUtils.isEmpty(mobileNo)) {
                ToastUtil.showText(this, getString(R.string.uverci_mobileHint));
                return;
            }
            // Typed input is capped at 11 by the length filter, so a typed number passes this
            // check only at exactly 11 characters.
            if (mobileNo.length() < 11) {
                ToastUtil.showText(this, getString(R.string.uverci_mobileHint2));
                return;
            }
            // The code is checked only for being non-empty.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showText(this, getString(R.string.uverci_emptyCode));
                return;
            }
            RequestParams params = new RequestParams();
            params.put("mobile", mobileNo);
            params.put("verifyCode", code);
            // BindMobileCallback handles the reply to the bind request.
            ApiManager.getInstance().postJson(ApiConstants.bindMobilePath, params, new BindMobileCallback(this), null);
        }


    }

    private void resetForm() {
        edittextUsername.setText("");
        edittextUsername.setEnabled(true);
        // The stored number is dropped, so the number typed next is the one used.
        mobile = null;
        btnConfirm.setText(getString(R.string.uverci_confirmsubmit));
        edittext.setText("");
        buttonVerifyCode.setText(getString(R.string.uverci_requestcode));
        // The timer is cancelled but kept, and secondsLeft is reset only when a timer exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            secondsLeft = 120;
        }
        // Clearing both flags allows a new code request and a fresh submit.
        codeSending = false;
        submitted = false;
    }

    /**
     * 获取验证码
     */
    public void onGetVerifyCode(View view) {
        // Blocks repeat requests while a code is being sent.
        if (codeSending) {
            ToastUtil.showTextShort(this, getString(R.string.reset_mobileVerSended));
            return;
        }
        String mobileNo = TextUtils.isEmpty(mobile) ? edittextUsername.getText().toString() : mobile;
        // Requires exactly 11 characters, which also applies to a stored mobile value.
        if (!TextUtils.isEmpty(mobileNo) && mobileNo.length() == 11) {
            // BindMobileCodeCallback receives the outcome of the code request.
            ApiManager.getInstance().sendVerifyCode(this, mobileNo, 4, new BindMobileCodeCallback(this));
        } else {
            ToastUtil.showTextShort(this, getString(R.string.reset_mobileHint2));
        }
    }

    private void initViews() {
        setupTitleBar(getString(R.string.title_activity_confirmBind), "");
        // Caps typed input at 11 characters.
        edittextUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        edittextUsername.setHint(getString(R.string.reg_mobileHint));
        edittext.setHint(getString(R.string.reg_codeHint));
        // The status request goes out at startup, with an empty parameter set.
        ApiManager.getInstance().postJson(ApiConstants.bindMobileStatusPath, new RequestParams(), new BindMobileDataCallback(this), null);
    }

    /**
     * Both arguments are in milliseconds, as CountDownTimer expects; for example, (120000, 1000)
     * would count down 120 seconds in 1-second ticks.
     */
    CountDownTimer createCountDown(int millisInFuture, int countDownInterval) {
        return new VerifyCodeTimer(this, millisInFuture, countDownInterval);
    }
}

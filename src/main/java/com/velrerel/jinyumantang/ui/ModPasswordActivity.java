/*
 * Lets a user set a new password with a verification code, either by typing a phone number (mode
 * 0) or, when logged in, by using the phone held in boundPhone (mode 1). onCreate reads the mode
 * from the intent, and setupMode shows the matching phone row, starts the bound-phone lookup in
 * mode 1 and finds the three edit fields. onGetVerifyCode asks for a code for an 11-character
 * number unless a countdown is running, and onConfirm checks the fields before posting to the
 * reset or change endpoint. The countdown timer is cancelled in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;

public class ModPasswordActivity extends BaseActivity {

    // 0: reset the password by phone number, 1: change the password of the logged-in user
    private int mode;
    private EditText phoneEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    @BindView(R.id.button_verify_code)
    Button buttonVerifyCode;
    /**
     * Held so onDestroy can cancel it; null when no timer exists.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Starts at 120; isCountingDown blocks new code requests in onGetVerifyCode while it is true.
     */
    int countdownSeconds = 120;
    boolean isCountingDown = false;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    /**
     * Phone used for the code in mode 1; while it is null or not 11 characters long, the code
     * request is refused.
     */
    String boundPhone;

    /**
     * Creates a ModPasswordCountDownTimer tied to this activity; both values are in milliseconds,
     * as CountDownTimer takes them.
     */
    CountDownTimer createCountDownTimer(int millisInFuture, int countDownInterval) {
        return new ModPasswordCountDownTimer(this, millisInFuture, countDownInterval);
    }

    /**
     * Mode 0 checks phone, code and password in that order and shows a toast for the first
     * failure; for example, a 5-character password gives the too-short toast. Mode 1 checks only
     * code and password and sends no phone, and any other mode does nothing.
     */
    public void onConfirm(View view) {
        boolean valid;
        String phone = this.phoneEdit.getText().toString();
        String verifyCode = this.verifyCodeEdit.getText().toString();
        String password = this.passwordEdit.getText().toString();
        if (this.mode == 0) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showText(this, getString(R.string.login_phone_empty));
                valid = false;
            } else if (phone.length() < 11) {
                ToastUtil.showText(this, getString(R.string.login_phone_illegitimate));
                valid = false;
            } else if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showText(this, getString(R.string.login_verify_code_hint));
                valid = false;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showText(this, getString(R.string.toast_hint_password_null));
                valid = false;
            } else if (password.length() < 6) {
                ToastUtil.showText(this, getString(R.string.toast_password_short));
                valid = false;
            } else {
                valid = true;
            }
            if (valid) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("verifyCode", verifyCode);
                requestParams.put("password", password);
                requestParams.put("mobile", phone);
                ApiManager.getInstance().postJson(ApiConstants.forgetPasswordPath, requestParams, new ModPasswordResetCallback(this), null);
            }
        } else if (this.mode == 1) {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showText(this, getString(R.string.login_verify_code_hint));
                return;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showText(this, getString(R.string.toast_hint_password_null));
                return;
            } else if (password.length() < 6) {
                ToastUtil.showText(this, getString(R.string.toast_password_short));
                return;
            } else {
                RequestParams requestParams2 = new RequestParams();
                requestParams2.put("verifyCode", verifyCode);
                requestParams2.put("password", password);
                ApiManager.getInstance().postJson(ApiConstants.setUserPasswordPath, requestParams2, new ModPasswordSubmitCallback(this), null);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        this.immersive = true;
        super.onCreate(bundle);
        setContentView(R.layout.activity_mod_password);
        ButterKnife.bind(this);
        // A missing extra means mode 0.
        this.mode = getIntent().getIntExtra(ApiConstants.modTypeKey, 0);
        setupMode();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching this activity after it is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroy();
    }

    public void onGetVerifyCode(View view) {
        String phone;
        // While a countdown runs, another tap only shows a toast.
        if (this.isCountingDown) {
            ToastUtil.showTextShort(this, getString(R.string.error_get_verify_code));
            return;
        }
        if (this.mode == 0) {
            phone = this.phoneEdit.getText().toString();
        } else {
            // Any mode other than 0 or 1 gives an empty phone, which then fails the check below.
            phone = this.mode == 1 ? this.boundPhone : "";
        }
        // Exactly 11 characters are required, so a 10-digit entry is rejected with a toast;
        // ModPasswordSendCodeCallback handles the server's reply.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showTextShort(this, getString(R.string.error_mobile_wrong));
        } else {
            ApiManager.getInstance().sendVerifyCode(this, phone, 2, new ModPasswordSendCodeCallback(this));
        }
    }

    private void setupMode() {
        if (this.mode == 0) {
            setupTitleBar(getString(R.string.mod_password_titles), "");
            // Mode 0 shows the editable phone row, mode 1 shows the bound phone instead.
            this.llPhoneNumber.setVisibility(View.VISIBLE);
            this.llPhone.setVisibility(View.GONE);
        } else if (this.mode == 1) {
            setupTitleBar(getString(R.string.mode_password_action_mod), "");
            this.llPhoneNumber.setVisibility(View.GONE);
            this.llPhone.setVisibility(View.VISIBLE);
            // Asks for the bound-phone status, and ModPasswordPhoneCallback receives the reply.
            ApiManager.getInstance().postJson(ApiConstants.bindMobileStatusPath, new RequestParams(), new ModPasswordPhoneCallback(this), null);
        }
        // The fields are looked up in both modes, so phoneEdit exists even when its row is hidden;
        // onConfirm reads it in every mode.
        View phoneLayout = findViewById(R.id.layout_phone);
        this.phoneEdit = (EditText) phoneLayout.findViewById(R.id.edit_phone);
        // Caps phone input at 11 characters.
        this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        View verifyCodeLayout = findViewById(R.id.verify_code_layout);
        this.verifyCodeEdit = (EditText) verifyCodeLayout.findViewById(R.id.edit_code);
        View passwordLayout = findViewById(R.id.layout_password);
        this.passwordEdit = (EditText) passwordLayout.findViewById(R.id.edit_password);
        this.phoneEdit.setHint(getString(R.string.mod_password_hint_phone));
        this.verifyCodeEdit.setHint(getString(R.string.mod_password_hint_verify));
        this.passwordEdit.setHint(getString(R.string.mod_password_hint_password));
    }
}

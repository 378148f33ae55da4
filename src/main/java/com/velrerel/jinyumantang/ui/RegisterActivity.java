/*
 * Registration screen that collects a name, an 11-digit mobile number, a password entered twice
 * and a verify code. The get-code button checks the counting flag and the mobile length, then asks
 * ApiManager to send a code, with RegisterCodeCallback handling the reply. Confirm validates every
 * field and posts them to the register path behind a loading dialog, with RegisterFinishCallback
 * handling the reply. Several fields are package-visible so that helper classes in this package,
 * such as the text watchers and the countdown timer, can share this activity's state.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameInput;
    private EditText mobileInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    private EditText verifyCodeInput;
    /**
     * While true, onGetVerifyCode refuses to request another code; this class never sets it to
     * true.
     */
    boolean counting = false;
    /**
     * Starts at 120 and is not read within this class.
     */
    int countdownSeconds = 120;
    Button verifyCodeButton;
    /**
     * Kept so onDestroy can cancel a running countdown; it is not assigned in this class.
     */
    CountDownTimer countDownTimer;
    private String userName;
    private String mobile;
    private String password;
    private String verifyCode;
    private String confirmPassword;
    private TextView agreementText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // initViews hides this view, so this case runs only if the view is made visible again.
            case R.id.tv_right_custom:
                Intent summaryIntent = new Intent(this, WebActivity.class);
                // The agreement page is addressed by appending userAgreement to the H5 base URL.
                summaryIntent.putExtra(ApiConstants.urlExtraKey, ApiConstants.h5BaseUrl + "userAgreement");
                startActivity(summaryIntent);
                break;
            case R.id.btn_register_get_code:
                onGetVerifyCode();
                break;
            case R.id.btn_register_confirm:
                onConfirm();
                break;
        }
    }

    public void onConfirm() {
        // validateInput also fills the fields sent below; confirmPassword is checked there but not
        // sent.
        if (validateInput()) {
            RequestParams params = new RequestParams();
            params.put("userName", userName);
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("verifyCode", verifyCode);
            // The loading dialog, with the request message, is handed to postJson together with
            // the callback.
            LoadingDialog.LoadingDialogBuilder builder =
                    new LoadingDialog.LoadingDialogBuilder(RegisterActivity.this);
            builder.setMessage(getString(R.string.request_message));
            ApiManager.getInstance().postJson(ApiConstants.registerPath, params,
                    new RegisterFinishCallback(RegisterActivity.this), builder.build());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place by the time BaseActivity's onCreate
        // runs.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupTitleBar(getString(R.string.register_login_title), getString(R.string.register_agreement));
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching views of a destroyed activity, and clearing
        // the field drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public void onGetVerifyCode() {
        // A running countdown blocks repeat requests and shows a toast instead.
        if (counting) {
            ToastUtil.showTextShort(this, getString(R.string.verify_code_send));
            return;
        }
        String mobileString = mobileInput.getText().toString();
        // Exactly 11 characters are required; since initViews caps input at 11, this check in
        // effect rejects shorter entries.
        if (TextUtils.isEmpty(mobileString) || mobileString.length() != 11) {
            ToastUtil.showTextShort(this, getString(R.string.mobile_error));
            return;
        }
        ApiManager.getInstance().sendVerifyCode(this, mobileInput.getText().toString(), 0,
                new RegisterCodeCallback(RegisterActivity.this));
    }

    private void initViews() {
        // The title bar's right text is hidden here, although its click listener is still set.
        TextView rightTextView = (TextView) findViewById(R.id.tv_right_custom);
        rightTextView.setVisibility(View.GONE);
        rightTextView.setOnClickListener(this);

        View nameView = findViewById(R.id.input_register_user_name);
        nameInput = (EditText) nameView.findViewById(R.id.edit_text);
        nameInput.setHint(getString(R.string.user_name_hint));

        View mobileFrame = findViewById(R.id.input_register_user_mobile);
        mobileInput = (EditText) mobileFrame.findViewById(R.id.edit_text);
        mobileInput.setHint(getString(R.string.mobile_hint));
        // Caps the mobile number at 11 characters, matching the length checks in onGetVerifyCode
        // and validateInput.
        mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        View passwordFrame = findViewById(R.id.input_register_user_password);
        passwordInput = (EditText) passwordFrame.findViewById(R.id.edit_text);
        // Both password fields are masked, and each gets its own watcher class.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordInput.setHint(getString(R.string.password_hint));
        passwordInput.addTextChangedListener(new RegisterTextWatcher(this));

        View againFrame = findViewById(R.id.input_register_user_password_again);
        confirmPasswordInput = (EditText) againFrame.findViewById(R.id.edit_text);
        confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordInput.setHint(getString(R.string.password_hint_again));
        confirmPasswordInput.addTextChangedListener(new RegisterConfirmTextWatcher(this));

        View verifyCodeFrame = findViewById(R.id.input_register_user_verify_code);
        // The verify code frame uses a different inner id, code_edit_text, from the other inputs.
        verifyCodeInput = (EditText) verifyCodeFrame.findViewById(R.id.code_edit_text);
        verifyCodeInput.setHint(getString(R.string.verify_code_hint));

        verifyCodeButton = (Button) findViewById(R.id.btn_register_get_code);
        verifyCodeButton.setOnClickListener(this);

        Button confirmButton = (Button) findViewById(R.id.btn_register_confirm);
        confirmButton.setOnClickListener(this);
        //用户协议
        agreementText = (TextView) findViewById(R.id.tv_register_agreement_summary);
        SpannableStringBuilder userAgreementStyle = new SpannableStringBuilder(getString(R.string.summary_by_register_user));
        // Characters 7 to 27 of summary_by_register_user (the end, 28, is exclusive) get the theme
        // color and a UserAgreementSpan. The offsets are fixed, so if that string has fewer than
        // 28 characters, setSpan throws IndexOutOfBoundsException.
        userAgreementStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 7, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementStyle.setSpan(new UserAgreementSpan(this), 7, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(userAgreementStyle);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads all five inputs into fields, then checks in this order: empty name, mobile, password,
     * confirmation and code, then a mobile shorter than 11, a code shorter than 6, and passwords
     * that differ. The first failure shows its toast and returns false, so only one message
     * appears per attempt.
     */
    private boolean validateInput() {
        userName = nameInput.getText().toString();
        mobile = mobileInput.getText().toString();
        password = passwordInput.getText().toString();
        verifyCode = verifyCodeInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showText(this, getString(R.string.user_name_empty));
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showText(this, getString(R.string.mobile_empty));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showText(this, getString(R.string.password_empty));
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showText(this, getString(R.string.password_again_empty));
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showText(this, getString(R.string.code_hint));
            return false;
        }
        if (mobile.length() < 11) {
            ToastUtil.showText(this, getString(R.string.input_mobile_error));
            return false;
        }
        // Any code of 6 or more characters passes; longer codes are not rejected here.
        if (verifyCode.length() < 6) {
            ToastUtil.showText(this, getString(R.string.input_code_error));
            return false;
        }
        // 校验两次密码是否相同
        if (!password.equals(confirmPassword)) {
            ToastUtil.showText(this, getString(R.string.password_error_tips));
            return false;
        }
        return true;
    }

    /**
     * updatingText, savedPasswordText and the two saved selection bounds are not read or written
     * within this class.
     */
    boolean updatingText;
    CharSequence savedPasswordText;
    int savedSelectionStart;
    int savedSelectionEnd;

    /**
     * Null or empty input counts as valid. Otherwise the whole input must match the character
     * class: for example abc123! matches, while any space or Chinese character makes the match
     * fail.
     */
    boolean isValidInput(CharSequence c) {

        if (TextUtils.isEmpty(c)) {
            return true;
        }

        // Inside the class, \\+-= forms a range from + to =, which also admits , - . / 0-9 : ; <
        // and =. The pattern is compiled again on every call.
        Pattern p = Pattern.compile("[A-Z0-9a-z!@#$%^&*.~\\/{\\}|()'/\"?><,." +
                "`\\+-=_\\[\\]:;]+");

        Matcher m = p.matcher(c);

        if (m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * savedText, textChanging, cursorPosition and selectionStart are not touched within this
     * class.
     */
    CharSequence savedText;

    boolean textChanging;

    int cursorPosition;

    int selectionStart;

    /**
     * The timer is only returned, not started or stored in countDownTimer, so onDestroy can cancel
     * it only if the caller assigns it to that field.
     */
    CountDownTimer createCountDownTimer(int countDownTime, int countDownInterval) {
        return new RegisterCountDownTimer(this, countDownTime, countDownInterval);
    }
}

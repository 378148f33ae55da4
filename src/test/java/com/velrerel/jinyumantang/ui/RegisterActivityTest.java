/*
 * Checks registration: requesting an SMS code starts a countdown, and submitting the form creates
 * an account that can then log in. It also checks the agreement link, the characters allowed in
 * password fields, the order of the form's checks and a server refusal for a taken mobile number.
 * Text fields inside included rows are reached by row id and then the shared inner edit_text id.
 * Password fields are typed one character at a time so any input filtering acts on each keystroke.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.clickLink;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 4: registering with an SMS code, then logging in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StubServer server;
    /**
     * Built fresh in setUp against a server that already holds 13800000001, which the refusal test
     * relies on.
     */
    private RegisterActivity register;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        server.addUser("xiaoming", "secret123", "13800000001");
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each form row is an included layout, and its inner field always has the id edit_text.
     */
    private EditText row(int rowId) {
        return (EditText) register.findViewById(rowId).findViewById(R.id.edit_text);
    }

    private EditText code() {
        return register.findViewById(R.id.code_edit_text);
    }

    /** Types text one character at a time at the cursor, as a keyboard does. */
    private static void type(EditText field, String text) {
        for (int i = 0; i < text.length(); i++) {
            // Inserting at the selection start, one character at a time, appends like a keyboard
            // and runs the field's filters on every character.
            field.getText().insert(field.getSelectionStart(), text.substring(i, i + 1));
        }
    }

    @Test
    public void registersWithACodeAndTheNewAccountLogsIn() {
        row(R.id.input_register_user_name).setText("xiaohong");
        row(R.id.input_register_user_mobile).setText("13900000002");
        register.verifyCodeButton.performClick();
        // The button shows 120s once the code request succeeds, which marks the start of the
        // countdown.
        TestSupport.waitFor("the countdown", () -> "120s".equals(register.verifyCodeButton.getText().toString()));
        type(register.passwordInput, "pass123");
        type(register.confirmPasswordInput, "pass123");
        // The stub server records the code it sent to this number, so the test enters the real
        // code.
        code().setText(server.lastCode("13900000002"));
        register.findViewById(R.id.btn_register_confirm).performClick();
        TestSupport.waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", toast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edittextUsername.setText("xiaohong");
        login.edittextPassword.setText("pass123");
        login.btnLogin.performClick();
        TestSupport.waitFor("the log-in", login::isFinishing);
        // The logged-in id must be the id the server gave the new account.
        assertEquals(String.valueOf(server.userByMobile("13900000002").id), UserManager.getInstance().getUserId());
    }

    @Test
    public void agreementLinkOpensItsPageAndPasswordsDropCharactersOutsideTheAllowedSet() {
        clickLink((TextView) register.findViewById(R.id.tv_register_agreement_summary));
        assertEquals(ApiConstants.h5BaseUrl + "userAgreement", nextStarted(WebActivity.class).getStringExtra(ApiConstants.urlExtraKey));

        // Chinese characters and the space are dropped: "ab中1 c!" becomes "ab1c!".
        type(register.passwordInput, "ab中1 c!");
        assertEquals("ab1c!", register.passwordInput.getText().toString());
        // The backslash and 密 are dropped, leaving "xy".
        type(register.confirmPasswordInput, "x\\y密");
        assertEquals("xy", register.confirmPasswordInput.getText().toString());
    }

    @Test
    public void formRulesAndTheServerRefusalShowTheirMessages() {
        row(R.id.input_register_user_name).setText("xiaohong");
        row(R.id.input_register_user_mobile).setText("13800000001");
        type(register.passwordInput, "pass123");
        type(register.confirmPasswordInput, "pass124");
        // Five digits fail the code check, which runs before the password comparison.
        code().setText("12345");
        register.findViewById(R.id.btn_register_confirm).performClick();
        assertEquals(register.getString(R.string.input_code_error), toast());
        // Six digits pass, so the mismatched passwords are what get reported.
        code().setText("123456");
        register.findViewById(R.id.btn_register_confirm).performClick();
        assertEquals(register.getString(R.string.password_error_tips), toast());

        // The number is already registered, so the server refuses the code request.
        register.verifyCodeButton.performClick();
        TestSupport.waitFor("the server's refusal", () -> "该手机号已注册".equals(toast()));
        // After a refusal the countdown never starts.
        assertFalse(register.counting);
    }
}

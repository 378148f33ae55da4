/*
 * Exercises ModPasswordActivity against a stub server holding one user, xiaoming, created in
 * setUp. One test resets a forgotten password from the login screen and then logs in with the new
 * one. Another changes the password while logged in, with modTypeKey 1, and reads the password the
 * server stored. A third walks through the order of the validation messages.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 5: resetting a forgotten password (mode 0) and changing it while logged in (mode 1). */
@RunWith(RobolectricTestRunner.class)
public class ModPasswordActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        userId = server.addUser("xiaoming", "secret123", "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks up input fields by id, for fields the activity does not expose as members.
     */
    private static EditText field(ModPasswordActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tvForgetPassword.performClick();
        // The forgot-password link starts ModPasswordActivity without a mode extra, and that same
        // intent builds the screen.
        ModPasswordActivity reset = Robolectric.buildActivity(ModPasswordActivity.class, nextStarted(ModPasswordActivity.class)).setup().get();
        field(reset, R.id.edit_phone).setText("13800000001");
        reset.buttonVerifyCode.performClick();
        // The button reading 120s shows the countdown began after the send, and only then is the
        // code read from the server.
        TestSupport.waitFor("the countdown", () -> "120s".equals(reset.buttonVerifyCode.getText().toString()));
        field(reset, R.id.edit_code).setText(server.lastCode("13800000001"));
        field(reset, R.id.edit_password).setText("newpass1");
        reset.btnConfirm.performClick();
        TestSupport.waitFor("the reset", reset::isFinishing);
        assertEquals(reset.getString(R.string.label_password_reset_success), toast());

        // The original login screen is still usable, so logging in with newpass1 confirms the
        // server now holds the new password.
        login.edittextUsername.setText("xiaoming");
        login.edittextPassword.setText("newpass1");
        login.btnLogin.performClick();
        TestSupport.waitFor("the log-in", login::isFinishing);
        assertEquals(String.valueOf(userId), UserManager.getInstance().getUserId());
    }

    @Test
    public void loggedInUserChangesThePasswordWithACodeToTheBoundPhone() {
        TestSupport.logIn(server, userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModPasswordActivity.class).putExtra(ApiConstants.modTypeKey, 1);
        ModPasswordActivity change = Robolectric.buildActivity(ModPasswordActivity.class, intent).setup().get();
        TextView phone = change.tvPhone;
        // In mode 1 the screen loads the bound phone and shows it masked, 13800000001 as
        // 138****0001, so the code is requested without typing a number.
        TestSupport.waitFor("the bound phone", () -> "138****0001".equals(phone.getText().toString()));
        change.buttonVerifyCode.performClick();
        TestSupport.waitFor("the code", () -> server.lastCode("13800000001") != null);
        field(change, R.id.edit_code).setText(server.lastCode("13800000001"));
        field(change, R.id.edit_password).setText("newpass2");
        change.btnConfirm.performClick();
        TestSupport.waitFor("the change", change::isFinishing);
        assertEquals("newpass2", server.user(userId).password);
    }

    @Test
    public void resetRulesShowTheirMessagesInOrder() {
        ModPasswordActivity reset = Robolectric.buildActivity(ModPasswordActivity.class).setup().get();
        // With every field empty, the phone check fires first.
        reset.btnConfirm.performClick();
        assertEquals(reset.getString(R.string.login_phone_empty), toast());
        // Seven digits fail the format check, and both confirm and the code button refuse them,
        // each with its own message.
        field(reset, R.id.edit_phone).setText("1380000");
        reset.btnConfirm.performClick();
        assertEquals(reset.getString(R.string.login_phone_illegitimate), toast());
        reset.buttonVerifyCode.performClick();
        assertEquals(reset.getString(R.string.error_mobile_wrong), toast());
        field(reset, R.id.edit_phone).setText("13800000001");
        reset.btnConfirm.performClick();
        // Once the phone is valid, the missing code is the next thing reported.
        assertEquals(reset.getString(R.string.login_verify_code_hint), toast());
        field(reset, R.id.edit_code).setText("123456");
        field(reset, R.id.edit_password).setText("abc");
        reset.btnConfirm.performClick();
        // Three characters are too short; the six in abcdef pass this check, since the next
        // message comes from the server.
        assertEquals(reset.getString(R.string.toast_password_short), toast());
        field(reset, R.id.edit_password).setText("abcdef");
        reset.btnConfirm.performClick();
        // Code 123456 was never issued, so the server refuses it and the screen stays open.
        TestSupport.waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
    }
}

/*
 * Checks the bound-phone screen against a StubServer with one logged-in user. openWithBoundPhone
 * waits until the stored number arrives and shows masked in a disabled field. The first confirm
 * click only switches to edit mode: it enables and clears the field. Once the field can be edited,
 * the code button and confirm check the new number and the code locally. A valid code, read from
 * the stub server, then rebinds the number on the server, and a wrong code is refused by the
 * server.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 6: the bound phone shown masked, and changing it with a code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {
    private StubServer server;
    /**
     * Kept so the tests can read the user's stored mobile from the server afterwards.
     */
    private int userId;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        userId = server.addUser("xiaoming", "secret123", "13800000001");
        TestSupport.logIn(server, userId);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BindMobileActivity openWithBoundPhone() {
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        // The masked form keeps the first three and last four digits of 13800000001 and puts four
        // stars between them.
        TestSupport.waitFor("the bound phone", () -> "138****0001".equals(bind.edittextUsername.getText().toString()));
        return bind;
    }

    @Test
    public void boundPhoneShowsMaskedAndIsChangedToTheNumberTyped() {
        BindMobileActivity bind = openWithBoundPhone();
        assertFalse(bind.edittextUsername.isEnabled());
        assertEquals(bind.getString(R.string.change_mobile), bind.btnConfirm.getText().toString());

        // This first click only turns the disabled display into an empty, editable field and sends
        // nothing.
        bind.btnConfirm.performClick();
        assertTrue(bind.edittextUsername.isEnabled());
        assertEquals("", bind.edittextUsername.getText().toString());
        bind.edittextUsername.setText("13900000009");
        bind.buttonVerifyCode.performClick();
        // The countdown only starts at 120s after the code request for the new number has been
        // accepted.
        TestSupport.waitFor("the countdown", () -> "120s".equals(bind.buttonVerifyCode.getText().toString()));
        // The stub server records the code it sent to each number, so the test can type the right
        // one.
        bind.edittext.setText(server.lastCode("13900000009"));
        bind.btnConfirm.performClick();
        TestSupport.waitFor("the binding", bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_mobile_success), toast());
        assertEquals("13900000009", server.user(userId).mobile);
    }

    @Test
    public void newNumberRulesShowTheirMessages() {
        BindMobileActivity bind = openWithBoundPhone();
        // The first click enters edit mode. The second click, with the field still empty, hits the
        // empty-number check.
        bind.btnConfirm.performClick();
        bind.btnConfirm.performClick();
        assertEquals(bind.getString(R.string.uverci_mobileHint), toast());
        // Seven digits fail the length check with a different message than the empty field did.
        bind.edittextUsername.setText("1390000");
        bind.btnConfirm.performClick();
        assertEquals(bind.getString(R.string.uverci_mobileHint2), toast());
        // The code button checks the number itself, so the short number never causes a request.
        bind.buttonVerifyCode.performClick();
        assertEquals(bind.getString(R.string.reset_mobileHint2), toast());
        bind.edittextUsername.setText("13900000009");
        bind.btnConfirm.performClick();
        assertEquals(bind.getString(R.string.uverci_emptyCode), toast());
        // A well-formed but wrong code passes the local checks, and the server's refusal leaves
        // the stored mobile unchanged.
        bind.edittext.setText("000000");
        bind.btnConfirm.performClick();
        TestSupport.waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        assertEquals("13800000001", server.user(userId).mobile);
    }
}

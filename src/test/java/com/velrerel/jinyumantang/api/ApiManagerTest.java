/*
 * Drives ApiManager.postJson end to end. The tests check that a successful reply reaches
 * onSuccess, that a non-zero resultCode reaches onServerError, and that a refused connection
 * reaches onServerError and closes the dialog. Each test gets a fresh stub server holding one
 * known user, and a Recorder captures whichever callback fires.
 */
package com.velrerel.jinyumantang.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.ApiErrors;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.network.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import stubserver.StubServer;

/** ApiManager.postJson through the real RetrofitClient and ApiResponseCallback to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /** Records what reaches the screen's callback. */
    public static class Recorder implements NetworkCallback {
        /**
         * Each field stays null until its callback fires, so null means "not called".
         */
        public ApiResult result;
        public Integer errorCode;
        public String errorMessage;

        @Override
        public void onServerError(int httpStatus, String message) {
            errorCode = httpStatus;
            errorMessage = message;
        }

        @Override
        public void onSuccess(ApiResult result) {
            this.result = result;
        }

        /**
         * A reply counts as done once either callback has fired.
         */
        boolean done() {
            return result != null || errorCode != null;
        }

        public Recorder await() {
            TestSupport.waitFor("the reply", this::done);
            return this;
        }
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The password here is what makes login("secret123") succeed and login("wrong") fail.
        server.addUser("xiaoming", "secret123", "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RequestParams login(String password) {
        RequestParams params = new RequestParams();
        params.put("userName", "xiaoming");
        params.put("password", password);
        return params;
    }

    @Test
    public void successReachesAttachListenerWithItsData() {
        Recorder recorder = new Recorder();
        // A null dialog means this call shows no loading dialog.
        ApiManager.getInstance().postJson(ApiConstants.userLoginPath, login("secret123"), recorder, null);

        recorder.await();
        assertNull(recorder.errorCode);
        assertEquals(0, recorder.result.resultCode);
        RequestParams data = (RequestParams) recorder.result.data;
        assertFalse(data.getString("token").isEmpty());
        // Besides the reply, the test checks that the request body reached the server with the
        // same userName.
        assertEquals("xiaoming", server.lastBody("login/userLogin").get("userName").getAsString());
    }

    @Test
    public void nonZeroResultCodeReachesOnServerErrorWithTheServersMessage() {
        Recorder recorder = new Recorder();
        ApiManager.getInstance().postJson(ApiConstants.userLoginPath, login("wrong"), recorder, null);

        recorder.await();
        assertNull(recorder.result);
        assertNotEquals(0, (int) recorder.errorCode);
        // The server's message (密码错误, wrong password) must reach the callback unchanged.
        assertEquals("密码错误", recorder.errorMessage);
    }

    @Test
    public void refusedConnectionReachesOnServerErrorAndClosesTheLoadingDialog() throws Exception {
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening on it,
        // so the request is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This overrides the URL startServer set; the stub server still runs and is stopped in
        // tearDown.
        RetrofitClient.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before LoadingDialog is built, so the dialog is constructed under the
        // app's theme.
        activity.setTheme(com.velrerel.jinyumantang.R.style.AppTheme);
        LoadingDialog dialog = new LoadingDialog(activity);
        Recorder recorder = new Recorder();

        ApiManager.getInstance().postJson(ApiConstants.userLoginPath, login("secret123"), recorder, dialog);
        recorder.await();
        assertNull(recorder.result);
        // A refused connection is reported with the NETWORK_ERROR code in place of an HTTP status.
        assertEquals(ApiErrors.NETWORK_ERROR, (int) recorder.errorCode);
        // The dialog being the latest one shows it was displayed; the next line checks that the
        // error path dismissed it.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }
}

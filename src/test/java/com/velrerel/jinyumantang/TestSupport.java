package com.velrerel.jinyumantang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.RetrofitClient;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the tests share: the server stand-in, waiting for replies, a logged-in user. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server stand-in and points the app at it. */
    public static StubServer startServer() {
        StubServer server = StubServer.start();
        RetrofitClient.baseUrl = server.url();
        return server;
    }

    /** Runs the main looper (where replies arrive) until the condition holds, for 15 s at most. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out waiting for " + what, condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the user as a log-in to the server would, with a token the server knows. */
    public static void logIn(StubServer server, int userId) {
        String data = server.user(userId).loginData(server.issueToken(userId)).toString();
        UserManager.getInstance().saveUser(String.valueOf(userId), RequestParams.ofText(data));
    }
}

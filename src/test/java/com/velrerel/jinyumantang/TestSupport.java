/*
 * Static helpers shared by the Robolectric tests. startServer clears leftover static state, starts
 * the stub server and points RetrofitClient at it. waitFor pumps the main looper until an
 * asynchronous reply has arrived. logIn stores a user as logged in without going through the
 * log-in screen.
 */
package com.velrerel.jinyumantang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.RetrofitClient;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the tests share: the server stand-in, waiting for replies, a logged-in user. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the server stand-in and points the app at it. First it forgets what earlier tests left
     * in the app's statics: their screens still on the event bus, and FileProvider's cached roots
     * (each test has its own files folder).
     */
    public static StubServer startServer() {
        try {
            EventBus bus = EventBus.getDefault();
            // The subscriber map is private, so reflection is the only way to reach the screens an
            // earlier test registered.
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            // The key set is copied first because each unregister removes entries from that same
            // map while the loop runs.
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
            // sCache is a static field, which is why it is read with get(null).
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer server = StubServer.start();
        // baseUrl changes only after start(), because server.url() is known only once the server
        // is running.
        RetrofitClient.baseUrl = server.url();
        return server;
    }

    /** Runs the main looper (where replies arrive) until the condition holds, for 15 s at most. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            // Idling runs whatever is already posted to the main looper. The sleep gives the
            // network threads time to post their replies.
            while (!condition.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // A final idle runs anything posted during the last sleep before the deciding check.
            // The AssertionError it may throw is an Error, so the catch below lets it through.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out waiting for " + what, condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the user as a log-in to the server would, with a token the server knows. */
    public static void logIn(StubServer server, int userId) {
        // The token is issued before loginData is built, so the stored user carries a token the
        // server accepts on later requests.
        String data = server.user(userId).loginData(server.issueToken(userId)).toString();
        UserManager.getInstance().saveUser(String.valueOf(userId), RequestParams.ofText(data));
    }
}

/*
 * Runs the app from a first launch against the stub server and saves a screenshot of each bottom
 * tab. After the splash screen opens MainActivity, tab 0 is captured at once. Tapping tab 1 while
 * logged out opens LoginActivity, and the test logs in there. Tabs 1 to 3 are then captured in
 * order. The server is stopped in finally, so a failed step still frees it.
 */
package com.velrerel.jinyumantang.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.LoginActivity;
import com.velrerel.jinyumantang.ui.MainActivity;
import com.velrerel.jinyumantang.ui.SplashActivity;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The example run (README: "Start the app"): the server stand-in on 127.0.0.1, then the app under
 * Robolectric as on a first launch: the agreement is ticked, the button tapped, MainActivity shows;
 * a tab that needs a log-in opens the log-in screen, where a user of the stand-in logs in; then each
 * of the four tabs is shown in turn and saved as target/screenshots/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.startServer();
        server.addUser("xiaoming", "secret123", "13800000001");
        // Storage permissions are granted up front, so the run never waits on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The agreement is ticked before the button is tapped; the Intent read next comes from
            // that tap.
            splash.findViewById(R.id.check).performClick();
            splash.findViewById(R.id.btn_goRightNow).performClick();
            // Robolectric does not start the next activity by itself, so MainActivity is built
            // here from the Intent the splash screen sent.
            Intent toMain = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            TabLayoutView bar = main.findViewById(R.id.bottom_bar);
            settle();
            save(main, 0);

            // Tab 1 needs a log-in, so with no user stored, this tap starts LoginActivity.
            bar.getChildAt(1).performClick();
            Intent toLogin = shadowOf(main).getNextStartedActivity();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
            ((EditText) login.findViewById(R.id.edittext_username)).setText("xiaoming");
            ((EditText) login.findViewById(R.id.edittext_password)).setText("secret123");
            login.findViewById(R.id.btn_login).performClick();
            // The condition waits for both the stored user and the screen finishing, so the tabs
            // are shown only after the log-in screen has closed.
            TestSupport.waitFor("the log-in", () -> UserManager.getInstance().isLogin() && login.isFinishing());

            // The loop starts at 1 because tab 0 was already saved before the log-in.
            for (int tab = 1; tab < 4; tab++) {
                bar.getChildAt(tab).performClick();
                settle();
                save(main, tab);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the tab's requests to the stand-in come back and their views be drawn. */
    private static void settle() throws InterruptedException {
        // Unlike waitFor, this has no condition: it always idles 100 times with a 10 ms sleep
        // each, so at least about a second.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void save(Activity activity, int tab) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers give a 360×640 dp screen at xhdpi (2×), so the decor view supplies the
        // bitmap size in pixels, 720 wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test process's working directory; mkdirs does
        // nothing when the folder already exists.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "tab-" + tab + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

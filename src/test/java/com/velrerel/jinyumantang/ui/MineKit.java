/*
 * Static helpers shared by the Mine-tab and MainActivity tests. openMineTab logs in, builds
 * MainActivity, taps the fourth tab and finds the MineFragment. started reads the next started
 * Intent and skips permission requests. waitForDialog and click work on the dialogs Robolectric
 * recorded as shown and ignore LoadingDialog, so a spinner is never taken for the dialog under
 * test.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.ui.fragment.MineFragment;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** What the Mine tab's tests share (beside CircleKit's): opening the tab, started screens, dialogs. */
public final class MineKit {

    private MineKit() {
    }

    /** MainActivity with the user logged in, switched to the Mine tab by its tab. */
    public static MineFragment openMineTab(StubServer server, int userId) {
        TestSupport.logIn(server, userId);
        return openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Switches the MainActivity to the Mine tab by its tab. */
    public static MineFragment openMineTab(MainActivity main) {
        TabLayoutView bar = main.findViewById(R.id.bottom_bar);
        // Index 3 is the bar's fourth tab; idling runs the fragment transaction before the manager
        // is searched.
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // The last MineFragment in the manager's list is kept; if there is none, the assert fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        return mine;
    }

    /** The next screen the activity started, passing over the system's permission prompts. */
    public static Intent started(Activity activity) {
        Intent next;
        // Permission prompts arrive as intents with no component and an action ending in
        // REQUEST_PERMISSIONS; they are skipped until a real screen or null comes up.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && next.getAction() != null
                && next.getAction().endsWith("REQUEST_PERMISSIONS"));
        return next;
    }

    /** The newest dialog that is showing and is not a loading spinner, once there is one. */
    public static Dialog waitForDialog(String what) {
        // The wait only reports that a dialog exists, so the dialog is looked up again to return
        // it.
        TestSupport.waitFor(what, () -> shownDialog() != null);
        return shownDialog();
    }

    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the end returns the most recently shown dialog; dismissed ones stay in
        // the list and are passed over by the isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof LoadingDialog)) return shown.get(i);
        }
        return null;
    }

    /** Taps the view showing text in the dialog. */
    public static void click(Dialog dialog, String text) {
        TextView view = CircleKit.withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", view);
        view.performClick();
        // Idling runs whatever the tap posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

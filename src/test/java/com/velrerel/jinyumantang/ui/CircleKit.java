/*
 * Static helpers the circle tests share, all run on Robolectric's main looper. openCircleTab logs
 * in, opens MainActivity on the circle tab and records its controller in OPENED. closeAll must
 * then be called after each test, so no old fragment keeps receiving events. withText and find
 * search a view tree depth-first. tap, clickInDialog and row idle the looper after acting, so
 * whatever they trigger has run before the caller asserts. addToMediaStore and pick together
 * supply the device pictures that the picker screens read.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePickerActivity;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.ui.fragment.CircleFragment;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubserver.StubServer;

/**
 * What the circle tests share: opening the circle tab, finding and tapping views by their text (in
 * lists, dialogs and popups), the device's MediaStore and the image picker, toasts.
 */
public final class CircleKit {
    /** A 1x1 PNG. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** MainActivity instances openCircleTab opened, for closeAll. */
    private static final List<ActivityController<MainActivity>> OPENED = new ArrayList<>();

    /**
     * Private, so the class is only a holder of static helpers.
     */
    private CircleKit() {
    }

    /**
     * Destroys the activities openCircleTab opened, so their circle tab leaves the event bus (a
     * static the next test shares) and no later CircleRefreshEvent reaches it.
     */
    public static void closeAll() {
        // Pause, stop and destroy run in lifecycle order. Clearing the list stops the next test
        // from destroying the same activities again.
        for (ActivityController<MainActivity> c : OPENED) c.pause().stop().destroy();
        OPENED.clear();
    }

    /** MainActivity with the user logged in, switched to the circle tab by its tab; its first page loaded. */
    public static CircleFragment openCircleTab(StubServer server, int userId) {
        // The login comes before the activity is built, so MainActivity starts out logged in.
        TestSupport.logIn(server, userId);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(controller);
        MainActivity main = controller.get();
        TabLayoutView bar = main.findViewById(R.id.bottom_bar);
        // Child 2 of the bottom bar is the circle tab. The idle commits the tab's fragment
        // transaction before the search below.
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CircleFragment circle = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) circle = (CircleFragment) f;
        }
        assertNotNull(circle);
        final CircleFragment tab = circle;
        // The first page has loaded once the server has seen the home request and the latest
        // dialog, which is the request's loading dialog, has been dismissed.
        TestSupport.waitFor("the first page", () -> server.lastRequest("circle/getCircleHome") != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return circle;
    }

    /** True while the dialog shown last (a request's loading dialog) is still showing. */
    public static boolean loadingShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no dialog has been shown yet, the dialog is null and the result is false.
        return dialog != null && dialog.isShowing();
    }

    /** The first view under root showing exactly text (a TextView), or null. */
    public static TextView withText(View root, String text) {
        // Pre-order: the root is tested before its children, and a child's whole subtree before
        // the next child. The text must match the TextView's full text exactly, not a part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the entry showing text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The search starts at the dialog's decor view, so it covers the whole window, including
        // the title and the buttons.
        TextView item = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", item);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to adapter position (headers count) and returns that row. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView binds only the rows near the visible area, so the scroll and the idle are
        // needed first. Without them findViewHolderForAdapterPosition returns null for a far
        // position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Pulls the list down as the user's swipe would: the layout's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // setRefreshing(true) shows the spinner but never calls the listener, so the private
            // listener field is read and invoked directly, as a real swipe would.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or read, the test fails with an assertion error rather
            // than crashing.
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to its end and lets it settle, which asks a LoadMoreRecyclerView for more. */
    public static void scrollToEnd(RecyclerView list) {
        // Brings the last adapter position into view, so the list must have at least one item.
        row(list, list.getAdapter().getItemCount() - 1);
        // Reports the idle state directly, as the end of a real scroll would, so the list's scroll
        // listener runs.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Clicks the entry showing text under root: the nearest view from it up that listens to clicks. */
    public static void tap(View root, String text) {
        // The first search runs on the views as they are. A second search runs only if the text
        // was not found.
        View view = withText(root, text);
        if (view == null) {
            // A popup's content may not be laid out yet: lay it out as its window would.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            // The root is laid out at 720 wide and at most 1280 high. This creates the children of
            // content that is built during layout.
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            view = withText(root, text);
        }
        assertNotNull("no '" + text + "'", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a file to the device's MediaStore (name may start with its folder, e.g. "Pictures/a.png";
     * else pictures go under DCIM, videos under Movies) as a
     * camera or download would: the store names the file, which is then written with bytes.
     */
    public static File addToMediaStore(String name, boolean video, long dateAdded, byte[] bytes) {
        ContentValues values = new ContentValues();
        // For "Pictures/c.jpg" the slash is at 8, so the display name is "c.jpg" and the relative
        // path is "Pictures/". Without a slash the index is -1 and the whole name is used.
        int slash = name.lastIndexOf('/');
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name.substring(slash + 1));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, slash >= 0 ? name.substring(0, slash + 1) : video ? "Movies/" : "DCIM/");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(
                video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        assertNotNull(uri);
        // The store stamps its own date on insert; the picker lists newest first by this one.
        ContentValues date = new ContentValues();
        date.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        // The date written here replaces the one the store stamped on insert, so the caller
        // decides the picture's age.
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, date, null, null);
        File file;
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The DATA column holds the path that the store chose for the new entry.
            file = new File(cursor.getString(0));
        }
        // The store only names the file, so its folder is created before the bytes are written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Answers the image picker the caller started: opens it, taps the grid cells at positions (the
     * camera cell is 0), taps 确定 and hands its result back to the caller.
     */
    public static void pick(Activity caller, int... positions) {
        // Takes, and so consumes, the last activity the caller started for a result. This must be
        // the picker.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no picker started", started);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class);
        int max = 0;
        for (int p : positions) max = Math.max(max, p);
        // The grid must hold every position tapped. For positions {1, 3}, needed is 4, so the wait
        // lasts until there are at least 4 cells.
        final int needed = max + 1;
        TestSupport.waitFor("the device's pictures", () -> grid.getAdapter().getCount() >= needed);
        // Item clicks go through the GridView's listener with no item view, and each id equals its
        // position.
        for (int p : positions) grid.performItemClick(null, p, p);
        // The button text counts the picks against a maximum of one. One position gives "确定(1/1)",
        // and any other count fails to find the button.
        tap(root, "确定(" + positions.length + "/1)");
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the caller's onActivityResult. The idle
        // then runs what that result posts.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The first view of type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Returns the first match in pre-order, the same order withText uses.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the toast shown last (the app's toasts carry their own view), or null. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // The app's toasts carry a custom view with tv_toast. Toasts without that view fall back
        // to their plain text.
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_toast);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** The class name of the activity the given one started last, or null. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

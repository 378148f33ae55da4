package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.ui.fragment.CircleFragment;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Base64;

import stubserver.StubServer;

/** What the circle tests share: opening the tab, finding views by text, clicking dialog choices. */
public final class CircleKit {
    /** A 1x1 PNG. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private CircleKit() {
    }

    /** MainActivity with the user logged in, switched to the circle tab by its tab; its first page loaded. */
    public static CircleFragment openCircleTab(StubServer server, int userId) {
        TestSupport.logIn(server, userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayoutView bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CircleFragment circle = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) circle = (CircleFragment) f;
        }
        assertNotNull(circle);
        final CircleFragment tab = circle;
        TestSupport.waitFor("the first page", () -> server.lastRequest("circle/getCircleHome") != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return circle;
    }

    /** The first view under root showing exactly text (a TextView), or null. */
    public static TextView withText(View root, String text) {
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
        TextView item = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", item);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to adapter position (headers count) and returns that row. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Pulls the list down as the user's swipe would: the layout's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to its end and lets it settle, which asks a LoadMoreRecyclerView for more. */
    public static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Writes a small picture file. */
    public static File picture(File dir, String name) {
        File file = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The text of the toast shown last (the app's toasts carry their own view), or null. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_toast);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** The class name of the activity the given one started last, or null. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

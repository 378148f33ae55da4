/*
 * Fills MainActivity's tab bar and fragment container fields from the given root view, and unbind
 * clears them again; findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.TabLayoutView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.mVpContainer = Utils.findRequiredViewAsType(view, R.id.vp_container, "field 'mVpContainer'", FrameLayout.class);
        t.mBottomBar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'mBottomBar'", TabLayoutView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mVpContainer = null;
        t.mBottomBar = null;
        this.target = null;
    }
}

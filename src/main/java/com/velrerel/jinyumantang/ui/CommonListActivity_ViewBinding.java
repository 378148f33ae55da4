/*
 * Butter Knife binding for CommonListActivity: the constructor finds the two tab labels, the title
 * and the back icon by id in source and stores them in the activity's fields, and unbind clears
 * them. A missing id makes findRequiredViewAsType throw, naming the field.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrerel.jinyumantang.R;

public class CommonListActivity_ViewBinding<T extends CommonListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CommonListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.leftTextView = Utils.findRequiredViewAsType(source, R.id.leftTextView, "field 'leftTextView'", android.widget.TextView.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", android.widget.TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", android.widget.TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", android.widget.ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftTextView = null;
        target.rightTextView = null;
        target.tv_title = null;
        target.ivBack = null;

        // Releases the activity so the binding no longer references it.
        this.target = null;
    }
}

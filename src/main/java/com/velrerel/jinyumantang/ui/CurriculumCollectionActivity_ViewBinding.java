/*
 * Butter Knife binding for CurriculumCollectionActivity: the constructor resolves the back icon,
 * title, right text, action bar and collection recycler by id within source, casting each to its
 * field type, and unbind sets them back to null. findRequiredViewAsType throws with the quoted
 * field name when an id is absent from the layout.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrerel.jinyumantang.R;

public class CurriculumCollectionActivity_ViewBinding<T extends CurriculumCollectionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CurriculumCollectionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", android.widget.ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", android.widget.TextView.class);
        target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", android.widget.LinearLayout.class);
        target.curriculumCollectionRecycle = Utils.findRequiredViewAsType(source, R.id.curriculum_collection_recycle, "field 'curriculumCollectionRecycle'", com.velrerel.jinyumantang.widget.LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call clears target, so any later one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.viewActionbar = null;
        target.curriculumCollectionRecycle = null;

        // Clearing target releases the activity.
        this.target = null;
    }
}

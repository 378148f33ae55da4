/*
 * ButterKnife view binding for SearchActivity. The constructor finds nine views in the source
 * layout and assigns each one, cast to its declared type, to the matching SearchActivity field;
 * two of these views are TagFlowLayouts, for search history and for everyone-search tags. unbind
 * nulls the same nine fields and then the target, so each binding can be released only once.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when an id is absent or
        // the view has another type, so the layout must keep all nine ids with these view types.
        target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_search_history_hint, "field 'tvHistoryHint'", TextView.class);
        target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_history_content, "field 'flSearchRecords'", TagFlowLayout.class);
        target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_search_history_content, "field 'llHistoryContent'", LinearLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearch'", EditText.class);
        target.rlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
        target.flEveryoneSearch = Utils.findRequiredViewAsType(source, R.id.fl_everyone_search, "field 'flEveryoneSearch'", TagFlowLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvCancel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is nulled so the activity no longer holds these views; any field added to the
        // constructor needs a matching line here.
        target.tvHistoryHint = null;
        target.flSearchRecords = null;
        target.llHistoryContent = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.rlSearchRoot = null;
        target.flEveryoneSearch = null;
        target.ivBack = null;
        target.tvCancel = null;

        this.target = null;
    }
}

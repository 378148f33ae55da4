/*
 * ButterKnife view binding for RecommendActivity. The constructor looks up each bound id in the
 * source view and assigns the typed view to the matching field. unbind nulls those fields and then
 * drops the target.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, and the
        // quoted field name appears in the message, so the layout must keep all six ids.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_share_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_custom, "field 'tvRightText'", TextView.class);
        target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_share_actionbar, "field 'viewActionbar'", LinearLayout.class);
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_recommend_share_copy, "field 'btnCopy'", Button.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Any field added to the constructor needs a matching null assignment here.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.viewActionbar = null;
        target.btnCopy = null;
        target.ivQrCode = null;

        // Dropping target releases the activity and marks this binding as used.
        this.target = null;
    }
}

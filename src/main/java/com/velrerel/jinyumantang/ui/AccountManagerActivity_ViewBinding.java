/*
 * Connects an AccountManagerActivity to its views. The constructor looks up each id under the
 * given source view and stores the typed view in the matching field of the target. unbind sets
 * those fields back to null. The target reference is the only state: once unbind has cleared it,
 * any further unbind call throws, so each instance unbinds once.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null value is the marker for bindings
     * already cleared.
     */
    protected T target;

    @UiThread
    public AccountManagerActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The lookup fails if the id is not found under source or the view has a different class,
        // and the quoted text names the field in that failure's message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
        target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.tvQqStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tvQqStatus'", TextView.class);
        target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so that the null check and the clearing below work on one reference.
        T t = this.target;
        if (t == null) {
            // A second call to unbind on the same instance ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields lets the activity stop holding views after unbinding.
        t.ivBack = null;
        t.tvTitle = null;
        t.tvRightText = null;
        t.viewActionbar = null;
        t.tvWechatStatus = null;
        t.rlWechat = null;
        t.tvQqStatus = null;
        t.rlQq = null;
        // Cleared last, which is what makes any repeated unbind throw.
        this.target = null;
    }
}

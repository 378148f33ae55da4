/*
 * Connects a BindMobileActivity to its views. The constructor looks up each of the ten ids under
 * the given source view and stores the typed view in the matching field of the target. unbind sets
 * the same fields back to null. The target reference is the only state: it is set once in the
 * constructor and cleared at the end of unbind, so a second unbind throws instead of running
 * twice.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null value marks bindings already cleared.
     */
    protected T target;

    @UiThread
    public BindMobileActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails if the id is absent under source or the view is not of the given
        // class, and the quoted field name appears in that failure's message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
        target.edittextUsername = Utils.findRequiredViewAsType(source, R.id.edittext_username, "field 'edittextUsername'", EditText.class);
        target.deleteUsername = Utils.findRequiredViewAsType(source, R.id.delete_username, "field 'deleteUsername'", ImageView.class);
        target.tvChooseWrite = Utils.findRequiredViewAsType(source, R.id.tv_choose_write, "field 'tvChooseWrite'", TextView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        // Typed as Button, so the layout's view with this id must be a Button or a subclass of it.
        target.buttonVerifyCode = Utils.findRequiredViewAsType(source, R.id.button_verify_code, "field 'buttonVerifyCode'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so that the check and the clearing below use one reference.
        T t = this.target;
        if (t == null) {
            // A second call to unbind on the same instance ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each field lets the activity stop holding views after unbinding.
        t.ivBack = null;
        t.tvTitle = null;
        t.tvRightText = null;
        t.viewActionbar = null;
        t.edittextUsername = null;
        t.deleteUsername = null;
        t.tvChooseWrite = null;
        t.edittext = null;
        t.buttonVerifyCode = null;
        t.btnConfirm = null;
        // Cleared last, which is what makes a repeated unbind throw.
        this.target = null;
    }
}

/*
 * Fills ModPasswordActivity's verify-code button, confirm button, bound-phone text and its two
 * phone rows from the given root view; findRequiredViewAsType fails when a view is missing or has
 * another type. unbind sets these fields back to null and drops the target, so the activity must
 * not use them afterwards.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class ModPasswordActivity_ViewBinding<T extends ModPasswordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ModPasswordActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.buttonVerifyCode = Utils.findRequiredViewAsType(view, R.id.button_verify_code, "field 'buttonVerifyCode'", Button.class);
        t.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        t.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        t.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        t.llPhoneNumber = Utils.findRequiredViewAsType(view, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.buttonVerifyCode = null;
        t.btnConfirm = null;
        t.tvPhone = null;
        t.llPhone = null;
        t.llPhoneNumber = null;
        this.target = null;
    }
}

package com.velrerel.jinyumantang.common;

import android.content.Context;

import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

final class InputConfirmListener implements com.qmuiteam.qmui.widget.dialog.n.a_2 {
    final com.qmuiteam.qmui.widget.dialog.h_2.b_2 builder;
    final ConfirmCallback callback;
    final Context context;

    InputConfirmListener(com.qmuiteam.qmui.widget.dialog.h_2.b_2 builder,
                         ConfirmCallback callback,
                         Context context) {
        this.builder = builder;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void a(com.qmuiteam.qmui.widget.dialog.h_2 dialog, int index) {
        // The input field is read when the button is pressed. Empty input keeps the dialog open
        // and shows a hint toast instead.
        CharSequence text = builder.e().getText();
        if (text != null && text.length() > 0) {
            dialog.dismiss();
            // With no callback, a valid entry just closes the dialog.
            if (callback != null) {
                callback.confirm(text.toString());
            }
        } else {
            // empty input hint
            ToastUtil.showText(context, context.getString(2131689681));
        }
    }
}

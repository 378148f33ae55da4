/*
 * Confirm action for the input dialog: when pressed it reads the builder's EditText, and only when
 * something was typed does it close the dialog and pass the text on.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

final class InputConfirmListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    final com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder;
    final ConfirmCallback callback;
    final Context context;

    InputConfirmListener(com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder,
                         ConfirmCallback callback,
                         Context context) {
        this.builder = builder;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        CharSequence text = builder.getEditText().getText();
        // Any non-empty text counts, even spaces only; empty input keeps the dialog open and shows
        // a toast so the user can try again.
        if (text != null && text.length() > 0) {
            dialog.dismiss();
            if (callback != null) {
                callback.confirm(text.toString());
            }
        } else {
            // empty input hint
            ToastUtil.showText(context, context.getString(R.string.input_empty_hint));
        }
    }
}

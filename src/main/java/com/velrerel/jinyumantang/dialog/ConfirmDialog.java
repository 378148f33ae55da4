/*
 * A custom Dialog that builds its view in onCreate from dialog_confirm, puts the message into it
 * and sends both button clicks through one onClick. The listener is optional; with none, the
 * buttons only close the dialog.
 */
package com.velrerel.jinyumantang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;

/**
 * A message with 取消 and 确定. Either button closes the dialog and then tells the
 * DialogActionListener which one was pressed.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private final String message;
    private final DialogActionListener listener;

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, String message, DialogActionListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is set, so this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        if (getWindow() != null) {
            // Replaces the default window background with a transparent one behind the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        // Any clicked view other than the confirm button counts as cancel.
        if (v.getId() == R.id.tv_dialog_confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}

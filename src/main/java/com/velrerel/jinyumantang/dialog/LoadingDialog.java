/*
 * A non-cancelable Dialog whose content view is set in the constructor, so setMessage works before
 * show. The RequestListener callbacks drive its visibility: onRequestStart shows it, and both
 * onFinish and onRequestError dismiss it. Builder collects an optional message and makes a new
 * dialog on every build.
 */
package com.velrerel.jinyumantang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.network.RequestListener;

/**
 * A small "loading" dialog with a spinner and a message. As a RequestListener it shows when a
 * request starts and goes away when the request finishes or fails.
 */
public class LoadingDialog extends Dialog implements RequestListener {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        // Neither back nor an outside touch closes it; only the request callbacks or a direct
        // dismiss do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_loading_message)).setText(message);
    }

    @Override
    public void onRequestStart() {
        show();
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    @Override
    public void onRequestError() {
        dismiss();
    }

    /**
     * Builds a LoadingDialog with a message; build() and create() do the same.
     */
    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            // A null message leaves whatever text the layout holds.
            if (message != null) {
                dialog.setMessage(message);
            }
            return dialog;
        }

        public LoadingDialog create() {
            return build();
        }
    }

    /**
     * Adds nothing to Builder and builds the same dialog.
     */
    public static class LoadingDialogBuilder extends Builder {
        public LoadingDialogBuilder(Context context) {
            super(context);
        }
    }
}

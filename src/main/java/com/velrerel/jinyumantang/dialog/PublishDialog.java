/*
 * A ConfirmDialog whose message is the publish_confirm_message string; its buttons and listener
 * behave as in ConfirmDialog.
 */
package com.velrerel.jinyumantang.dialog;

import android.content.Context;

/**
 * Asks the user to confirm publishing a circle post.
 */
public class PublishDialog extends ConfirmDialog {

    public PublishDialog(Context context, DialogActionListener listener) {
        super(context, context.getString(com.velrerel.jinyumantang.R.string.publish_confirm_message), listener);
    }
}

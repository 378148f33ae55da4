/*
 * Shows a bottom-anchored comment input and passes the entered text to an InputListener. onCreate
 * builds the window and wires the send view to onClick, which reads the field that onCreate looked
 * up.
 */
package com.velrerel.jinyumantang.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.ui.callback.InputListener;

/**
 * A bottom input bar for a comment. 发送 hands the trimmed text to InputListener.onSearch and closes
 * the dialog; blank text is not sent.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {
    private final InputListener listener;
    private EditText etComment;

    public CommentDialog(Context context, InputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView installs the content, so
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets only the layout's own background show. The
            // window is pinned to the bottom at full width, and the keyboard opens along with the
            // dialog.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        etComment = (EditText) findViewById(R.id.et_comment_input);
        findViewById(R.id.tv_comment_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input trims to an empty string and is ignored, so the dialog stays open.
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The dialog closes even when no listener was given.
        dismiss();
        if (listener != null) {
            listener.onSearch(text);
        }
    }
}

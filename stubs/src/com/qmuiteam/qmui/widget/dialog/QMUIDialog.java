// Stand-in for QMUI 1.x's QMUIDialog (library not served): a plain Dialog with message, edit-text and single-choice builders.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            TextView message = new TextView(context);
            message.setText(mMessage);
            message.setTextSize(16);
            message.setTextColor(Color.DKGRAY);
            message.setPadding(0, 0, 0, (int) (16 * context.getResources().getDisplayMetrics().density));
            parent.addView(message);
        }
    }

    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mEditText.getParent() != null) {
                ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            }
            parent.addView(mEditText);
        }
    }

    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private int mCheckedIndex = -1;
        private CharSequence[] mItems = new CharSequence[0];
        private DialogInterface.OnClickListener mListener;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        @Override
        protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent, Context context) {
            RadioGroup group = new RadioGroup(context);
            for (int i = 0; i < mItems.length; i++) {
                RadioButton button = new RadioButton(context);
                button.setText(mItems[i]);
                button.setTextSize(16);
                button.setId(i + 1);
                group.addView(button);
            }
            if (mCheckedIndex >= 0 && mCheckedIndex < mItems.length) {
                group.check(mCheckedIndex + 1);
            }
            for (int i = 0; i < mItems.length; i++) {
                final int index = i;
                group.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCheckedIndex = index;
                        if (mListener != null) {
                            mListener.onClick(dialog, index);
                        }
                    }
                });
            }
            parent.addView(group);
        }
    }
}

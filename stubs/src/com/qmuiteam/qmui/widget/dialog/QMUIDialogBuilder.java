// Stand-in for QMUI 1.x's QMUIDialogBuilder (library not served): title, content and a row of action buttons in a plain Dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected final Context mContext;
    private String mTitle;
    private final List<CharSequence> mActionTexts = new ArrayList<>();
    private final List<QMUIDialogAction.ActionListener> mActionListeners = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        mActionTexts.add(text);
        mActionListeners.add(listener);
        return (T) this;
    }

    /** Adds the builder's own views (message, input, items) between the title and the actions. */
    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);

    public QMUIDialog create(int style) {
        final QMUIDialog dialog = new QMUIDialog(mContext, style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        onCreateContent(dialog, root, mContext);
        LinearLayout actions = new LinearLayout(mContext);
        actions.setGravity(Gravity.END);
        for (int i = 0; i < mActionTexts.size(); i++) {
            TextView button = new TextView(mContext);
            button.setText(mActionTexts.get(i));
            button.setTextSize(16);
            button.setTextColor(0xFF1E88E5);
            button.setPadding(pad, pad / 2, pad / 2, pad / 2);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QMUIDialogAction.ActionListener listener = mActionListeners.get(index);
                    if (listener != null) {
                        listener.onClick(dialog, index);
                    }
                }
            });
            actions.addView(button);
        }
        root.addView(actions);
        dialog.setContentView(root);
        return dialog;
    }
}

// Stand-in for AlertBuilder (iOS-style alert; library not served): a rounded Dialog with title, message and two buttons that close it and run their listeners.
package com.release.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertBuilder {
    private final Context context;
    private Dialog dialog;
    private TextView titleView, messageView;
    private LinearLayout buttons;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder builder() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);
        titleView = text(18, Color.BLACK);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        messageView = text(15, Color.DKGRAY);
        messageView.setPadding(pad, pad / 2, pad, pad);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        View line = new View(context);
        line.setBackgroundColor(0xFFD6D6D6);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons = new LinearLayout(context);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public AlertBuilder setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertBuilder setMessage(String msg) {
        messageView.setText(msg);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /** The negative button sits on the left. */
    public AlertBuilder setNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, 0xFF666666, listener, 0);
        return this;
    }

    public AlertBuilder setPositiveButton(String text, View.OnClickListener listener) {
        addButton(text, 0xFF007AFF, listener, buttons.getChildCount());
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void addButton(String text, int color, final View.OnClickListener listener, int index) {
        TextView button = text(16, color);
        button.setText(text);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        buttons.addView(button, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private TextView text(int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}

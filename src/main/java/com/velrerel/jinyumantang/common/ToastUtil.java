/*
 * Shows centered toasts built from the app's view_toast layout, for text or string resources. One
 * static Toast is created on first use and then reused; each call inflates a new view, puts the
 * text in tv_toast and sets it on the toast. Public methods pass the application context, and any
 * exception while showing is swallowed.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velrerel.jinyumantang.R;

public class ToastUtil {

    /**
     * Shared by every call, so each new message reuses this single Toast object.
     */
    private static Toast toast = null;
    private static View toastView;


    /**
     * 普通Toast提示-字符串
     */
    public static void showText(final Context context, CharSequence content) {

        // Uses the same short duration as showTextShort.
        showToast(context.getApplicationContext(), content, Toast.LENGTH_SHORT);

    }

    public static void showTextShort(final Context context, CharSequence content) {

        showToast(context.getApplicationContext(), content, Toast.LENGTH_SHORT);

    }

    /**
     * 初始化信息
     */
    private static void prepareToast(Context context, CharSequence content) {
        if (toast == null)
            toast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        toastView = inflater.inflate(R.layout.view_toast, null);

        TextView tv = (TextView) toastView.findViewById(R.id.tv_toast);

        tv.setText(content);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.setView(toastView);

    }

    /**
     * 普通Toast提示-资源文件
     */
    public static void showResource(final Context context, final int resid) {

        // Resource toasts stay up for LENGTH_LONG, unlike the text toasts.
        showResourceToast(context.getApplicationContext(), resid, Toast.LENGTH_LONG);

    }

    private static void showToast(final Context context, final CharSequence content, final int duration) {

        try {
            prepareToast(context, content);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } catch (Exception e) {

        }

    }

    private static void showResourceToast(final Context context, final int resid,
                                          final int duration) {
        // 0 is never a valid resource id, so nothing is shown.
        if (resid == 0)
            return;

        try {
            CharSequence content = context.getString(resid);
            prepareToast(context, content);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } catch (Exception e) {

        }
    }
}

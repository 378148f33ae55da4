/*
 * Reads pixel sizes from the context's resources and display metrics; nothing is cached, so each
 * call reflects the current configuration.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    /**
     * The status bar height from the system's status_bar_height dimension, 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such resource, hence the 0 fallback.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 1.5 gives 15, and 1dp at density 2.75 gives
        // 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}

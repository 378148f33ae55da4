/*
 * Writes error and debug logs whose tag names the calling class, method and line; each level has
 * its own public static switch.
 */
package com.velrerel.jinyumantang.common;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    public static boolean errorEnabled = true;
    public static boolean debugEnabled = true;

    private static String buildTag(String tag) {
        // Index 4 skips the frames of getStackTrace itself, buildTag, and logError or logDebug, so
        // it reaches the logger's caller; one more wrapper in between would shift it.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        String path = element.getClassName();
        String className = path.substring(path.lastIndexOf(".") + 1);

        String debugInfo = String.format("%s.%s(L:%d)", className, element.getMethodName(), element.getLineNumber());

        if (!TextUtils.isEmpty(tag)) {
            debugInfo = tag + ":" + debugInfo;
        }

        return debugInfo;
    }

    public static void logError(String tag, String msg) {
        if (errorEnabled) {
            Log.e(buildTag(tag), msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(buildTag(tag), msg);
        }
    }

}

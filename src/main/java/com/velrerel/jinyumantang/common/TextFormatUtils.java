/*
 * Display helpers for profile fields. Every named formatter ends in format, which swaps a null or
 * empty value for the 未填写 placeholder; the phone formatters first mask an 11-character value.
 * requestFocus is a separate helper for edit fields.
 */
package com.velrerel.jinyumantang.common;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Formats profile values for display.
 */
public class TextFormatUtils {
    private static final String NOT_SET = "未填写";

    /**
     * The value itself, or "未填写" when it is empty.
     */
    public static String format(String value) {
        return TextUtils.isEmpty(value) ? NOT_SET : value;
    }

    public static String formatName(String name) {
        return format(name);
    }

    public static String formatAddress(String address) {
        return format(address);
    }

    public static String formatSchool(String school) {
        return format(school);
    }

    public static String formatSchoolName(String school) {
        return format(school);
    }

    /**
     * An 11-digit mobile number with the middle four digits hidden: 13812345678 gives
     * 138****5678. Other values go through format.
     */
    public static String formatPhone(String phone) {
        // Only the length is checked, so any 11-character string is masked. Shorter, longer or
        // null values skip the mask, and a null or empty one shows the placeholder.
        if (phone != null && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return format(phone);
    }

    public static String formatMobile(String mobile) {
        return formatPhone(mobile);
    }

    /**
     * Moves the focus to the field and the cursor to the end of its text.
     */
    public static void requestFocus(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }
}

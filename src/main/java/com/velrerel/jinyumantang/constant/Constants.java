package com.velrerel.jinyumantang.constant;

import com.velrerel.jinyumantang.R;

/**
 * App-wide constants.
 */
public class Constants {
    // Theme of the QMUI dialogs; ApiConstants.dialogThemeResId holds the same style.
    public static final int DIALOG_STYLE = R.style.DialogTheme;
}

package com.velrerel.jinyumantang.constant;

import com.velrerel.jinyumantang.R;

/**
 * App-wide constants.
 */
public class Constants {
    // Theme of the QMUI dialogs; ApiConstants.defaultImageResId holds the same style by number.
    public static final int DIALOG_STYLE = R.style.DialogTheme;
}

/*
 * Runs SearchActivity.doSearch when the keyboard's search action fires, and ignores every other
 * editor action. It always returns false, so the event is not marked as consumed and the default
 * handling still runs.
 */
package com.velrerel.jinyumantang.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 输入框搜索键监听
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch();
        }
        return false;
    }
}

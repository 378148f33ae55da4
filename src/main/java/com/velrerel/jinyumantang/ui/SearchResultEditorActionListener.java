/*
 * Lets the search box on SearchResultActivity run a new search from the keyboard: on the search
 * action it passes the box's current text to the activity's startSearch.
 */
package com.velrerel.jinyumantang.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener {
    final SearchResultActivity activity;

    SearchResultEditorActionListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME search action is sent by the keyboard's search key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is passed as it stands, so an empty box still starts a search.
            this.activity.startSearch(this.activity.etSearch.getText().toString());
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false;
    }
}

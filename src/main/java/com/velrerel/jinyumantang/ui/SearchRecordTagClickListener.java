/*
 * Opens search results from a saved search record: tapping a record tag copies that record into
 * SearchActivity's search box, then starts SearchResultActivity with the box text as the search
 * extra, so the shown query and the results screen match.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.widget.flowlayout.FlowLayout;
import com.velrerel.jinyumantang.widget.flowlayout.TagFlowLayout;

/**
 * 搜索记录标签点击监听
 */
class SearchRecordTagClickListener implements TagFlowLayout.OnTagClickListener {
    /**
     * Shared with the activity; the listener reads its etSearch box and searchRecords list
     * directly, so both must be set before any tag can be tapped.
     */
    final SearchActivity activity;

    SearchRecordTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the box with record i and moves the cursor to its end. Results then open with the box
     * text, which equals that record, as the query.
     */
    @Override
    public void onTagClick(View view, int i, FlowLayout flowLayout) {
        activity.etSearch.setText("");
        // i is the tapped tag's index and is used directly as the index into searchRecords.
        activity.etSearch.setText(activity.searchRecords.get(i));
        activity.etSearch.setSelection(activity.etSearch.length());
        Intent searchIntent = new Intent(activity, SearchResultActivity.class);
        searchIntent.putExtra(ApiConstants.searchTagExtraKey, activity.etSearch.getText().toString());
        activity.startActivity(searchIntent);
    }
}

/*
 * Connects the hot-search tag row of SearchActivity to the result screen. The tapped tag's text
 * from hotSearchTerms becomes the search box content and the extra sent to SearchResultActivity.
 * Unlike doSearch, it neither trims the text nor adds it to the search history.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.widget.flowlayout.FlowLayout;
import com.velrerel.jinyumantang.widget.flowlayout.TagFlowLayout;

/**
 * Tapping a hot-search tag fills the search box with that tag and opens the result page for it.
 */
class HotSearchTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchActivity activity;

    HotSearchTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        this.activity.etSearch.setText("");
        this.activity.etSearch.setText(this.activity.hotSearchTerms.get(position));
        // Puts the cursor after the filled text.
        this.activity.etSearch.setSelection(this.activity.etSearch.length());
        Intent intent = new Intent(this.activity, SearchResultActivity.class);
        // The extra is read back from the box, so it carries the tag text set just above; position
        // must index into hotSearchTerms.
        intent.putExtra(ApiConstants.searchTagExtraKey, this.activity.etSearch.getText().toString());
        // The search screen stays on the back stack, so returning from the results shows the
        // filled box.
        this.activity.startActivity(intent);
    }
}

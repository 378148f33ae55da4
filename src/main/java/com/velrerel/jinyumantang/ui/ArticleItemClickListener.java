package com.velrerel.jinyumantang.ui;

import android.content.Intent;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

/**
 * Opens WebActivity for a tapped search result. It passes the article's course URL, its id and the
 * tapped position. The activity is started for a result with request code ApiConstants.typeEight,
 * so the reply reaches SearchResultActivity's onActivityResult under that code.
 */
class ArticleItemClickListener implements OnItemSelectListener {
    final SearchResultActivity activity;

    ArticleItemClickListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        // position indexes the activity's articles list directly, so the list's order must match
        // the displayed rows.
        intent.putExtra(ApiConstants.urlExtraKey, this.activity.articles.get(position).getCourseUrl());
        intent.putExtra(ApiConstants.courseIdExtraKey, this.activity.articles.get(position).getId());
        intent.putExtra(ApiConstants.positionKey, position);
        this.activity.startActivityForResult(intent, ApiConstants.typeEight);
    }
}

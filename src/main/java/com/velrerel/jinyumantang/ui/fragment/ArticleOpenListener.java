/*
 * Opens a tapped article from the study list in WebActivity, reaching the article list and the
 * fragment through the first-tab listener's outer field, and starts it for a result that the
 * fragment's result handler reads back.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.StudyTitleBean;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

class ArticleOpenListener implements OnItemSelectListener {
    private final StudyFirstTabListener listener;
    private final StudyTitleBean title;

    ArticleOpenListener(StudyFirstTabListener studyFirstTabListener, StudyTitleBean firstTitle) {
        listener = studyFirstTabListener;
        title = firstTitle;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(listener.outer.getContext(), WebActivity.class);
        // The chosen first-level category name is appended to the article URL as a category query
        // parameter, and the position extra lets the returned result update the same row.
        intent.putExtra(ApiConstants.urlExtraKey, listener.outer.articles.get(position).getCourseUrl() + "&category=" + title.getName());
        intent.putExtra(ApiConstants.courseIdExtraKey, listener.outer.articles.get(position).getId());
        intent.putExtra(ApiConstants.positionKey, position);
        listener.outer.startActivityForResult(intent, ApiConstants.typeEight);
    }
}

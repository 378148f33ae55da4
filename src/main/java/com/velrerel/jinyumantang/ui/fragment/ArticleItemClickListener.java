/*
 * Opens a clicked article from the study fragment's list in WebActivity and starts it for a result
 * with request code typeEight. It reaches the fragment through the first-tab listener that created
 * it (outer.outer), and it keeps the first-level tab bean whose name is added to the url.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.StudyTitleBean;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

class ArticleItemClickListener implements OnItemSelectListener {
    final StudyFirstTabListener outer;

    private final StudyTitleBean bean;

    ArticleItemClickListener(StudyFirstTabListener studyFirstTabListener, StudyTitleBean bean) {
        this.outer = studyFirstTabListener;
        this.bean = bean;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(outer.outer.getContext(), WebActivity.class);
        // Example: a course url ending "?id=5" with bean name "Law" gives "...?id=5&category=Law".
        // The name is appended after an '&' without encoding.
        String url = outer.outer.articles.get(position).getCourseUrl() + "&category=" + bean.getName();
        intent.putExtra(ApiConstants.urlExtraKey, url);
        intent.putExtra(ApiConstants.courseIdExtraKey, outer.outer.articles.get(position).getId());
        intent.putExtra(ApiConstants.positionKey, position);
        outer.outer.startActivityForResult(intent, ApiConstants.typeEight);
    }
}

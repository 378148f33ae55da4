/*
 * Opens a news course in WebActivity, the same way as NewsCourseClickListener. A non-empty
 * external URL goes with the study title name and type as extras. Otherwise the course URL is
 * opened alone.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.ExtendedInterestCourses;
import com.velrerel.jinyumantang.ui.WebActivity;

/**
 * 新闻课程
 */
class NewsExtendedCourseClickListener implements View.OnClickListener {
    final NewsItemAdapter adapter;
    final ExtendedInterestCourses bean;

    NewsExtendedCourseClickListener(NewsItemAdapter adapter, ExtendedInterestCourses bean) {
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.context, WebActivity.class);
        String url="";
        // TextUtils.isEmpty treats null and "" alike; in both cases the course URL is used
        // instead.
        if(!TextUtils.isEmpty(bean.getCourse().getExternalUrl())){
            url=bean.getCourse().getExternalUrl();

            intent.putExtra(ApiConstants.webTitleExtraKey,adapter.studyTitle.getName());
            intent.putExtra(ApiConstants.articleTypeKey,adapter.studyTitle.getType());
        }else {
            url=bean.getCourse().getCourseUrl();
        }

        intent.putExtra(ApiConstants.urlExtraKey,url);
        adapter.context.startActivity(intent);
    }
}

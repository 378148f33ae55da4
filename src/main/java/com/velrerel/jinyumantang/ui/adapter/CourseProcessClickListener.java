/*
 * Opens the page that matches a course item's read status. Status 0 opens the course URL. Status 1
 * opens the quiz URL with the stored token appended. Any other status leaves the tap unhandled.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.StudyProgressBean;
import com.velrerel.jinyumantang.ui.WebActivity;

class CourseProcessClickListener implements View.OnClickListener {
    final CurriculumProcessAdapter adapter;
    final StudyProgressBean.CourseProcessDetailListBean detailBean;

    CourseProcessClickListener(CurriculumProcessAdapter adapter, StudyProgressBean.CourseProcessDetailListBean bean) {
        this.adapter=adapter;
        detailBean=bean;
    }

    @Override
    public void onClick(View v) {
        // The status is read at click time, so a bean updated after binding takes the new branch.
        if(detailBean.getReadStatus()==0){
            Intent intent=new Intent(adapter.context, WebActivity.class);
            intent.putExtra(ApiConstants.urlExtraKey,detailBean.getCourseUrl());
            adapter.context.startActivity(intent);
        }else if(detailBean.getReadStatus()==1){
            Intent intent=new Intent(adapter.context, WebActivity.class);
            // The token is joined with '&', so the quiz URL is expected to already hold a query
            // string.
            intent.putExtra(ApiConstants.urlExtraKey,detailBean.getQuizUrl()+"&token="+ UserManager.getInstance().getPreferences().getString("token"));
            adapter.context.startActivity(intent);
        }
    }
}

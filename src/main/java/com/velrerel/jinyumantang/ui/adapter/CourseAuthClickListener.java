/*
 * Opens WebActivity on an H5 URL built from the base URL, the stored token, the adapter mode and
 * the course id.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.Course;
import com.velrerel.jinyumantang.ui.WebActivity;

class CourseAuthClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final Course course;

    CourseAuthClickListener(CommonListAdapter adapter, Course data) {
        this.adapter=adapter;
        course=data;
    }

    @Override
    public void onClick(View v) {
        // Values are joined without encoding, so the token and mode enter the query string exactly
        // as stored.
        String url= ApiConstants.h5BaseUrl+"authCourse?token="+UserManager.getInstance().getPreferences().getString("token")+"&type="+adapter.mode+"&id="+course.getId();
        Intent intent=new Intent(adapter.activity, WebActivity.class);
        intent.putExtra(ApiConstants.urlExtraKey,url);
        adapter.activity.startActivity(intent);
    }
}

/*
 * Opens WebActivity on an H5 URL built from the base URL, the stored token, the adapter mode and
 * the quiz id.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.Quiz;
import com.velrerel.jinyumantang.ui.WebActivity;

class QuizAuthClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final Quiz quiz;

    QuizAuthClickListener(CommonListAdapter adapter, Quiz data) {
        this.adapter=adapter;
        quiz=data;
    }

    @Override
    public void onClick(View v) {
        // Values are joined without encoding, so they go into the query string as stored.
        String url= ApiConstants.h5BaseUrl+"authQuiz?token="+UserManager.getInstance().getPreferences().getString("token")+"&type="+adapter.mode+"&id="+quiz.getId();
        Intent intent=new Intent(adapter.activity, WebActivity.class);
        intent.putExtra(ApiConstants.urlExtraKey,url);
        adapter.activity.startActivity(intent);
    }
}

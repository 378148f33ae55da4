/*
 * Opens WebActivity on an H5 URL built from the base URL, the stored token, the adapter mode and
 * the quiz game id.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.QuizGame;
import com.velrerel.jinyumantang.ui.WebActivity;

class QuizGameAuthClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final QuizGame quizGame;

    QuizGameAuthClickListener(CommonListAdapter adapter, QuizGame data) {
        this.adapter=adapter;
        quizGame=data;
    }

    @Override
    public void onClick(View v) {
        // The token is read from preferences on each tap, so a token changed after binding is the
        // one sent.
        String url=ApiConstants.h5BaseUrl+"authQuizGame?token="+UserManager.getInstance().getPreferences().getString("token")+"&type="+adapter.mode+"&id="+quizGame.getId();
        Intent intent=new Intent(adapter.activity, WebActivity.class);
        intent.putExtra(ApiConstants.urlExtraKey,url);
        adapter.activity.startActivity(intent);
    }
}

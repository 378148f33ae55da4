/*
 * Handles the course-detail reply that WebActivity requests when an article page is closed. A
 * RequestParams payload is parsed into a WebArticleBean, and its like, comment, collected and
 * liked values are turned into ints. These are placed in a result intent along with the list
 * position, and the activity finishes with RESULT_OK. A server error shows the message as a toast
 * and leaves the page open.
 */
package com.velrerel.jinyumantang.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.WebArticleBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class WebArticleCallback implements NetworkCallback {

    final WebActivity activity;

    WebArticleCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(ApiResult result) {
        // Null data or any other payload type leaves the activity open and sends no result.
        if (result.data != null && result.data instanceof RequestParams) {
            RequestParams params = (RequestParams)result.data;
            // The payload is turned into text with toString and parsed as JSON into the bean.
            WebArticleBean articleBean =
                JsonUtil.fromJson(params.toString(), WebArticleBean.class);
            Intent intent = new Intent();
            intent.putExtra(ApiConstants.positionKey, activity.position);
            // A null or empty string becomes 0; otherwise the text is parsed, so "15" gives 15.
            intent.putExtra("likeCount",
                TextUtils.isEmpty(articleBean.getLikeCount()) ? 0
                    : Integer.parseInt(articleBean.getLikeCount()));//文章点赞数
            intent.putExtra("commentCount",
                TextUtils.isEmpty(articleBean.getCommentCount()) ? 0
                    : Integer.parseInt(articleBean.getCommentCount()));//文章评论数
            intent.putExtra("hasCollected",
                TextUtils.isEmpty(articleBean.getHasCollected()) ? 0
                    : Integer.parseInt(articleBean.getHasCollected()));//文章收藏状态
            intent.putExtra("hasLiked",
                TextUtils.isEmpty(articleBean.getHasLiked()) ? 0 : Integer.parseInt(articleBean.getHasLiked()));//点赞状态
            // setResult must come before finish for the caller to receive these values.
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }

    @Override public void onServerError(int errorCode, String errorMsg) {
        ToastUtil.showText(activity, errorMsg);
    }
}

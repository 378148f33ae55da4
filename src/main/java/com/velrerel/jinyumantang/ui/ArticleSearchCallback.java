/*
 * Handles the server reply to an article search for SearchResultActivity, writing straight into
 * that activity's article list, adapter, recycler and no-result text. A fresh search (isLoadMore
 * false) empties the list first and then shows either the recycler or the no-result text; a
 * load-more reply only appends.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.StudyArticleBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class ArticleSearchCallback implements NetworkCallback {
    final SearchResultActivity activity;
final boolean          isLoadMore;

    ArticleSearchCallback(SearchResultActivity activity_, boolean isLoadMore_) {
        activity = activity_;
        isLoadMore = isLoadMore_;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // A reply whose data prints as an empty string is ignored, leaving the list and views as
        // they were.
        if (!TextUtils.isEmpty(result.data.toString())) {
            RequestParams req = (RequestParams) result.data;
            // Clearing before parsing means a fresh search that returns nothing shows an empty
            // list rather than the previous results.
            if (!isLoadMore) {
                activity.articles.clear();
                activity.articleAdapter.notifyDataSetChanged();
            }
            List<StudyArticleBean.DataBean> articleList = JsonUtil.fromJson(req.toString(), StudyArticleBean.class).getData();
            if (articleList != null && articleList.size() > 0) {
                activity.articles.addAll(articleList);
                activity.articleAdapter.notifyDataSetChanged();
                activity.articleRecycle.setLoadingMoreEnabled(true);
                // Further loading stops once the list size equals the server's total: with a total
                // of 45, the flag flips when the list holds exactly 45.
                activity.articleRecycle.setNoMore(activity.articles.size() == req.getInt("total"));
            } else {
                // An empty page disables further loading; on a load-more reply the views are
                // otherwise left as they are.
                activity.articleRecycle.setLoadingMoreEnabled(false);
            }
            if (!isLoadMore) {
                if (articleList != null && articleList.size() > 0) {
                    activity.articleRecycle.setVisibility(View.VISIBLE);
                    activity.tvNoResult.setVisibility(View.GONE);
                } else {
                    activity.articleRecycle.setVisibility(View.GONE);
                    activity.tvNoResult.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}

/*
 * Applies one page reply of the user's publish list to OnePublishActivity. It stops the refresh
 * spinner, parses the payload into MyPublishBean, updates publishList and the adapter, and sets
 * the recycler view's load-more and no-more state from the page and its total. An error only stops
 * the spinner and shows the message, so the list and load-more state stay as they were.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MyPublishBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

/**
 * Handles one page of the user's publish list; isRefresh chooses between replacing and appending.
 */
class OnePublishListCallback implements NetworkCallback {

    final OnePublishActivity activity;
    final boolean isRefresh;

    OnePublishListCallback(OnePublishActivity onePublishActivity, boolean isRefresh) {
        this.activity = onePublishActivity;
        this.isRefresh = isRefresh;
    }

    @Override public void onSuccess(ApiResult result) {
        // The refresh spinner is stopped first on both the success and the error path.
        activity.slLayout.setRefreshing(false);
        // result.data must be non-null, since toString is called on it. An empty string skips
        // parsing.
        if (!TextUtils.isEmpty(result.data.toString())) {

            // The payload is cast to RequestParams, then serialised back to JSON to build the bean
            // and also read directly for total.
            RequestParams params = (RequestParams)result.data;
            MyPublishBean bean = JsonUtil.fromJson(params.toString(), MyPublishBean.class);

            // When isRefresh is false the old items are dropped before the new page is added.
            if (!isRefresh) {
                activity.publishList.clear();
                // Notifying right after the clear shows the empty list before the new rows arrive.
                activity.adapter.notifyDataSetChanged();
            }

            List<MyPublishBean.DataBean> beanList = bean.getData();
            // An empty or absent data list turns off loading more.
            if (beanList != null && beanList.size() > 0) {


                // New rows go after any kept ones. Example: with total 25 and pages of 10, the
                // sizes are 10, 20, then 25, and only the third page sets no more, because the
                // check below needs an exact match.
                activity.publishList.addAll(beanList);

                activity.adapter.notifyDataSetChanged();

                // Loading more is re-enabled on each non-empty page, even when a previous reply
                // had disabled it.
                activity.recyclerView.setLoadingMoreEnabled(true);
                // 已加载条数达到 total 时传 true
                activity.recyclerView.setNoMore(
                    activity.publishList.size() == params
                        .getInt("total"));
            } else {
                activity.recyclerView.setLoadingMoreEnabled(false);
            }

        } else {
            // An empty payload string also stops further loading and leaves the list as it was.
            activity.recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override public void onServerError(int errorCode, final String errorMsg) {
        // Runs before the toast, so a failed refresh never leaves the spinner turning.
        activity.slLayout.setRefreshing(false);
        ToastUtil.showText(activity, errorMsg);
    }
}

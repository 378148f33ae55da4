/*
 * Network callback for a page of the user's published items in MyPublishActivity. It stops the
 * swipe-refresh spinner, parses the response into MyPublishBean, and either replaces or extends
 * the activity's dataList before notifying the adapter. It also sets the list's load-more state:
 * loading more is turned off when a page is empty, and no-more is set when the list size equals
 * the response's total.
 */
package com.velrerel.jinyumantang.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.bean.MyPublishBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class PublishListCallback implements NetworkCallback {
    final MyPublishActivity activity;
    final boolean refresh;

    PublishListCallback(MyPublishActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        SwipeRefreshLayout slLayout = activity.slLayout;
        // Stopped first so the spinner ends whatever the response holds.
        slLayout.setRefreshing(false);
        if (!TextUtils.isEmpty(apiResult.data.toString())) {
            RequestParams params = (RequestParams) apiResult.data;
            String response = params.toString();
            MyPublishBean myPublishBean = JsonUtil.fromJson(response, MyPublishBean.class);
            // Going by the code, refresh false is the case that empties the list before adding the
            // page; refresh true appends to what is already shown.
            if (!refresh) {
                activity.dataList.clear();
                activity.adapter.notifyDataSetChanged();
            }
            List<MyPublishBean.DataBean> bean = myPublishBean.getData();
            if (bean != null && bean.size() > 0) {
                activity.dataList.addAll(bean);
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.setLoadingMoreEnabled(true);
                // Exact equality: with 20 items loaded and a total of 20, no-more is set; at 10 of
                // 20 it stays off.
                activity.recyclerView.setNoMore(activity.dataList.size() == params.getInt("total"));
            } else {
                activity.recyclerView.setLoadingMoreEnabled(false);
            }
        } else {
            // An empty data string also disables loading more, without touching dataList.
            activity.recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onServerError(int code, String errorMsg) {
        activity.slLayout.setRefreshing(false);
        ToastUtil.showText(activity, errorMsg);
    }
}

package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

/**
 * 审核页面加载监听
 */
class CircleReviewLoadCallback implements NetworkCallback {
    final boolean loadMore;
    final CircleReviewActivity activity;

    CircleReviewLoadCallback(CircleReviewActivity circleReviewActivity, boolean loadMore) {
        activity = circleReviewActivity;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The spinner stops before any check, so it also ends when data is not RequestParams.
        activity.slLayout.setRefreshing(false);
        Object o = apiResult.data;
        if (!(o instanceof RequestParams)) {
            return;
        }
        RequestParams requestParams = (RequestParams) o;
        CircleHomeBean circleHomeBean = JsonUtil.fromJson(requestParams.toString(), CircleHomeBean.class);
        List<CircleHomeBean.CircleItem> circleItems = circleHomeBean.getData();
        // A refresh (loadMore false) clears the list first, so an empty page leaves nothing shown.
        if (!loadMore) {
            activity.circleItems.clear();
            activity.adapter.notifyDataSetChanged();
        }
        // On an empty or null page loading more is turned off.
        if (null == circleItems || circleItems.size() <= 0) {
            activity.rvCircleReview.setLoadingMoreEnabled(false);
            return;
        }
        activity.circleItems.addAll(circleItems);
        activity.adapter.notifyDataSetChanged();
        // A page with posts turns loading more back on (an empty one turned it off).
        activity.rvCircleReview.setLoadingMoreEnabled(true);
        // The argument is true once all items are held, e.g. 30 loaded of total 30.
        activity.rvCircleReview.setNoMore(activity.circleItems.size() == circleHomeBean.getTotal());
    }

    /**
     * Errors stop the spinner and keep the current list; a failed load-more gives its page back.
     */
    @Override
    public void onServerError(int code, String message) {
        activity.slLayout.setRefreshing(false);
        if (loadMore) {
            activity.page--;
        }
        ToastUtil.showText(activity, message);
    }
}

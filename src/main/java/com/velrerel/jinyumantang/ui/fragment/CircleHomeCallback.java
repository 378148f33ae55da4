/*
 * Receives one page of circle posts for CircleFragment. It parses the RequestParams data into a
 * CircleHomeBean and writes the items into the fragment's circleItems, adapter and recyclerView,
 * which it shares with the fragment rather than owning. Both outcomes stop the slLayout refresh
 * spinner first; a server error then only shows its message.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

/**
 * Applies one page of circle posts to the fragment's list; loadMore decides whether that list is
 * cleared first.
 */
class CircleHomeCallback implements NetworkCallback {
    final CircleFragment circleFragment;
    final boolean loadMore;

    CircleHomeCallback(CircleFragment circleFragment, boolean loadMore) {
        this.circleFragment = circleFragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(ApiResult returnObject) {
        // The spinner stops before the type check, so even a response with unusable data ends the
        // refresh.
        this.circleFragment.slLayout.setRefreshing(false);
        if (returnObject.data instanceof RequestParams) {
            CircleHomeBean bean = JsonUtil.fromJson(((RequestParams) returnObject.data).toString(), CircleHomeBean.class);
            List<CircleHomeBean.CircleItem> circleItems = bean.getData();
            // When loadMore is false the list is cleared before adding; when true the new items are
            // appended.
            if (!this.loadMore) {
                this.circleFragment.circleItems.clear();
                this.circleFragment.adapter.notifyDataSetChanged();
            }
            if (circleItems != null && circleItems.size() > 0) {
                this.circleFragment.circleItems.addAll(circleItems);
                this.circleFragment.adapter.notifyDataSetChanged();
                // The end of the list is judged by comparing the accumulated item count with the
                // server's total, e.g. 20 items held and total 20 gives noMore true. An empty page
                // skips this, so the previous noMore state stays.
                boolean noMore = this.circleFragment.circleItems.size() == bean.getTotal();
                this.circleFragment.recyclerView.setNoMore(noMore);
            }
            // Checked after the append, so the empty-post toast appears only when nothing is held
            // at all, such as a first page that returned no items.
            if (this.circleFragment.circleItems.size() == 0) {
                ToastUtil.showText(this.circleFragment.getContext(), this.circleFragment.getString(R.string.empty_post));
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
        this.circleFragment.slLayout.setRefreshing(false);
        ToastUtil.showText(this.circleFragment.getContext(), error);
    }
}

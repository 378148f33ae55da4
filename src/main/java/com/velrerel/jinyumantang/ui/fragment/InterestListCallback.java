/*
 * Handles the server reply to a StudyFragment interest-list request, either replacing the shown
 * list on a fresh load or appending to it on a load-more. On success it stops the pull-to-refresh
 * spinner and parses the reply's data into ExtendInterestBean items. It then updates the
 * fragment's interests list and adapter, and sets the recycler's load-more and no-more state from
 * the reply's total. On a server error it only stops the spinner. Both paths return early once the
 * fragment's refreshLayout is null.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.bean.ExtendInterestBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class InterestListCallback implements NetworkCallback {
    final StudyFragment fragment;
    /**
     * True when this reply is a later page to add to the end; false when it replaces what is
     * shown.
     */
    final boolean loadMore;

    InterestListCallback(StudyFragment studyFragment, boolean isLoadMore) {
        super();
        this.fragment = studyFragment;
        this.loadMore = isLoadMore;
    }


    /**
     * API M is required because Context.getColor is used for the footer background below.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onSuccess(ApiResult result) {
        // A reply after the fragment's view is gone has nothing to fill.
        if (fragment.refreshLayout == null) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        // Only a RequestParams payload is parsed; any other data leaves the list as it was, with
        // the spinner already stopped.
        if (result.data != null && result.data instanceof RequestParams) {
            RequestParams params = (RequestParams) result.data;


            // The payload is turned back into JSON text and parsed as a whole ExtendInterestBean
            // to reach its item list.
            List<ExtendInterestBean.DataBean> data = JsonUtil.fromJson(params.toString(), ExtendInterestBean.class).getData();
            // A fresh load clears the old items first, so an empty first page ends with an empty
            // list rather than stale rows.
            if (!this.loadMore) {
                fragment.interests.clear();
                fragment.newsAdapter.notifyDataSetChanged();
            }

            if (data != null && data.size() > 0) {
                fragment.interests.addAll(data);

                fragment.newsAdapter.notifyDataSetChanged();
                fragment.studyRecycle.setLoadingMoreEnabled(true);

                // no more pages once every item has been loaded
                if (fragment.interests.size() == params.getInt("total")) {
                    fragment.studyRecycle.setNoMore(true);
                } else {
                    // For example, 20 items held against a total of 25 leaves more to fetch, while
                    // 25 of 25 sets no-more.
                    fragment.studyRecycle.setNoMore(false);
                }

                fragment.studyRecycle.setFootViewPadding(40);
                fragment.studyRecycle.setFootViewBackground(fragment.getContext().getColor(R.color.bg_footer_gray));
            } else {
                // An empty or missing page turns load-more off; on a fresh load the list was
                // cleared above, so the page shows nothing.
                fragment.studyRecycle.setLoadingMoreEnabled(false);
            }
        }

    }

    @Override
    public void onServerError(int code, String message) {
        if (fragment.refreshLayout == null) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
    }
}

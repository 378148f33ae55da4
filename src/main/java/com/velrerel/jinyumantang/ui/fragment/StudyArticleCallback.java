/*
 * Applies a reply carrying study articles to StudyFragment's list. When loadMore is false the list
 * is emptied first, so the reply replaces it; when true the items are appended. After adding
 * items, loading more is switched on, and the list is marked as having no more once its size
 * equals the reply's "total". An empty reply, or one whose data is not a RequestParams, switches
 * loading more off. Errors stop the refresh spinner and show a toast.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.StudyArticleBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class StudyArticleCallback implements NetworkCallback {

    final StudyFragment fragment;
    final boolean loadMore;

    StudyArticleCallback(StudyFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    /**
     * Needed because Context.getColor(int), used for the footer colour, exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onSuccess(ApiResult result) {
        // A reply that comes after the fragment's view is gone (the user left, or the screen was
        // recreated) has nothing to fill; a new view loads its own list.
        if (fragment.refreshLayout == null) {
            return;
        }
        // The spinner is stopped on every successful reply, whether or not it brought items.
        fragment.refreshLayout.setRefreshing(false);
        if (result.data != null && result.data instanceof RequestParams) {
            RequestParams param = (RequestParams) result.data;
            // The list is cleared before parsing, so a refresh replaces old rows even when the new
            // page turns out to be empty.
            if (!loadMore) {
                fragment.articles.clear();
                fragment.articleAdapter.notifyDataSetChanged();
            }
            // param is turned back into JSON text and parsed into StudyArticleBean.
            StudyArticleBean bean = JsonUtil.fromJson(param.toString(),
                    StudyArticleBean.class);
            List<StudyArticleBean.DataBean> itemData = bean.getData();
            if (itemData != null && itemData.size() > 0) {
                fragment.articles.addAll(itemData);
                fragment.articleAdapter.notifyDataSetChanged();
                fragment.studyRecycle.setLoadingMoreEnabled(true);
                // Example: with a total of 25 and replies of 10, 10 and 5 items, the size reaches
                // 25 after the third reply and the end is marked. Before that it is reset to
                // false.
                if (fragment.articles.size() == param.getInt("total")) {
                    fragment.studyRecycle.setNoMore(true);
                } else {
                    fragment.studyRecycle.setNoMore(false);
                }
                fragment.studyRecycle.setFootViewPadding(40);
                fragment.studyRecycle.setFootViewBackground(
                        fragment.getContext().getColor(R.color.bg_footer_gray));
            } else {
                // A page with no items turns loading more off, while rows already shown stay in
                // the list.
                fragment.studyRecycle.setLoadingMoreEnabled(false);
            }
        } else {
            fragment.studyRecycle.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onServerError(int code, String msg) {
        // The same guard as onSuccess: once the view is gone there is no spinner to stop.
        if (fragment.refreshLayout == null) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.getContext() != null) {
            ToastUtil.showTextShort(fragment.getContext(), msg);
        }
    }
}

/*
 * Fills the search screen's hot search tags from a server reply holding an array of term objects.
 * Each element is parsed into a bean, its term is appended to the activity's list, and the tag
 * adapter is handed that list and redrawn. Server errors are ignored, leaving whatever terms are
 * already shown.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.HotSearchBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 热门搜索相关的回调
 */
class HotSearchCallback implements NetworkCallback {
    final SearchActivity activity;

    HotSearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // When the text form of the data is empty there are no terms, and the list stays
        // untouched.
        if (TextUtils.isEmpty(apiResult.data.toString())) {
            return;
        }
        // The data is cast to an array reader, so each element is expected to be an object that
        // converts to JSON text.
        JsonArrayReader hotReader = (JsonArrayReader) apiResult.data;
        for (int i = 0; i < hotReader.length(); i++) {
            RequestParams requestParams = (RequestParams) hotReader.get(i);
            HotSearchBean hotSearchBean = JsonUtil.fromJson(requestParams.toString(), HotSearchBean.class);
            // Terms are appended, not replaced, so a second successful reply adds its terms after
            // the first ones.
            activity.hotSearchTerms.add(hotSearchBean.getTerm());
            activity.hotSearchAdapter.setData(activity.hotSearchTerms);
            activity.hotSearchAdapter.notifyDataChanged();
        }
    }

    /**
     * Failures are silent: no toast, and the tags stay as they were.
     */
    @Override
    public void onServerError(int code, String message) {
    }
}

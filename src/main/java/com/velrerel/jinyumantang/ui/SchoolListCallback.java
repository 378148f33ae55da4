/*
 * Handles the school list response for MyInfoActivity by replacing schoolList with the name of
 * each school in the returned array. A server error is shown to the user as a toast carrying the
 * server's message.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.SchoolBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class SchoolListCallback implements NetworkCallback {
    final MyInfoActivity activity;

    SchoolListCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // When data prints as empty text the old list is kept; otherwise the list is cleared
        // before refilling, so names never pile up across requests.
        if (!TextUtils.isEmpty(result.data.toString())) {
            JsonArrayReader arrayReader = (JsonArrayReader) result.data;
            activity.schoolList.clear();
            for (int i = 0; i < arrayReader.length(); i++) {
                SchoolBean schoolBean = JsonUtil.fromJson(((RequestParams) arrayReader
                        .get(i)).toString(), SchoolBean.class);
                activity.schoolList.add(schoolBean.getName());
            }
        }
    }

    @Override
    public void onServerError(int errcode, String message) {
        ToastUtil.showText(activity, message);
    }
}

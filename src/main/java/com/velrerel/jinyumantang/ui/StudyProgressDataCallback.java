/*
 * Refills StudyProgressActivity's progressList from a response array, one StudyProgressBean parsed
 * from each element's JSON text, then tells curriculumAdapter to redraw. Server errors are
 * ignored.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.StudyProgressBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class StudyProgressDataCallback implements NetworkCallback {
    final StudyProgressActivity activity;

    StudyProgressDataCallback(StudyProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // Data that prints as empty text leaves both the list and the adapter as they were.
        if (!TextUtils.isEmpty(result.data.toString())) {
            JsonArrayReader arrayReader = (JsonArrayReader) result.data;
            activity.progressList.clear();
            if (arrayReader != null && arrayReader.length() > 0) {
                for (int i = 0; i < arrayReader.length(); i++) {
                    // Each element is cast to RequestParams and turned back into JSON text for
                    // JsonUtil, so any element of another type throws ClassCastException here.
                    StudyProgressBean progressBean = JsonUtil.fromJson(((RequestParams) arrayReader.get(i)).toString(), StudyProgressBean.class);
                    activity.progressList.add(progressBean);
                }
            }
            // Notified after the clear too, so an empty answer removes the old rows.
            activity.curriculumAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onServerError(int errcode, String message) {

    }
}

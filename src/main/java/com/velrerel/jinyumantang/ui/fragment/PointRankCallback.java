/*
 * Fills the study fragment's points and rank texts from the point-rank reply by parsing the reply
 * object into a PointRankBean and formatting both values into string resources; server errors are
 * ignored.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.bean.PointRankBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class PointRankCallback implements NetworkCallback {
    private final StudyFragment fragment;

    PointRankCallback(StudyFragment studyFragment) {
        fragment = studyFragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // A reply after the fragment's view is gone has nothing to fill.
        if (fragment.tvIntegral == null) {
            return;
        }
        // Only an object reply is parsed; data of any other shape leaves both texts as they were.
        if (result.data != null && result.data instanceof RequestParams) {
            PointRankBean rankBean = JsonUtil.fromJson(RequestParams.class.cast(result.data).toString(),
                    PointRankBean.class);
            // Each value fills the placeholder of its format string, with "0" as the fallback.
            fragment.tvIntegral.setText(fragment.getString(R.string.integral_detail,
                    TextUtils.isEmpty("" + rankBean.getPoint()) ? "0" : rankBean.getPoint()));
            fragment.tvRank.setText(fragment.getString(R.string.total_user_details,
                    !TextUtils.isEmpty("" + rankBean.getRank()) ? rankBean.getRank() : "0"));
        }
    }

    @Override
    public void onServerError(int code, String errMsg) {
    }
}

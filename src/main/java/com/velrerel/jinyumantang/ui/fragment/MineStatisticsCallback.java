/*
 * Shows three statistics on MineFragment, each a value and a label, parsed from a JSON list of
 * StatisticsBean items in the response.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.StatisticsBean;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class MineStatisticsCallback implements NetworkCallback {
    final MineFragment fragment;

    MineStatisticsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The data is read as JSON through toString, and a response whose text is empty is
        // skipped.
        if (!TextUtils.isEmpty(apiResult.data.toString())) {
            // StatisticsTypeToken supplies the generic List<StatisticsBean> type, which Gson needs
            // because a plain class literal loses the element type.
            List<StatisticsBean> statisticsBeans = (List) new Gson().fromJson(apiResult.data.toString(), new StatisticsTypeToken(this).getType());
            // Only a list of exactly three entries is shown: index 0 fills the integral pair, 1
            // the praised pair and 2 the forward pair. Any other count leaves the views unchanged.
            if (statisticsBeans.size() == 3) {
                this.fragment.tvIntegral.setText(((StatisticsBean) statisticsBeans.get(0)).getValue() + "");
                this.fragment.tvIntegralTitle.setText(((StatisticsBean) statisticsBeans.get(0)).getLabel());
                this.fragment.tvEPraised.setText(((StatisticsBean) statisticsBeans.get(1)).getValue() + "");
                this.fragment.tvEPraisedTitle.setText(((StatisticsBean) statisticsBeans.get(1)).getLabel());
                this.fragment.tvForward.setText(((StatisticsBean) statisticsBeans.get(2)).getValue() + "");
                this.fragment.tvForwardTitle.setText(((StatisticsBean) statisticsBeans.get(2)).getLabel());
            }
        }
    }

    @Override
    public void onServerError(int code, String message) {
    }
}

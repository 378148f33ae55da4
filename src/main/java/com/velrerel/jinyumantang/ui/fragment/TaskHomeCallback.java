/*
 * Applies the task-home response to IntegralFragment. It stops the refresh spinner and parses the
 * data into a TaskHomeBean stored in taskHome. From that bean it sets the tree web view's
 * visibility, the beginner-task rows and the everyday-task status texts. When the everyday checkin
 * value is "0", it calls requestCheckin, so a load can start a check-in request. Server errors
 * stop the spinner and show their message.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.os.Build.VERSION_CODES;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.TaskHomeBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class TaskHomeCallback implements NetworkCallback {
    final IntegralFragment integralFragment;

    TaskHomeCallback(IntegralFragment integralFragment) {
        this.integralFragment = integralFragment;
    }

    /**
     * Marked as requiring API level 23, so lint expects this path to be reached only on Android M
     * or later.
     */
    @Override
    @RequiresApi(api = VERSION_CODES.M)
    public void onSuccess(ApiResult returnObject) {
        // The spinner stops before parsing, so it ends even when the data yields no bean.
        this.integralFragment.slRefresh.setRefreshing(false);
        // The bean is parsed from the data's string form; an empty string skips every view update
        // below.
        if (!TextUtils.isEmpty(returnObject.data.toString())) {
            // taskHome is replaced on each non-empty response, even when parsing yields null.
            this.integralFragment.taskHome = JsonUtil.fromJson(returnObject.data.toString(), TaskHomeBean.class);
            if (this.integralFragment.taskHome != null) {
                // The tree web view shows only for userType 1.
                if (this.integralFragment.taskHome.getUserType() == 1) {
                    this.integralFragment.treeWebview.setVisibility(View.VISIBLE);
                } else {
                    this.integralFragment.treeWebview.setVisibility(View.GONE);
                }
                // Beginner tasks update only when present. A missing complete_profile hides the
                // improve-info row, while invite_family is always formatted with formatStatus.
                if (this.integralFragment.taskHome.getBeginnerTasks() != null) {
                    if (this.integralFragment.taskHome.getBeginnerTasks().getComplete_profile() == null) {
                        this.integralFragment.rlImproveInfo.setVisibility(View.GONE);
                    } else {
                        this.integralFragment.tvPerfectInfoStatus.setText(this.integralFragment.formatStatus(this.integralFragment.taskHome.getBeginnerTasks().getComplete_profile()));
                    }
                    this.integralFragment.tvInviteFamilyStatus.setText(this.integralFragment.formatStatus(this.integralFragment.taskHome.getBeginnerTasks().getInvite_family()));
                }
                // Everyday values go through formatValue, while beginner values use formatStatus.
                // All six status texts come from the same everydayTasks object.
                if (this.integralFragment.taskHome.getEverydayTasks() != null) {
                    this.integralFragment.tvEverydaySignStatus.setText(this.integralFragment.formatValue(this.integralFragment.taskHome.getEverydayTasks().getCheckin()));
                    this.integralFragment.tvContentShareStatus.setText(this.integralFragment.formatValue(this.integralFragment.taskHome.getEverydayTasks().getShare()));
                    this.integralFragment.tvLikeStatus.setText(this.integralFragment.formatValue(this.integralFragment.taskHome.getEverydayTasks().getLike()));
                    this.integralFragment.tvCollectStatus.setText(this.integralFragment.formatValue(this.integralFragment.taskHome.getEverydayTasks().getCollect()));
                    this.integralFragment.tvQuizGameStatus.setText(this.integralFragment.formatValue(this.integralFragment.taskHome.getEverydayTasks().getQuiz_game()));
                    this.integralFragment.tvSurveyListStatus.setText(this.integralFragment.formatValue(this.integralFragment.taskHome.getEverydayTasks().getQuestionnaire()));
                }
                // Reaching requestCheckin needs a non-null taskHome, a non-null everydayTasks and
                // a checkin value equal to "0". Any other value, such as "1", sends no request.
                if (this.integralFragment.taskHome != null && this.integralFragment.taskHome.getEverydayTasks() != null && this.integralFragment.taskHome.getEverydayTasks().getCheckin().equals("0")) {
                    this.integralFragment.requestCheckin();
                }
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
        // On a server error, taskHome and the task views keep their previous values.
        this.integralFragment.slRefresh.setRefreshing(false);
        ToastUtil.showText(this.integralFragment.getContext(), error);
    }
}

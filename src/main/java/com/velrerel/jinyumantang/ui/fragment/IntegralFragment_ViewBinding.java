/*
 * Binds and releases the view fields of IntegralFragment. The constructor looks up each annotated
 * field's view by ID in the inflated layout and assigns it with its declared type. unbind sets the
 * same fields back to null and drops the target, so the fragment does not keep views after its
 * view is destroyed. ButterKnife.bind in onCreateView creates this object and onDestroyView calls
 * unbind, in that order; a second unbind throws.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;

public class IntegralFragment_ViewBinding<T extends IntegralFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled in; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public IntegralFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup goes through findRequiredViewAsType, which throws when the ID is missing
        // from the layout or the view has a different type. The quoted field name goes into that
        // error message, so a layout change shows up here at bind time instead of as a null field
        // later.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
        target.rlImproveInfo = Utils.findRequiredViewAsType(source, R.id.rl_improve_info, "field 'rlImproveInfo'", RelativeLayout.class);
        target.rlInviteFamily = Utils.findRequiredViewAsType(source, R.id.rl_invite_family, "field 'rlInviteFamily'", RelativeLayout.class);
        target.llNewcomerMission = Utils.findRequiredViewAsType(source, R.id.ll_newcomer_mission, "field 'llNewcomerMission'", LinearLayout.class);
        target.rlEverydaySign = Utils.findRequiredViewAsType(source, R.id.rl_everyday_sign, "field 'rlEverydaySign'", RelativeLayout.class);
        target.rlContentShare = Utils.findRequiredViewAsType(source, R.id.rl_content_share, "field 'rlContentShare'", RelativeLayout.class);
        target.rlFabulous = Utils.findRequiredViewAsType(source, R.id.rl_fabulous, "field 'rlFabulous'", RelativeLayout.class);
        target.llEverydayMission = Utils.findRequiredViewAsType(source, R.id.ll_everyday_mission, "field 'llEverydayMission'", LinearLayout.class);
        target.slLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'slLayout'", ScrollView.class);
        target.tvPerfectInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info_status, "field 'tvPerfectInfoStatus'", TextView.class);
        target.tvInviteFamilyStatus = Utils.findRequiredViewAsType(source, R.id.tv_invite_family_status, "field 'tvInviteFamilyStatus'", TextView.class);
        target.tvEverydaySignStatus = Utils.findRequiredViewAsType(source, R.id.tv_everyday_sign_status, "field 'tvEverydaySignStatus'", TextView.class);
        target.tvContentShareStatus = Utils.findRequiredViewAsType(source, R.id.tv_content_share_status, "field 'tvContentShareStatus'", TextView.class);
        target.tvLikeStatus = Utils.findRequiredViewAsType(source, R.id.tv_like_status, "field 'tvLikeStatus'", TextView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // The view is cast to BridgeWebView, so the layout must declare that class for
        // tree_webview, not a plain WebView.
        target.treeWebview = Utils.findRequiredViewAsType(source, R.id.tree_webview, "field 'treeWebview'", BridgeWebView.class);
        target.tvCollectStatus = Utils.findRequiredViewAsType(source, R.id.tv_collect_status, "field 'tvCollectStatus'", TextView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.tvQuizGameStatus = Utils.findRequiredViewAsType(source, R.id.tv_quiz_game_status, "field 'tvQuizGameStatus'", TextView.class);
        target.rlQuizGame = Utils.findRequiredViewAsType(source, R.id.rl_quiz_game, "field 'rlQuizGame'", RelativeLayout.class);
        target.tvSurveyListStatus = Utils.findRequiredViewAsType(source, R.id.tv_survey_list_status, "field 'tvSurveyListStatus'", TextView.class);
        target.rlSurveyList = Utils.findRequiredViewAsType(source, R.id.rl_survey_list, "field 'rlSurveyList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; calling it twice is treated as a programming
        // error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.viewActionbar = null;
        target.rlImproveInfo = null;
        target.rlInviteFamily = null;
        target.llNewcomerMission = null;
        target.rlEverydaySign = null;
        target.rlContentShare = null;
        target.rlFabulous = null;
        target.llEverydayMission = null;
        target.slLayout = null;
        target.tvPerfectInfoStatus = null;
        target.tvInviteFamilyStatus = null;
        target.tvEverydaySignStatus = null;
        target.tvContentShareStatus = null;
        target.tvLikeStatus = null;
        target.slRefresh = null;
        target.flContent = null;
        target.treeWebview = null;
        target.tvCollectStatus = null;
        target.rlCollect = null;
        target.tvQuizGameStatus = null;
        target.rlQuizGame = null;
        target.tvSurveyListStatus = null;
        target.rlSurveyList = null;
        // Cleared last, after the fields, so the null check above catches any later call.
        this.target = null;
    }
}

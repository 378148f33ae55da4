/*
 * Binds MineFragment's view fields and later releases them. The constructor looks up each id in
 * the source view and assigns the view, with its type checked, to the matching field of the
 * target. unbind sets every one of those fields back to null and drops the target. Bind once for
 * each inflated view and call unbind once after that view is gone, because a second unbind throws.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.RoundImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Kept so that unbind can clear the same fragment's fields; it becomes null after unbind, which
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads the view hierarchy. Every id below must exist in
   * source, otherwise construction stops part way with some fields already set.
   */
  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the id is missing or the view is not of the given class. The quoted name only feeds
    // that message.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvEPraised = Utils.findRequiredViewAsType(source, R.id.tv_e_praised, "field 'tvEPraised'", TextView.class);
    target.llEPraised = Utils.findRequiredViewAsType(source, R.id.ll_e_praised, "field 'llEPraised'", LinearLayout.class);
    // Integral, e-praised and forward each get a TextView and a LinearLayout here; their title
    // TextViews are bound separately further down.
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.llForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
    target.llIntegralCenter = Utils.findRequiredViewAsType(source, R.id.ll_integral_center, "field 'llIntegralCenter'", LinearLayout.class);
    target.viewMoney = Utils.findRequiredViewAsType(source, R.id.view_money, "field 'viewMoney'", LinearLayout.class);
    target.rlCurriculumCollection = Utils.findRequiredViewAsType(source, R.id.rl_curriculum_collection, "field 'rlCurriculumCollection'", RelativeLayout.class);
    target.rlStudyProgress = Utils.findRequiredViewAsType(source, R.id.rl_study_progress, "field 'rlStudyProgress'", RelativeLayout.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    target.rlMyCollection = Utils.findRequiredViewAsType(source, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
    target.rlAccountManager = Utils.findRequiredViewAsType(source, R.id.rl_account_manager, "field 'rlAccountManager'", RelativeLayout.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_my_info, "field 'rlMyInfo'", RelativeLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.rlHelpCenter = Utils.findRequiredViewAsType(source, R.id.rl_help_center, "field 'rlHelpCenter'", RelativeLayout.class);
    target.rlWantToSay = Utils.findRequiredViewAsType(source, R.id.rl_want_to_say, "field 'rlWantToSay'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // The order of lookups does not matter: each id is found independently in source, including
    // the ScrollView and SwipeRefreshLayout containers.
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'slLayout'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llMineContent = Utils.findRequiredViewAsType(source, R.id.ll_mine_content, "field 'llMineContent'", LinearLayout.class);
    target.llMyCurriculum = Utils.findRequiredViewAsType(source, R.id.ll_my_curriculum, "field 'llMyCurriculum'", LinearLayout.class);
    target.llMessages = Utils.findRequiredViewAsType(source, R.id.ll_messages, "field 'llMessages'", LinearLayout.class);
    // Bound as the app's RoundImageView, so the layout must declare that class, or a subclass of
    // it, at iv_header.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlBindMobile = Utils.findRequiredViewAsType(source, R.id.rl_bind_mobile, "field 'rlBindMobile'", RelativeLayout.class);
    target.rlReferralCode = Utils.findRequiredViewAsType(source, R.id.rl_referral_code, "field 'rlReferralCode'", RelativeLayout.class);
    target.rlCircleReview = Utils.findRequiredViewAsType(source, R.id.rl_circle_review, "field 'rlCircleReview'", RelativeLayout.class);
    target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    // These title TextViews are separate views from the value TextViews bound near the top, so the
    // two can be changed independently.
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    target.tvEPraisedTitle = Utils.findRequiredViewAsType(source, R.id.tv_e_praised_title, "field 'tvEPraisedTitle'", TextView.class);
    target.tvForwardTitle = Utils.findRequiredViewAsType(source, R.id.tv_forward_title, "field 'tvForwardTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivLevelIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_level_introduce, "field 'ivLevelIntroduce'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rlContentReview = Utils.findRequiredViewAsType(source, R.id.rl_content_review, "field 'rlContentReview'", RelativeLayout.class);
    target.contentApproveLayout = Utils.findRequiredViewAsType(source, R.id.content_approve_layout, "field 'contentApproveLayout'", LinearLayout.class);
    target.rlContentApprove = Utils.findRequiredViewAsType(source, R.id.rl_content_approve, "field 'rlContentApprove'", RelativeLayout.class);
  }

  /**
   * A subclass that overrides unbind must call super.unbind so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local once, so the null check and all the clearing below act on
    // the same fragment.
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the old view hierarchy be collected while the fragment instance
    // stays alive. Fragment code that runs after unbind will see null in these fields and must
    // check for it.
    target.tvIntegral = null;
    target.llIntegral = null;
    target.tvEPraised = null;
    target.llEPraised = null;
    target.tvForward = null;
    target.llForward = null;
    target.llIntegralCenter = null;
    target.viewMoney = null;
    target.rlCurriculumCollection = null;
    target.rlStudyProgress = null;
    target.llStudy = null;
    target.rlMyCollection = null;
    target.rlAccountManager = null;
    target.rlMyInfo = null;
    target.llUser = null;
    target.rlHelpCenter = null;
    target.rlWantToSay = null;
    target.rlAboutUs = null;
    target.llOther = null;
    target.slLayout = null;
    target.refreshLayout = null;
    target.root = null;
    target.llMineContent = null;
    target.llMyCurriculum = null;
    target.llMessages = null;
    target.ivHeader = null;
    target.tvEdit = null;
    target.rlBindMobile = null;
    target.rlReferralCode = null;
    target.rlCircleReview = null;
    target.btnLoginOut = null;
    target.rlChangePassword = null;
    target.tvIntegralTitle = null;
    target.tvEPraisedTitle = null;
    target.tvForwardTitle = null;
    target.tvLevel = null;
    target.ivLevelIntroduce = null;
    target.contentLayout = null;
    target.rlContentReview = null;
    target.contentApproveLayout = null;
    target.rlContentApprove = null;

    // This last step makes any later unbind fail the check above, and it releases the fragment.
    this.target = null;
  }
}

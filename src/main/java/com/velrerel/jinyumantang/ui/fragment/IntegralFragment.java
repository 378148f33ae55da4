/*
 * Shows the points-task screen: a header with a rules link, newcomer and daily task rows, a
 * swipe-refresh container and a web view that loads the points page with the user's token. Each
 * onResume runs refreshPage, which wires the click listeners and sends the task-status, game-list
 * and user-info requests, plus the invitation-URL request for user type 1; each callback is given
 * this fragment. onClick reads taskHome and games to decide whether a tapped row opens a page,
 * switches fragment, checks in or does nothing. The fragment stays registered on EventBus from
 * onCreate to onDestroy and refetches user info on two events.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.base.ProfileUpdatedEvent;
import com.velrerel.jinyumantang.base.UserInfoRefreshEvent;
import com.velrerel.jinyumantang.bean.GameBean;
import com.velrerel.jinyumantang.bean.TaskHomeBean;
import com.velrerel.jinyumantang.common.DialogHelper;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.MainActivity;
import com.velrerel.jinyumantang.ui.MyInfoActivity;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;
import com.velrerel.jinyumantang.widget.jsbridge.DefaultBridgeHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.tauth.Tencent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; outside that span the
     * bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Read only by the quiz row in onClick, where null or empty means a toast instead of opening
     * the quiz list; this class never assigns it.
     */
    List<GameBean> games;
    /**
     * Joined with a fixed suffix string to form the share title in shareInvite.
     */
    String shareTitle;
    /**
     * Copied into currentShareUrl by shareInvite, but only when it is non-empty.
     */
    String shareUrl;
    /**
     * Task completion flags read by onClick; while it is null, tapping any task row except quiz
     * does nothing.
     */
    TaskHomeBean taskHome;
    Tencent tencent;
    /**
     * Keeps its previous value when shareInvite runs with an empty shareUrl.
     */
    String currentShareUrl;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_everyday_mission)
    LinearLayout llEverydayMission;
    @BindView(R.id.ll_newcomer_mission)
    LinearLayout llNewcomerMission;
    private LayoutInflater inflater;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_content_share)
    RelativeLayout rlContentShare;
    @BindView(R.id.rl_everyday_sign)
    RelativeLayout rlEverydaySign;
    @BindView(R.id.rl_fabulous)
    RelativeLayout rlFabulous;
    @BindView(R.id.rl_improve_info)
    RelativeLayout rlImproveInfo;
    @BindView(R.id.rl_invite_family)
    RelativeLayout rlInviteFamily;
    @BindView(R.id.rl_quiz_game)
    RelativeLayout rlQuizGame;
    @BindView(R.id.rl_survey_list)
    RelativeLayout rlSurveyList;
    @BindView(R.id.sl_layout)
    ScrollView slLayout;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;
    @BindView(R.id.tree_webview)
    BridgeWebView treeWebview;
    @BindView(R.id.tv_collect_status)
    TextView tvCollectStatus;
    @BindView(R.id.tv_content_share_status)
    TextView tvContentShareStatus;
    @BindView(R.id.tv_everyday_sign_status)
    TextView tvEverydaySignStatus;
    @BindView(R.id.tv_invite_family_status)
    TextView tvInviteFamilyStatus;
    @BindView(R.id.tv_like_status)
    TextView tvLikeStatus;
    @BindView(R.id.tv_perfect_info_status)
    TextView tvPerfectInfoStatus;
    @BindView(R.id.tv_quiz_game_status)
    TextView tvQuizGameStatus;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_survey_list_status)
    TextView tvSurveyListStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    /**
     * Cached from preferences by loadUserType; only the value 1 shows the invite row.
     */
    private int userType;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_integral, container, false);
        // Size the top placeholder view to the status bar height
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.findViewById(R.id.view_status_bar).getLayoutParams();
        // The layout params object is changed in place before the view is attached, so the first
        // layout already uses the status bar height.
        params.height = ScreenUtils.getStatusBarHeight(getActivity());
        // Binding must come after inflation; until this line every @BindView field is null.
        unbinder = ButterKnife.bind(this, view);
        // Created on each view creation, with the application context rather than the activity.
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getAppContext());
        return view;
    }

    /**
     * Runs on every onResume, so each return to the fragment resets the click listeners (replacing
     * the earlier ones), installs a new refresh listener, reloads the web page and repeats the
     * network requests.
     */
    private void refreshPage() {
        this.tvTitle.setText(getString(R.string.integral_title));
        this.tvRightText.setText(getString(R.string.integral_rule));
        this.tvRightText.setOnClickListener(this);
        this.tvRightText.setVisibility(View.VISIBLE);
        this.ivBack.setVisibility(View.GONE);
        this.rlImproveInfo.setOnClickListener(this);
        this.rlInviteFamily.setOnClickListener(this);
        this.rlEverydaySign.setOnClickListener(this);
        this.rlContentShare.setOnClickListener(this);
        this.rlFabulous.setOnClickListener(this);
        this.rlCollect.setOnClickListener(this);
        this.rlQuizGame.setOnClickListener(this);
        this.rlSurveyList.setOnClickListener(this);
        this.slRefresh.setOnRefreshListener(new IntegralRefreshListener(this));
        initTreeWebView();
        // Each request here passes null where the avatar save request passes a LoadingDialog.
        requestTaskHome();
        requestGameList();
        loadUserType();
        requestUserInfo();
    }

    /**
     * Reads userType from the stored preferences. The value 1 shows the invite row and requests
     * its share URL; any other value hides the row and skips the request.
     */
    private void loadUserType() {
        this.userType = UserManager.getInstance().getPreferences().getInt("userType");
        if (this.userType == 1) {
            this.rlInviteFamily.setVisibility(View.VISIBLE);
            requestInvitationUrl();
            return;
        }
        this.rlInviteFamily.setVisibility(View.GONE);
    }

    private void requestInvitationUrl() {
        RequestParams params = new RequestParams();
        // Asks for invitation type 1; InvitationUrlCallback receives the reply.
        params.putInt("type", 1);
        ApiManager.getInstance().postJson(ApiConstants.invitationUrlPath, params, new InvitationUrlCallback(this), null);
    }

    /**
     * Package-private, so other classes in this package can trigger a reload of the task status.
     */
    final void requestTaskHome() {
        ApiManager.getInstance().postJson(ApiConstants.taskStatusPath, new RequestParams(), new TaskHomeCallback(this), null);
    }

    private void requestGameList() {
        ApiManager.getInstance().postJson(ApiConstants.quizGamePath, new RequestParams(), new GameListCallback(this), null);
    }

    private void requestUserInfo() {
        ApiManager.getInstance().postJson(ApiConstants.myInfoPath, new RequestParams(), new UserInfoCallback(this), null);
    }

    /**
     * Sets a default bridge handler and a plain WebChromeClient before loading the page. It then
     * registers the on_native_click handler and sends a first message to the page.
     */
    final void initTreeWebView() {
        this.treeWebview.setDefaultHandler(new DefaultBridgeHandler());
        this.treeWebview.setWebChromeClient(new WebChromeClient());
        // The token is appended as a query parameter: with token abc, the URL becomes
        // integralCenterUrl followed by ?token=abc.
        String targetUrl = ApiConstants.integralCenterUrl + "?token=" + UserManager.getInstance().getPreferences().getString("token");
        this.treeWebview.loadUrl(targetUrl);
        // This handler name must match the name that the page's script calls.
        this.treeWebview.registerHandler("on_native_click", new IntegralJsBridgeHandler(this));
        this.treeWebview.send("hello");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_collect:
                // An undone collect task switches MainActivity to its fragment at index 0 and
                // shows a hint; the cast requires the host activity to be MainActivity.
                if (this.taskHome != null && this.taskHome.getEverydayTasks() != null && this.taskHome.getEverydayTasks().getCollect().equals("0")) {
                    ((MainActivity) getActivity()).switchFragment(0);
                    ToastUtil.showText(getContext(), getString(R.string.task_collect_hint));
                    return;
                }
                return;
            case R.id.rl_content_share:
                if (this.taskHome != null && this.taskHome.getEverydayTasks() != null && this.taskHome.getEverydayTasks().getShare().equals("0")) {
                    ((MainActivity) getActivity()).switchFragment(0);
                    ToastUtil.showText(getContext(), getString(R.string.task_share_hint));
                    return;
                }
                return;
            case R.id.rl_everyday_sign:
                if (this.taskHome != null && this.taskHome.getEverydayTasks() != null && this.taskHome.getEverydayTasks().getCheckin().equals("0")) {
                    // Check-in is the only daily task completed directly from here, through
                    // requestCheckin.
                    requestCheckin();
                    return;
                }
                return;
            case R.id.rl_fabulous:
                if (this.taskHome != null && this.taskHome.getEverydayTasks() != null && this.taskHome.getEverydayTasks().getLike().equals("0")) {
                    ((MainActivity) getActivity()).switchFragment(0);
                    ToastUtil.showText(getContext(), getString(R.string.task_like_hint));
                    return;
                }
                return;
            case R.id.rl_improve_info:
                // Newcomer tasks read getBeginnerTasks instead of getEverydayTasks; an undone
                // profile task opens MyInfoActivity.
                if (this.taskHome != null && this.taskHome.getBeginnerTasks() != null && this.taskHome.getBeginnerTasks().getComplete_profile().equals("0")) {
                    startActivity(new Intent(getContext(), MyInfoActivity.class));
                    return;
                }
                return;
            case R.id.rl_invite_family:
                if (this.taskHome != null && this.taskHome.getBeginnerTasks() != null && this.taskHome.getBeginnerTasks().getInvite_family().equals("0")) {
                    // This row can be tapped only while it is visible, and loadUserType shows it
                    // only for user type 1.
                    shareInvite();
                    return;
                }
                return;
            case R.id.rl_quiz_game:
                // Opens the quiz list page only while games holds games; with none, only a toast is
                // shown.
                if (this.games != null && this.games.size() > 0) {
                    intent = new Intent(getContext(), WebActivity.class);
                    // The quiz list page gets the token as a query parameter, in the same way as
                    // the web view URL.
                    intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.quizGameListUrl + "?token=" + UserManager.getInstance().getPreferences().getString("token"));
                    startActivity(intent);
                    return;
                }
                ToastUtil.showText(getContext(), getString(R.string.quiz_game_hint));
                return;
            case R.id.rl_survey_list:
                // An undone questionnaire opens the survey list page with the token, in the same
                // way.
                if (this.taskHome != null && this.taskHome.getEverydayTasks() != null && this.taskHome.getEverydayTasks().getQuestionnaire().equals("0")) {
                    intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.surveyListUrl + "?token=" + UserManager.getInstance().getPreferences().getString("token"));
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.tv_right_text:
                intent = new Intent(getContext(), WebActivity.class);
                // The rules page takes no token: its URL is h5BaseUrl followed by integralRule.
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.h5BaseUrl + "integralRule");
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    private void shareInvite() {
        // With an empty shareUrl, currentShareUrl keeps its old value, which is null if no URL has
        // arrived yet.
        if (!TextUtils.isEmpty(this.shareUrl)) {
            this.currentShareUrl = this.shareUrl;
        }
        // The share dialog's listener receives the title, built from shareTitle plus a suffix
        // resource, and the summary resource.
        DialogHelper.showShareDialog(getContext(), new InviteShareListener(this, this.shareTitle + getString(R.string.invite_share_title_suffix), getString(R.string.invite_share_summary)));
    }

    /**
     * Package-private, so classes in this package can start a check-in; CheckinCallback handles
     * the reply.
     */
    final void requestCheckin() {
        ApiManager.getInstance().postJson(ApiConstants.dailyCheckinPath, new RequestParams(), new CheckinCallback(this), null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so events still arrive after
        // onDestroyView, up to onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Both events only refetch user info, and both are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoRefreshEvent event) {
        requestUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdatedEvent event) {
        requestUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView makes the page reload each time it becomes
        // visible again.
        refreshPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so code that runs after this must not
        // touch them.
        this.unbinder.unbind();
    }

    /**
     * Maps "0" to the not-done label and anything else to the done label; a null status throws
     * NullPointerException.
     */
    final String formatStatus(String status) {
        if (status.equals("0")) {
            return "未完成";
        }
        return "已完成";
    }

    /**
     * Works like formatStatus, but a value other than "0" is shown as it is: "0" gives the
     * not-done label and "15" gives "15".
     */
    final String formatValue(String str) {
        if (str.equals("0")) {
            return "未完成";
        }
        return "" + str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a fragment that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a feed of circle posts in a load-more list with swipe-to-refresh, headed by a view holding
 * the user's avatar, a cover image and a link to their own posts. onCreateView sizes two
 * status-bar spacers, binds views, builds the list through setupRecyclerView and requests the
 * first page. onResume and ProfileUpdatedEvent reload the profile, while CircleRefreshEvent resets
 * page to 1 and reloads the list. Requests go through ApiManager.postJson with callback and
 * listener objects that each take this fragment. EventBus registration spans onCreate to
 * onDestroy, and ButterKnife bindings live from onCreateView to onDestroyView.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.base.CircleRefreshEvent;
import com.velrerel.jinyumantang.base.ProfileUpdatedEvent;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.bean.Friend;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.MyPublishActivity;
import com.velrerel.jinyumantang.ui.PublishActivity;
import com.velrerel.jinyumantang.ui.adapter.CircleAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;
import com.velrerel.jinyumantang.widget.RoundImageView;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment implements View.OnClickListener {
    CircleAdapter adapter;
    View headerView;
    RoundImageView ivMyAvatar;
    ImageView ivCover;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.sl_layout)
    SwipeRefreshLayout slLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    TextView tvMyPublish;
    Unbinder unbinder;
    private View rootView;
    private Tencent tencentAuth;
    private LayoutInflater inflater;
    private List<Friend> friends = new ArrayList();
    int scrollY = 0;
    private int lastScrollY = 0;
    private boolean firstLoad = true;
    /**
     * Page number sent as "page" in every circle list request; CircleRefreshEvent puts it back to
     * 1.
     */
    int page = 1;
    List<CircleHomeBean.CircleItem> circleItems = new ArrayList();
    MyInfoBean myInfo;
    private int initialPage = 1;

    /**
     * The header avatar and the "my publish" text both open MyPublishActivity, and the publish
     * icon in the title bar opens PublishActivity; any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_my_publish:
                startActivity(new Intent(getContext(), MyPublishActivity.class));
                return;
            case R.id.iv_publish:
                startActivity(new Intent(getContext(), PublishActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Runs on the main thread whenever a ProfileUpdatedEvent is posted while this fragment is
     * registered, and re-fetches the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdatedEvent myInfoRefreshEvent) {
        loadMyInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshEvent circleRefreshEvent) {
        // Must be reset before the request, because requestCircleList reads this.page when it
        // builds the parameters.
        this.page = 1;
        loadCircleList(true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so both event handlers can only fire
        // between these two callbacks.
        EventBus.getDefault().register(this);
        // Creates the Tencent QQ SDK instance from an application id and the app-wide context.
        this.tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.inflater = layoutInflater;
        this.rootView = layoutInflater.inflate(R.layout.fragment_circle, viewGroup, false);
        // Both spacers are given the status bar's height so the content starts below it; their
        // parents must be LinearLayouts, or the casts to LinearLayout.LayoutParams fail.
        View findViewById = this.rootView.findViewById(R.id.holder);
        View findViewById2 = this.rootView.findViewById(R.id.status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) findViewById2.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        layoutParams2.height = ScreenUtils.getStatusBarHeight(getActivity());
        // Binding must come before setupRecyclerView, which uses recyclerView, slLayout and
        // ivPublish.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // SOFT_INPUT_ADJUST_PAN: the window pans to keep focused input visible instead of
        // resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupRecyclerView();
        loadCircleList(true);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so recyclerView and slLayout must not be used again until the
        // next onCreateView binds them anew.
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMyInfo();
    }

    /**
     * Wires the list in order: layout manager, load-more listener, adapter over circleItems,
     * refresh and adapter listeners, then the header and scroll listener. The header is inflated
     * against the recycler without being attached, gets its click listeners, starts its profile
     * and cover requests, and is only then added through addHeaderView.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setLoadingListener(new CircleLoadMoreListener(this));
        this.adapter = new CircleAdapter(getContext(), this.circleItems);
        // Has to run before setAdapter, since RecyclerView.Adapter rejects changing stable ids
        // once it has registered observers.
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.slLayout.setOnRefreshListener(new CircleRefreshListener(this));
        this.adapter.setOnSendCommentListener(new CircleAdapterListener(this));
        this.adapter.setOnShareListener(new CircleShareListener(this));
        this.headerView = this.inflater.inflate(R.layout.view_circle_header, this.recyclerView, false);
        this.ivCover = (ImageView) this.headerView.findViewById(R.id.iv_cover);
        this.tvMyPublish = (TextView) this.headerView.findViewById(R.id.tv_my_publish);
        this.ivMyAvatar = (RoundImageView) this.headerView.findViewById(R.id.iv_avatar);
        this.tvMyPublish.setOnClickListener(this);
        this.ivMyAvatar.setOnClickListener(this);
        loadMyInfo();
        loadCircleBackground();
        this.recyclerView.addHeaderView(this.headerView);
        this.recyclerView.addOnScrollListener(new CircleScrollListener(this));
        this.ivPublish.setOnClickListener(this);
    }

    // Approximate scroll distance, assuming all items share the first visible item's height.
    public int getScrollOffset() {
        // Any layout manager that is not a LinearLayoutManager, or none at all, gives 0.
        if (this.recyclerView.getLayoutManager() == null || !(this.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // Example: first visible position 3 with 200px rows whose top sits at -50 gives 200 * 3 -
        // (-50) = 650.
        return (findViewByPosition.getHeight() * findFirstVisibleItemPosition) - findViewByPosition.getTop();
    }

    /**
     * Always sends the current page as a non-append load.
     */
    final void loadCircleList(boolean showLoading) {
        requestCircleList(showLoading, false);
    }

    /**
     * Posts the page and the page size to the circle home path; CircleHomeCallback receives this
     * fragment and the loadMore flag.
     */
    final void requestCircleList(boolean showLoading, boolean loadMore) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", this.page);
        requestParams.put("size", ApiConstants.typeTwenty);
        LoadingDialog createLoadingDialog;
        // A dialog is built only when showLoading is true; with null the request runs without one.
        if (showLoading) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext());
            builder.setMessage(getContext().getString(R.string.loading_data));
            createLoadingDialog = builder.create();
        } else {
            createLoadingDialog = null;
        }
        ApiManager.getInstance().postJson(ApiConstants.circleHomePath, requestParams, new CircleHomeCallback(this, loadMore), createLoadingDialog);
    }

    /**
     * Requests the default cover image with empty parameters and no dialog;
     * CircleBackgroundCallback handles the response.
     */
    private void loadCircleBackground() {
        ApiManager.getInstance().postJson(ApiConstants.defaultCircleBackgroundPath, new RequestParams(), new CircleBackgroundCallback(this), null);
    }

    /**
     * Called from setupRecyclerView, onResume and the ProfileUpdatedEvent handler, so the profile
     * is requested again on every return to this fragment.
     */
    private void loadMyInfo() {
        ApiManager.getInstance().postJson(ApiConstants.myInfoPath, new RequestParams(), new MyInfoCallback(this), null);
    }
}

/*
 * Shows a pageable list of circles waiting for review and sends pass or reject decisions for them.
 * onCreate binds views, builds the recycler and its adapter over circleItems, then requests the
 * reject reasons and the first page. Pull-to-refresh, scrolling to the end and the adapter's pass
 * listener reach back into this activity through small listener classes that are given it. Every
 * request goes through ApiManager.postJson with a callback that receives this activity.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.adapter.CircleReviewAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CircleReviewActivity extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.rv_circle_review)
    LoadMoreRecyclerView rvCircleReview;
    @BindView(R.id.sl_layout)
    SwipeRefreshLayout slLayout;

    private boolean firstLoad = true;
    CircleReviewAdapter adapter;
    /**
     * Page number sent with each list request; it starts at 1 and only onLoadMore changes it in
     * this class.
     */
    int page = 1;

    /**
     * Backing list handed to CircleReviewAdapter in initView.
     */
    List<CircleHomeBean.CircleItem> circleItems = new ArrayList<>();
    List<String> rejectReasons = new ArrayList<>();

    private void initView() {
        setupTitleBar(getString(R.string.circle_review_title), "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCircleReview.setLayoutManager(layoutManager);
        rvCircleReview.setLoadingListener(this);
        adapter = new CircleReviewAdapter(this, circleItems);
        rvCircleReview.setAdapter(adapter);

        slLayout.setOnRefreshListener(new CircleReviewRefreshListener(this));
        adapter.setOnPassListener(new CircleReviewItemListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_review);
        ButterKnife.bind(this);

        // initView runs first so the recycler, adapter and listeners exist before either request
        // is sent.
        initView();
        loadRejectReasons();
        refreshCircles(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the first load-more after page 1 asks for
        // page 2.
        page += 1;
        fetchPage(false, true);
    }

    final void loadRejectReasons() {
        RequestParams requestParams = new RequestParams();
        ApiManager.getInstance().postJson(ApiConstants.rejectReasonsPath, requestParams, new CircleReviewRejectReasonsCallback(this), null);
    }

    /**
     * Asks for the current page without advancing it; showLoading decides whether a loading dialog
     * is shown while the request runs.
     */
    final void refreshCircles(boolean showLoading) {
        fetchPage(showLoading, false);
    }

    private void fetchPage(boolean showLoading, boolean loadMore) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", page);
        requestParams.put("size", ApiConstants.typeTwenty);

        // Without showLoading the dialog stays null and postJson is given null.
        LoadingDialog loadingDialog = null;
        if (showLoading) {
            LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
            builder.setMessage(getString(R.string.loading_data));
            loadingDialog = builder.build();
        }
        ApiManager.getInstance().postJson(ApiConstants.waitForExamineListPath, requestParams,
                new CircleReviewLoadCallback(this, loadMore), loadingDialog);
    }

    /**
     * isPass goes both into the request and to CircleReviewActionCallback, so the callback has the
     * decision it is answering.
     */
    final void submitReview(int circleId, int isPass, String rejectReason) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("circleId", circleId);
        requestParams.put("isPass", isPass);
        requestParams.put("rejectReason", rejectReason);
        ApiManager.getInstance().postJson(ApiConstants.examinePath, requestParams, new CircleReviewActionCallback(this, isPass), null);
    }
}

/*
 * Shows a paged list of the user's posts, with pull-to-refresh and load-more. onCreate binds views
 * and calls initView, which sizes two spacer views to the status bar height, wires the adapter and
 * the refresh and scroll listeners, adds an empty-state header and requests the profile.
 * refresh(true) then asks for the current page with a loading dialog. Paging rests on the page
 * field, which onLoadMore raises before each further request; PublishListCallback is told through
 * isLoadMore which kind of request it answers.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.MyPublishBean;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.adapter.MyPublishAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener {


    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.sl_layout)
    SwipeRefreshLayout slLayout;
    @BindView(R.id.view_status_bar)
    View viewShadow;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.view_shadow1)
    View viewShadow1;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    ImageView emptyIcon;
    TextView emptyText;
    /**
     * Passed to MyPublishAdapter in initView.
     */
    List<MyPublishBean.DataBean> dataList = new ArrayList<>();
    MyPublishAdapter adapter;

    View emptyView;

    private ImageView emptyImage;

    /**
     * Page number sent to myCirclePath, starting at 1; onLoadMore raises it before requesting.
     */
    int page = 1;

    int scrollDistance = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);
        initView();
        refresh(true);
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the request, so the first load-more after onCreate asks for
        // page 2.
        page++;
        requestPublishList( false, true);
    }

    private void requestUserInfo() {
        ApiManager.getInstance().postJson(ApiConstants.myInfoPath, new RequestParams(), new ProfileCallback(this), null);
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewShadow.getLayoutParams();
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewShadow1.getLayoutParams();

        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        layoutParams1.height = ScreenUtils.getStatusBarHeight(this);
        ivBack.setOnClickListener(new FinishClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);//加载回调
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new MyPublishAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        slLayout.setOnRefreshListener(new MyPublishRefreshListener(this));
        // Inflated with recyclerView as parent but not attached, so the layout params from the XML
        // are kept; it is then added as a header.
        emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_view, recyclerView, false);
        emptyImage = (ImageView) emptyView.findViewById(R.id.empty_image);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyIcon = (ImageView) emptyView.findViewById(R.id.iv_add);
        requestUserInfo();
        recyclerView.addHeaderView(emptyView);
        recyclerView.addOnScrollListener(new MyPublishScrollListener(this));
    }

    /**
     * This always requests with isLoadMore false.
     */
    final void refresh(boolean showLoading) {

        requestPublishList( showLoading, false);
    }


    /**
     * Posts page and page size to myCirclePath; the loading dialog is built only when showLoading
     * is true, otherwise null is passed.
     */
    private void requestPublishList( boolean showLoading, boolean isLoadMore) {
        RequestParams params = new RequestParams();

        params.put("page", page);
        params.put("size", ApiConstants.typeTwenty);

        ApiManager apiManager = ApiManager.getInstance();
        PublishListCallback callback = new PublishListCallback(this, isLoadMore);
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.request_hint));
        apiManager.postJson(ApiConstants.myCirclePath, params, callback, showLoading ? builder.build() : null);
    }

    /**
     * Estimates the pixels scrolled as the first visible position times that item's height, minus
     * its top. Example: position 3, height 200, top -50 gives 3 * 200 + 50 = 650. The estimate
     * assumes all items share one height, and it returns 0 when the layout manager is not a
     * LinearLayoutManager.
     */
    public int getScollYDistance() {
        if (recyclerView.getLayoutManager() == null) {
            return 0;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
}

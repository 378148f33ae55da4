/*
 * Shows one user's published posts in a paged list with a header that holds the user's avatar and
 * name. onCreate reads the user id, cover image and name from the launching intent, builds the
 * list, header and listeners, then loads page 1 with a dialog. The refresh and scroll listeners
 * are given this activity and reach its package-private fields and methods. pageNo is the shared
 * page counter: load-more raises it before each request, and the callback is told whether the
 * result is a load-more.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.adapter.MyPublishAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OnePublishActivity extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener {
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
   View headerView;
   private ImageView headerImage;
   private TextView titleView;
   private ImageView coverImage;
   MyPublishAdapter adapter;
   /**
    * The same list instance is handed to the adapter, so items placed in it show after the adapter
    * is notified.
    */
   List<MyPublishBean.DataBean> publishList = new ArrayList();
   /**
    * Page requested next; it starts at 1, and onLoadMore raises it before each load-more request.
    */
   int pageNo = 1;
   private String coverUrl;
   private String titleText;
   int scrollY = 0;
   private int userId;

   private void initViews() {
      // Both status-bar spacer views are sized to the status bar height so the content starts
      // below it.
      LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams)this.viewShadow.getLayoutParams();
      LinearLayout.LayoutParams pl2 = (LinearLayout.LayoutParams)this.viewShadow1.getLayoutParams();
      pl.height = ScreenUtils.getStatusBarHeight(this);
      pl2.height = ScreenUtils.getStatusBarHeight(this);
      this.ivBack.setOnClickListener(new BackClickListener(this));
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.recyclerView.setLoadingListener(this);
      this.recyclerView.setLoadingMoreEnabled(true);
      this.adapter = new MyPublishAdapter(this, this.publishList);
      this.recyclerView.setAdapter(this.adapter);
      this.slLayout.setOnRefreshListener(new OnePublishRefreshListener(this));
      // The header is inflated against the list for its layout params but not attached;
      // addHeaderView attaches it after setHeaderInfo has filled in the avatar and name.
      this.headerView = LayoutInflater.from(this).inflate(R.layout.view_publish_header, this.recyclerView, false);
      this.headerImage = (ImageView)this.headerView.findViewById(R.id.header_image);
      this.titleView = (TextView)this.headerView.findViewById(R.id.tv_my_publish);
      this.coverImage = (ImageView)this.headerView.findViewById(R.id.iv_avatar);
      this.setHeaderInfo();
      this.recyclerView.addHeaderView(this.headerView);
      this.recyclerView.addOnScrollListener(new PublishScrollListener(this));
   }

   /**
    * Estimates how far the list has scrolled by counting every item above the first visible one at
    * that item's height, then subtracting its top offset. For example, position 2, height 300 and
    * top -50 give 2*300+50 = 650. Returns 0 when the layout manager is not a LinearLayoutManager.
    */
   public int getScollYDistance() {
      if(this.recyclerView.getLayoutManager() != null && this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
         LinearLayoutManager layoutManager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
         int position = layoutManager.findFirstVisibleItemPosition();
         View firstVisibleItem = layoutManager.findViewByPosition(position);
         int itemHeight = firstVisibleItem.getHeight();
         return position * itemHeight - firstVisibleItem.getTop();
      } else {
         return 0;
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // immersive is set before super.onCreate, so it already holds while the base class's
      // onCreate runs.
      this.immersive = true;
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_publish);
      ButterKnife.bind(this);
      Intent intent = this.getIntent();
      // userId falls back to 0 when the extra is absent; the cover URL and name may be null, and
      // setHeaderInfo shows a default name string for an empty one.
      this.userId = intent.getIntExtra(ApiConstants.circleUserIdTagKey, 0);
      this.coverUrl = intent.getStringExtra(ApiConstants.circleHeadImageTagKey);
      this.titleText = intent.getStringExtra(ApiConstants.circleNameTagKey);
      // Views and the adapter are set up before the first load, so the list they need exists when
      // the request is made.
      this.initViews();
      this.refreshData(true);
   }

   @Override
   public void onLoadMore() {
      // The page is raised before the request; the load runs without a dialog and is flagged as
      // load-more.
      ++this.pageNo;
      this.loadData(false, true);
   }

   private void setHeaderInfo() {
      ImageUtil.loadCircle(this, this.coverUrl, this.coverImage, R.mipmap.ic_default_avatar, true);
      this.titleView.setText(TextUtils.isEmpty(this.titleText)?this.getString(R.string.mine_empty_name):this.titleText);
   }

   /**
    * Posts page, size and userId to the circle home path. The loading dialog is built on every
    * call but passed only when showDialog is true; otherwise null is passed.
    */
   private void loadData(boolean showDialog, boolean isLoadMore) {
      RequestParams params = new RequestParams();
      params.put("page", this.pageNo);
      params.put("size", ApiConstants.pageSize);
      params.put("userId", this.userId);
      ApiManager apiManager = ApiManager.getInstance();
      String apiPath = ApiConstants.circleHomePath;
      OnePublishListCallback callback = new OnePublishListCallback(this, isLoadMore);
      LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
      builder.setMessage(this.getString(R.string.loading_circle));
      apiManager.postJson(apiPath, params, callback, showDialog ? builder.build() : null);
   }

   /**
    * Loads the current pageNo as a fresh, not load-more, result; it does not reset pageNo itself.
    */
   final void refreshData(boolean showDialog) {
      this.loadData(showDialog, false);
   }
}

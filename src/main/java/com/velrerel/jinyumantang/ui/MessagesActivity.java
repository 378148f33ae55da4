/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. onCreate binds the
 * views, and setupViews wires the list, adapter and refresh listener before loading the current
 * page. Each request posts the user id, the page number and the page size, and
 * MessagesLoadCallback is told whether the reply is a load-more page.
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
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.MessageBean;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.adapter.MessageAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessagesActivity extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener {
    List<MessageBean> messages = new ArrayList<>();
    MessageAdapter messageAdapter;
    /**
     * Page number sent with each request, starting at 1; onLoadMore raises it, and refreshMessages
     * leaves it unchanged.
     */
    int page = 1;
    @BindView(R.id.recycler_messages)
    LoadMoreRecyclerView recyclerMessages;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_title_bar)
    LinearLayout viewActionbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout slRefresh;

    /**
     * Reloads the current page as a fresh load rather than as a load-more page.
     */
    final void refreshMessages(boolean showLoading) {
        requestMessages(showLoading, false);
    }

    private void requestMessages(boolean showLoading, boolean isLoadMore) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", UserManager.getInstance().getUserId());
        requestParams.putInt("page", this.page);
        requestParams.putInt("pageNum", ApiConstants.typeTwenty);
        // No loading dialog is passed for either kind of request.
        ApiManager.getInstance().postJson(ApiConstants.messagesPath, requestParams, new MessagesLoadCallback(this, isLoadMore), null);
    }

    private void setupViews() {
        setupTitleBar(getString(R.string.msg_titles), "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerMessages.setLayoutManager(linearLayoutManager);
        this.recyclerMessages.setLoadingListener(this);
        this.recyclerMessages.setLoadingMoreEnabled(true);
        // The adapter holds this same list, so filling messages and notifying the adapter updates the
        // view.
        this.messageAdapter = new MessageAdapter(this, this.messages);
        this.recyclerMessages.setAdapter(this.messageAdapter);
        this.slRefresh.setOnRefreshListener(new MessagesRefreshListener(this));
        refreshMessages(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        this.immersive = true;
        super.onCreate(bundle);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so the first load-more asks for page 2.
        this.page++;
        requestMessages(false, true);
    }
}

/*
 * Shows a paged list in a load-more RecyclerView with swipe-to-refresh, fetched from whatever API
 * path setCategory supplied. onCreateView binds views, attaches a CommonListAdapter and requests
 * the first page, and onResume requests page 1 again. onLoadMore advances the page and asks for an
 * appending load, and pull-to-refresh goes to CommonListRefreshListener. Each response goes to
 * ReviewListCallback together with the loadMore flag.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.adapter.CommonListAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommonListFragment extends BaseFragment implements LoadMoreRecyclerView.OnLoadMoreListener {
    CommonListAdapter adapter;
    @BindView(R.id.recycler_reviews)
    LoadMoreRecyclerView recycler_reviews;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;
    Unbinder unbinder;
    private View rootView;
    private LayoutInflater inflater;
    int page = 1;
    List items = new ArrayList();
    /**
     * Holds the API path the list posts to; set it through setCategory before onCreateView,
     * because onCreateView starts the first request.
     */
    String category = "";

    @Override
    public void onLoadMore() {
        // Advanced before the request so requestList sends the next number: after page 1 and one
        // load-more, the request carries page 2.
        this.page++;
        requestList(false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.inflater = layoutInflater;
        this.rootView = layoutInflater.inflate(R.layout.fragment_review, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.adapter = new CommonListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.recycler_reviews.setLayoutManager(linearLayoutManager);
        this.recycler_reviews.setAdapter(this.adapter);
        this.recycler_reviews.setLoadingListener(this);
        loadList(true);
        this.slRefresh.setOnRefreshListener(new CommonListRefreshListener(this));
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        // The reload replaces the list, so it starts again from page 1 (coming back after a
        // load-more would otherwise show only the last page).
        this.page = 1;
        loadList(true);
        super.onResume();
    }

    void loadList(boolean showLoading) {
        requestList(showLoading, false);
    }

    private void requestList(boolean showLoading, boolean loadMore) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", this.page);
        requestParams.put("size", ApiConstants.typeTwenty);
        // The path also picks the adapter mode, "approve" for the waiting-approve path and
        // "review" for the waiting-review path; any other path leaves the mode as it was.
        if (ApiConstants.listWaitingApprovePath.equals(this.category)) {
            this.adapter.setMode("approve");
        }
        if (ApiConstants.listWaitingReviewPath.equals(this.category)) {
            this.adapter.setMode("review");
        }
        ApiManager.getInstance().postJson(this.category, requestParams, new ReviewListCallback(this, loadMore), null);
    }

    public void setCategory(String category) {
        this.category = category;
    }
}

/*
 * Shows paged article search results for a keyword, taken first from the launching intent and
 * later from the search box. A new search resets the page to 1 and posts the query. Scrolling to
 * the end bumps the page and posts the stored keyword again, and ArticleSearchCallback is told
 * whether the reply belongs to a load-more. The adapter shares the articles list, so when a detail
 * screen returns new counts for a row, that row is updated in place and redrawn.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.StudyArticleBean;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.ui.adapter.ArticleAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener, LoadMoreRecyclerView.OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;
    @BindView(R.id.article_recycle)
    LoadMoreRecyclerView articleRecycle;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    ArticleAdapter articleAdapter;
    ArrayList<StudyArticleBean.DataBean> articles = new ArrayList<>();

    /**
     * Query of the last search run. Load-more reuses it, so text edited in the box counts only
     * once a new search starts.
     */
    private String keyword;
    /**
     * Next page to request, counted from 1. Each new search resets it to 1, and each load-more
     * increments it before its request.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base activity's
        // onCreate runs.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // Top padding of one status-bar height keeps the search bar from sitting under the status
        // bar.
        rlSearchRoot.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        initViews();
    }

    private void initViews() {
        keyword = getIntent().getStringExtra(ApiConstants.searchTagExtraKey);
        ivBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // The adapter gets the articles list object itself, so changes made to that list, as in
        // onActivityResult, show once the adapter is notified.
        articleAdapter = new ArticleAdapter(this, articles);
        articleAdapter.setKeyword(keyword);
        articleRecycle.setLayoutManager(new LinearLayoutManager(this));
        articleRecycle.setLoadingListener(this);
        articleRecycle.setLoadingMoreEnabled(true);
        articleRecycle.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new ArticleItemClickListener(this));
        // A search runs at start only when the intent carried a non-empty keyword. Otherwise the
        // list stays empty until the user searches.
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            searchArticles(true, keyword);
        }
        etSearch.setOnEditorActionListener(new SearchResultEditorActionListener(this));
        articleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_search:
                startSearch(etSearch.getText().toString());
                break;
        }
    }

    /**
     * Starts a fresh query: page goes back to 1, and the adapter gets the new keyword before the
     * request is posted. Empty text is not filtered out here, so it is sent as the query.
     */
    final void startSearch(String content) {
        page = 1;
        keyword = content;
        articleAdapter.setKeyword(content);
        searchArticles(false, content);
    }

    private void searchArticles(boolean needLoading, String content) {
        requestArticles(needLoading, false, content);
    }


    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the request asks for the next page. The
        // query is the one last searched, not text typed in the box since.
        page++;
        requestArticles(false, true, keyword);
    }

    /**
     * Posts searchContent, page and size. The size is the same on every call, so each page number
     * covers its own slice of the results.
     */
    private void requestArticles(boolean needLoading, boolean isLoadMore, String content) {
        RequestParams params = new RequestParams();
        params.put("searchContent", content);
        params.putInt("page", page);
        params.putInt("size", 5 * ApiConstants.typeTwenty);
        ApiManager.getInstance().postJson(ApiConstants.courseSearchPath, params, new ArticleSearchCallback(this, isLoadMore), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applied only for ApiConstants.typeEight with RESULT_OK. The position extra picks which
        // row of articles is overwritten.
        if (resultCode == RESULT_OK && requestCode == ApiConstants.typeEight) {
            int position = data.getIntExtra(ApiConstants.positionKey, -1);
            // Any extra that is missing falls back to 0 (forwardCount, which the web page never
            // returns, keeps the row's own count).
            int likeCount = data.getIntExtra("likeCount", 0);
            int forwardCount = data.getIntExtra("forwardCount", articles.get(position).getForwardCount());
            int commentCount = data.getIntExtra("commentCount", 0);
            int hasCollected = data.getIntExtra("hasCollected", 0);
            int hasLiked = data.getIntExtra("hasLiked", 0);
            // All five values are written to that row, and the whole list is then redrawn.
            StudyArticleBean.DataBean dataBean = articles.get(position);
            dataBean.setForwardCount(forwardCount);
            dataBean.setLikeCount(likeCount);
            dataBean.setCommentCount(commentCount);
            dataBean.setHasCollected(hasCollected);
            dataBean.setHasLiked(hasLiked);
            articleAdapter.notifyDataSetChanged();


        }
    }
}

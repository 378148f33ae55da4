/*
 * Builds the search screen from two TagFlowLayouts, one for history and one for hot terms. Each is
 * backed by a list that this activity owns and shares with its adapter and click listener. Hot
 * terms are requested once in onCreate. History is reloaded on every onResume, and the history
 * block is shown or hidden by whether that list is empty. Searches typed here are trimmed and
 * saved to history before the result screen opens.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.common.SearchHistory;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Search entry: the search box, the saved search history and the server's hot search terms. A tag
 * or the keyboard's search key opens SearchResultActivity with the text under searchTagExtraKey.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_search_history_hint)
    TextView tvHistoryHint;
    @BindView(R.id.fl_search_history_content)
    TagFlowLayout flSearchRecords;
    @BindView(R.id.ll_search_history_content)
    LinearLayout llHistoryContent;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearch;
    @BindView(R.id.et_search_input)
    EditText etSearch;
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;
    @BindView(R.id.fl_everyone_search)
    TagFlowLayout flEveryoneSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_cancel)
    TextView tvCancel;

    /**
     * The same list object is handed to hotSearchAdapter and read by tap position in
     * HotSearchTagClickListener, so it must be changed in place, not reassigned.
     */
    List<String> hotSearchTerms = new ArrayList<>();
    HotSearchTagAdapter hotSearchAdapter;
    /**
     * The same sharing rule holds here: searchRecordsAdapter and loadHistory both read this list
     * object.
     */
    List<String> searchRecords = new ArrayList<>();
    SearchRecordsTagAdapter searchRecordsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Top padding of the status bar height keeps the content below the status bar in the
        // immersive layout.
        rlSearchRoot.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        ivBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

        searchRecordsAdapter = new SearchRecordsTagAdapter(this, searchRecords);
        flSearchRecords.setAdapter(searchRecordsAdapter);
        flSearchRecords.setOnTagClickListener(new SearchRecordTagClickListener(this));
        hotSearchAdapter = new HotSearchTagAdapter(this, hotSearchTerms);
        flEveryoneSearch.setAdapter(hotSearchAdapter);
        flEveryoneSearch.setOnTagClickListener(new HotSearchTagClickListener(this));

        // Requested once per creation with empty parameters; onResume does not repeat it.
        ApiManager.getInstance().postJson(ApiConstants.searchTermsPath, new RequestParams(), new HotSearchCallback(this), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the history each time the screen comes back to the front, for
        // example after returning from the results.
        loadHistory();
    }

    /** Reloads the saved history (runs on the calling thread: it only reads preferences). */
    private void loadHistory() {
        Observable.create(new SearchHistoryObservable(this)).subscribe(new SearchHistoryConsumer(this));
        // An empty history hides the whole history block.
        llHistoryContent.setVisibility(searchRecords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the cancel text share one branch, and both only close the screen.
        switch (v.getId()) {
            case R.id.iv_search_icon:
                doSearch();
                break;
            case R.id.iv_back:
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    /** Saves the typed text in the history and opens the results for it; blank text is not searched. */
    void doSearch() {
        // Trimming means history and results get the text without surrounding spaces, and a box
        // holding only spaces counts as empty.
        String content = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showText(this, "请输入搜索内容");
            return;
        }
        // Saved before the results open, so the next onResume reload can include it.
        SearchHistory.addHistory(content);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra(ApiConstants.searchTagExtraKey, content);
        startActivity(intent);
    }

    /** The first count entries of records, as a new list. */
    List<String> limitRecords(int count, List<String> records) {
        // Math.min keeps subList in range: count 10 with 4 records returns all 4, and count 0
        // returns an empty list. A negative count makes subList throw. The copy keeps later
        // changes to records out of the returned list.
        return new ArrayList<>(records.subList(0, Math.min(count, records.size())));
    }
}

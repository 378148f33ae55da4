/*
 * Shows the user's course study progress in a vertical list. On creation it sets the title bar,
 * attaches CurriculumAdapter over progressList, and posts one request to the progress endpoint. A
 * loading dialog is shown while the request runs, and StudyProgressDataCallback handles the reply.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.StudyProgressBean;
import com.velrerel.jinyumantang.ui.adapter.CurriculumAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyProgressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.rv_ps)
    RecyclerView rvPs;
    CurriculumAdapter curriculumAdapter;

    /**
     * The adapter holds this same list object, so rows change only when this list is changed and
     * the adapter is notified.
     */
    List<StudyProgressBean> progressList = new ArrayList<>();
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the base activity sees it during its own onCreate.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_progress);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // An empty string is passed as the right-hand title text.
        setupTitleBar(getString(R.string.study_progress), "");
        curriculumAdapter = new CurriculumAdapter(this, progressList);
        rvPs.setLayoutManager(new LinearLayoutManager(this));
        rvPs.setAdapter(curriculumAdapter);
        loadProgressList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    /**
     * Sends empty parameters, unlike the other requests, which carry fields. The built dialog is
     * passed so the request shows the loading message while it runs.
     */
    private void loadProgressList() {
        RequestParams params = new RequestParams();
        StudyProgressDataCallback callback = new StudyProgressDataCallback(this);
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.loading));
        ApiManager.getInstance().postJson(ApiConstants.courseProcessDetailListPath, params, callback, builder.build());
    }
}

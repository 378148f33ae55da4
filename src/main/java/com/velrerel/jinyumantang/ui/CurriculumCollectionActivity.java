/*
 * Shows the course collection screen: onCreate sets the inherited immersive flag before
 * super.onCreate, inflates the layout, binds views and sets up the recycler with a vertical linear
 * layout and a CurriculumCollectionAdapter. Nothing here loads data or fills the adapter's list.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.ui.adapter.CurriculumCollectionAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

public class CurriculumCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.curriculum_collection_recycle)
    LoadMoreRecyclerView curriculumCollectionRecycle;

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        curriculumCollectionRecycle.setLayoutManager(layoutManager);

        // The adapter is created with an empty list and is not stored in a field.
        CurriculumCollectionAdapter adapter = new CurriculumCollectionAdapter(this, new java.util.ArrayList());
        curriculumCollectionRecycle.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_curriculum_collection);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // initRecycleView uses the bound recycler, so it must come after ButterKnife.bind.
        initRecycleView();
    }
}

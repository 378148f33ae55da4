/*
 * Builds the tag views for the search history flow layout. Each record becomes a TextView inflated
 * from the shared search tag layout and set to the record's text.
 */
package com.velrerel.jinyumantang.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.flowlayout.FlowLayout;
import com.velrerel.jinyumantang.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索页面标签适配器
 */
class SearchRecordsTagAdapter extends TagAdapter<String> {
    final SearchActivity activity;

    SearchRecordsTagAdapter(SearchActivity activity, List instances) {
        super(instances);
        this.activity = activity;
    }

    @Override
    public View createTag(FlowLayout flowLayout, int i, String o) {
        // The history layout supplies layout params only. Because attachToRoot is false, the view
        // is returned without being added, and inflation uses the same tag layout as hot search.
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(
                R.layout.tag_textview_search,
                activity.flSearchRecords,
                false
        );
        tv.setText(o);
        return tv;
    }
}

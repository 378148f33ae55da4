/*
 * Builds the tag views for the hot search flow layout. Each term gets its own TextView inflated
 * from the search tag layout and set to the term's text.
 */
package com.velrerel.jinyumantang.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.flowlayout.FlowLayout;
import com.velrerel.jinyumantang.widget.flowlayout.TagAdapter;

import java.util.List;

class HotSearchTagAdapter extends TagAdapter<String> {
    final SearchActivity activity;

    HotSearchTagAdapter(SearchActivity activity, List instances) {
        super(instances);
        this.activity = activity;
    }

    @Override
    public View createTag(FlowLayout flowLayout, int i, String o) {
        // The hot search layout is passed as the parent only for layout params. Because
        // attachToRoot is false, the view is returned without being added to it.
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(
                R.layout.tag_textview_search,
                activity.flEveryoneSearch,
                false
        );
        tv.setText(o);
        return tv;
    }
}

/*
 * Lists news groups, one row per ExtendInterestBean.DataBean, each showing its creation time and a
 * nested vertical RecyclerView of that entry's courses driven by a NewsItemAdapter. The
 * StudyTitleBean given to the constructor is handed unchanged to each nested adapter.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.ExtendInterestBean;
import com.velrerel.jinyumantang.bean.ExtendedInterestCourses;
import com.velrerel.jinyumantang.bean.StudyTitleBean;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ExtendInterestBean.DataBean> dataList;
    private StudyTitleBean studyTitle;

    public NewsAdapter(Context context, List<ExtendInterestBean.DataBean> dataList,
                       StudyTitleBean studyTitle) {
        this.context = context;
        this.dataList = dataList;
        this.studyTitle = studyTitle;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, which returns 0 for every position, so all rows share one
        // holder type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        ExtendInterestBean.DataBean newsBean = dataList.get(position);

        // The creation time is shown as the raw string, without formatting.
        holder.dateText.setText(newsBean.getCreatedAt());
        List<ExtendedInterestCourses> courses
                = newsBean.getExtendedInterestCourses();
        if(courses != null && courses.size() > 0) {
            // A new inner adapter and layout manager are built on each bind, so the nested list
            // always reflects the entry now bound to this row.
            NewsItemAdapter adapter = new NewsItemAdapter(context, courses, studyTitle);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(adapter);

            // With nested scrolling off, the inner list does not scroll on its own and the outer
            // list takes the scroll gestures.
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setFocusableInTouchMode(false);
            holder.recyclerView.requestFocus();
        } else {
            // A null adapter clears the courses left by a recycled row.
            holder.recyclerView.setAdapter(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NewsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_news,viewGroup,false));
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView dateText;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.news_recycler_view);
            dateText = itemView.findViewById(R.id.news_date_text);
        }
    }
}

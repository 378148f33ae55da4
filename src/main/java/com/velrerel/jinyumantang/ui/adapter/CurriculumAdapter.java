/*
 * Lists study-progress categories. Each row holds a title, an arrow and a nested list of that
 * category's course progress. The bean's isShow flag decides whether the nested list is expanded
 * and which arrow image shows. The arrow's click is handed to StudyProgressClickListener along
 * with this adapter and the bean. Each bind builds a new layout manager and nested adapter for the
 * row.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.StudyProgressBean;

import java.util.List;

public class CurriculumAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StudyProgressBean> progressList;

    public CurriculumAdapter(Context context, List<StudyProgressBean> progressList) {
        this.context = context;
        this.progressList = progressList;
    }

    private class CurriculumViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView arrowView;
        public RecyclerView processList;

        public CurriculumViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            arrowView = itemView.findViewById(R.id.arrow_view);
            processList = itemView.findViewById(R.id.process_list);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return progressList == null ? 0: progressList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CurriculumViewHolder viewHolder = (CurriculumViewHolder)holder;
        final StudyProgressBean progressBean = progressList.get(position);
        viewHolder.titleView.setText(progressBean.getCategoryName());
        // The expansion state lives in the bean, not the holder, so it survives recycling. isShow
        // true shows the nested list with the down arrow; false hides it and shows the right
        // arrow.
        if (progressBean.isShow()) {
            viewHolder.processList.setVisibility(View.VISIBLE);
            viewHolder.arrowView.setImageResource(R.mipmap.arrow_down);
        } else {
            viewHolder.processList.setVisibility(View.GONE);
            viewHolder.arrowView.setImageResource(R.mipmap.arrow_right);
        }
        // A new LinearLayoutManager and CurriculumProcessAdapter are built on every bind, even for
        // collapsed rows, so the nested list always shows the bean's current detail list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewHolder.processList.setLayoutManager(linearLayoutManager);
        CurriculumProcessAdapter processAdapter = new CurriculumProcessAdapter(context, progressBean.getCourseProcessDetailList());
        viewHolder.processList.setAdapter(processAdapter);

        viewHolder.arrowView.setOnClickListener(new StudyProgressClickListener(this, progressBean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CurriculumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_progress, viewGroup, false));
    }
}

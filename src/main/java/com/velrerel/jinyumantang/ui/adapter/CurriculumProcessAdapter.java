/*
 * Shows study progress with one row per course detail entry. Each row gets a title, a status label
 * and a progress bar. The label and the bar are both derived from the entry's read status. The
 * status label gets a click listener that holds this adapter and the bound entry.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.StudyProgressBean;

import java.util.List;

/**
 * 课程进度适配器
 */

public class CurriculumProcessAdapter extends RecyclerView.Adapter{

    /**
     * Used both to inflate rows and to resolve the status strings.
     */
    Context context;
    private List<StudyProgressBean.CourseProcessDetailListBean> items;

    public CurriculumProcessAdapter(Context context, List<StudyProgressBean.CourseProcessDetailListBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter may be built before data arrives.
        return items==null? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProcessViewHolder processViewHolder = (ProcessViewHolder)holder;
        StudyProgressBean.CourseProcessDetailListBean item = items.get(position);
        processViewHolder.titleText.setText(item.getTitle());
        // Read status 0 shows the studying label at 0%, and 1 shows the finished label at 100%.
        // Any other value clears the label and the bar, so a reused holder never keeps an earlier
        // row's state.
        if (item.getReadStatus()==0){
            processViewHolder.statusText.setText(context.getString(R.string.studying));
            processViewHolder.progressBar.setProgress(0);
        }else if(item.getReadStatus()==1){
            processViewHolder.statusText.setText(context.getString(R.string.study_finished));
            processViewHolder.progressBar.setProgress(100);
        }else{
            processViewHolder.statusText.setText("");
            processViewHolder.progressBar.setProgress(0);
        }
        // A new listener is made on each bind, so a recycled label always refers to the entry now
        // shown.
        processViewHolder.statusText.setOnClickListener(new CourseProcessClickListener(CurriculumProcessAdapter.this,item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain the title, status and progress views that the holder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.item_curriculum_process,parent,false);
        return new ProcessViewHolder(view);
    }

    private class ProcessViewHolder extends RecyclerView.ViewHolder{

        public BGAProgressBar progressBar;
        public TextView titleText;
        public TextView statusText;

        /**
         * The views are found once here, so binding avoids repeated lookups.
         */
        public ProcessViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.course_title);
            statusText = itemView.findViewById(R.id.course_status);
            progressBar = itemView.findViewById(R.id.course_progress);
        }
    }
}

/*
 * Shows the courses of one news entry inside a NewsAdapter row. The first course uses the larger
 * my_study_latest_news layout and opens through NewsCourseClickListener. Every later course uses
 * my_study_item and opens through NewsExtendedCourseClickListener. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all agree on type 0 for position 0 and type 1 otherwise,
 * and the StudyTitleBean is only stored in a field here.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Course;
import com.velrerel.jinyumantang.bean.ExtendedInterestCourses;
import com.velrerel.jinyumantang.bean.StudyTitleBean;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.util.List;

public class NewsItemAdapter extends RecyclerView.Adapter {
    Context context;
    private List<ExtendedInterestCourses> courses;
    StudyTitleBean studyTitle;

    public NewsItemAdapter(Context context,
                           List<ExtendedInterestCourses> courses,
                           StudyTitleBean studyTitle) {
        this.context = context;
        this.courses = courses;
        this.studyTitle = studyTitle;
    }

    @Override
    public int getItemCount() {
        // A null course list counts as empty.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NewsItemViewHolder holder = (NewsItemViewHolder) viewHolder;
        ExtendedInterestCourses bean = courses.get(position);
        // Each entry must hold a non-null Course, whose cover list and title fill the row.
        Course course
                = bean.getCourse();

        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // Only the first cover image is shown; with an empty or null cover list the load
                // is skipped and the image view keeps what it had.
                if(course.getCoverImages() != null && course.getCoverImages().size() > 0) {
                    ImageUtil.load(context, course.getCoverImages().get(0), holder.firstCover);
                }

                holder.firstTitle.setText(course.getTitle());
                // The listener receives this adapter and the whole entry, not just the course.
                holder.firstContainer.setOnClickListener(new NewsCourseClickListener(this, bean));
                break;
            case 1:
                if(course.getCoverImages() != null && course.getCoverImages().size() > 0) {
                    ImageUtil.load(context, course.getCoverImages().get(0), holder.secondCover);
                }

                holder.secondTitle.setText(course.getTitle());
                holder.secondContainer.setOnClickListener(new NewsExtendedCourseClickListener(this, bean));

                break;
            default:
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The type from getItemViewType picks the layout: 0 inflates the latest-news card, and any
        // other value inflates the regular study item.
        if(type == 0) {
            return new NewsItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.my_study_latest_news, viewGroup, false));
        } else {
            return new NewsItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.my_study_item, viewGroup, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the top position gets the featured type; for example three courses give types 0, 1
        // and 1.
        if(position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * One holder class serves both layouts by looking up the ids of both, and binding touches only
     * the set that matches the row's type.
     */
    public class NewsItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstCover, secondCover;
        public TextView firstTitle, secondTitle;
        public RelativeLayout firstContainer;
        public LinearLayout secondContainer;

        public NewsItemViewHolder(@NonNull View itemView) {
            super(itemView);

            firstContainer = itemView.findViewById(R.id.my_study_latest_news_container);
            firstCover = itemView.findViewById(R.id.my_study_latest_news_cover);
            firstTitle = itemView.findViewById(R.id.my_study_latest_news_title);

            secondContainer = itemView.findViewById(R.id.my_study_item_click_container);
            secondTitle = itemView.findViewById(R.id.my_study_item_title);
            secondCover = itemView.findViewById(R.id.my_study_item_cover);
        }
    }
}

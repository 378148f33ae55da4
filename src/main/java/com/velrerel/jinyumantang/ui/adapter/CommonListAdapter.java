/*
 * Shows a mixed review queue in one RecyclerView: plans, courses, quiz games, quizzes,
 * questionnaires, carousel images and news entries, all using a single row layout.
 * onBindViewHolder branches on each item's runtime class and reconfigures the shared views per
 * kind: title, status label, type text, time, footer info, image and divider. Each branch then
 * attaches a click listener specific to that kind. Items accumulate through addItems, which
 * notifies the view, while clear empties the list without notifying. Because holders are recycled
 * across kinds, each branch must set every visibility and style it relies on, or it inherits
 * whatever the previous kind left.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Carousel;
import com.velrerel.jinyumantang.bean.Course;
import com.velrerel.jinyumantang.bean.Extended;
import com.velrerel.jinyumantang.bean.Inquire;
import com.velrerel.jinyumantang.bean.Plan;
import com.velrerel.jinyumantang.bean.Quiz;
import com.velrerel.jinyumantang.bean.QuizGame;
import com.velrerel.jinyumantang.widget.RotateTextView;

import java.util.ArrayList;
import java.util.List;

public class CommonListAdapter extends RecyclerView.Adapter<CommonListAdapter.BaseViewHold> {
    Activity activity;
    /**
     * Only the bean classes tested in onBindViewHolder are filled in. An object of any other class
     * gets only the status visibility reset and keeps the holder's old contents.
     */
    private List<Object> items = new ArrayList<>();
    String mode = "look";

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CommonListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The raw List lets callers pass any bean list. Null or empty input is ignored and triggers no
     * notify. New items are appended, so call clear first to replace the contents.
     */
    public void addItems(List list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHold(LayoutInflater.from(activity).inflate(R.layout.item_review_list, parent, false));
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Calls no notify method, so the screen keeps showing the old rows until a later notify, such
     * as the one addItems sends.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    /**
     * One holder serves every kind; the bind branches decide which of these views are shown and
     * how they are styled.
     */
    public class BaseViewHold extends RecyclerView.ViewHolder {

        private View divider;
        private RelativeLayout itemLayout;
        private ImageView imageView;
        private TextView titleView;
        private RotateTextView statusView;
        private TextView typeView;
        private TextView timeView;
        private TextView infoView;
        private RelativeLayout footerLayout;

        public BaseViewHold(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.title);
            statusView = itemView.findViewById(R.id.status_view);
            typeView = itemView.findViewById(R.id.type_view);
            timeView = itemView.findViewById(R.id.time);
            infoView = itemView.findViewById(R.id.info_view);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHold holder, int position) {
        Object obj = items.get(position);
        // Recycled holders may have had the status label hidden
        holder.statusView.setVisibility(View.VISIBLE);
        if (obj instanceof Plan) {
            Plan plan = (Plan) obj;
            holder.titleView.setText(plan.getName());
            // The footer shows when a plan has an address, a time or both. Address alone gives
            // "地点:" plus the address, so an address "Hall A" with no time gives "地点:Hall A". Time
            // alone gives "开展日期:" plus the time, and both give the time followed by " 地址:" and the
            // address. With neither, the footer is hidden.
            if (!TextUtils.isEmpty(plan.getAddress()) || !TextUtils.isEmpty(plan.getPlanTime())) {
                if (!TextUtils.isEmpty(plan.getAddress()) && TextUtils.isEmpty(plan.getPlanTime())) {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.infoView.setTextSize(16);
                    holder.infoView.setTextColor(Color.BLACK);
                    holder.infoView.setText("地点:" + plan.getAddress());
                } else if (TextUtils.isEmpty(plan.getAddress()) && !TextUtils.isEmpty(plan.getPlanTime())) {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.infoView.setTextSize(16);
                    holder.infoView.setTextColor(Color.BLACK);
                    holder.infoView.setText("开展日期:" + plan.getPlanTime());
                } else {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.infoView.setTextSize(16);
                    holder.infoView.setTextColor(Color.BLACK);
                    holder.infoView.setText("开展日期:" + plan.getPlanTime() + " 地址:" + plan.getAddress());
                }
            } else {
                holder.footerLayout.setVisibility(View.GONE);
            }
            holder.imageView.setVisibility(View.GONE);
            // The review type picks the label. "发布" uses the publish image, while "修改" and "删除"
            // both use the modify image with their own text. Any other value, including null,
            // hides the label, since the literal's equals handles null.
            if ("发布".equals(plan.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(plan.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(plan.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            holder.typeView.setText("活动计划");
            holder.timeView.setText(plan.getCreateTime());
            // The click goes to a plan-specific listener that holds this adapter and the plan.
            holder.itemLayout.setOnClickListener(new AuthPlanClickListener(this, plan));
        } else if (obj instanceof Course) {
            Course course = (Course) obj;
            holder.titleView.setText(course.getTitle());
            if ("发布".equals(course.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(course.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(course.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            holder.imageView.setVisibility(View.GONE);
            holder.typeView.setText("课程");
            holder.timeView.setText(course.getCreatedAt());
            // Courses hide the divider, footer and image, so they show only title, label, type and
            // time.
            holder.divider.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new CourseAuthClickListener(this, course));
        } else if (obj instanceof QuizGame) {
            QuizGame quizGame = (QuizGame) obj;
            holder.imageView.setVisibility(View.GONE);
            // Quiz games are the only kind that forces the divider visible and uses smaller grey
            // info text. Branches that show the footer therefore set their own size and colour.
            holder.divider.setVisibility(View.VISIBLE);
            holder.infoView.setTextColor(Color.parseColor("#FF888888"));
            holder.timeView.setText(quizGame.getCreatedAt());
            holder.infoView.setTextSize(14);

            if ("发布".equals(quizGame.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(quizGame.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(quizGame.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            holder.titleView.setText(quizGame.getName());
            // The info line gives the quiz count and answer limit; for example, 10 and 3 give
            // "该闯关共10题，可闯关3次".
            holder.infoView.setText("该闯关共" + quizGame.getQuizCount() + "题，可闯关" + quizGame.getAnswersLimit() + "次");

            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.typeView.setText("闯关");
            holder.itemLayout.setOnClickListener(new QuizGameAuthClickListener(this, quizGame));
        } else if (obj instanceof Quiz) {
            Quiz quiz = (Quiz) obj;
            holder.titleView.setText(quiz.getTitle());
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.typeView.setText("题库");
            holder.timeView.setText(quiz.getCreatedAt());

            // Type codes 1, 2 and 3 map to their labels; any other value keeps "其他".
            int type = quiz.getType();
            String text = "其他";
            switch (type) {
                case 1:
                    text = "单选题";
                    break;
                case 2:
                    text = "多选题";
                    break;
                case 3:
                    text = "选择题";
                    break;

            }
            if ("发布".equals(quiz.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(quiz.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(quiz.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            // The analysis text is appended after a "  课程:" prefix only when non-empty; for
            // example, type 2 with analysis "X" gives "多选题  课程:X".
            String course = TextUtils.isEmpty(quiz.getAnalysis()) ? "" : ("  课程:" + quiz.getAnalysis());
            holder.infoView.setText(text + course);
            holder.infoView.setTextColor(Color.BLACK);
            holder.infoView.setTextSize(16);
            holder.divider.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new QuizAuthClickListener(this, quiz));
        } else if (obj instanceof Inquire) {
            Inquire inquire = (Inquire) obj;
            holder.titleView.setText(inquire.getTitle());
            if ("发布".equals(inquire.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(inquire.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(inquire.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            // ptype 1 and 2 name the questionnaire kind; any other value stays "其他".
            int type = inquire.getPtype();
            String text = "其他";
            switch (type) {
                case 1:
                    text = "问卷";
                    break;
                case 2:
                    text = "投票";
                    break;
            }
            // getQuestionsLists() must be non-null for the count; for example, ptype 2 with 5
            // questions gives "问卷类型:投票  题数:5".
            holder.infoView.setText("问卷类型:" + text + "  题数:" + inquire.getQuestionsLists().size());
            holder.infoView.setTextColor(Color.BLACK);
            holder.infoView.setTextSize(16);

            holder.typeView.setText("问卷");
            holder.timeView.setText(inquire.getCreateTime());
            holder.imageView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new InquireAuthClickListener(this, inquire));
        } else if (obj instanceof Carousel) {
            Carousel carousel = (Carousel) obj;
            // Carousel is the only kind that shows the image view; Glide shows the placeholder
            // until the image loads.
            Glide.with(activity)
                    .load(carousel.getImage())
                    .placeholder(R.drawable.ic_default_image)
                    .into(holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.titleView.setText(carousel.getName());
            if ("发布".equals(carousel.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(carousel.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(carousel.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            holder.typeView.setText("轮播图");
            holder.timeView.setText(carousel.getCreateTime());
            holder.footerLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new CarouselClickListener(this, carousel));
        } else if (obj instanceof Extended) {
            Extended extended = (Extended) obj;
            // News entries show a fixed title rather than a field taken from the bean.
            holder.titleView.setText("要闻");
            holder.imageView.setVisibility(View.GONE);
            if ("发布".equals(extended.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_publish);
                holder.statusView.setText("发布");
            } else if ("修改".equals(extended.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("修改");
            } else if ("删除".equals(extended.getReviewType())) {
                holder.statusView.setBackgroundResource(R.mipmap.label_modify);
                holder.statusView.setText("删除");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            holder.footerLayout.setVisibility(View.GONE);
            holder.typeView.setText("要闻");
            holder.timeView.setText(extended.getCreateAt());
            holder.itemLayout.setOnClickListener(new ExtendedAuthClickListener(this, extended));
        }
    }
}

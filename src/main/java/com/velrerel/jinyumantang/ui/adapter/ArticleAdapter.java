/*
 * Binds study articles to rows of one layout and can highlight a search keyword in them. For each
 * row, onBindViewHolder fills the title and the summary, colouring every literal keyword match red
 * and covering it with a keyword span. It then sets the forward, comment and like counts, shows
 * either a video preview or up to three cover images, and sets the collect star and the like icon.
 * Last, it attaches new click handlers built from this adapter. setKeyword stores the term and
 * rebinds every row, so the highlights follow the latest search.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.StudyArticleBean;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleAdapter extends RecyclerView.Adapter {

    OnItemSelectListener itemClickListener;
    private Context context;
    private ArrayList<StudyArticleBean.DataBean> items;
    /**
     * The search term from setKeyword. When it is null or empty, titles and summaries are shown as
     * plain text.
     */
    private String keyword;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear only after
     * a notify call. A null list gives zero rows.
     */
    public ArticleAdapter(Context mContext, ArrayList<StudyArticleBean.DataBean> mItems) {
        this.context = mContext;
        this.items = mItems;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        StudyArticleBean.DataBean item = items.get(position);
        // A null or empty title leaves the title view untouched, so the view keeps the text it
        // showed last.
        if (!TextUtils.isEmpty(item.getTitle())) {
            // The contains() check sends text to the regex branch only when there is at least one
            // literal match.
            if (TextUtils.isEmpty(keyword) || !item.getTitle().contains(keyword)) {
                viewHolder.titleView.setText(item.getTitle());
            } else {
                // Pattern.quote makes regex characters in the keyword literal. For example, the
                // keyword "c++" matches the text c++ and is not parsed as a pattern.
                Pattern p = Pattern.compile(Pattern.quote(keyword));
                Matcher m = p.matcher(item.getTitle());
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle());
                // find() resumes after the end of the previous match, so matches never overlap.
                // The keyword "aa" in "aaaa" marks [0,2) and [2,4), while in "aaa" it marks only
                // [0,2). Because the pattern is literal, start plus the keyword length always
                // equals the match end.
                while (m.find()) {
                    int currentStart = m.start();
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_main_text_color_red))
                            , currentStart
                            , currentStart + keyword.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ArticleTitleKeywordSpan(ArticleAdapter.this),
                            currentStart,
                            currentStart + keyword.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewHolder.titleView.setText(builder);
                // LinkMovementMethod lets the TextView pass taps on its text to any clickable
                // spans in that text.
                viewHolder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // An empty summary is removed from the layout with GONE. A non-empty summary is made
        // visible again, since the view may have been hidden before.
        if (TextUtils.isEmpty(item.getSummary())) {
            viewHolder.summaryView.setVisibility(View.GONE);
        } else {
            viewHolder.summaryView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(keyword) || !item.getSummary().contains(keyword)) {
                viewHolder.summaryView.setText(item.getSummary());
            } else {
                Pattern p = Pattern.compile(Pattern.quote(keyword));
                Matcher m = p.matcher(item.getSummary());
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getSummary());
                while (m.find()) {
                    int currentStart = m.start();
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_main_text_color_red))
                            , currentStart
                            , currentStart + keyword.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The summary uses ArticleSummaryKeywordSpan over the match, where the title uses
                    // ArticleTitleKeywordSpan.
                    builder.setSpan(new ArticleSummaryKeywordSpan(ArticleAdapter.this),
                            currentStart,
                            currentStart + keyword.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewHolder.summaryView.setText(builder);
                viewHolder.summaryView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Appending "" turns each count into a String. Passing the int directly would call
        // TextView.setText(int), which reads the number as a resource id.
        viewHolder.forwardView.setText(item.getForwardCount() + "");
        viewHolder.commentView.setText(item.getCommentCount() + "");
        viewHolder.likeView.setText(item.getLikeCount() + "");
        // A non-empty video URL takes priority, so the cover strip is hidden even when cover
        // images exist.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            viewHolder.coverLayout.setVisibility(View.GONE);
            viewHolder.videoLayout.setVisibility(View.VISIBLE);
            ImageUtil.loadRounded(context, item.getVideoPreviewUrl(), viewHolder.videoPreview, 5);
        } else {
            viewHolder.videoLayout.setVisibility(View.GONE);
            // At most the first three covers are shown. Slots 2 and 3 start INVISIBLE, which keeps
            // their space, and are shown only when an image exists for them. With 2 images, slots
            // 1 and 2 are filled and slot 3 stays invisible; a fourth or later image is ignored.
            if (item.getCoverImages() != null && item.getCoverImages().size() > 0) {
                viewHolder.coverLayout.setVisibility(View.VISIBLE);
                ImageUtil.loadRounded(context, item.getCoverImages().get(0), viewHolder.coverImage1, 5);
                viewHolder.coverImage2.setVisibility(View.INVISIBLE);
                viewHolder.coverImage3.setVisibility(View.INVISIBLE);
                if (item.getCoverImages().size() > 1) {
                    viewHolder.coverImage2.setVisibility(View.VISIBLE);
                    ImageUtil.loadRounded(context, item.getCoverImages().get(1), viewHolder.coverImage2, 5);
                    if (item.getCoverImages().size() > 2) {
                        viewHolder.coverImage3.setVisibility(View.VISIBLE);
                        ImageUtil.loadRounded(context, item.getCoverImages().get(2), viewHolder.coverImage3, 5);
                    }
                }
            } else {
                viewHolder.coverLayout.setVisibility(View.GONE);
            }
        }
        // A value of 0 means not collected; any other value shows the filled star.
        if (item.getHasCollected() == 0) {
            viewHolder.collectView.setImageResource(R.drawable.icon_star_gray);
        } else {
            viewHolder.collectView.setImageResource(R.drawable.icon_star);
        }
        if (item.getHasLiked() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_thumbsup_gray);
            // setCompoundDrawables draws using the drawable's current bounds, which are empty
            // until set, so the bounds are set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.likeView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_thumbsup);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.likeView.setCompoundDrawables(drawable, null, null, null);
        }
        // New handler objects are created on every bind. The item handler keeps the position it
        // had at bind time.
        viewHolder.forwardView.setOnClickListener(new ArticleForwardClickListener(ArticleAdapter.this));
        viewHolder.collectView.setOnClickListener(new ArticleCollectClickListener(ArticleAdapter.this));
        viewHolder.likeView.setOnClickListener(new ArticleLikeClickListener(ArticleAdapter.this));
        viewHolder.itemLayout.setOnClickListener(new ArticleItemClickListener(ArticleAdapter.this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_article, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        this.itemClickListener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Returns the position itself, so every row has its own view type. A holder is therefore
     * reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    private class ArticleViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView titleView;
        public TextView summaryView;
        public TextView forwardView;
        public TextView commentView;
        public TextView likeView;
        public ImageView collectView;
        public LinearLayout coverLayout;
        public ImageView coverImage1;
        public ImageView coverImage2;
        public ImageView coverImage3;
        public ImageView thumbView;
        public RelativeLayout videoLayout;
        public ImageView videoPreview;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleView = itemView.findViewById(R.id.title);
            summaryView = itemView.findViewById(R.id.content);
            forwardView = itemView.findViewById(R.id.tv_share_count);
            commentView = itemView.findViewById(R.id.tv_discuss_count);
            likeView = itemView.findViewById(R.id.tv_like_count);
            collectView = itemView.findViewById(R.id.collect);
            coverLayout = itemView.findViewById(R.id.image_container);
            coverImage1 = itemView.findViewById(R.id.img1);
            coverImage2 = itemView.findViewById(R.id.img2);
            coverImage3 = itemView.findViewById(R.id.img3);
            thumbView = itemView.findViewById(R.id.thumb);
            videoLayout = itemView.findViewById(R.id.video_container);
            videoPreview = itemView.findViewById(R.id.video_cover);
        }
    }
}

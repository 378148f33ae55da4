/*
 * Lists video posts as rows with a cover and a title. Each cover is the first entry of the post's
 * image URL list, loaded through ImageUtil. On every bind the container and the more button each
 * get a new listener: the container's holds the position, the more button's holds only the
 * adapter.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Post;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.util.List;

public class CircleReviewVideoAdapter extends RecyclerView.Adapter<CircleReviewVideoAdapter.VideoHolder> {

    Activity activity;
    List<Post> posts;
    private LayoutInflater inflater;

    public CircleReviewVideoAdapter(Activity activity, List<Post> posts) {
        this.activity = activity;
        this.posts = posts;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Each post must have a non-empty image list; an empty one throws
        // IndexOutOfBoundsException at get(0).
        ImageUtil.load(activity, posts.get(position).getImgUrlList().get(0).getUrl(), holder.coverView);
        holder.titleView.setText(posts.get(position).getContent());
        holder.container.setOnClickListener(new VideoClickListener(this,position));
        holder.moreView.setOnClickListener(new VideoReviewClickListener(this));

    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(inflater.inflate(R.layout.item_circle_review_video, parent, false));
    }

    /**
     * subtitleView is looked up here but onBindViewHolder does not fill it.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView coverView;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView moreView;

        public VideoHolder(View view) {
            super(view);

            container = (RelativeLayout) view.findViewById(R.id.video_container);
            coverView = (ImageView) view.findViewById(R.id.cover_view);
            titleView = (TextView) view.findViewById(R.id.content_view);
            subtitleView = (TextView) view.findViewById(R.id.subtitle_view);
            moreView = (ImageView) view.findViewById(R.id.reply_button);
        }
    }
}

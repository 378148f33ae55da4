/*
 * Shows posts as rows with content text, a nine-grid of images and an action button. Each holder
 * attaches its grid adapter and image click listener once, in its constructor, and bind only swaps
 * the image data and the text. The layout is chosen from the adapter's own viewType field, not
 * from the value RecyclerView passes in.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Post;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

public class CircleReviewPostAdapter extends RecyclerView.Adapter<CircleReviewPostAdapter.PostViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private List<Post> posts;
    private int viewType;

    public CircleReviewPostAdapter(Context context, List<Post> posts) {
        this.context = context;
        this.posts = posts;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The viewType field is never assigned in this class, so it stays 0 and
        // item_circle_review_image is inflated; a value of 1 would select the grid layout.
        if (this.viewType == 1) {
            return new CircleReviewPostAdapter.PostViewHolder(inflater.inflate(R.layout.item_circle_review_grid, parent, false));
        } else {
            return new CircleReviewPostAdapter.PostViewHolder(inflater.inflate(R.layout.item_circle_review_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CircleReviewPostAdapter.PostViewHolder holder, int position) {
        holder.bind(posts.get(position));
        // A new click listener is created on each bind; it holds only the adapter, not a position.
        holder.actionView.setOnClickListener(new PostReviewClickListener(this));
    }

    @Override
    public int getItemCount() {
        // No null check: posts must be non-null.
        return posts.size();
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        private ImageView actionView;
        private TextView contentView;
        private NineGridImageView<UserViewInfo> imageGrid;
        private NineGridImageViewAdapter<UserViewInfo> imageAdapter = new PostNineGridAdapter(this);

        public PostViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_view);
            imageGrid = itemView.findViewById(R.id.image_grid);
            // The grid adapter and click listener depend only on the holder, so they are set once
            // per holder rather than on every bind.
            imageGrid.setAdapter(imageAdapter);
            imageGrid.setItemImageClickListener(new ReviewPostImageClickListener(this, CircleReviewPostAdapter.this));
            actionView = itemView.findViewById(R.id.reply_button);
        }

        /**
         * Copies the screen rect of each grid child into the entry at the same index. viewInfos
         * must be at least as long as the child count, and a null child leaves an empty Rect.
         */
        void updateImageBounds(List<UserViewInfo> viewInfos) {
            for (int j = 0; j < imageGrid.getChildCount(); j++) {
                View imageView = imageGrid.getChildAt(j);
                Rect bounds = new Rect();
                if (imageView != null) {
                    ((ImageView) imageView).getGlobalVisibleRect(bounds);
                }
                viewInfos.get(j).setBounds(bounds);
                viewInfos.get(j).setUrl(viewInfos.get(j).getUrl());
            }
        }

        public void bind(Post post) {
            // The list from getImgUrlList goes straight to the grid as its UserViewInfo entries.
            imageGrid.setImagesData(post.getImgUrlList());
            //主题
            contentView.setText(post.getContent());
            // Measured heights reflect the last layout pass, so on a first bind they can read 0.
            Log.d("jaeger","九宫格高度: "+imageGrid.getMeasuredHeight());
            Log.d("jaeger","item 高度: "+itemView.getMeasuredHeight());
        }
    }
}

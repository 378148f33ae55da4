/*
 * Shows posts in a RecyclerView, each with its text, a NineGridImageView of its images and three
 * action views. PostViewHolder wires the grid to PostImageLoader and PostImageClickListener once,
 * when it is created. onBindViewHolder binds the content and attaches fresh copy, comment and
 * praise listeners on every bind. updateImageBounds records the on-screen rectangle of each grid
 * image, and requestEditFocus moves focus into an input field.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Post;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    private List<Post> posts;
    private LayoutInflater inflater;
    /**
     * Decides the row layout in onCreateViewHolder: 1 gives item_post, and any other value gives
     * item_post_grid.
     */
    private int viewType;
    Context context;

    public PostAdapter(Context context, List<Post> posts) {
        this.context = context;
        this.posts = posts;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The post list must be non-null, since its size is read without a check.
        return posts.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This field, not the viewType argument, picks the layout, so every holder in one adapter
        // gets the same layout.
        if(this.viewType == 1) {
            return new PostViewHolder(inflater.inflate(R.layout.item_post, parent, false));
        } else {
            return new PostViewHolder(inflater.inflate(R.layout.item_post_grid, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, int position) {
        Post post = posts.get(position);
        holder.bindPost(post);
        // New listeners are attached on every bind. The first action view gets
        // PostAdapterNoOpClickListener, and the comment listener also receives the holder being
        // bound.
        holder.firstActionView.setOnClickListener(new PostAdapterNoOpClickListener(this));
        holder.secondActionView.setOnClickListener(new PostCommentClickListener(this, holder));
        holder.thirdActionView.setOnClickListener(new PostPraiseClickListener(this));
    }

    final void requestEditFocus(EditText editText) {
        // Both focusable flags are set first, because requestFocus has no effect on a view that
        // cannot take focus in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private NineGridImageView<UserViewInfo> imageGrid;
        private TextView firstActionView, secondActionView, thirdActionView;
        EditText commentInput;
        /**
         * Created by the field initializers before the constructor body runs, so it already exists
         * when setAdapter uses it below.
         */
        private NineGridImageViewAdapter<UserViewInfo> imageAdapter = new PostImageLoader(this);

        public PostViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_post_content_text);
            imageGrid = itemView.findViewById(R.id.item_post_image_grid);
            firstActionView = itemView.findViewById(R.id.item_post_copy_text);

            imageGrid.setAdapter(imageAdapter);
            imageGrid.setItemImageClickListener(new PostImageClickListener(this, PostAdapter.this));

            secondActionView = itemView.findViewById(R.id.item_post_comment_text);
            thirdActionView = itemView.findViewById(R.id.item_post_praise_text);
            commentInput = itemView.findViewById(R.id.item_post_comment_input);

        }

        void updateImageBounds(List<UserViewInfo> userViewInfoList) {
            // Walks the grid's child views by index, so the list needs at least as many entries as
            // the grid has children. Each entry's bounds become that child's visible rectangle in
            // screen coordinates, and a null child leaves an empty rectangle.
            for (int i = 0; i < imageGrid.getChildCount(); i++) {
                View childView = imageGrid.getChildAt(i);
                Rect bounds = new Rect();
                if (childView != null) {
                    ((ImageView) childView).getGlobalVisibleRect(bounds);
                }
                userViewInfoList.get(i).setBounds(bounds);
                userViewInfoList.get(i).setUrl(userViewInfoList.get(i).getUrl());
            }
        }

        public void bindPost(Post post) {
            // Setting the image data lets the grid build its cells through imageAdapter.
            imageGrid.setImagesData(post.getImgUrlList());
            contentText.setText(post.getContent());
            Log.d("jaeger", "九宫格高度: " + imageGrid.getMeasuredHeight());
            Log.d("jaeger", "item 高度: " + itemView.getMeasuredHeight());
        }
    }
}

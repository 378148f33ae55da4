/*
 * RecyclerView adapter for a short video feed over a list of Post supplied by the caller. Each
 * bind loads the cover from the first media entry's URL through ImageUtil, sets the text, and
 * attaches new listeners. A tap on the whole row plays the first entry's video, and the comment
 * view focuses the row's input through focusEditText. The list is held by reference, so changes to
 * it appear only after the caller notifies the adapter.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Post;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.util.List;

/**
 * Short video feed: each row shows a post's first image as its cover, along with the post's text.
 */
public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.VideoHolder> {

    private LayoutInflater inflater;

    /**
     * Package-visible; ShortVideoPlayClickListener passes it to the player launch, and binding
     * uses it for image loading.
     */
    Activity activity;
    /**
     * Held by reference, not copied; ShortVideoPlayClickListener indexes it with its stored
     * position at click time.
     */
    List<Post> posts;

    public ShortVideoAdapter(Activity activity, List<Post> posts) {
        this.activity = activity;
        this.posts = posts;
        // The inflater is taken from the activity once and reused for every row.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // posts must be non-null.
        return posts.size();
    }


    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new VideoHolder(inflater.inflate(R.layout.layout_short_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {

        // Every post needs at least one entry in getImgUrlList, and that entry must be a
        // UserViewInfo, or binding throws.
        ImageUtil.load(activity,posts.get(position).getImgUrlList().get(0).getUrl(),holder.coverImage);

        holder.contentText.setText(posts.get(position).getContent());
        // Listeners are created anew on each bind, so each one holds the current position and
        // holder.
        holder.rootView.setOnClickListener(new ShortVideoPlayClickListener(this,position));
        holder.likeText.setOnClickListener(new ShortVideoLikeClickListener(this));
        holder.commentText.setOnClickListener(new ShortVideoCommentClickListener(this,holder));
        holder.shareText.setOnClickListener(new VideoPraiseClickListener(this));
    }



    public class VideoHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootView;
        public ImageView coverImage;
        public TextView contentText;
        public TextView likeText;
        public TextView commentText;
        public TextView shareText;
        /**
         * Bound to R.id.inputEdit; this is the field that ShortVideoCommentClickListener passes to
         * focusEditText.
         */
        public EditText inputEditText;

        public VideoHolder(View itemView) {
            super(itemView);
            // No cast here; findViewById's generic return is inferred from the field's type.
            rootView=itemView.findViewById(R.id.rootView);
            coverImage = (ImageView) itemView.findViewById(R.id.coverImage);
            contentText = (TextView) itemView.findViewById(R.id.contentText);
            likeText = (TextView) itemView.findViewById(R.id.likeText);
            commentText = (TextView) itemView.findViewById(R.id.commentText);
            shareText = (TextView) itemView.findViewById(R.id.shareText);
            inputEditText=itemView.findViewById(R.id.inputEdit);
        }
    }

    /**
     * Focusable flags are set first because requestFocus does nothing on a view that cannot take
     * focus.
     */
    final void focusEditText(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        // No InputMethodManager call is made, so only focus moves, and the system decides whether
        // the keyboard appears.
        editText.requestFocus();
    }
}

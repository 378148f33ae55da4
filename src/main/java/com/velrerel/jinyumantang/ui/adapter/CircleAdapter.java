/*
 * Binds circle feed posts to one of three layouts chosen per post. A post whose category name
 * differs from a fixed literal gets the normal layout. A post in that category gets the image
 * layout when it has no video URL, and the video layout otherwise. onBindViewHolder runs three
 * switches on the same type to fill the type-specific parts, then fills the parts every post
 * shares: author, text, counts, like icon and a nested comment list. Click handlers are new
 * objects created on each bind from this adapter plus the post, its position, the holder or the
 * video URL.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.bean.UserViewInfo;
import com.velrerel.jinyumantang.common.DateUtil;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.ui.callback.CircleCallback;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class CircleAdapter extends RecyclerView.Adapter {

    /**
     * These are view type codes. getItemViewType returns one of them and onCreateViewHolder maps
     * each to a layout. The bind switches use their literal values 0, 1 and 2.
     */
    private static int TYPE_IMAGE = 1;
    private static int TYPE_VIDEO = 2;
    private static int TYPE_OTHER = 0;
    Context context;
    CircleActionListener actionListener;
    private List<CircleHomeBean.CircleItem> items;
    private CircleCallback shareListener;

    /**
     * Keeps the caller's list by reference. A null list gives zero rows.
     */
    public CircleAdapter(Context context, List<CircleHomeBean.CircleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Chooses the layout from the post's data. A category name other than the literal gives 0. A
     * matching category with a null or empty video URL gives 1; otherwise the result is 2. equals
     * is called on the category name, so the category and its name must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        if (!items.get(position).getCategory().getName().equals("圈子")) {
            return TYPE_OTHER;
        } else if (TextUtils.isEmpty(items.get(position).getVideoUrl())) {
            return TYPE_IMAGE;
        }
        return TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleViewHolder viewHolder = (CircleViewHolder) holder;
        CircleHomeBean.CircleItem item = items.get(position);

        // First pass: image posts get a nine-grid built from their image paths, and video posts
        // get a loaded cover and a player click handler. Type 0 is handled in the next switch.
        switch (getItemViewType(position)) {
            case 1:
                ArrayList<UserViewInfo> photoList = new ArrayList<>();
                if (item.getImages() != null && item.getImages().size() > 0) {
                    // Creates one UserViewInfo per image path, in list order.
                    for (int i = 0; i < item.getImages().size(); i++) {
                        UserViewInfo photoInfo = new UserViewInfo(item.getImages().get(i).getPath());
                        photoList.add(photoInfo);
                    }
                    // The grid's adapter is set before its data. For posts with no images, both
                    // are cleared to null so a reused holder does not keep another post's
                    // pictures.
                    viewHolder.imageGrid.setAdapter(viewHolder.imageAdapter);
                    viewHolder.imageGrid.setImagesData(photoList);
                    viewHolder.imageGrid.setItemImageClickListener(new CircleImagePostClickListener(CircleAdapter.this, viewHolder));
                } else {
                    viewHolder.imageGrid.setAdapter(null);
                    viewHolder.imageGrid.setImagesData(null);
                }
                break;
            case 2:
                String coverUrl = item.getVideoPreviewUrl();
                String videoUrl = item.getVideoUrl();
                ImageUtil.load(context, coverUrl, viewHolder.videoPreview);
                viewHolder.videoLayout.setOnClickListener(new CircleVideoClickListener(CircleAdapter.this, videoUrl));
                break;
        }

        // Second pass: only normal posts are handled here, getting a category tag and an image
        // grid. Types 1 and 2 do nothing in this switch.
        switch (getItemViewType(position)) {
            case 0:
                viewHolder.tagView.setText(item.getCategory().getName());
                ArrayList<UserViewInfo> images = new ArrayList<>();
                if (item.getImages() != null && item.getImages().size() > 0) {
                    for (int i = 0; i < item.getImages().size(); i++) {
                        UserViewInfo photoInfo = new UserViewInfo(item.getImages().get(i).getPath());
                        images.add(photoInfo);
                    }
                    viewHolder.imageGrid.setAdapter(viewHolder.imageAdapter);
                    viewHolder.imageGrid.setImagesData(images);
                    viewHolder.imageGrid.setItemImageClickListener(new CircleImageClickListener(CircleAdapter.this, viewHolder));
                } else {
                    viewHolder.imageGrid.setAdapter(null);
                    viewHolder.imageGrid.setImagesData(null);
                }
                break;
            case 1:
                break;
            case 2:
                break;
        }
        // Third pass: for normal posts, tapping the category view opens the post's detail handler.
        // Image and video posts get a relative time, a delete button shown only to the owner, and
        // a menu button.
        switch (getItemViewType(position)) {
            case 0:
                viewHolder.categoryView.setOnClickListener(new CircleDetailClickListener(CircleAdapter.this, item));
                break;
            case 1:
            case 2:
                viewHolder.timeView.setText(DateUtil.formatTimeAgo(item.getCreatedAt()));
                // The delete button shows only when the post's userId, as text, equals the stored
                // login data's "userID" field.
                if ((item.getUserId() + "").equals(UserManager.getInstance().getPreferences().getString("userID"))) {
                    viewHolder.deleteView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deleteView.setVisibility(View.GONE);
                }
                // The delete handler is attached even when the button is GONE; a hidden button
                // simply cannot be tapped.
                viewHolder.deleteView.setOnClickListener(new CircleDeleteClickListener(CircleAdapter.this, item, position));
                viewHolder.commentButton.setOnClickListener(new CircleMoreMenuClickListener(CircleAdapter.this, item));
                break;
        }
        // Applies to all three types. A null or empty author name is shown as empty text.
        // getUser() must not be null.
        viewHolder.nameView.setText(TextUtils.isEmpty(item.getUser().getName()) ? "" : item.getUser().getName());
        ImageUtil.loadCircle(context, item.getUser().getAvatar(), viewHolder.avatarView, R.drawable.icon_default_avatar, true);
        viewHolder.avatarView.setOnClickListener(new CirclePublishClickListener(CircleAdapter.this, item));
        viewHolder.contentView.setText(item.getContent(), position);
        // Appending "" makes the count a String. An int argument would call TextView.setText(int),
        // which reads the number as a resource id.
        viewHolder.likeCountView.setText(item.getLikeCount() + "");
        viewHolder.commentCountView.setText(item.getCommentCount() + "");
        // The share view is always INVISIBLE, so it stays hidden but keeps its space in the
        // layout.
        viewHolder.shareView.setVisibility(View.INVISIBLE);
        if (item.getHasLiked() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_thumbsup_gray);
            // setCompoundDrawables draws using the drawable's current bounds, which are empty
            // until set, so the bounds are set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.likeCountView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_thumbsup);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.likeCountView.setCompoundDrawables(drawable, null, null, null);
        }
        viewHolder.commentCountView.setOnClickListener(new CircleCommentClickListener(CircleAdapter.this, item, position));
        viewHolder.likeCountView.setOnClickListener(new CircleLikeClickListener(CircleAdapter.this, item, position));
        // A new DiscussAdapter and vertical LinearLayoutManager are built on every bind for posts
        // that have comments. Without comments, the nested adapter is cleared so a reused holder
        // drops the old comments.
        if (item.getCircleComments() != null && item.getCircleComments().size() > 0) {
            DiscussAdapter adapter = new DiscussAdapter(context, item.getCircleComments());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            viewHolder.commentList.setLayoutManager(manager);
            adapter.setHasStableIds(true);
            viewHolder.commentList.setAdapter(adapter);
            // With nested scrolling turned off, the inner comment list does not take scroll
            // gestures from the outer feed.
            viewHolder.commentList.setNestedScrollingEnabled(false);
            viewHolder.commentList.setFocusableInTouchMode(false);
            viewHolder.commentList.requestFocus();
        } else {
            viewHolder.commentList.setAdapter(null);
        }
    }

    /**
     * All three layouts share CircleViewHolder. A view id that is missing from a layout leaves its
     * field null, because findViewById returns null for it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_OTHER) {
            return new CircleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_post_normal, viewGroup, false));
        } else if (type == TYPE_IMAGE) {
            return new CircleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_post_image, viewGroup, false));
        } else if (type == TYPE_VIDEO) {
            return new CircleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_post_video, viewGroup, false));
        }
        return null;
    }

    public void setOnSendCommentListener(CircleAdapter.CircleActionListener listener) {
        actionListener = listener;
    }

    public void setOnShareListener(CircleCallback listener) {
        this.shareListener = listener;
    }

    /**
     * Copies each grid child's on-screen rectangle into the list entry with the same index. The
     * list must have at least as many entries as the grid has children, and every child is cast to
     * ImageView. A null child leaves an empty Rect. For a grid of 3 thumbnails, entries 0 to 2 get
     * their bounds and any later entries are left unchanged.
     */
    final void updateImageBounds(List<UserViewInfo> list, NineGridImageView<UserViewInfo> grid) {
        if (grid.getChildCount() > 0) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View imageView = grid.getChildAt(i);
                Rect bounds = new Rect();
                if (imageView != null) {
                    ImageView thumbView = (ImageView) imageView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                list.get(i).setBounds(bounds);
                list.get(i).setUrl(list.get(i).getUrl());
            }
        }
    }

    /**
     * Toggles a 0/1 flag: 0 gives 1, and any other value, such as 1 or 5, gives 0.
     */
    final int invertFlag(int flag) {
        if (flag == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Uses the position as the item id, so an id stays tied to an item only while no items are
     * inserted, removed or moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks to the host for post actions, most of them keyed by row position. An
     * implementation is registered through setOnSendCommentListener.
     */
    public interface CircleActionListener {
        void onSendComment();

        void onAvatarClick(int position);

        void onDelete(int position);

        void onReplyComment(int position, CircleHomeBean.CircleItem.CircleCommentsBean comment);

        void onLike(int position);

        void onRefresh();

        void onCommentSuccess(int position, CircleHomeBean.CircleItem.CircleCommentsBean comment);

        void onCommentFailed(int position);
    }

    class CircleViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ExpandableTextView contentView;
        private TextView categoryView;
        private TextView tagView;
        public TextView deleteView;
        public ImageView commentButton;
        NineGridImageView<UserViewInfo> imageGrid;
        private TextView shareView;
        private TextView commentCountView;
        private TextView likeCountView;
        private RecyclerView commentList;
        private TextView timeView;
        private ImageView avatarView;
        public RelativeLayout videoLayout;
        public ImageView videoPreview;

        /**
         * Each holder creates one image loader bound to itself. Binding attaches it to the grid
         * only when the post has images.
         */
        NineGridImageViewAdapter<UserViewInfo> imageAdapter = new CircleImageLoader(CircleViewHolder.this);

        public CircleViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            contentView = itemView.findViewById(R.id.content);
            categoryView = itemView.findViewById(R.id.category);
            tagView = itemView.findViewById(R.id.tag);
            deleteView = itemView.findViewById(R.id.delete);
            commentButton = itemView.findViewById(R.id.popup_comment);
            imageGrid = itemView.findViewById(R.id.comment_gridview);
            shareView = itemView.findViewById(R.id.tv_share);
            commentCountView = itemView.findViewById(R.id.tv_discuss);
            likeCountView = itemView.findViewById(R.id.tv_like);
            commentList = itemView.findViewById(R.id.news_discuss_gv);
            timeView = itemView.findViewById(R.id.time_tv);
            avatarView = itemView.findViewById(R.id.head);
            videoLayout = itemView.findViewById(R.id.video_layout);
            videoPreview = itemView.findViewById(R.id.video_preview);
        }
    }
}

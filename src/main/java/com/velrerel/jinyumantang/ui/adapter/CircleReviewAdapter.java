/*
 * Binds a list of circle items into a RecyclerView for review, using one of two layouts per row.
 * Items with no video URL show a nine-grid of their images, and items with a video URL show a
 * cover image whose container opens the video. getItemViewType drives both onCreateViewHolder,
 * which picks the layout, and onBindViewHolder, which fills only the views of that type. The
 * shared header (name, avatar, content, relative time, reply button) is set for every row. The
 * list passed to the constructor is stored as given, not copied.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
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
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.bean.UserViewInfo;
import com.velrerel.jinyumantang.common.DateUtil;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleReviewAdapter extends RecyclerView.Adapter {
    Context context;
    OnPassListener passListener;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder maps 1 to the image layout
     * and 2 to the video layout.
     */
    private static int TYPE_IMAGE = 1;
    private static int TYPE_VIDEO = 2;

    private List<CircleHomeBean.CircleItem> items;

    public CircleReviewAdapter(Context context, List<CircleHomeBean.CircleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItemViewType and onBindViewHolder index the list
        // directly, so they assume it is set whenever the count is above zero.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and "" alike, so a missing video URL marks an image post.
        // Any non-empty URL makes the item a video post, even if it also has images.
        if (TextUtils.isEmpty(items.get(position).getVideoUrl())) {
            return TYPE_IMAGE;
        } else {
            return TYPE_VIDEO;
        }
    }

    /**
     * One holder class serves both layouts; any id absent from the inflated layout comes back null
     * from findViewById.
     */
    class ReviewViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;
        NineGridImageView<UserViewInfo> imageGrid;
        private TextView replyButton;
        /**
         * Each holder builds its own grid adapter, which keeps a reference back to this holder and
         * is reused across rebinds.
         */
        NineGridImageViewAdapter<UserViewInfo> imageAdapter = new ReviewNineGridAdapter(this);

        public TextView titleView;
        public ImageView coverView;
        public RelativeLayout videoContainer;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            contentView = itemView.findViewById(R.id.content_view);
            imageGrid = itemView.findViewById(R.id.image_grid);
            replyButton = itemView.findViewById(R.id.reply_button);
            timeView = itemView.findViewById(R.id.time_view);
            avatarView = itemView.findViewById(R.id.avatar_view);
            videoContainer = itemView.findViewById(R.id.video_container);
            coverView = (ImageView) itemView.findViewById(R.id.cover_view);
            titleView = (TextView) itemView.findViewById(R.id.content_view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
        CircleHomeBean.CircleItem item = items.get(position);
        int type = getItemViewType(position);
        if (type == TYPE_IMAGE) {
            List<UserViewInfo> viewInfos = new ArrayList<>();
            // Image paths are wrapped as UserViewInfo in list order; for example, three images
            // give a three-entry list for the grid.
            if (item.getImages() != null && item.getImages().size() > 0) {
                for (int j = 0; j < item.getImages().size(); j++) {
                    viewInfos.add(new UserViewInfo(item.getImages().get(j).getPath()));
                }
                viewHolder.imageGrid.setAdapter(viewHolder.imageAdapter);
                viewHolder.imageGrid.setImagesData(viewInfos);
                viewHolder.imageGrid.setItemImageClickListener(new ReviewImageClickListener(this, viewHolder));
            } else {
                // With no images the grid's adapter and data are set to null, so a recycled holder
                // does not keep the previous row's pictures.
                viewHolder.imageGrid.setAdapter(null);
                viewHolder.imageGrid.setImagesData(null);
            }
        } else if (type == TYPE_VIDEO) {
            String coverUrl = item.getVideoPreviewUrl();
            String videoUrl = item.getVideoUrl();
            // The cover comes from the preview URL, while the listener on the whole container
            // carries the video URL itself.
            ImageUtil.load(context, coverUrl, viewHolder.coverView);
            viewHolder.videoContainer.setOnClickListener(new VideoPlayClickListener(this,videoUrl));
        }
        // These header fields are set for both types, so getUser() must not return null. A null or
        // empty name shows as an empty string.
        viewHolder.nameView.setText(TextUtils.isEmpty(item.getUser().getName()) ? "" : item.getUser().getName());
        ImageUtil.loadCircle(context, item.getUser().getAvatar(), viewHolder.avatarView, R.mipmap.ic_default_avatar,true);
        viewHolder.contentView.setText(item.getContent());
        viewHolder.timeView.setText(DateUtil.formatTimeAgo(item.getCreatedAt()));
        // The listener keeps the position as it was at bind time. Inserting or removing items
        // changes which row that index names until the row is rebound.
        viewHolder.replyButton.setOnClickListener(new ReviewClickListener(this, position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the view type; any value other than 1 or 2 returns null.
        if (viewType == TYPE_IMAGE) {
            return new ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_review_image, parent, false));
        } else if (viewType == TYPE_VIDEO) {
            return new ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_review, parent, false));
        }
        return null;
    }

    public void setOnPassListener(OnPassListener listener) {
        passListener = listener;
    }

    /**
     * Callback pair for approving or rejecting the item at a position; setOnPassListener stores
     * one in passListener.
     */
    public interface OnPassListener {
        void onApprove(int position);

        void onReject(int position);
    }

    /**
     * Copies the on-screen rect of each grid child into the UserViewInfo at the same index, so
     * viewInfos needs at least as many entries as the grid has children. A null child leaves an
     * all-zero Rect.
     */
    final void updateImageBounds(List<UserViewInfo> viewInfos, NineGridImageView<UserViewInfo> imageGrid) {
        if (imageGrid.getChildCount() > 0) {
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
    }
}

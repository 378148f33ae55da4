/*
 * Shows the files picked for a new post as a grid of thumbnails followed by an add cell.
 * getItemCount and isAddItem together decide whether that add cell exists: it is dropped once nine
 * files are chosen, or when the only file is an mp4 video. Each cell gets remove and click
 * listeners that carry its position. A caller registers an ImageActionListener through
 * setOnItemClickListener.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.BitmapUtil;
import com.velrerel.jinyumantang.common.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PublishImagesAdapter
extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which may be null; a null list shows only the add cell.
     */
    private List<File> files=new ArrayList<>();
    private boolean loading=false;
    /**
     * Stays null until setOnItemClickListener is called.
     */
    ImageActionListener listener;
    private Context context;

    public PublishImagesAdapter(Context context, List<File> list) {
        this.context = context;
        this.files = list;
    }

    @Override
    public int getItemCount() {
        // The cases are checked in order. Null gives the add cell alone, a single mp4 gives just
        // that video, and nine files fill the grid with no add cell. Otherwise the add cell
        // follows the files; for example four images give five cells.
        if (this.files == null) {
            return 1;
        }
        if (this.files.size() == 1 && this.files.get(0).getPath().endsWith("mp4")) {
            return 1;
        }
        if (this.files.size() == 9) {
            return 9;
        }
        return 1 + this.files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PublishImageViewHolder viewHolder = (PublishImageViewHolder)holder;
        // Each cell takes a third of the screen width left after 20 dp margins on both sides. If
        // dpToPx returns 60 on a 1080-pixel screen, 1080 - 120 = 960, so each cell is 320 pixels
        // wide.
        int availableWidth = this.context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(this.context, 20.0f) * 2;
        viewHolder.itemContainer.getLayoutParams().width = availableWidth / 3;
        if (this.isAddItem(position)) {
            // The "add" cell has nothing to delete.
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.imageView.setImageResource(R.mipmap.icon_add_image);
        } else if (this.files.get(position).getPath().endsWith("mp4")) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this.files.get(position).getPath());
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            viewHolder.imageView.setImageBitmap(bitmap);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            // Other files are decoded through BitmapUtil while the row is being bound.
            Bitmap bitmap = BitmapUtil.loadBitmap(this.files.get(position).getPath());
            viewHolder.imageView.setImageBitmap(bitmap);
        }
        // Positions are fixed at bind time. The add cell also gets both listeners, with its
        // position equal to the file count.
        viewHolder.deleteButton.setOnClickListener(new PublishImageRemoveListener(this, position));
        viewHolder.imageView.setOnClickListener(new PublishImageClickListener(this, position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PublishImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_publish_image, viewGroup, false));
    }

    public void setOnItemClickListener(ImageActionListener imageActionListener) {
        this.listener = imageActionListener;
    }

    // The position right after the last file holds the "add" item.
    private boolean isAddItem(int position) {
        // With nine files no position reaches nine, and with a single mp4 the only position is 0,
        // so neither case shows an add cell.
        int fileCount = this.files == null ? 0 : this.files.size();
        return position == fileCount;
    }

    private class PublishImageViewHolder
    extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout itemContainer;
        public TextView deleteButton;

        public PublishImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.publish_select_image);
            this.itemContainer = view.findViewById(R.id.publish_image_container);
            this.deleteButton = view.findViewById(R.id.image_delete);
        }
    }

    /**
     * Callbacks carry adapter positions; for the add cell the position equals the number of files.
     */
    public static interface ImageActionListener {
        public void onItemClick(int position);

        public void onItemDelete(int position);
    }

}

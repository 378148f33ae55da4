/*
 * Shows a list of image files, loading each File into the same small item layout. Tapping an image
 * passes this adapter and that File to a BarCodeImageClickListener. getSelectedFiles returns the
 * adapter's own list object, not a copy. setOnFileSelectListener stores a FileSelectListener in a
 * package-private field.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.io.File;
import java.util.ArrayList;

public class BarCodeImageSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setFiles is called.
     */
    private ArrayList<File> files = new ArrayList<>();
    private ArrayList<File> selectedFiles = new ArrayList<>();
    FileSelectListener selectListener;

    public BarCodeImageSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        final File item = files.get(position);
        ImageUtil.loadFile(context, item, holder.imageView);
        holder.imageView.setOnClickListener(new BarCodeImageClickListener(BarCodeImageSelectAdapter.this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_barcode_group_more_image_s, viewGroup, false));
    }

    /**
     * The first row gets type 0 and every other row type 1. onCreateViewHolder ignores the type
     * and inflates the same layout for both.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list reference (no copy is made) and rebinds every row.
     */
    public void setFiles(ArrayList<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    public void setOnFileSelectListener(FileSelectListener listener) {
        this.selectListener = listener;
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.icon_iv);
        }
    }

    public interface FileSelectListener {
        void selectFile(File file);

    }
}

/*
 * Backs an image picker grid. The file list is swapped in through setFiles, and the selection
 * state lives in selectedFiles. Each cell loads its file's thumbnail and shows a checked or
 * unchecked mark depending on whether the file is selected. The mark and the image each get a
 * listener that holds this adapter and the file.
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

public class ImageSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This starts empty, so the grid shows nothing until setFiles is called.
     */
    private ArrayList<File> files = new ArrayList<>();
    /**
     * Membership here decides each cell's mark. getSelectedFiles returns this same list object.
     */
    ArrayList<File> selectedFiles = new ArrayList<>();
    OnImageSelectListener listener;

    public ImageSelectAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        File file = files.get(position);
        ImageUtil.loadFile(context,file,viewHolder.image);
        // contains compares with File.equals, so a file counts as selected when its path matches.
        boolean isSelected = selectedFiles.contains(file);
        viewHolder.checkBox.setImageResource(isSelected? R.drawable.checked:R.drawable.check);
        // The listener captures the selection state at bind time together with the holder, so it
        // can act on the current row.
        viewHolder.checkBox.setOnClickListener(new ImageSelectItemClickListener(ImageSelectAdapter.this,isSelected,viewHolder,file));
        viewHolder.image.setOnClickListener(new ImageSelectFileClickListener(ImageSelectAdapter.this,file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image,parent,false));
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
        // The list is replaced outright and the whole grid is redrawn. No diffing is done.
        notifyDataSetChanged();
    }

    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    public void setListener(OnImageSelectListener listener) {
        this.listener = listener;
    }

    class SelectViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        ImageView checkBox;
        public SelectViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_select);
            checkBox = itemView.findViewById(R.id.item_select);
        }
    }

    /**
     * 图片选择监听接口
     */
    public interface OnImageSelectListener{
        public void onImageSelected(File file);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other position gets type 1. onCreateViewHolder ignores
        // the type, so both kinds use the same layout.
        if(position==0)
            return 0;
        else
            return 1;
    }

}

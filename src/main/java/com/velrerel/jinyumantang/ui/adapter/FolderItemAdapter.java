/*
 * Lists photo albums for a picker. Row 0 is an aggregate of every image file, and each later row
 * is one folder, with a cover thumbnail, a name and an image count. The folders and folderDirs
 * lists are parallel: the files at index k belong to the directory at index k. Each row's click
 * listener is built with this adapter and the row position. A listener for folder selection can be
 * stored through setListener.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.io.File;
import java.util.ArrayList;

public class FolderItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<File> files;
    private ArrayList<ArrayList<File>> folders;
    private ArrayList<File> folderDirs;
    OnFolderSelectListener listener;
    /**
     * This is the position that shows the selection mark, with 0 meaning the all-images row.
     */
    int selectedIndex;

    public FolderItemAdapter(Context context, ArrayList<File> files,
                             ArrayList<ArrayList<File>> folders, ArrayList<File> folderDirs, int selectedIndex){
        this.context = context;
        this.files = files;
        this.folders = folders;
        this.folderDirs = folderDirs;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        // The extra row is the all-images entry. Three folders, for example, give four rows.
        return folderDirs.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        // The mark is set on every bind, so a recycled holder drops a stale mark.
        viewHolder.selectedMark.setVisibility(selectedIndex==position?View.VISIBLE:View.GONE);
        if(position==0){
            // The all-images row uses the first file as its cover and the total file count as its
            // label.
            if(!files.isEmpty()){
                ImageUtil.loadFile(context,files.get(0),viewHolder.image);
                viewHolder.nameText.setText("所有图片");
                viewHolder.countText.setText(files.size()+"张");
            }
        }else {
            // Row n reads folder n-1, and each folder list must have at least one file because its
            // first file is the cover.
            ImageUtil.loadFile(context,folders.get(position-1).get(0),viewHolder.image);
            viewHolder.nameText.setText(folderDirs.get(position-1).getName());
            viewHolder.countText.setText(folders.get(position-1).size()+"张");
        }
        // The listener gets the adapter position, where 0 is the all-images row.
        viewHolder.itemView.setOnClickListener(new FolderItemClickListener(FolderItemAdapter.this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder,parent,false));
    }

    private class FolderViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private ImageView image;
        private TextView nameText;
        private TextView countText;
        private View selectedMark;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.folder_image);
            nameText = itemView.findViewById(R.id.folder_name);
            countText = itemView.findViewById(R.id.image_count);
            selectedMark = itemView.findViewById(R.id.selected_mark);
        }
    }

    /**
     * The stored listener is the one a folder selection is reported to.
     */
    public void setListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 相册选择监听接口
     */
    public interface OnFolderSelectListener{
        /**
         * The position passed follows the adapter's numbering, in which 0 is the all-images row.
         */
        public void onFolderSelected(int position);
    }

}

/*
 * Shows a grid of images from drawable resource ids, one cell per id. Each cell's holder looks up
 * its ImageView once, and binding sets the resource for the cell's position.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrerel.jinyumantang.R;

import java.util.List;

public class ImageItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Integer> imageResIds;

    public ImageItemAdapter(Context context, List<Integer> imageResIds){
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getItemCount() {
        // A null id list gives an empty grid.
        return imageResIds==null? 0 : imageResIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // Each Integer is a drawable resource id and is unboxed for setImageResource.
        viewHolder.image.setImageResource(imageResIds.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same layout, whatever the view type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_friend_image,parent,false);
        return new ImageViewHolder(view);
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder{

        ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.friend_item_image);
        }
    }
}

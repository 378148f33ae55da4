/*
 * Supplies a RecyclerView with one row per entry of the given list. Each row is inflated from the
 * course collection layout, and its holder keeps only the root view. The list entries are counted
 * but not read.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrerel.jinyumantang.R;

import java.util.List;

public class CurriculumCollectionAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<Object> items;
    public CurriculumCollectionAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read with no null check.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the default gives every row view type 0, so all rows share one holder
        // pool.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params size the row while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_collection,parent,false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    private class CollectionViewHolder extends RecyclerView.ViewHolder{
        public CollectionViewHolder(View itemView) {
            super(itemView);
        }
    }

}

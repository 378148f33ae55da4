/*
 * Lists text options for a popup in a RecyclerView. Each row shows a TextBean's content in the
 * colour resource it names. Binding attaches a SelectImagePopClickListener that carries this
 * adapter and the row position. The item select listener is kept in a package-private field set
 * through setOnItemClickListener, and it stays null until then.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.TextBean;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.List;

public class SelectImagePopAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TextBean> items;
    OnItemSelectListener listener;

    public SelectImagePopAdapter(Context context, List<TextBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }


    /**
     * Binding is marked as needing API 23 or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TextBean textBean=items.get(position);
        viewHolder.textView.setText(textBean.getContent());
        // getColor holds a colour resource id, which is resolved against this adapter's context
        // through ContextCompat.
        viewHolder.textView.setTextColor(ContextCompat.getColor(context, textBean.getColor()));
        viewHolder.layout.setOnClickListener(new SelectImagePopClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the RecyclerView's layout parameters without
        // attaching it twice.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.select_image_pop_item, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        this.listener=listener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public  LinearLayout layout;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.title);
            layout=itemView.findViewById(R.id.item_layout);
        }
    }

}

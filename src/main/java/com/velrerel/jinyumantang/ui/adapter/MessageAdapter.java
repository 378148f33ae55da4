/*
 * Lists messages, one row each, showing the creation time, the title and the content. The holder
 * finds its three TextViews once, and binding copies the message fields into them.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MessageBean> messages;

    public MessageAdapter(Context context, List<MessageBean> messages){
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // A null message list gives zero rows.
        return messages==null? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageHolder = (MessageViewHolder)holder;
        MessageBean message = messages.get(position);
        // The creation time is displayed exactly as the bean returns it, with no formatting.
        messageHolder.timeText.setText(message.getCreatedAt());
        messageHolder.titleText.setText(message.getTitle());
        messageHolder.contentText.setText(message.getContent());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout must contain the time, title and content views the holder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message,parent,false);
        return new MessageViewHolder(view);
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder{

        /**
         * These three views are filled on every bind, so recycled rows never show stale text.
         */
        public TextView timeText;
        public TextView titleText;
        public TextView contentText;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_time);
            titleText = itemView.findViewById(R.id.message_title);
            contentText = itemView.findViewById(R.id.message_content);
        }
    }
}

/*
 * Lists the comments on a circle post, one text line per comment. Each line shows the commenter's
 * name in blue, followed by a colon and the comment body. The text is built as an HTML fragment
 * and then parsed into styled text.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.CircleHomeBean;

import java.util.List;

public class DiscussAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CircleHomeBean.CircleItem.CircleCommentsBean> comments;

    public DiscussAdapter(Context context, List<CircleHomeBean.CircleItem.CircleCommentsBean> comments){
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // A null comment list counts as zero rows.
        return comments==null? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscussViewHolder viewHolder = (DiscussViewHolder) holder;
        CircleHomeBean.CircleItem.CircleCommentsBean comment = comments.get(position);
        // A missing name or content yields an empty line. The text is cleared rather than
        // skipped because holders are reused.
        if(TextUtils.isEmpty(comment.getUser().getName())||TextUtils.isEmpty(comment.getContent())){
            viewHolder.contentText.setText("");
        }else {
            // user text is escaped so that it cannot inject markup
            viewHolder.contentText.setText(Html.fromHtml("<font color=\'#1E90FF\'>"+TextUtils.htmlEncode(String.valueOf(comment.getUser().getName()))+"</font>"+":"+TextUtils.htmlEncode(comment.getContent())));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_discuss,parent,false);
        return new DiscussViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row's position, so an id changes whenever rows shift.
        return position;
    }

    public class DiscussViewHolder extends RecyclerView.ViewHolder{

        public TextView contentText;

        public DiscussViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.discuss_content);
        }
    }

}

/*
 * Builds the cards of a friends circle feed, one per friend. Each card hosts a nested three-column
 * grid of that friend's images and a discuss button. The adapter gets its context lazily from the
 * first parent it inflates into, and that context is then used for the nested grids. Discuss
 * button clicks are wired with the holder and the position.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.Friend;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    private Context context;
    private List<Friend> friends;
    /**
     * This is the listener for discuss clicks. It stays null until setOnDiscussBtnListener is
     * called.
     */
    OnDiscussBtnListener listener;

    public FriendAdapter(List<Friend> friends) {
        this.friends = friends;
    }

    @Override
    public int getItemCount() {
        // A null friend list yields no cards.
        return friends==null? 0 : friends.size();
    }

    public void setOnDiscussBtnListener(OnDiscussBtnListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FriendAdapter.ViewHolder holder, int position) {
        // The context was set when this holder was created, since creation always comes before
        // binding. A new layout manager is needed per bind because a manager can serve only one
        // RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(context,3);
        Friend friend = friends.get(position);
        List<Integer> imageList = friend.getImageList();
        // Each bind builds a fresh image adapter for this friend's list, replacing whatever a
        // recycled card showed.
        ImageItemAdapter adapter = new ImageItemAdapter(context,imageList);
        holder.imageList.setLayoutManager(manager);
        holder.imageList.setAdapter(adapter);
        friend.getDiscussContents();
        holder.discussButton.setOnClickListener(new FriendDiscussClickListener(FriendAdapter.this,holder,position));
    }

    @Override
    public FriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent supplies the context, and later calls reuse it.
        if (context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_friend,parent,false);
        return new ViewHolder(view);
    }

    /**
     * position identifies the card. childPosition identifies an entry within that card.
     */
    public interface OnDiscussBtnListener{
        void onDiscussClick(int position,int childPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public CardView card;
        public RecyclerView discussList;
        public RecyclerView imageList;
        public TextView nickname;
        public TextView timeText;
        public TextView discussButton;

        public ViewHolder(View view) {
            super(view);
            // The root of the item layout must be a CardView, or this cast throws.
            card = (CardView) view;
            imageList = (RecyclerView) view.findViewById(R.id.image_list);
            discussList = (RecyclerView) view.findViewById(R.id.discuss_list);
            nickname = (TextView) view.findViewById(R.id.nickname);
            discussButton = (TextView) view.findViewById(R.id.discuss_btn);
            timeText = (TextView) view.findViewById(R.id.create_time);
        }
    }

}

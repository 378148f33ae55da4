/*
 * Binds image or video thumbnails for a BaseQuickAdapter list. Each row loads the item's image URL
 * into the cover with Glide and shows the play icon only when the item has a video URL. It also
 * stores the image URL as a tag on the cover and wires the row root to a play click listener for
 * that item.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<UserViewInfo,BaseViewHolder> {

    Context context;

    public VideoAdapter(Context context, List<UserViewInfo> data) {
        super(R.layout.item_video, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserViewInfo item) {
        ImageView imageView=helper.getView(R.id.coverImage);

        // Rows are recycled, so the visibility is set in both branches; otherwise an image row
        // could keep an icon left over from a video row.
        if(item.getVideoUrl()==null){
            helper.getView(R.id.playIcon).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.playIcon).setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(item.getUrl()).placeholder(R.mipmap.icon_default_image).error(R.mipmap.image_load_error).into(imageView);
        // The tag is keyed by the cover view id, which leaves the view's plain tag untouched.
        imageView.setTag(R.id.coverImage,item.getUrl());
        helper.getView(R.id.rootView).setOnClickListener(new VideoAdapterPlayClickListener(this,item));
    }
}

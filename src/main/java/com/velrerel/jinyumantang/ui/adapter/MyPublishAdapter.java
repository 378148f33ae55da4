/*
 * Shows the user's own posts in a RecyclerView, one row per MyPublishBean.DataBean.
 * getItemViewType sorts each entry by whether it has a video URL and by how many images it
 * carries. onBindViewHolder uses that code to pick which of the row's image layouts is visible,
 * which images ImageUtil loads and which click listener the image area gets. Every row inflates
 * the same item_my_publish layout, so the holder keeps references to all the image layouts. Each
 * bind must set every layout's visibility, since a holder can be reused for a row of a different
 * type.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.MyPublishBean;
import com.velrerel.jinyumantang.bean.UserViewInfo;
import com.velrerel.jinyumantang.common.DateUtil;
import com.velrerel.jinyumantang.common.ImageUtil;

import java.util.List;

public class MyPublishAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load images and read the image-count string resource.
     */
    Context context;
    /**
     * Read directly by index; a null list gives zero rows, but every entry and its images list
     * must be non-null for typing and binding.
     */
    private List<MyPublishBean.DataBean> dataList;

    public MyPublishAdapter(Context context, List<MyPublishBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and dataList.get is
        // never reached.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 0~5: 不同个数的图片显示
     * 6: 视频显示
     */
    @Override
    public int getItemViewType(int position) {
        MyPublishBean.DataBean info = dataList.get(position);

        // Any non-empty video URL makes the entry type 6 whatever its images are. Otherwise the
        // code is the image count, with 4 covering every count above three; for example 7 images
        // give type 4.
        if(TextUtils.isEmpty(dataList.get(position).getVideoUrl())) { // 图类型
            List<MyPublishBean.DataBean.ImagesBean> images = info.getImages();
            if(images.size() == 0) {
                return 0;
            } else if(images.size() == 1) {
                return 1;
            } else if(images.size() == 2) {
                return 2;
            } else if(images.size() == 3) {
                return 3;
            } else if(images.size() > 3) {
                return 4;
            }

            return 5;
        } else {
            return 6;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from onCreateViewHolder below, which always builds a
        // MyPublishViewHolder.
        final MyPublishViewHolder myViewHolder = (MyPublishViewHolder) viewHolder;
        // The type is recomputed from the data rather than read from the holder, and both switches
        // below key off it.
        int type = getItemViewType(position);
        final MyPublishBean.DataBean myPublishBean = dataList.get(position);
        // Each case sets the click container, all four image layouts and the count text
        // explicitly, because a recycled holder may still show the layout of another type.
        switch (type) {
            case 0:
                // With no images and no video the whole image area is hidden, and the second
                // switch sets no click listener for type 0.
                myViewHolder.clickContainer.setVisibility(View.GONE);
                myViewHolder.oneImageLayout.setVisibility(View.GONE);
                myViewHolder.twoImagesLayout.setVisibility(View.GONE);
                myViewHolder.threeImagesLayout.setVisibility(View.GONE);
                myViewHolder.fourImagesLayout.setVisibility(View.GONE);
                myViewHolder.countText.setVisibility(View.GONE);
                break;
            case 1:
                // One image goes into the single-image view inside the one-image layout.
                myViewHolder.clickContainer.setVisibility(View.VISIBLE);
                myViewHolder.oneImageLayout.setVisibility(View.VISIBLE);
                myViewHolder.twoImagesLayout.setVisibility(View.GONE);
                myViewHolder.threeImagesLayout.setVisibility(View.GONE);
                myViewHolder.fourImagesLayout.setVisibility(View.GONE);
                myViewHolder.countText.setVisibility(View.VISIBLE);
                ImageUtil.load(context, myPublishBean.getImages().get(0).getPath(), myViewHolder.singleImage);

                break;
            case 2:
                // Two images fill the two-image row in list order.
                myViewHolder.clickContainer.setVisibility(View.VISIBLE);
                myViewHolder.oneImageLayout.setVisibility(View.GONE);
                myViewHolder.twoImagesLayout.setVisibility(View.VISIBLE);
                myViewHolder.threeImagesLayout.setVisibility(View.GONE);
                myViewHolder.fourImagesLayout.setVisibility(View.GONE);
                myViewHolder.countText.setVisibility(View.VISIBLE);
                ImageUtil.load(context, myPublishBean.getImages().get(0).getPath(), myViewHolder.twoImageFirst);
                ImageUtil.load(context, myPublishBean.getImages().get(1).getPath(), myViewHolder.twoImageSecond);

                break;
            case 3:
                // Exactly three images fill the three-image row in list order.
                myViewHolder.clickContainer.setVisibility(View.VISIBLE);
                myViewHolder.oneImageLayout.setVisibility(View.GONE);
                myViewHolder.twoImagesLayout.setVisibility(View.GONE);
                myViewHolder.threeImagesLayout.setVisibility(View.VISIBLE);
                myViewHolder.fourImagesLayout.setVisibility(View.GONE);
                myViewHolder.countText.setVisibility(View.VISIBLE);
                ImageUtil.load(context, myPublishBean.getImages().get(0).getPath(), myViewHolder.threeImageFirst);
                ImageUtil.load(context, myPublishBean.getImages().get(1).getPath(), myViewHolder.threeImageSecond);
                ImageUtil.load(context, myPublishBean.getImages().get(2).getPath(), myViewHolder.threeImageThird);

                break;
            case 4:
                // Four or more images share the four-image grid, which shows only the first four.
                // The count text below still reports the full number; for example 6 images show
                // four thumbnails and a count of 6.
                myViewHolder.clickContainer.setVisibility(View.VISIBLE);
                myViewHolder.oneImageLayout.setVisibility(View.GONE);
                myViewHolder.twoImagesLayout.setVisibility(View.GONE);
                myViewHolder.threeImagesLayout.setVisibility(View.GONE);
                myViewHolder.fourImagesLayout.setVisibility(View.VISIBLE);
                myViewHolder.countText.setVisibility(View.VISIBLE);
                ImageUtil.load(context, myPublishBean.getImages().get(0).getPath(), myViewHolder.fourImageFirst);
                ImageUtil.load(context, myPublishBean.getImages().get(1).getPath(), myViewHolder.fourImageSecond);
                ImageUtil.load(context, myPublishBean.getImages().get(2).getPath(), myViewHolder.fourImageThird);
                ImageUtil.load(context, myPublishBean.getImages().get(3).getPath(), myViewHolder.fourImageFourth);

                break;
            case 5:
                myViewHolder.clickContainer.setVisibility(View.VISIBLE);
                myViewHolder.oneImageLayout.setVisibility(View.GONE);
                myViewHolder.twoImagesLayout.setVisibility(View.GONE);
                myViewHolder.threeImagesLayout.setVisibility(View.VISIBLE);
                myViewHolder.fourImagesLayout.setVisibility(View.GONE);
                myViewHolder.countText.setVisibility(View.VISIBLE);
                ImageUtil.load(context, myPublishBean.getImages().get(0).getPath(), myViewHolder.threeImageFirst);
                ImageUtil.load(context, myPublishBean.getImages().get(1).getPath(), myViewHolder.threeImageSecond);
                ImageUtil.load(context, myPublishBean.getImages().get(2).getPath(), myViewHolder.threeImageThird);
                break;
            case 6:
                // A video reuses the one-image layout and its single image view for the preview
                // URL, and hides the image count.
                myViewHolder.clickContainer.setVisibility(View.VISIBLE);
                myViewHolder.oneImageLayout.setVisibility(View.VISIBLE);
                myViewHolder.twoImagesLayout.setVisibility(View.GONE);
                myViewHolder.threeImagesLayout.setVisibility(View.GONE);
                myViewHolder.fourImagesLayout.setVisibility(View.GONE);
                myViewHolder.countText.setVisibility(View.GONE);
                ImageUtil.load(context, myPublishBean.getVideoPreviewUrl(), myViewHolder.singleImage);

                break;
        }

        // Image posts open through MyPublishImagesClickListener and videos through
        // MyPublishVideoClickListener, each given this adapter and the bound entry. For type 0 the
        // container keeps whatever listener it had, but it is hidden.
        switch(type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                myViewHolder.clickContainer.setOnClickListener(new MyPublishImagesClickListener(this, myPublishBean));
                break;
            case 6:
                myViewHolder.clickContainer.setOnClickListener(new MyPublishVideoClickListener(this, myPublishBean));
                break;
            default:
                break;
        }

        // The count text is filled for every type, even when hidden, from the images list size, so
        // that list must be non-null for video and empty posts too. The number is turned into a
        // string to fill the my_publish_image_count resource.
        myViewHolder.countText.setText(context.getString(R.string.my_publish_image_count,
                "" + myPublishBean.getImages().size()));
        myViewHolder.contentText.setText(myPublishBean.getContent());

        // An empty or null creation time clears the field so a recycled row does not keep an older
        // post's time; otherwise DateUtil.formatRelativeDate turns it into the shown text.
        if(!TextUtils.isEmpty(myPublishBean.getCreatedAt())) {
            myViewHolder.timeText.setText(DateUtil.formatRelativeDate(myPublishBean.getCreatedAt()));
        } else {
            myViewHolder.timeText.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the parent
        // still supplies layout params. The view type argument is not used, since every type
        // shares one layout.
        return new MyPublishViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_publish, viewGroup, false));
    }

    final void updateImageBounds(List<UserViewInfo> userViewInfoList) {
        if (userViewInfoList.size() > 0) {
            for (int i = 0; i < userViewInfoList.size(); i++) {
                Rect bounds = new Rect();
                ImageView thumbView = new ImageView(context);
                thumbView.getGlobalVisibleRect(bounds);
                userViewInfoList.get(i).setBounds(bounds);
                userViewInfoList.get(i).setUrl(userViewInfoList.get(i).getUrl());
            }
        }
    }

    /**
     * Looks up every view of item_my_publish once, so binding only changes visibility and content
     * and does not search the view tree again.
     */
    public class MyPublishViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, contentText, countText;
        public ImageView singleImage, twoImageFirst, twoImageSecond,
                threeImageFirst, threeImageSecond, threeImageThird,
                fourImageFirst, fourImageSecond, fourImageThird, fourImageFourth;
        public LinearLayout oneImageLayout, twoImagesLayout, threeImagesLayout,
                fourImagesLayout, clickContainer;

        public MyPublishViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_mypublish_time_text);
            oneImageLayout = itemView.findViewById(R.id.item_mine_post_one_image);
            twoImagesLayout = itemView.findViewById(R.id.item_mine_post_two_images);
            threeImagesLayout = itemView.findViewById(R.id.item_mine_post_three_images);
            fourImagesLayout = itemView.findViewById(R.id.item_mine_post_four_images);
            contentText = itemView.findViewById(R.id.item_mypublish_content_text);
            singleImage = itemView.findViewById(R.id.item_mine_post_single_image);
            twoImageFirst = itemView.findViewById(R.id.item_mine_post_two_image_first);
            twoImageSecond = itemView.findViewById(R.id.item_mine_post_two_image_second);
            threeImageFirst = itemView.findViewById(R.id.item_mine_post_three_image_first);
            threeImageSecond = itemView.findViewById(R.id.item_mine_post_three_image_second);
            threeImageThird = itemView.findViewById(R.id.item_mine_post_three_image_third);
            fourImageFirst = itemView.findViewById(R.id.item_mine_post_four_image_first);
            fourImageSecond = itemView.findViewById(R.id.item_mine_post_four_image_second);
            fourImageThird = itemView.findViewById(R.id.item_mine_post_four_image_third);
            fourImageFourth = itemView.findViewById(R.id.item_mine_post_four_image_fourth);
            clickContainer = itemView.findViewById(R.id.item_my_publish_image_click_container);
            countText = itemView.findViewById(R.id.item_mine_post_count_text);
        }
    }
}

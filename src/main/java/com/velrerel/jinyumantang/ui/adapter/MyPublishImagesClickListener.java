/*
 * Turns a published post's image paths into UserViewInfo entries and opens a full-screen preview
 * of them. Bounds are refreshed through the adapter before GPreviewBuilder starts with a dot
 * indicator.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.previewlibrary.GPreviewBuilder;
import com.velrerel.jinyumantang.bean.MyPublishBean;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.ArrayList;
import java.util.List;

class MyPublishImagesClickListener implements View.OnClickListener {
    final MyPublishAdapter adapter;
    final MyPublishBean.DataBean bean;

    MyPublishImagesClickListener(MyPublishAdapter adapter, MyPublishBean.DataBean bean) {
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        List<MyPublishBean.DataBean.ImagesBean> imgList = bean.getImages();
        List<UserViewInfo> list = new ArrayList<>();
        // A null or empty image list makes the tap do nothing, so no empty preview is ever opened.
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                list.add(new UserViewInfo(imgList.get(i).getPath()));
            }
            // Bounds are refreshed on the new list before it is handed to the builder.
            adapter.updateImageBounds(list);

            // The adapter's context must be an Activity for this cast; the preview always starts
            // at the first image, whichever one was tapped.
            GPreviewBuilder previewBuilder = GPreviewBuilder.from((Activity) adapter.context);
            previewBuilder.setData(list);
            previewBuilder.setCurrentIndex(0);
            previewBuilder.setType(GPreviewBuilder.IndicatorType.Dot);
            previewBuilder.start();

        }
    }
}

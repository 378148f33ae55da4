package com.velrerel.jinyumantang.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.velrerel.jinyumantang.App;

/**
 * Glide loader for the image picker. Thumbnails and previews each use one option set built once in
 * the constructor.
 */
public class PickerImageLoader implements com.lcw.library.imagepicker.utils.ImageLoader {

    private RequestOptions mOptions ;
    private RequestOptions mPreOptions;

    public PickerImageLoader(){
        mOptions =   new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(2131558440)
                .error(2131558441);

        mPreOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(2131558441);
    }


    @Override
    public void loadImage(ImageView imageView, String imagePath) {

        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mOptions)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // Previews use mPreOptions, which skips the RGB_565 format set for thumbnails.
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(App.getInstance()).clearMemory();
    }

}

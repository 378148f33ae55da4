/*
 * Image loader for the image picker library, built on Glide. The constructor builds two
 * RequestOptions sets once, and every call reuses them: one for grid thumbnails and one for the
 * full-size preview.
 */
package com.velrerel.jinyumantang.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.R;

public class PickerImageLoader implements com.lcw.library.imagepicker.utils.ImageLoader {

    private RequestOptions mOptions ;
    private RequestOptions mPreOptions;

    public PickerImageLoader(){
        // Thumbnails are center-cropped and decoded as RGB_565, which takes two bytes per pixel
        // instead of four, with the picker's placeholder and error images.
        mOptions =   new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.picker_image_placeholder)
                .error(R.mipmap.picker_image_error);

        // The preview skips Glide's memory cache, so large preview bitmaps are not held there.
        mPreOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.mipmap.picker_image_error);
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
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application instance because no context is passed in; Glide requires this call
        // on the main thread.
        Glide.get(App.getInstance()).clearMemory();
    }

}

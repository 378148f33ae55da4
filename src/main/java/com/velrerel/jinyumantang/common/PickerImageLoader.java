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
public class PickerImageLoader implements com.lcw.library.imagepicker.g.b_2 {

    private RequestOptions mOptions ;
    private RequestOptions mPreOptions;

    public PickerImageLoader(){
        mOptions =   new RequestOptions()
                .b()
                .d()
                .format(DecodeFormat.PREFER_RGB_565)
                .b(2131558440)
                .a(2131558441);

        mPreOptions = new RequestOptions()
                .a(true)
                .a(2131558441);
    }


    @Override
    public void loadImage(ImageView imageView, String imagePath) {

        Glide.b(imageView.getContext())
                .load(imagePath)
                .apply(mOptions)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // Previews use mPreOptions, which skips the RGB_565 format set for thumbnails.
        Glide.b(imageView.getContext())
                .load(imagePath)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.a(App.getInstance()).a();
    }

}

/*
 * Background-thread share, used when an image URL was given. It downloads that image through Glide
 * at its original size, falling back to the launcher icon, and stores it in the activity's
 * thumbnail field. It then builds and sends the same web-page message as the default task, with
 * the image scaled to 70 pixels wide and encoded as PNG.
 */
package com.velrerel.jinyumantang.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.velrerel.jinyumantang.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

class WebShareLoadTask implements Runnable {
    final WXShareEntryActivity activity;
    final int scene;

    WebShareLoadTask(WXShareEntryActivity activity, int scene) {
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void run() {
        try {
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
            builder.load(activity.imageUrl);
            // get() blocks until Glide finishes. A failed load leaves no image, and the launcher
            // icon is used instead.
            try {
                // SIZE_ORIGINAL asks Glide for the image at its full decoded size;
                // createBitmapThumbnail then scales it down.
                activity.thumbnail = builder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.thumbnail == null) {
                activity.thumbnail = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            }
            WXWebpageObject webpageObject = new WXWebpageObject();
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            webpageObject.webpageUrl = activity.webpageUrl;
            msg.title = activity.title;
            msg.description = activity.description;
            Bitmap thumbBmp = activity.createBitmapThumbnail(activity.thumbnail);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG ignores the quality value of 100; if compress fails, the message is sent without
            // thumbData.
            if (thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)) {
                msg.thumbData = baos.toByteArray();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Scene 0 becomes WXSceneSession (a chat), and any other value becomes
            // WXSceneTimeline.
            req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            activity.api.sendReq(req);
            activity.finish();
        } catch (Exception e) {
            // An error outside the image load skips sendReq and finish and is only printed.
            e.printStackTrace();
        }

    }
}

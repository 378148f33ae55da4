/*
 * Runs on a background thread to share the page with the launcher icon as its thumbnail. It fills
 * the activity's shared thumbnail field and builds a WeChat web-page message from the activity's
 * URL, title and description. It then attaches the scaled icon as PNG bytes and sends the message
 * to the scene the caller chose.
 */
package com.velrerel.jinyumantang.wxapi;

import android.graphics.Bitmap;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

class WebShareDefaultTask implements Runnable {
    final WXShareEntryActivity activity;
    final int scene;

    WebShareDefaultTask(WXShareEntryActivity activity, int scene) {
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void run() {
        try {
            activity.thumbnail = BitmapUtil.decodeResource(
                    activity.getResources(), R.drawable.ic_launcher);
            WXWebpageObject webpageObject = new WXWebpageObject();
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            webpageObject.webpageUrl = activity.webpageUrl;
            msg.title = activity.title;
            msg.description = activity.description;
            Bitmap thumbBmp = activity.createBitmapThumbnail(activity.thumbnail);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // If compression fails, thumbData stays unset and the message goes out without a
            // thumbnail.
            if (thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)) {
                msg.thumbData = baos.toByteArray();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds tags the request, so a reply can be matched to it.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Scene 0 becomes a chat session, and any other value becomes the timeline.
            req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            activity.api.sendReq(req);
            activity.finish();
        } catch (Exception e) {
            // Any exception skips sendReq and finish and is only printed.
            e.printStackTrace();
        }

    }
}

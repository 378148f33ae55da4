/*
 * Shares a web page to WeChat. onCreate reads the page URL, title, description, optional image URL
 * and scene type from the intent extras, registers the app with the SDK and, if WeChat is
 * installed, hands the work to a background task. A non-empty image URL picks WebShareLoadTask,
 * which downloads the image; otherwise WebShareDefaultTask uses the launcher icon. Both tasks read
 * these fields, set thumbnail, scale it with createBitmapThumbnail, send the request and finish
 * the activity.
 */
package com.velrerel.jinyumantang.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支持朋友圈、微信 分享
 */
public class WXShareEntryActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI api;
    String imageUrl;
    String webpageUrl;
    String title;
    String description;
    Bitmap thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, which the share tasks turn into a chat-session share; any other
        // value targets the timeline.
        int type = getIntent().getIntExtra(ApiConstants.wxShareTypeKey, 0);
        imageUrl = getIntent().getStringExtra(ApiConstants.shareImageUrlKey);
        webpageUrl = getIntent().getStringExtra(ApiConstants.shareWechatUrlKey);
        title = getIntent().getStringExtra(ApiConstants.shareWechatTitleKey);
        description = getIntent().getStringExtra(ApiConstants.shareWechatDescriptionKey);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        if (isWeixinInstalled(this, api)) {
            startShareThread(type);
        }else{
            finish();
        }
    }

    private void startShareThread(int type) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the icon
        // task.
        if (!TextUtils.isEmpty(imageUrl)) {
            new Thread(new WebShareLoadTask(this, type)).start();
        }else{
            new Thread(new WebShareDefaultTask(this, type)).start();
        }
    }

    /**
     * Scales to 70 pixels wide and keeps the aspect ratio, using integer division for the height.
     * For example, a 700x350 bitmap gives newHeight 35 and both scales 0.1, so the result is
     * 70x35.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int WIDTH = 70;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // 按宽度缩放，保持宽高比
        int newHeight = height * WIDTH / width;
        // 计算缩放比例
        float scaleWidth = ((float) WIDTH) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitMap, 0, 0, width, height,
                matrix, true);
    }

    /**
     * 检查微信是否安装
     */
    private boolean isWeixinInstalled(Context context, IWXAPI api) {
        return api.isWXAppInstalled();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}

/*
 * Builds and sends HTTP requests through one shared instance. Each public method turns a relative
 * tag, such as ApiConstants.logoutPath, into a base URL and an endpoint name. It then adds a token
 * header read from the stored user preferences, builds a JSON or multipart body, and hands the
 * body to a newly created RetrofitClient. Each call gets its own ApiResponseCallback, which
 * receives the response and forwards the result to the caller's NetworkCallback. The caller's
 * RequestListener, such as a LoadingDialog, is attached to that same subscriber. sendVerifyCode
 * and logout build RequestParams and delegate to postJson.
 */
package com.velrerel.jinyumantang.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.network.RequestListener;
import com.velrerel.jinyumantang.network.ResultSubscriber;
import com.velrerel.jinyumantang.network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.HashMap;

/**
 * 项目的网络请求管理类
 */
public class ApiManager {

    private static ApiManager instance;

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提交json数据的网络请求
     */
    public void postJson(final String tag, RequestParams requestParams, final NetworkCallback callback, RequestListener listener) {
        String baseUrl = "";
        String apiPath = "";
        // Splits the tag at its last slash. "circle/getMyCircle" gives apiPath "getMyCircle" and
        // baseUrl "circle/"; the trailing slash is kept so the concatenation below forms
        // RetrofitClient.baseUrl + "circle/". A null tag, or one without a slash, skips the split.
        if (tag != null && tag.contains("/")) {
            apiPath = tag.substring(tag.lastIndexOf("/") + 1);
            baseUrl = tag.substring(0, tag.lastIndexOf("/") + 1);
        }
        // The token is read on every call, so a login or logout between two requests takes effect
        // on the next request.
        String token = UserManager.getInstance().getUserPreferences().getString("token");
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/json");
        // A missing or empty token is still sent as a token header, with an empty value, so the
        // header is present whether or not a user is logged in.
        headerMap.put("token", !TextUtils.isEmpty(token) ? token : "");
        // The body is the string form of requestParams. A null requestParams throws here, before
        // any request is made.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), requestParams.toString());
        ResultSubscriber<ResponseBody> subscriber = createCallback(tag, callback);
        // 设置loading框
        subscriber.setListener(listener);
        // A new client is built for each request because the base URL and headers are passed in
        // per call. initService is called before request, as in every method here.
        RetrofitClient retrofitClient = RetrofitClient.create(App.getContext(), RetrofitClient.baseUrl + baseUrl, headerMap);
        retrofitClient.initService();
        retrofitClient.request(apiPath, requestBody, subscriber);
        Log.d("APIMgr:Send", "Tag=" + tag);
    }

    /**
     * 上传图片
     */
    public void uploadImage(String tag, File lessonIconFile, NetworkCallback callback, RequestListener listener) {
        String baseUrl = "";
        String apiPath = "";
        if (tag != null && tag.contains("/")) {
            apiPath = tag.substring(tag.lastIndexOf("/") + 1);
            baseUrl = tag.substring(0, tag.lastIndexOf("/") + 1);
        }
        String token = UserManager.getInstance().getUserPreferences().getString("token");
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("token", !TextUtils.isEmpty(token) ? token : "");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The part is named "file" and carries the file's own name. Its media type is image/png
        // whatever the file's real format. A null file throws at getName before anything is sent.
        builder.addFormDataPart(
                "file",
                lessonIconFile.getName(),
                RequestBody.create(
                        MediaType.get("image/png"),
                        lessonIconFile
                )
        );

        MultipartBody requestBody = builder.build();
        ResultSubscriber<ResponseBody> subscriber = createCallback(tag, callback);
        subscriber.setListener(listener);
        RetrofitClient retrofitClient = RetrofitClient.create(App.getContext(), RetrofitClient.baseUrl + baseUrl, headerMap);
        retrofitClient.initService();
        retrofitClient.request(apiPath, requestBody, subscriber);

    }

    /**
     * 上传视频
     * @param lessonIconFile 视频文件
     */
    public void uploadVideo(String tag, File lessonIconFile, NetworkCallback callback, RequestListener listener) {
        String baseUrl = "";
        String apiPath = "";
        if (tag != null && tag.contains("/")) {
            apiPath = tag.substring(tag.lastIndexOf("/") + 1);
            baseUrl = tag.substring(0, tag.lastIndexOf("/") + 1);
        }
        String token = UserManager.getInstance().getUserPreferences().getString("token");
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("token", !TextUtils.isEmpty(token) ? token : "");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Identical to uploadImage except for the media type, which is fixed at video/mp4.
        builder.addFormDataPart(
                "file",
                lessonIconFile.getName(),
                RequestBody.create(
                        MediaType.get("video/mp4"),
                        lessonIconFile
                )
        );

        MultipartBody requestBody = builder.build();
        ResultSubscriber<ResponseBody> subscriber = createCallback(tag, callback);
        subscriber.setListener(listener);
        RetrofitClient retrofitClient = RetrofitClient.create(App.getContext(), RetrofitClient.baseUrl + baseUrl, headerMap);
        retrofitClient.initService();
        retrofitClient.request(apiPath, requestBody, subscriber);

    }

    // 创建回调对象
    private ResultSubscriber<ResponseBody> createCallback(final String tag, final NetworkCallback callback) {
        // Creates one subscriber per request. It keeps the tag so the response log can name the
        // call being answered.
        return new ApiResponseCallback(this, callback, tag);
    }

    /**
     * 发送验证码
     *
     * @param type 验证码类型
     */
    public void sendVerifyCode(Context context, String phoneNumber, int type, NetworkCallback networkCallback) {
        // The loading dialog is built here and passed to postJson as the RequestListener, which
        // sets it on the response subscriber.
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(context);
        builder.setMessage(context.getString(R.string.loading_info));
        LoadingDialog loadingDialog = builder.build();
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", phoneNumber);
        requestParams.putInt("type", type);
        ApiManager.getInstance().postJson(ApiConstants.sendVerifyCodePath, requestParams, networkCallback, loadingDialog);
    }

    /**
     * 退出登录请求
     */
    public void logout(NetworkCallback callback, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userID", UserManager.getInstance().getUserId());
        ApiManager.getInstance().postJson(ApiConstants.logoutPath, requestParams, callback, listener);
    }

}

/*
 * Asynchronous GET client over OkHttp that delivers results on the main thread. get enqueues the
 * request on a lazily built shared instance. JsonResponseCallback reads the body on OkHttp's
 * thread, converts it with the shared Gson to the type recorded by the ResultCallback, and calls
 * dispatchSuccess or dispatchError. Those post SuccessRunnable or ErrorRunnable to a Handler bound
 * to the main looper.
 */
package com.velrerel.jinyumantang.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    private OkHttpClient client;

    private static HttpClient instance;

    public static void get(String url, ResultCallback callback) {
        getInstance().requestGet(url, callback);
    }

    Gson gson;

    private Handler mainHandler;

    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // client timeouts
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // Connect and write give up after 10 seconds and reading after 30; a timeout reaches the
        // caller through onFailure as an error.
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        client = builder.build();
        gson = new Gson();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so that two threads calling get at first use cannot build two clients.
     */
    private static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private void requestGet(String url, ResultCallback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        executeRequest(callback, builder.build());
    }

    private void executeRequest(ResultCallback callback, Request request) {
        client.newCall(request).enqueue(new JsonResponseCallback(this, callback));
    }

    /**
     * http 相应信息的回调基类
     */
    public static abstract class ResultCallback<T> {
        Type type;

        public ResultCallback() {
            type = resolveType(getClass());
        }

        static Type resolveType(Class<?> child) {
            Type superClass = child.getGenericSuperclass();
            // A subclass without a type argument has a plain Class as superclass and fails here;
            // new ResultCallback<List<String>>() {} instead records List<String>, canonicalized
            // for Gson.
            if (superClass instanceof Class<?>) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterizedType = (ParameterizedType) superClass;
            return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        }

        public abstract void onError(Exception e); //requst error

        public abstract void onSuccess(T response); // parsed response body
    }

    void dispatchSuccess(ResultCallback callback, Object result) {
        mainHandler.post(new SuccessRunnable(this, callback, result));
    }

    void dispatchError(ResultCallback callback, Exception e) {
        mainHandler.post(new ErrorRunnable(this, callback, e));
    }

}

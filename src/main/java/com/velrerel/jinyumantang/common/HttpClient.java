package com.velrerel.jinyumantang.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import d.M;
import d.S;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * A single shared client. Every result is delivered on the main looper through mainHandler.
 */
public class HttpClient {
    private M client;

    private static HttpClient instance;

    public static void get(String url, ResultCallback callback) {
        getInstance().requestGet(url, callback);
    }

    Gson gson;

    private Handler mainHandler;

    private HttpClient() {
        M.a_2 builder = new M.a_2();
        // client timeouts
        builder.a(10L, TimeUnit.SECONDS);
        builder.c(10L, TimeUnit.SECONDS);
        builder.b(30L, TimeUnit.SECONDS);
        client = builder.a();
        gson = new Gson();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that several threads calling at once still create only one instance.
     */
    private static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private void requestGet(String url, ResultCallback callback) {
        S.a_2 builder = new S.a_2();
        builder.b(url);
        executeRequest(callback, builder.a());
    }

    private void executeRequest(ResultCallback callback, S request) {
        // Returns at once; JsonResponseCallback later posts the result or the error to the main
        // thread.
        client.a(request).a(new JsonResponseCallback(this, callback));
    }

    /**
     * http 相应信息的回调基类
     */
    public static abstract class ResultCallback<T> {
        Type type;

        public ResultCallback() {
            // The type is captured once, from the subclass's type argument, and then decides how
            // the body is parsed.
            type = resolveType(getClass());
        }

        static Type resolveType(Class<?> child) {
            Type superClass = child.getGenericSuperclass();
            // A raw subclass has no type argument to read. new ResultCallback<User>(){} works,
            // while new ResultCallback(){} throws here.
            if (superClass instanceof Class<?>) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterizedType = (ParameterizedType) superClass;
            // Only the first type argument is used, canonicalized into a form Gson accepts.
            return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        }

        public abstract void onError(Exception e); //requst error

        public abstract void onSuccess(T response); // parsed response body
    }

    /**
     * Posting makes onSuccess run on the main thread, whichever thread parsed the body.
     */
    void dispatchSuccess(ResultCallback callback, Object result) {
        mainHandler.post(new SuccessRunnable(this, callback, result));
    }

    void dispatchError(ResultCallback callback, Exception e) {
        mainHandler.post(new ErrorRunnable(this, callback, e));
    }

}

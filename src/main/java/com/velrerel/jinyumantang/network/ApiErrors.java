/*
 * Maps a Throwable to an ApiError by testing its type in a fixed order. An HTTP error comes first,
 * then timeouts, then connection failures, then parse errors from Gson, org.json or fastjson;
 * anything else is UNKNOWN. Only the thrown exception itself is tested, never its cause.
 */
package com.velrerel.jinyumantang.network;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * Turns a request failure into the code and message given to NetworkCallback.onServerError: the
 * HTTP status for an HTTP error, otherwise one of the codes below.
 */
public class ApiErrors {
    /**
     * These codes start at 1000, above every HTTP status, so the two ranges do not collide.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static class ApiError {
        public int code;
        public String message;

        public ApiError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static ApiError fromThrowable(Throwable e) {
        // retrofit2.adapter.rxjava.HttpException extends retrofit2.HttpException.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // A 404 reply, for example, gives code 404 and 服务器错误(404).
            return new ApiError(code, "服务器错误(" + code + ")");
        }
        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            return new ApiError(TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiError(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof com.alibaba.fastjson.JSONException) {
            return new ApiError(PARSE_ERROR, "数据解析错误");
        }
        // A null Throwable also ends here, since instanceof is false for null.
        return new ApiError(UNKNOWN, "请求失败，请稍后重试");
    }
}

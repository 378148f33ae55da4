/*
 * Base RxJava subscriber that reports a request's lifecycle to an optional RequestListener and
 * turns failures into ApiErrors.ApiError for subclasses.
 */
package com.velrerel.jinyumantang.network;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<T> {
    private RequestListener listener;

    /**
     * 注入状态监听
     *
     * @param listener
     */
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        if (listener != null) {
            listener.onFinish();
        }

    }

    @Override
    public void onError(Throwable e) {
        // handleError runs before the listener is told. The listener gets either onFinish or
        // onRequestError, never both, since a stream ends with only one of them.
        handleError(ApiErrors.fromThrowable(e));

        if (listener != null) {
            listener.onRequestError();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onRequestStart();
        }
    }

    //实现该方法即可在onError接口中处理错误
    public abstract void handleError(ApiErrors.ApiError error);

}

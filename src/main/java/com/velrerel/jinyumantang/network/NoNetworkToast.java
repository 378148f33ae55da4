package com.velrerel.jinyumantang.network;

import android.widget.Toast;

/**
 * Reads the interceptor's context; the offline path posts this to the main thread.
 */
class NoNetworkToast implements Runnable {
    final CacheInterceptor cacheInterceptor;
    NoNetworkToast(CacheInterceptor cacheInterceptor) {
        this.cacheInterceptor = cacheInterceptor;
    }
    @Override
    public void run() {
        Toast.makeText(cacheInterceptor.context, "当前无网络! 为你智能加载缓存", Toast.LENGTH_SHORT).show();
    }
}

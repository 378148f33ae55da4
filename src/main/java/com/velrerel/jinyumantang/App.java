/*
 * Stores the running Application in a static field in onCreate and registers GlideImageLoader with
 * ZoomMediaLoader before any screen opens a preview; the static getters then give the application
 * context to code that has none.
 */
package com.velrerel.jinyumantang;

import android.app.Application;
import android.content.Context;

import com.previewlibrary.ZoomMediaLoader;
import com.velrerel.jinyumantang.common.GlideImageLoader;

/**
 * The application. It remembers itself so code without a context of its own can reach the
 * application context, and registers the picture preview's image loader.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The picture preview loads its images through this loader.
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set instance.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }
}

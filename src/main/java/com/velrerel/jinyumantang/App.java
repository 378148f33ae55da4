package com.velrerel.jinyumantang;

import android.app.Application;
import android.content.Context;

/**
 * The application. It only remembers itself so code without a context of its own can reach the
 * application context.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }
}

package com.pelnono;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's start: sets up the router that every screen is opened through.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any screen navigates through ARouter, so it sits in
        // Application.onCreate.
        ARouter.init(this);
    }
}

package com.zennolor.panasonic.application;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

import org.litepal.LitePal;

/**
 * Holds the application context for code that has no other, and sets up the local database.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        FacebookSdk.sdkInitialize(this);
    }

    public static Context getAppContext() {
        return context;
    }
}

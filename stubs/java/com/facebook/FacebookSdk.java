/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): it only keeps the application
 * context it was initialised with.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}

package com.zennolor.panasonic.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Helpers shared by the screens.
 */
public class AppUtils {
    /**
     * Sends a tap to Firebase Analytics as a select_content event: where it happened and what was
     * tapped.
     */
    public static void ga(FirebaseAnalytics analytics, String category, String label) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}

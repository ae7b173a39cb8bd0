/*
 * Shows a web page's full-screen view on the activity's decor view and removes it again, keeping
 * the view and its callback between the two calls.
 */
package com.zennolor.panasonic.ui.home.bannerview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Lets a web video (the YouTube banners) go full screen over the activity and come back.
 */
public class WebViewChrom extends WebChromeClient {
    private final Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;

    public WebViewChrom(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A new full-screen request first closes the one on screen, so at most one is shown.
        if (customView != null) {
            onHideCustomView();
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        // Nothing to hide when none is shown.
        if (customView == null) return;
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        // Cleared before the callback runs, so a nested hide call stops at the guard above.
        customView = null;
        customViewCallback.onCustomViewHidden();
    }
}

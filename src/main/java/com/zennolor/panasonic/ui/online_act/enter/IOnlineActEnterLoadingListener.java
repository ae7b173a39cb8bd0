package com.zennolor.panasonic.ui.online_act.enter;

/**
 * Loading state callbacks from the online activity entry views.
 */
public interface IOnlineActEnterLoadingListener {
    void onStart();

    /**
     * Hides the loading overlay the same way onComplete does.
     */
    void onError();

    void onComplete();
}

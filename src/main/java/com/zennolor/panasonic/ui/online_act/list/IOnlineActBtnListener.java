package com.zennolor.panasonic.ui.online_act.list;

/**
 * Told the url of an activity row's button that was tapped.
 */
public interface IOnlineActBtnListener {
    void onClick(String url);
}

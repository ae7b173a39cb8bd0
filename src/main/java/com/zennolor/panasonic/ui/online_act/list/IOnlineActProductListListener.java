package com.zennolor.panasonic.ui.online_act.list;

import com.zennolor.panasonic.net.response.online_act.OnlineActJson;

/**
 * Told which activity row's lookup (search) or join (go) was tapped.
 */
public interface IOnlineActProductListListener {
    void onSearchClick(int position, OnlineActJson.OnlineActListData data);

    void onGoClick(int position, OnlineActJson.OnlineActListData data);
}

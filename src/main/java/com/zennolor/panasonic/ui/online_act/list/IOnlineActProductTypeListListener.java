package com.zennolor.panasonic.ui.online_act.list;

import com.zennolor.panasonic.net.response.online_act.OnlineActTypeJson;

/**
 * Told which product kind tab was chosen, with the colour it is shown in.
 */
public interface IOnlineActProductTypeListListener {
    void onClick(int position, OnlineActTypeJson.OnlineActTypeListData data, int color);
}

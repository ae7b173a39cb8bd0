package com.zennolor.panasonic.ui.online_act.query.list;

import com.zennolor.panasonic.net.response.online_act.OnlineActQueryJson;

/**
 * Told which registration's edit button was tapped.
 */
public interface IOnlineActQueryListener {
    void onClick(OnlineActQueryJson.OnlineActQueryData data);
}

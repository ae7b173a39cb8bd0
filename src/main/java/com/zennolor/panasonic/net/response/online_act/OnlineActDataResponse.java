/*
 * Wraps a single DITEM string, set once by the constructor.
 */
package com.zennolor.panasonic.net.response.online_act;

public class OnlineActDataResponse {
    final String DITEM;

    public OnlineActDataResponse(String DITEM) {
        this.DITEM = DITEM;
    }
}

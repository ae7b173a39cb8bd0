/*
 * Carries the GNO, VERICODE and DITEM strings, set by the constructor in that order.
 */
package com.zennolor.panasonic.net.response.online_act;

public class OnlineActCheckModelResponse {
    final String GNO, VERICODE, DITEM;

    public OnlineActCheckModelResponse(String GNO, String VERICODE, String DITEM) {
        this.GNO = GNO;
        this.VERICODE = VERICODE;
        this.DITEM = DITEM;
    }
}

/*
 * Holds four final values whose upper-case field names would serve as the JSON keys if Gson
 * serialized it.
 */
package com.zennolor.panasonic.net.response.online_act;

public class OnlineActQueryEditResponse {
    public OnlineActQueryEditResponse(String docNo, String gno, String veriCode, String ditem) {
        DOCNO = docNo;
        GNO = gno;
        VERICODE = veriCode;
        DITEM = ditem;
    }

    final String DOCNO;

    final String GNO;

    final String VERICODE;

    final String DITEM;
}

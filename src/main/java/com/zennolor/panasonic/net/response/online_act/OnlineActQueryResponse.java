/*
 * Holds three final values whose field names would be the JSON keys under Gson's default naming.
 */
package com.zennolor.panasonic.net.response.online_act;

public class OnlineActQueryResponse {
    public OnlineActQueryResponse(String ditem, String cname, String mobile) {
        DITEM = ditem;
        CNAME = cname;
        MOBILE = mobile;
    }

    final String DITEM;

    final String CNAME;

    final String MOBILE;
}

/*
 * Wraps one City string, set once by the constructor.
 */
package com.zennolor.panasonic.net.response.online_act;

public class OnlineActDistrictResponse {
    final String City;

    public OnlineActDistrictResponse(String city) {
        City = city;
    }
}

/*
 * Wraps one target URL string, set once by the constructor and never changed.
 */
package com.zennolor.panasonic.net.response.home;

public class UrlResponse {
    final String TargetUrl;

    public UrlResponse(String targetUrl) {
        TargetUrl = targetUrl;
    }
}

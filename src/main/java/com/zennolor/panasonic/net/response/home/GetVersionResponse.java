/*
 * Holds an app version and phone kind pair, both set once by the constructor.
 */
package com.zennolor.panasonic.net.response.home;

public class GetVersionResponse {
    final String AppVersion;
    final String PhoneKind;

    public GetVersionResponse(String appVersion, String phoneKind) {
        AppVersion = appVersion;
        PhoneKind = phoneKind;
    }
}

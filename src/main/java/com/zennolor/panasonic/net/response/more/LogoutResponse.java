/*
 * Wraps a single push token string, assigned once by the constructor.
 */
package com.zennolor.panasonic.net.response.more;

public class LogoutResponse {

    final String PushToken;

    public LogoutResponse(String pushToken) {
        PushToken = pushToken;
    }
}

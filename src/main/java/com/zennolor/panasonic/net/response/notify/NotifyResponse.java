/*
 * Pairs a device OS string with a push token, both taken from the caller as text, unlike
 * LogResponse's constant int DeviceOS.
 */
package com.zennolor.panasonic.net.response.notify;

public class NotifyResponse {
    final String DeviceOS;
    final String PushToken;

    public NotifyResponse(String DeviceOS, String PushToken) {
        this.DeviceOS = DeviceOS;
        this.PushToken = PushToken;
    }
}

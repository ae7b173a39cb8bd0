/*
 * Records an app function ID; the constructor always sets the device OS code to 1.
 */
package com.zennolor.panasonic.net.response.log;

public class LogResponse {
    final int AppFuncID;
    final int DeviceOS;

    public LogResponse(int appFuncID) {
        AppFuncID = appFuncID;
        DeviceOS = 1;
    }
}

/*
 * Immutable holder of a single activity id, set only by the constructor.
 */
package com.zennolor.panasonic.net.response.activity;

public class ActivityResponse {
    final String ActID;

    public ActivityResponse(String ActID) {
        this.ActID = ActID;
    }
}

/*
 * Stand-in for Google Play location's entry point (a device service, not rebuilt).
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }
}

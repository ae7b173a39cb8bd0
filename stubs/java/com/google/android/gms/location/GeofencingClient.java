/*
 * Stand-in for Google Play location's geofencing client (a device service, not rebuilt): it keeps
 * the fences and the PendingIntent it was given, where whoever plays the device finds them and
 * sends a fence event to that PendingIntent. A fence replaces one with the same request id.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class GeofencingClient {
    private static final List<Geofence> fences = new ArrayList<>();
    private static PendingIntent pendingIntent;

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        for (Geofence fence : request.getGeofences()) {
            fences.removeIf(old -> old.getRequestId().equals(fence.getRequestId()));
            fences.add(fence);
        }
        pendingIntent = intent;
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        fences.clear();
        pendingIntent = null;
        return Tasks.forResult(null);
    }

    public static List<Geofence> registeredGeofences() {
        return new ArrayList<>(fences);
    }

    public static PendingIntent registeredIntent() {
        return pendingIntent;
    }
}

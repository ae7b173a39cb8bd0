/*
 * Stand-in for Google Play location's geofence (a device service, not rebuilt): the device plays
 * the circle, so the fence keeps only its request id.
 */
package com.google.android.gms.location;

public class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;

    private Geofence(Builder builder) {
        requestId = builder.requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public static class Builder {
        private String requestId;

        public Builder setRequestId(String id) {
            requestId = id;
            return this;
        }

        public Builder setCircularRegion(double lat, double lng, float radiusMeters) {
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        public Builder setTransitionTypes(int types) {
            return this;
        }

        public Geofence build() {
            return new Geofence(this);
        }
    }
}

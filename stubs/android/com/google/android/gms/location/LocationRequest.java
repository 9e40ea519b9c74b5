// Stands in for Google Play services (com.google.android.gms.location.LocationRequest), which is
// not available here: only the members the app uses. The stand-in passes the interval on to
// Android's LocationManager; priority and fastest interval have no counterpart there.
package com.google.android.gms.location;

/** How often and how precisely location updates are wanted. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000;

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

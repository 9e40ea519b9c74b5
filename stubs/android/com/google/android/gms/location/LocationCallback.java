// Stands in for Google Play services (com.google.android.gms.location.LocationCallback), which is
// not available here: only the members the app uses.
package com.google.android.gms.location;

/** Receives the fixes of FusedLocationProviderClient.requestLocationUpdates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}

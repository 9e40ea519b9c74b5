// Stands in for Google Play services (com.google.android.gms.location.LocationServices), which is
// not available here: the entry points to the stand-in location services.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/** The entry points of the location APIs. */
public final class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

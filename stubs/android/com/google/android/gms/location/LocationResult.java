// Stands in for Google Play services (com.google.android.gms.location.LocationResult), which is
// not available here: only the members the app uses.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** A batch of location fixes, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}

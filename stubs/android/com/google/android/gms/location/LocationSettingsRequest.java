// Stand-in for Google Play services location (not available here): the location requests whose
// settings are checked. The stand-in's check looks at the device's providers only, so it keeps none.
package com.google.android.gms.location;

import java.util.Collection;

public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}

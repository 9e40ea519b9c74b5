// Stand-in for Google Play services maps (not available here): the map's control flags.
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}

// Stand-in for Google Play services maps (not available here): a line on the recorded map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private final List<LatLng> points;
    private boolean visible = true;
    private boolean clickable;
    private float zIndex;

    /**
     * Keeps only the options' points; the real Polyline also takes their color and width.
     */
    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.polylines.remove(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}

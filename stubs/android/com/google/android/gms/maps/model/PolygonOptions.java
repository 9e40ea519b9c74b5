// Stand-in for Google Play services maps (not available here): what an area is made from. The KML
// renderer builds one for every style; our layers draw no areas.
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class PolygonOptions {
    private int fillColor;
    private int strokeColor = Color.BLACK;
    private float strokeWidth = 10F;
    private boolean clickable;

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isClickable() {
        return clickable;
    }
}

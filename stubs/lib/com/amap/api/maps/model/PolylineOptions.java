// Stand-in for com.amap.api.maps.model.PolylineOptions (AMap 3D map SDK): how a line is made.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10;
    int color = 0xFF000000;
    float transparency = 1;
    float zIndex;
    BitmapDescriptor customTexture;

    public PolylineOptions() {
    }

    public final PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public final PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public final PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public final PolylineOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public final PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public final PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }
}

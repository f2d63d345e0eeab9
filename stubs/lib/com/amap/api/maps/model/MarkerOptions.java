// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK): how a marker is made.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean draggable;

    public MarkerOptions() {
    }

    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public final MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public final MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}

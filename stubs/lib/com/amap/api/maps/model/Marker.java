// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK): a point on the map, kept in memory.
// showInfoWindow hands the marker to the map, which asks its info-window adapter for the view.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object object;
    private float rotateAngle;
    private boolean infoWindowEnable = true;
    private final Runnable onRemove;
    private final Consumer<Marker> onShowInfoWindow;

    /** Made by AMap.addMarker, which passes what remove and showInfoWindow do on the map. */
    public Marker(MarkerOptions options, Runnable onRemove, Consumer<Marker> onShowInfoWindow) {
        this.position = options.position;
        this.icon = options.icon;
        this.onRemove = onRemove;
        this.onShowInfoWindow = onShowInfoWindow;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setPosition(LatLng position) {
        this.position = position;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public final void setObject(Object object) {
        this.object = object;
    }

    public final void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public final void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    /** A marker whose info window is disabled shows none. */
    public final void showInfoWindow() {
        if (infoWindowEnable) onShowInfoWindow.accept(this);
    }

    public final void remove() {
        onRemove.run();
    }
}

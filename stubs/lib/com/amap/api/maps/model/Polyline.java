// Stand-in for com.amap.api.maps.model.Polyline (AMap 3D map SDK): a line on the map, kept in memory.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private List<LatLng> points;
    private final PolylineOptions options;
    private final Runnable onRemove;

    /** Made by AMap.addPolyline, which passes what remove does on the map. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.options = options;
        this.points = new ArrayList<>(options.points);
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /** The point of the line nearest to the given one (one of getPoints(), the same object); null for an empty line. */
    public LatLng getNearestLatLng(LatLng latLng) {
        LatLng nearest = null;
        double best = Double.MAX_VALUE;
        for (LatLng point : points) {
            double dLat = point.latitude - latLng.latitude;
            double dLng = (point.longitude - latLng.longitude) * Math.cos(Math.toRadians(latLng.latitude));
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = point;
            }
        }
        return nearest;
    }

    public void remove() {
        onRemove.run();
    }
}

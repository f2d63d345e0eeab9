// Stand-in for com.amap.api.maps.model.PolygonHoleOptions (AMap 3D map SDK): a polygon-shaped hole.
package com.amap.api.maps.model;

public class PolygonHoleOptions extends BaseHoleOptions {
    public PolygonHoleOptions() {
    }

    public PolygonHoleOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }
}

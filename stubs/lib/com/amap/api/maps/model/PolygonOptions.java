// Stand-in for com.amap.api.maps.model.PolygonOptions (AMap 3D map SDK): how an area is made.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the AMap SDK's class, this stub has no getters such as getPoints; Polygon reads these
 * package-private fields directly.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    final List<BaseHoleOptions> holes = new ArrayList<>();
    float strokeWidth = 10;
    int strokeColor = 0xFF000000;
    int fillColor = 0xFF000000;
    boolean visible = true;

    public PolygonOptions() {
    }

    public final PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public final PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public final PolygonOptions addHoles(BaseHoleOptions... holes) {
        for (BaseHoleOptions hole : holes) this.holes.add(hole);
        return this;
    }

    public final PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public final PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public final PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public final PolygonOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}

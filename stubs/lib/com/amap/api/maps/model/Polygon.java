// Stand-in for com.amap.api.maps.model.Polygon (AMap 3D map SDK): an area on the map, kept in memory.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;
    private final Runnable onRemove;

    /** Made by AMap.addPolygon, which passes what remove does on the map. */
    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    /** Inside the outline and outside every hole. */
    public final boolean contains(LatLng latLng) {
        if (!inside(options.points, latLng)) return false;
        for (BaseHoleOptions hole : options.holes) {
            if (inside(hole.points, latLng)) return false;
        }
        return true;
    }

    /** Even-odd ray casting on latitude/longitude. */
    private static boolean inside(List<LatLng> ring, LatLng p) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i);
            LatLng b = ring.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }

    public final void remove() {
        onRemove.run();
    }
}

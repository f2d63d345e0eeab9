// Stand-in for com.amap.api.location.CoordinateConverter (AMap location SDK): distance between two points.
package com.amap.api.location;

import com.amap.api.services.core.Places;

public class CoordinateConverter {
    /** Great-circle distance in meters. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        return Places.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}

// Stand-in for com.amap.api.services.route.Path (AMap search SDK): points, length (meters) and
// duration (seconds) of a route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class Path {
    List<LatLonPoint> polyline;
    float distance;
    long duration;

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}

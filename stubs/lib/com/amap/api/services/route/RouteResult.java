// Stand-in for com.amap.api.services.route.RouteResult (AMap search SDK): start and end of a route result.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RouteResult {
    LatLonPoint startPos;
    LatLonPoint targetPos;

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}

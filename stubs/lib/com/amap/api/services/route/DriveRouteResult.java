// Stand-in for com.amap.api.services.route.DriveRouteResult (AMap search SDK): the paths of a driving route search.
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult extends RouteResult {
    List<DrivePath> paths;

    public List<DrivePath> getPaths() {
        return paths;
    }
}

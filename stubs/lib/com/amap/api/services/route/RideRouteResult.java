// Stand-in for com.amap.api.services.route.RideRouteResult (AMap search SDK): only named by the route listener; no Ride routes are searched here.
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}

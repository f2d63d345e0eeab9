// Stand-in for com.amap.api.services.route.BusRouteResult (AMap search SDK): only named by the route listener; no Bus routes are searched here.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
}

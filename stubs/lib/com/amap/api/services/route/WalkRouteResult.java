// Stand-in for com.amap.api.services.route.WalkRouteResult (AMap search SDK): only named by the route listener; no Walk routes are searched here.
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult {
}

/*
 * Runs AMap driving-route searches and moves the camera. onDriveRouteMore stores the icons and
 * starts an asynchronous search. Its result arrives in onDriveRouteSearched, which replaces the
 * previous DrivingRouteOverlay with a new one and frames it. The static showLineCenter and
 * onCentreRatio move the camera only, and share no state with the instance.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

/**
 * 路线规划与地图视角
 */
public class MapPathPlanningUtil implements RouteSearch.OnRouteSearchListener {

    // 默认留白 px
    private static final int LINE_PADDING = 150;

    /**
     * The icons keep what onDriveRouteMore was given until the search result arrives. overlay is
     * the route currently drawn, so the next result can remove it.
     */
    private Context context;
    private AMap aMap;
    private int startIcon;
    private int endIcon;
    private DrivingRouteOverlay overlay;

    public MapPathPlanningUtil(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    /**
     * Searches the driving route from start to end; when it arrives it is drawn with the two icons
     * at its ends (replacing the route drawn before) and brought into view.
     */
    public void onDriveRouteMore(LatLng start, LatLng end, int startIconRes, int endIconRes) {
        // The icons are kept per instance, not per search, so when two searches overlap, both
        // results are drawn with the last icons given.
        this.startIcon = startIconRes;
        this.endIcon = endIconRes;
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(end.latitude, end.longitude));
        // mode 0: 速度优先
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // only the first path is drawn
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            // On failure or an empty result nothing changes, and the route drawn before stays on
            // the map.
            return;
        }
        if (overlay != null) {
            overlay.removeFromMap();
        }
        // The overlay uses the start and end positions that came back in the result, not the
        // LatLng values passed to onDriveRouteMore.
        overlay = new DrivingRouteOverlay(context, aMap, result.getPaths().get(0),
                result.getStartPos(), result.getTargetPos(), null);
        // The icons are copied before addToMap, because addToMap reads them when it adds the start
        // and end markers.
        overlay.startIcon = startIcon;
        overlay.endIcon = endIcon;
        // With both flags false, the route is one line in the first colour and has no node
        // markers.
        overlay.setNodeIconVisibility(false);
        overlay.setIsColorfulline(false);
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    /**
     * 移动地图中心到 latLng，缩放级别 zoom
     */
    public static void onCentreRatio(LatLng latLng, AMap aMap, int zoom) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 整条线显示在地图中
     */
    public static void showLineCenter(List<LatLng> latLngs, AMap aMap) {
        // The default padding is LINE_PADDING, 150 px, inside each edge of the map.
        showLineCenter(null, latLngs, aMap, LINE_PADDING);
    }

    /**
     * Moves the camera so every point is in view, padding pixels inside each edge. No points: the
     * camera stays.
     */
    public static void showLineCenter(Context context, List<LatLng> latLngs, AMap aMap, int padding) {
        if (latLngs == null || latLngs.isEmpty()) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        // The bounds are the smallest box that holds every point. The camera animates to fit that
        // box with padding left at each edge.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }
}

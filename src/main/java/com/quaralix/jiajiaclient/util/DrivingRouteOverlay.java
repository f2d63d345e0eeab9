/*
 * Draws one DrivePath on an AMap as polylines and markers. addToMap adds everything and keeps each
 * added marker and line in lists, and removeFromMap uses those lists to take them off again. The
 * visibility flags and the icon fields are read only inside addToMap, so they must be set before
 * it is called. zoomToSpan frames the start, the end and all step points through
 * MapPathPlanningUtil.showLineCenter.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.quaralix.jiajiaclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线画到地图上（路线、起终点、途经点和可选的路段节点）。
 */
public class DrivingRouteOverlay {

    // 路线颜色; a colourful line takes these in turn, one per step
    private static final int[] COLORS = {Color.parseColor("#3A7AF6"), Color.parseColor("#1BBC6B"), Color.parseColor("#FF9F1A")};
    /**
     * Passed to PolylineOptions.width, which takes pixels, so the line does not scale with screen
     * density.
     */
    private static final float LINE_WIDTH = 18;

    private AMap aMap;
    private DrivePath drivePath;
    private LatLonPoint start;
    private LatLonPoint end;
    private List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;
    // 起终点图标, changed by MapPathPlanningUtil
    int startIcon = R.mipmap.qd;
    int endIcon = R.mipmap.zd;

    /**
     * These record every object added to the map, so removeFromMap can remove exactly these. A
     * second addToMap without removeFromMap adds more on top of the first set.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    /**
     * Whether each step's first point gets a marker.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * true draws each step as its own line, in turn of COLORS; false draws the route as one line.
     */
    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void addToMap() {
        List<LatLng> route = new ArrayList<>();
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLng> stepPoints = toLatLngs(steps.get(i).getPolyline());
            // A step with no points is skipped, but i still counts it, so colours follow step
            // positions. For example, steps 0 to 4 take COLORS[0], [1], [2], [0], [1].
            if (stepPoints.isEmpty()) continue;
            if (nodeIconVisible) {
                // A node marker sits on the first point of the step and uses the map's default
                // icon.
                markers.add(aMap.addMarker(new MarkerOptions().position(stepPoints.get(0))));
            }
            if (colorfulLine) {
                polylines.add(aMap.addPolyline(new PolylineOptions().addAll(stepPoints)
                        .width(LINE_WIDTH).color(COLORS[i % COLORS.length])));
            }
            // The full route keeps every step's points in order, including a point that repeats
            // where two steps join.
            route.addAll(stepPoints);
        }
        // One line is drawn only when the steps had points, so an empty route adds no polyline.
        if (!colorfulLine && !route.isEmpty()) {
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(route).width(LINE_WIDTH).color(COLORS[0])));
        }
        // throughPoints may be null. Those points then get no markers.
        if (throughPoints != null) {
            for (LatLng point : toLatLngs(throughPoints)) {
                markers.add(aMap.addMarker(new MarkerOptions().position(point)));
            }
        }
        // The start and end markers are added whatever the flags are, using whichever icons
        // startIcon and endIcon hold at this moment.
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(start))
                .icon(BitmapDescriptorFactory.fromResource(startIcon))));
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(end))
                .icon(BitmapDescriptorFactory.fromResource(endIcon))));
    }

    /**
     * Takes off the map everything addToMap put there.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing the lists means a second call removes nothing, and a later addToMap starts from
        // empty lists.
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so the start, the end and the whole route are in view.
     */
    public void zoomToSpan() {
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(start));
        points.add(toLatLng(end));
        // Through points are not included in the points to frame, only the start, the end and the
        // step polylines.
        for (DriveStep step : drivePath.getSteps()) {
            points.addAll(toLatLngs(step.getPolyline()));
        }
        MapPathPlanningUtil.showLineCenter(points, aMap);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        for (LatLonPoint point : points) {
            list.add(toLatLng(point));
        }
        return list;
    }
}

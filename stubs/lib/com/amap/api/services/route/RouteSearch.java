// Stand-in for com.amap.api.services.route.RouteSearch (AMap search SDK): driving routes without
// the map maker's servers. The route runs straight from the start through the passed-by points to
// the end; its length is the great-circle distance and its duration that length at 30 km/h.
// Delivered on the main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** 30 km/h in meters per second. */
    private static final double SPEED = 30 * 1000 / 3600.0;
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /** mode (strategy), avoid polygons and avoid road make no difference to a straight line. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result;
        final int rCode;
        if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            result = null;
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(query.fromAndTo.from);
            if (query.passedByPoints != null) points.addAll(query.passedByPoints);
            points.add(query.fromAndTo.to);
            DrivePath path = new DrivePath();
            path.polyline = points;
            path.steps = new ArrayList<>();
            // Each step is one straight segment between neighbouring points, unlike the SDK's
            // steps, which follow roads; one passed-by point gives two steps.
            for (int i = 1; i < points.size(); i++) {
                LatLonPoint a = points.get(i - 1);
                LatLonPoint b = points.get(i);
                DriveStep step = new DriveStep();
                step.polyline = new ArrayList<>(points.subList(i - 1, i + 1));
                path.steps.add(step);
                path.distance += Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            }
            // A straight-line estimate, not the SDK's road and traffic time: 1500 m at about 8.33
            // m/s rounds to 180 s.
            path.duration = Math.round(path.distance / SPEED);
            result = new DriveRouteResult();
            result.startPos = query.fromAndTo.from;
            result.targetPos = query.fromAndTo.to;
            result.paths = Collections.singletonList(path);
            rCode = AMapException.CODE_AMAP_SUCCESS;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDriveRouteSearched(result, rCode);
            }
        });
    }
}

// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK): the map of a MapView, without the maker's
// native renderer. It keeps the camera, markers, lines, areas, settings and listeners in memory.
// Camera moves take effect at once and are reported to the camera-change listener on the main
// thread (onCameraChange, then onCameraChangeFinish), as after a user's drag; with my-location on,
// the device position (Places.devicePosition) is reported to the my-location listener.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    /** The maker's map starts over Beijing at zoom 10. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnPolylineClickListener onPolylineClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        final CameraPosition position = apply(update);
        cameraPosition = position;
        handler.post(() -> {
            OnCameraChangeListener listener = onCameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            }
        });
    }

    /** Nothing is animated here: the same as moveCamera. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private CameraPosition apply(CameraUpdate update) {
        if (update.bounds == null) {
            return new CameraPosition(update.target, update.zoom);
        }
        LatLngBounds b = update.bounds;
        LatLng centre = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2);
        // 256-pixel tiles: at zoom z the world is 256 * 2^z pixels wide (Web Mercator).
        double width = Math.max(1, (mapView.getWidth() > 0 ? mapView.getWidth() : 1080) - 2 * update.padding);
        double height = Math.max(1, (mapView.getHeight() > 0 ? mapView.getHeight() : 1920) - 2 * update.padding);
        double spanX = (b.northeast.longitude - b.southwest.longitude) / 360;
        double spanY = (mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude)) / (2 * Math.PI);
        double zoom = Math.min(log2(width / 256 / spanX), log2(height / 256 / spanY));
        return new CameraPosition(centre, (float) Math.max(3, Math.min(20, zoom)));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    public final Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> {
            markers.remove(added[0]);
            if (infoWindowMarker == added[0]) hideInfoWindow();
        }, this::showInfoWindow);
        markers.add(added[0]);
        return added[0];
    }

    public final Polyline addPolyline(PolylineOptions options) {
        final Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, () -> polylines.remove(added[0]));
        polylines.add(added[0]);
        return added[0];
    }

    public final Polygon addPolygon(PolygonOptions options) {
        final Polygon[] added = new Polygon[1];
        added[0] = new Polygon(options, () -> polygons.remove(added[0]));
        polygons.add(added[0]);
        return added[0];
    }

    /** Removes every marker, line and area. */
    public final void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        hideInfoWindow();
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** One info window at a time, from the adapter (getInfoWindow, else getInfoContents), shown in the MapView. */
    private void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) view = infoWindowAdapter.getInfoContents(marker);
        hideInfoWindow();
        if (view != null) {
            infoWindow = view;
            infoWindowMarker = marker;
            mapView.addView(view);
        }
    }

    private void hideInfoWindow() {
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    public final void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * The style is only stored: its interval and myLocationType change nothing here, whereas AMap
     * uses them to decide whether and how often it locates again and how it moves the camera.
     */
    public final void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /** Turning it on locates the device once and reports it to the my-location listener set by then. */
    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (!enabled) return;
        handler.post(() -> {
            if (!myLocationEnabled || onMyLocationChangeListener == null) return;
            double[] position = Places.devicePosition();
            Location location = new Location("lbs");
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setTime(System.currentTimeMillis());
            Bundle extras = new Bundle();
            // Every fix reports success with errorCode 0 at the configured or first listed
            // position; AMap's fix carries a nonzero errorCode when locating fails.
            extras.putInt("errorCode", 0);
            extras.putString("errorInfo", "success");
            location.setExtras(extras);
            onMyLocationChangeListener.onMyLocationChange(location);
        });
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        this.onMapTouchListener = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    /**
     * The listener is only stored and never called, since no touch here reaches a line; AMap calls
     * it when the user taps a polyline.
     */
    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.onPolylineClickListener = listener;
    }

    void touched(MotionEvent event) {
        if (onMapTouchListener != null) onMapTouchListener.onTouch(event);
    }
}

/*
 * Moves the map camera to the device's first successful location fix at zoom level 17, and logs
 * the errorInfo text of failed fixes. A fix counts as successful only when its extras bundle
 * carries errorCode 0. The constructor flag says whether that first move is still pending, and
 * once used it is cleared, so later fixes leave the camera alone.
 */
package com.quaralix.jiajiaclient.util;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

public class OnMyLocationChangeListener implements AMap.OnMyLocationChangeListener {

    private AMap aMap;
    private boolean isFirstLocation;

    public OnMyLocationChangeListener(AMap aMap , boolean isFirstLocation){
        this.aMap = aMap;
        this.isFirstLocation = isFirstLocation;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location == null) {
            return;
        }

        Bundle bundle = location.getExtras();
        // A missing errorCode defaults to -1, so it is treated as a failure. A fix with no extras
        // at all is ignored by both branches.
        if (bundle != null && bundle.getInt("errorCode", -1) == 0) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            if(isFirstLocation){
                isFirstLocation = false;
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
                        17);
                aMap.moveCamera(mCameraUpdate);
            }
        } else if (bundle != null) {
            // 定位失败,获取原因
            Log.e("Map",(String) bundle.get("errorInfo"));
        }
    }
}

// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK), in place of the
// device's positioning: startLocation reports, on the main thread, one fix at the position given
// by the system property amap.location ("lat,lng"; when unset, the first place of the place list)
// with the address fields of the nearest place of the list (Places).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                started = false;
                if (listener != null) listener.onLocationChanged(fix(option.needAddress));
            }
        });
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation fix(boolean needAddress) {
        double[] position = Places.devicePosition();
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            Places.Place p = Places.nearest(position[0], position[1]);
            location.country = "中国";
            location.province = p.province;
            location.city = p.city;
            location.district = p.district;
            // 农业路8号 -> street 农业路, number 8号
            int digit = 0;
            while (digit < p.address.length() && !Character.isDigit(p.address.charAt(digit))) digit++;
            location.street = p.address.substring(0, digit);
            location.streetNum = p.address.substring(digit);
            location.cityCode = p.cityCode;
            location.adCode = p.adCode;
            location.address = p.fullAddress() + "靠近" + p.name;
            location.aoiName = p.name;
        }
        return location;
    }
}

/*
 * Holds one route point as latitude and longitude. Both default to 0.0, so an unset point sits at
 * 0,0 rather than being absent.
 */
package com.quaralix.jiajiaclient.model;

/**
 * 订单路线上的一个点(旧版订单跟踪 orderLine 返回的数组元素)
 */
public class LineBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

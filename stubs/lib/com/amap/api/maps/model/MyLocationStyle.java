// Stand-in for com.amap.api.maps.model.MyLocationStyle (AMap 3D map SDK): how the map shows the
// device's position (the blue dot); kept, not drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;
    private long interval = 1000;
    private int myLocationType;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}

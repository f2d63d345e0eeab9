/*
 * Carries the text for a marker's info window. distance and time are ready-made strings, not
 * numbers, and nothing here restricts type.
 */
package com.quaralix.jiajiaclient.model;

/**
 * 司机标记信息窗口的内容: 剩余距离(标题)、剩余时间(说明)和窗口类型
 */
public class MarkerInfoWindowBean {

    private String distance;
    private String time;
    private int type;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one message received over the WebSocket. It carries the driver's live position and
 * heading, the driver's city and district codes, the running price, and the remaining distance and
 * time to the destination, tagged with a message type and an order type. Every getter and setter
 * passes its field through unchanged, so any unit or rounding is whatever the sender supplied.
 * Fields that are never set keep Java defaults: 0 for numbers and null for the two code strings. A
 * reader therefore cannot tell an absent value from a real zero.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * WebSocket返回数据
 */

public class GetWebSocketBean {
    //订单类型
    private int orderType ;
    //车辆转角
    //carAngle(number):车辆转角
    private float carAngle;
    //司机城市区编码
    //driverCityAreaCode(string):司机城市区编码
    private String driverCityAreaCode;
    //司机城市编码
    //driverCityCode(string):司机城市编码
    private String driverCityCode;
    //司机当前纬度
    //driverNowLat(number):司机当前纬度
    private double driverNowLat;
    //司机当前经度
    //driverNowLon(number):司机当前经度
    private double driverNowLon;
    //消息类型
    //newsType(number):消息类型
    private int newsType;
    //当前金额
    //nowPrice(number):当前金额
    private double nowPrice;
    //剩余里程
    //surplusMileage(number):剩余里程
    private long surplusMileage;
    //预计还有多久到达终点
    //surplusTime(number):预计还有多久到达终点
    private long surplusTime;


    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public float getCarAngle() {
        return carAngle;
    }

    public void setCarAngle(float carAngle) {
        this.carAngle = carAngle;
    }

    public String getDriverCityAreaCode() {
        return driverCityAreaCode;
    }

    public void setDriverCityAreaCode(String driverCityAreaCode) {
        this.driverCityAreaCode = driverCityAreaCode;
    }

    public String getDriverCityCode() {
        return driverCityCode;
    }

    public void setDriverCityCode(String driverCityCode) {
        this.driverCityCode = driverCityCode;
    }

    public double getDriverNowLat() {
        return driverNowLat;
    }

    public void setDriverNowLat(double driverNowLat) {
        this.driverNowLat = driverNowLat;
    }

    public double getDriverNowLon() {
        return driverNowLon;
    }

    public void setDriverNowLon(double driverNowLon) {
        this.driverNowLon = driverNowLon;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    /**
     * Remaining mileage and time are longs here, while WebSocketBean uses int for the same-named
     * fields. Copying a value across therefore needs a narrowing cast.
     */
    public long getSurplusMileage() {
        return surplusMileage;
    }

    public void setSurplusMileage(long surplusMileage) {
        this.surplusMileage = surplusMileage;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }
}

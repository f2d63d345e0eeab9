/*
 * Holds an order's fee breakdown: distance, millionAmount, start, time-slot, order, pay and
 * preferential amounts, plus the sumMillion and sumTime counts, driver images, order type and its
 * text. Each amount getter returns two-decimal text, while counts and strings come back as stored.
 * The fields for the lower accessors are declared at the bottom.
 */
package com.quaralix.jiajiaclient.model;

public class CostDetailBean {

    private double distanceAmount;
    private String driverImages;
    private double millionAmount;
    private double orderAmount;
    private String orderId;
    private String orderType;

    /**
     * Every amount getter here follows this pattern: %.2f in the default locale, so 3 becomes
     * "3.00" and 3.5 becomes "3.50", and a never-set amount prints "0.00". Setters take doubles,
     * so amounts can be written as numbers but only read back as text.
     */
    public String getDistanceAmount() {
        return String.format("%.2f",distanceAmount);
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
    }

    /**
     * A single string; this class does not split or parse it.
     */
    public String getDriverImages() {
        return driverImages;
    }

    public void setDriverImages(String driverImages) {
        this.driverImages = driverImages;
    }

    public String getMillionAmount() {
        return String.format("%.2f",millionAmount);
    }

    public void setMillionAmount(double millionAmount) {
        this.millionAmount = millionAmount;
    }

    public String getOrderAmount() {
        return String.format("%.2f",orderAmount);
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * orderType and orderTypeStr are two separate strings; nothing here derives one from the
     * other.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getPayAmount() {
        return String.format("%.2f",payAmount);
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPreferentialAmount() {
        return String.format("%.2f",preferentialAmount);
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getStartAmount() {
        return String.format("%.2f",startAmount);
    }

    public void setStartAmount(double startAmount) {
        this.startAmount = startAmount;
    }

    /**
     * sumMillion and sumTime are longs returned unformatted; this class fixes no unit for them.
     */
    public long getSumMillion() {
        return sumMillion;
    }

    public void setSumMillion(long sumMillion) {
        this.sumMillion = sumMillion;
    }

    public long getSumTime() {
        return sumTime;
    }

    public void setSumTime(long sumTime) {
        this.sumTime = sumTime;
    }

    public String getTimeslotAmount() {
        return String.format("%.2f",timeslotAmount);
    }

    public void setTimeslotAmount(double timeslotAmount) {
        this.timeslotAmount = timeslotAmount;
    }

    /**
     * Declared after the accessors; declaration order does not change behaviour.
     */
    private String orderTypeStr;
    private double payAmount;
    private double preferentialAmount;
    private double startAmount;
    private long sumMillion;//总里程
    private long sumTime;//总时间
    private double timeslotAmount;

}

/*
 * Holds an order id with its order, pay and preferential amounts; each amount is stored as a
 * double and read back only as two-decimal text.
 */
package com.quaralix.jiajiaclient.model;

public class CityPayMoneyBean {

    private String orderId;
    private double orderAmount;
    private double payAmount;
    private double preferentialAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * %.2f rounds in the default locale, e.g. 20 becomes "20.00"; no getter returns the raw
     * double.
     */
    public String getOrderAmount() {
        return String.format("%.2f",orderAmount);
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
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
}

/*
 * Holds the price breakdown of an intercity order: a total, a base amount and a discount. Each is
 * stored as a double and read back as two-decimal text through String.format, so 30 reads as
 * "30.00". No method derives the total from the other two.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 订单金额详情
 */

public class IntercityPriceBean {

    //总金额
    //orderPrice(number):总金额
    private double orderPrice;
    //订单基本金额
    //orderPriceBasics(number):订单基本金额
    private double orderPriceBasics;
    //优惠金额
    //orderPriceDiscount(number):优惠金额
    private double orderPriceDiscount;

    public String getOrderPrice() {
        return String.format("%.2f",orderPrice);
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPriceBasics() {
        return String.format("%.2f",orderPriceBasics);
    }

    public void setOrderPriceBasics(double orderPriceBasics) {
        this.orderPriceBasics = orderPriceBasics;
    }

    public String getOrderPriceDiscount() {
        return String.format("%.2f",orderPriceDiscount);
    }

    public void setOrderPriceDiscount(double orderPriceDiscount) {
        this.orderPriceDiscount = orderPriceDiscount;
    }
}

/*
 * Holds one coupon for the older screens. coupons is the type flag, and it decides whether price
 * is read as a money amount or as a rate.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 优惠券(旧版界面)
 */
public class DiscountCouponBean {

    /**
     * A count of seconds kept as text; parse it and multiply by 1000 to get a millisecond
     * timestamp.
     */
    private String createdate;//有效期至(秒)
    private String title;//名称
    private int coupons;//类型 1:金额券 其他:折扣券
    private String lowfel;//最高抵扣金额(金额券)
    /**
     * A rate of 0.85 means paying 85 percent; 0.85 times 10 gives 8.5, the scale DiscountBean
     * stores as 85.
     */
    private double price;//金额, 折扣券为折扣率(0.85为8.5折)
    private String topfel;//订单金额满多少可用(折扣券)

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public String getLowfel() {
        return lowfel;
    }

    public void setLowfel(String lowfel) {
        this.lowfel = lowfel;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTopfel() {
        return topfel;
    }

    public void setTopfel(String topfel) {
        this.topfel = topfel;
    }
}

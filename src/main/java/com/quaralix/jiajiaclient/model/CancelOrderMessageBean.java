/*
 * Carries data for an order cancellation: message texts, order id, a fee rule link, a fee flag,
 * the fee itself, and the driver's remaining distance and time to the starting point. String
 * getters pass their field through StringUtil.getString instead of returning it raw. The fee
 * getter formats a double into two-decimal text. Setters store values unchanged.
 */
package com.quaralix.jiajiaclient.model;

import com.quaralix.jiajiaclient.util.StringUtil;

public class CancelOrderMessageBean {

    private String message;
    private String orderId;
    private String tipMsg;//提示信息
    private String cancelOrderRuleLink;//取消订单收费规则的H5链接
    /**
     * Int flag; this class attaches no meaning to its values, and it defaults to 0 until set.
     */
    private int isPayPrice;//取消订单客人是否付费
    private double userCancelPrice;
    private int realTimeSurplusMileageDrivergo;//司机距离起点的剩余里程
    private int realTimeSurplusTimeDrivergo;//司机距离起点的剩余时间

    public String getMessage() {
        return StringUtil.getString(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return StringUtil.getString(orderId);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns text, not the number: %.2f rounds to two places in the default locale, e.g. 5
     * becomes "5.00" and 12.5 becomes "12.50". No getter exposes the raw double.
     */
    public String getUserCancelPrice() {
        return String.format("%.2f", userCancelPrice);
    }

    public void setUserCancelPrice(double userCancelPrice) {
        this.userCancelPrice = userCancelPrice;
    }

    public String getTipMsg() {
        return StringUtil.getString(tipMsg);
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getCancelOrderRuleLink() {
        return StringUtil.getString(cancelOrderRuleLink);
    }

    public void setCancelOrderRuleLink(String cancelOrderRuleLink) {
        this.cancelOrderRuleLink = cancelOrderRuleLink;
    }

    public int getIsPayPrice() {
        return isPayPrice;
    }

    public void setIsPayPrice(int isPayPrice) {
        this.isPayPrice = isPayPrice;
    }

    public int getRealTimeSurplusMileageDrivergo() {
        return realTimeSurplusMileageDrivergo;
    }

    public void setRealTimeSurplusMileageDrivergo(int realTimeSurplusMileageDrivergo) {
        this.realTimeSurplusMileageDrivergo = realTimeSurplusMileageDrivergo;
    }

    public int getRealTimeSurplusTimeDrivergo() {
        return realTimeSurplusTimeDrivergo;
    }

    public void setRealTimeSurplusTimeDrivergo(int realTimeSurplusTimeDrivergo) {
        this.realTimeSurplusTimeDrivergo = realTimeSurplusTimeDrivergo;
    }
}

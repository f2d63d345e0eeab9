/*
 * Holds the cancellation terms for one order: the order id, the fee charged to the user on
 * cancelling, a tip message and a link to the cancellation rules. The fee is kept as a String
 * rather than a number. Every getter returns its field unchanged.
 */
package com.quaralix.jiajiaclient.model;

public class RefundRuleBean {
    private String orderId;
    private String userCancelPrice;//用户取消费用
    private String tipMsg;//提示信息
    private String cancelOrderRuleLink;//取消规则链接
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserCancelPrice() {
        return userCancelPrice;
    }

    public void setUserCancelPrice(String userCancelPrice) {
        this.userCancelPrice = userCancelPrice;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getCancelOrderRuleLink() {
        return cancelOrderRuleLink;
    }

    public void setCancelOrderRuleLink(String cancelOrderRuleLink) {
        this.cancelOrderRuleLink = cancelOrderRuleLink;
    }
}

/*
 * Groups the two payment payloads the server can return: WeChat Pay fields and an Alipay order
 * string. Neither class holds any logic; each only carries values.
 */
package com.quaralix.jiajiaclient.model;

/**
 * 预结算支付(beforehandPay)的返回: 微信支付参数或支付宝订单
 */
public class PayBean {

    /**
     * 微信支付参数, 原样(Gson)交给 PayUtil.PayWeiXin; package 缺省为 "Sign=WXPay"
     */
    public static class PayWeiXin {
        /**
         * These fields have setters only and are read by serializing the whole object. Their names
         * therefore become the output keys, and renaming any of them changes what is sent on.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * 支付宝: tradeNo 为签好的订单信息, 交给 PayUtil.PayZhiFuBao
     */
    public static class PayZhiFuBao {
        /**
         * One opaque string; nothing here parses or checks it.
         */
        private String tradeNo;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}

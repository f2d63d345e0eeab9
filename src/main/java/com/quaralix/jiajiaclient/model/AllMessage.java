/*
 * Holds the customer service phone number from the home-screen configuration.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 首页累计信息(应用配置), 由SpHelper保存
 */
public class AllMessage {

    private String serviceTel;//客服电话

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}

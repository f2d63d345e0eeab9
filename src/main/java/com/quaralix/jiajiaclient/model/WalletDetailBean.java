/*
 * Holds one entry of the points history. createtime is a string counting seconds, so it must be
 * parsed, and multiplied by 1000 for millisecond-based Java time APIs, before it can be shown as a
 * date.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 钱包(积分)明细
 */
public class WalletDetailBean {

    private String describes;//说明
    private String createtime;//时间(秒)
    private double number;//积分变动(正数为增加)

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }
}

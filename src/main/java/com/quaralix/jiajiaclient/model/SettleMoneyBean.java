/*
 * A mutable holder for one fee row, with no logic of its own. The money is kept as a double, so a
 * value such as 0.1 is held only as a binary approximation, and no rounding is applied here.
 */
package com.quaralix.jiajiaclient.model;

/**
 * 费用明细的一行: 名称、说明(可为空)和金额(元)
 */
public class SettleMoneyBean {

    private String title;
    private String detail;
    private double money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}

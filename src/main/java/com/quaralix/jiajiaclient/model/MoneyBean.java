/*
 * Pairs a vehicle type code with its estimated fare. The fare is kept as a string and must be
 * parsed before any arithmetic.
 */
package com.quaralix.jiajiaclient.model;

/**
 * 费用预估(predictMoney 返回的数组元素): type 1 快车、2 专车、3 出租车
 */
public class MoneyBean {

    private int type;
    private String money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

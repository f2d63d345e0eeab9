/*
 * Maps one page of the coupon list. list holds this page's coupons, and lastPage lets a caller
 * tell whether more pages remain. Each coupon carries a type code, either a money amount or a
 * discount rate, the service it applies to and an expiry string. Every code is paired with a text
 * field for display.
 */
package com.quaralix.jiajiaclient.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 优惠券列表(分页)
 */
public class DiscountBean {

    /**
     * Null until setList is called, since nothing initializes it.
     */
    private List<getList> list;//优惠券
    private int lastPage;//最后一页

    public List<getList> getList() {
        return list;
    }

    public void setList(List<getList> list) {
        this.list = list;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * 经Intent传递, 需可序列化
     */
    public static class getList implements Serializable {

        private String id;//优惠券ID
        /**
         * The code and typeText are set separately, and nothing here keeps them consistent.
         */
        private int type;//类型 1:金额券 2:折扣券
        private String typeText;//类型文字
        /**
         * Starts as "0", so a coupon that never had an amount set returns "0" rather than null.
         */
        private String amount = "0";//金额
        /**
         * The rate is stored ten times larger than the shown value: 85 divided by 10 gives 8.5.
         * DiscountCouponBean holds the same rate as 0.85.
         */
        private double discount;//折扣(乘以10, 85为8.5折)
        private String name;//名称
        private String expireDateEnd;//有效期至
        private int isUse;//是否可用
        /**
         * Like type, this code has a separate text field, typeServiceText, set on its own.
         */
        private int typeService;//适用服务 1:城际 2:市内
        private String typeServiceText;//适用服务文字
        private String instructions;//使用说明

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        /**
         * Returns the string unchanged; any arithmetic needs it parsed to a number first.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpireDateEnd() {
            return expireDateEnd;
        }

        public void setExpireDateEnd(String expireDateEnd) {
            this.expireDateEnd = expireDateEnd;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public int getTypeService() {
            return typeService;
        }

        public void setTypeService(int typeService) {
            this.typeService = typeService;
        }

        public String getTypeServiceText() {
            return typeServiceText;
        }

        public void setTypeServiceText(String typeServiceText) {
            this.typeServiceText = typeServiceText;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}

/*
 * Describes one invoice request in full: the header and contact details printed on it, its status
 * text, its total and the orders it covers. Money values are stored as doubles and read back
 * through formatting getters. Only the total also has a raw getter, getMoneys.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 *
 * 开票详情, 金额以double保存, 以两位小数文字返回
 */
public class InvoiceHistoryDetailBean {

    private String isStatusStr;//开票状态文字
    private String invoicingCompany;//开票方
    /**
     * Only 1 (company) is named. Nothing here ties companyName or dutyParagraph to this value.
     */
    private int invoiceType;//发票类型 1:公司
    private String companyName;//发票抬头
    private String dutyParagraph;//税号
    private String remarks;//备注
    private String email;//电子邮箱
    private String createTime;//申请时间
    /**
     * Stored apart from orderList; nothing here checks that it equals the sum of the order
     * amounts.
     */
    private double money;//发票总额
    /**
     * Null until setOrderList is called.
     */
    private List<getOrderList> orderList;//开票订单

    public String getIsStatusStr() {
        return isStatusStr;
    }

    public void setIsStatusStr(String isStatusStr) {
        this.isStatusStr = isStatusStr;
    }

    public String getInvoicingCompany() {
        return invoicingCompany;
    }

    public void setInvoicingCompany(String invoicingCompany) {
        this.invoicingCompany = invoicingCompany;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Two decimals, e.g. 99.9 becomes "99.90"; the default locale picks the separator.
     */
    public String getMoney() {
        return String.format("%.2f", money);
    }

    /**
     * Raw total for arithmetic; it pairs by type with setMoney, which takes a double.
     */
    public double getMoneys() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public List<getOrderList> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<getOrderList> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order covered by the invoice. Its amount can only be read as formatted text through
     * getOrderMoney; there is no raw getter.
     */
    public static class getOrderList {

        private String createTime;//下单时间
        /**
         * Only 1 is named; other codes are returned unchanged.
         */
        private int orderType;//订单类型 1:城际
        private String orderOnPoint;//出发地点
        private String orderOffPoint;//目的地点
        private double orderMoney;//订单金额

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderOnPoint() {
            return orderOnPoint;
        }

        public void setOrderOnPoint(String orderOnPoint) {
            this.orderOnPoint = orderOnPoint;
        }

        public String getOrderOffPoint() {
            return orderOffPoint;
        }

        public void setOrderOffPoint(String orderOffPoint) {
            this.orderOffPoint = orderOffPoint;
        }

        public String getOrderMoney() {
            // Same formatting as getMoney: 35 becomes "35.00".
            return String.format("%.2f", orderMoney);
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }
    }
}

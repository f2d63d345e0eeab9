/*
 * Maps one page of trips that can be invoiced: list holds the trips and lastPage the last page
 * number. Each trip carries its order ID, booking flag, times, places and amount. The amount has
 * two getters: getOrderAmounts exposes the raw double for arithmetic, and getOrderAmount returns
 * display text.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 *
 * 可开发票的行程(分页), 金额以double保存, 以两位小数文字返回
 */
public class InvoiceBean {

    /**
     * Null until setList is called.
     */
    private List<getList> list;//订单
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

    public static class getList {

        private String orderId;//订单ID
        /**
         * Only 1 has a stated meaning; the int default 0 applies when the flag is never set.
         */
        private int isAppointment;//是否预约 1:预约
        private String departDatatime;//出发时间
        private String createTime;//下单时间
        private String getOnPoint;//出发地点
        private String getOffPoint;//目的地点
        private double orderAmount;//订单金额

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        public String getDepartDatatime() {
            return departDatatime;
        }

        public void setDepartDatatime(String departDatatime) {
            this.departDatatime = departDatatime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGetOnPoint() {
            return getOnPoint;
        }

        public void setGetOnPoint(String getOnPoint) {
            this.getOnPoint = getOnPoint;
        }

        public String getGetOffPoint() {
            return getOffPoint;
        }

        public void setGetOffPoint(String getOffPoint) {
            this.getOffPoint = getOffPoint;
        }

        public String getOrderAmount() {
            // Always two decimals: 12.5 becomes "12.50" and 7 becomes "7.00". The default locale
            // decides the decimal separator.
            return String.format("%.2f", orderAmount);
        }

        /**
         * Raw value for sums and comparisons, e.g. 12.5. Its name differs from the formatted
         * getter only by the trailing s.
         */
        public double getOrderAmounts() {
            return orderAmount;
        }

        /**
         * Takes a double, matching getOrderAmounts by type rather than the String-returning
         * getOrderAmount.
         */
        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}

/*
 * Maps one page of the user's trips: list holds the orders and lastPage the last page number. Each
 * order has a type code, creation and booking times, pickup and drop-off places, and two separate
 * status codes. Every code comes with a text field, so a screen can show the text without mapping
 * codes itself.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 *
 * 我的行程(分页)
 */
public class MyJourneyBean {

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
         * Nothing in this class links orderType to the choice between orderState and
         * orderStateInside; both are stored whatever the type.
         */
        private int orderType;//订单类型 1:城际 2:市内
        private String orderTypeText;//订单类型文字
        private String createTime;//下单时间
        /**
         * 0 is also the int default, so an order whose flag was never set reads as not booked.
         */
        private int isAppointment;//是否预约 0:否
        /**
         * Kept as text; its format is not checked here.
         */
        private String departDatatime;//预约时间
        private String getOnPoint;//出发地点
        private String getOffPoint;//目的地点
        /**
         * Each code and its text field are set separately, and nothing keeps them in step.
         * Changing one means changing the other too.
         */
        private int orderState;//订单状态
        private String orderStateText;//订单状态文字
        /**
         * An unset value reads as 0, which cannot be told apart from a real code 0.
         */
        private int orderStateInside;//市内订单状态
        private String orderStateInsideText;//市内订单状态文字

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderTypeText() {
            return orderTypeText;
        }

        public void setOrderTypeText(String orderTypeText) {
            this.orderTypeText = orderTypeText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateText() {
            return orderStateText;
        }

        public void setOrderStateText(String orderStateText) {
            this.orderStateText = orderStateText;
        }

        public int getOrderStateInside() {
            return orderStateInside;
        }

        public void setOrderStateInside(int orderStateInside) {
            this.orderStateInside = orderStateInside;
        }

        public String getOrderStateInsideText() {
            return orderStateInsideText;
        }

        public void setOrderStateInsideText(String orderStateInsideText) {
            this.orderStateInsideText = orderStateInsideText;
        }
    }
}

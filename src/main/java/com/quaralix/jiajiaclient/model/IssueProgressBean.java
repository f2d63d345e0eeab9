/*
 * Maps one page of the user's feedback records: list holds the records and lastPage the last page
 * number. Each record ties a feedback ID and filing time to the trip it concerns. The trip is
 * described by its service type text, order time, booking time and both ends of the route.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 *
 * 问题反馈进度(分页)
 */
public class IssueProgressBean {

    /**
     * Null until setList is called.
     */
    private List<getList> list;//反馈记录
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

        private String feedbackId;//反馈ID
        private String serviceTypeTitle;//服务类型
        private String createTime;//反馈时间
        /**
         * Only 0 has a stated meaning, and 0 is also the int default. A record whose flag was
         * never set therefore reads as not booked.
         */
        private int isAppointment;//是否预约 0:否
        /**
         * When the trip was ordered; this differs from createTime, which is when the feedback was
         * filed.
         */
        private String orderCreateTime;//下单时间
        private String departDatatime;//预约时间
        /**
         * Both route ends are display strings, not coordinates.
         */
        private String getOnPoint;//出发地点
        private String getOffPoint;//目的地点

        public String getFeedbackId() {
            return feedbackId;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = feedbackId;
        }

        public String getServiceTypeTitle() {
            return serviceTypeTitle;
        }

        public void setServiceTypeTitle(String serviceTypeTitle) {
            this.serviceTypeTitle = serviceTypeTitle;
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

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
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
    }
}

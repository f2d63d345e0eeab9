/*
 * Holds one order's summary for the customer-service screens together with the problem categories
 * the user can pick from. The outer bean and its nested entry type both implement Serializable, so
 * the whole object, list included, can be written into an Intent extra. Values are set one by one
 * through setters and read back through getters, with no checks or derived values.
 */
package com.quaralix.jiajiaclient.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 订单的客服问题类型, 经Intent传递, 需可序列化
 */
public class ServiceBean implements Serializable {

    private String orderId;//订单ID
    /**
     * Left unset, this field and isAppointment read as 0, because int fields default to zero.
     */
    private int orderType;//订单类型 1:城际
    private String createTime;//下单时间
    private int isAppointment;//是否预约 0:否
    private String departDatatime;//预约时间
    private String orderStateText;//订单状态文字
    private String orderStateInsideText;//市内订单状态文字
    private String getOnPoint;//出发地点
    private String getOffPoint;//目的地点
    /**
     * Serialization succeeds only if the list object assigned here is itself serializable, for
     * example an ArrayList. The declared type List does not guarantee that.
     */
    private List<getServiceTypeList> serviceTypeList;//问题类型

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

    public String getOrderStateText() {
        return orderStateText;
    }

    public void setOrderStateText(String orderStateText) {
        this.orderStateText = orderStateText;
    }

    public String getOrderStateInsideText() {
        return orderStateInsideText;
    }

    public void setOrderStateInsideText(String orderStateInsideText) {
        this.orderStateInsideText = orderStateInsideText;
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

    /**
     * Returns the stored reference itself, so changes made to the returned list show up in this
     * bean.
     */
    public List<getServiceTypeList> getServiceTypeList() {
        return serviceTypeList;
    }

    /**
     * Stores the given list reference as is, with no copy. A null list stays null.
     */
    public void setServiceTypeList(List<getServiceTypeList> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    /**
     * A nested static type despite its getter-like name. Being static, it holds no reference to a
     * ServiceBean, and it must stay Serializable because its elements are written along with the
     * outer bean.
     */
    public static class getServiceTypeList implements Serializable {

        private String typeId;//类型ID
        private String icon;//图标
        private String title;//标题
        private String typeDescribe;//类型描述
        private String typeRange;//范围说明

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeDescribe() {
            return typeDescribe;
        }

        public void setTypeDescribe(String typeDescribe) {
            this.typeDescribe = typeDescribe;
        }

        public String getTypeRange() {
            return typeRange;
        }

        public void setTypeRange(String typeRange) {
            this.typeRange = typeRange;
        }
    }
}

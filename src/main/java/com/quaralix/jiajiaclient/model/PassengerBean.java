/*
 * Maps one page of saved passengers: list holds them and lastPage the last page number. Each
 * passenger is a name, a mobile number and a flag for whether it is the account holder.
 */
package com.quaralix.jiajiaclient.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 乘车人列表(分页)
 */
public class PassengerBean {

    /**
     * Null until setList is called.
     */
    private List<getList> list;//乘车人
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

        private String name;//姓名
        private String mobile;//手机号
        /**
         * A boolean, unlike the int flags in other beans, so an unset value reads as false,
         * meaning not the user.
         */
        private boolean oneself;//是否本人

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isOneself() {
            return oneself;
        }

        public void setOneself(boolean oneself) {
            this.oneself = oneself;
        }
    }
}

/*
 * Maps the emergency contact list, where each entry is a name and a mobile number. Unlike the
 * other list beans, it has no lastPage field.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 *
 * 紧急联系人列表
 */
public class EmergencyListBean {

    /**
     * Null until setList is called.
     */
    private List<getList> list;//联系人

    public List<getList> getList() {
        return list;
    }

    public void setList(List<getList> list) {
        this.list = list;
    }

    public static class getList {

        private String name;//姓名
        private String mobile;//手机号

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
    }
}

/*
 * Maps one page of past invoice requests: list holds the records and lastPage the last page
 * number. Each record has an ID, request time, type name, status code and amount.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 *
 * 开票历史(分页), 金额以double保存, 以两位小数文字返回
 */
public class InvoiceHistoryBean {

    private List<getList> list;//开票记录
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

        private String id;//开票记录ID
        private String createTime;//开票时间
        private String typeName;//发票类型名称
        /**
         * Only 1 has a stated meaning; 0 is what an unset status reads as.
         */
        private int isStatus;//状态 1:已开票
        private double money;//开票金额

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(int isStatus) {
            this.isStatus = isStatus;
        }

        /**
         * Unlike InvoiceBean, no getter exposes the raw double. Callers only get text, e.g. 250
         * becomes "250.00".
         */
        public String getMoney() {
            return String.format("%.2f", money);
        }

        /**
         * Takes the double that getMoney formats.
         */
        public void setMoney(double money) {
            this.money = money;
        }
    }
}

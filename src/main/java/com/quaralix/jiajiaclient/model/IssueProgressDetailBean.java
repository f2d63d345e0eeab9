/*
 * Holds the progress record of one user feedback item. It covers when the item was created, its
 * id, reason, description, service type, remarks and attached voucher images, plus a numeric state
 * and the time that state was reached. Every accessor passes its field through unchanged, with no
 * formatting, parsing or defaults.
 */
package com.quaralix.jiajiaclient.model;

public class IssueProgressDetailBean {

    //创建时间
    //createTime(string):创建时间
    private String createTime;
    //反馈id
    //feedbackId(string):反馈id
    private String feedbackId;
    //反馈理由
    //feedbackReason(string):反馈理由
    private String feedbackReason;
    //反馈状态
    //feedbackState(number):反馈状态
    private int feedbackState;
    //反馈状态时间
    //feedbackStateTime(string):反馈状态时间
    private String feedbackStateTime;
    //反馈描述
    //gainDesc(string):反馈描述
    private String gainDesc;
    //备注
    //remarks(string):备注
    private String remarks;
    //服务类型
    //serviceTypeId(string):服务类型ID
    private String serviceTypeId;
    //服务类型
    //serviceTypeTitle(string):服务类型
    private String serviceTypeTitle;
    //凭证照片
    //voucherImages(string):凭证照片
    private String voucherImages;

    /**
     * Both the creation time and the state time are plain strings that are never parsed here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackReason() {
        return feedbackReason;
    }

    public void setFeedbackReason(String feedbackReason) {
        this.feedbackReason = feedbackReason;
    }

    /**
     * The state is a bare int with no constants or text in this class, so the meaning of each
     * value is decided by whoever reads it. feedbackStateTime is stored separately and is not
     * updated when the state changes.
     */
    public int getFeedbackState() {
        return feedbackState;
    }

    public void setFeedbackState(int feedbackState) {
        this.feedbackState = feedbackState;
    }

    public String getFeedbackStateTime() {
        return feedbackStateTime;
    }

    public void setFeedbackStateTime(String feedbackStateTime) {
        this.feedbackStateTime = feedbackStateTime;
    }

    public String getGainDesc() {
        return gainDesc;
    }

    public void setGainDesc(String gainDesc) {
        this.gainDesc = gainDesc;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceTypeTitle() {
        return serviceTypeTitle;
    }

    public void setServiceTypeTitle(String serviceTypeTitle) {
        this.serviceTypeTitle = serviceTypeTitle;
    }

    /**
     * The voucher images come as a single string rather than a list and are returned as is, so
     * splitting it into separate images is up to the caller.
     */
    public String getVoucherImages() {
        return voucherImages;
    }

    public void setVoucherImages(String voucherImages) {
        this.voucherImages = voucherImages;
    }
}

/*
 * Carries the five strings needed to share a mini-program page: an image address, the program's
 * raw ID, a page path, a title and a description. None of them is checked or derived, and an unset
 * field stays null, so any code that builds the share must handle missing values itself.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 微信小程序分享数据
 */
public class ShareWxBean {

    private String imgUrl;//分享图片
    private String wxxcxOriginalId;//小程序原始ID
    private String wxxcxPageUrl;//小程序页面路径
    private String title;//标题
    private String content;//描述

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWxxcxOriginalId() {
        return wxxcxOriginalId;
    }

    public void setWxxcxOriginalId(String wxxcxOriginalId) {
        this.wxxcxOriginalId = wxxcxOriginalId;
    }

    public String getWxxcxPageUrl() {
        return wxxcxPageUrl;
    }

    public void setWxxcxPageUrl(String wxxcxPageUrl) {
        this.wxxcxPageUrl = wxxcxPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

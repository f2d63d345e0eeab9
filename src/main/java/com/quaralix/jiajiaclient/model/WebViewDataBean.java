/*
 * Pairs a page title with the link to open. Both strings stay null until set, and nothing checks
 * that linkUrl is well formed.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 网页数据
 */
public class WebViewDataBean {

    private String title;//标题
    private String linkUrl;//链接

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

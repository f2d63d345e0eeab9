/*
 * Holds one home-page announcement as a title and its link. Both are plain strings and are null
 * until set.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 首页公告
 */
public class HomeNoticeBean {

    private String noticeTitle;//公告标题
    private String noticeUrl;//公告链接

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}

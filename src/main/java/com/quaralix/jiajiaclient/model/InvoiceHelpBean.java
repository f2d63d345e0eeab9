/*
 * Holds one invoicing help entry as a title and its content text, both null until set.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 开票帮助
 */
public class InvoiceHelpBean {

    private String title;//标题
    private String content;//内容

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

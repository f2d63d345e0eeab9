/*
 * Both values are set only in the constructor, since there are no setters; the int type lets
 * subscribers tell events apart.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * EventBus事件消息
 */
public class EventMessage {

    private int type;//事件类型
    private String message;//消息内容

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Reports one request outcome (no network, a response, or a connection failure) as a code and a
 * message.
 */
package com.quaralix.jiajiaclient.network;

public interface RequestCallBack {
    //无网络连接
    void noNetwork(int code, String message);

    //响应
    void response(int code, String message);

    //连接失败
    void error(int code, String message);
}

/*
 * Shared string keys and values for order messages and order states, plus a fixed text constant
 * and three integer tags. It holds no logic, only constants that other classes compare against or
 * pass along.
 */
package com.quaralix.jiajiaclient.util;

/**
 * 常量
 */
public class MyConstants {

    /**
     * Names of message kinds. Each value is the same text as its name, so the string itself can be
     * sent, compared or logged.
     */
    public static final String ROUTE                    = "ROUTE";
    public static final String ROUTENNEWS               = "ROUTENNEWS";
    public static final String SSFEE                    = "SSFEE";
    public static final String DRIVER_POINT             = "DRIVER_POINT";//司机实时位置
    public static final String HRART                    = "HRART";
    public static final String CHANGE_ORDER             = "CHANGE_ORDER";
    public static final String CANCEL_ORDER             = "CANCEL_ORDER";
    public static final String START_ORDER              = "START_ORDER";
    public static final String MSG_TYPE                 = "MSG_TYPE";
    public static final String MSG_UID                  = "MSG_UID";
    public static final String ACCEPT_ORDER             = "ACCEPT_ORDER";//司机接单
    public static final String REACH_ORDER              = "REACH_ORDER";//接到乘客
    public static final String END_ORDER                = "END_ORDER";//订单完结

    //订单状态
    public static final String ORDER_STATE_1 = "-1" ;   //乘客取消订单
    /**
     * Order states are strings, not ints. The suffix runs two above the value, so ORDER_STATE_1 is
     * "-1" and ORDER_STATE_8 is "6", and callers must compare them with equals.
     */
    public static final String ORDER_STATE_2 = "0" ;    //待接单
    public static final String ORDER_STATE_3 = "1" ;  //司机接单
    public static final String ORDER_STATE_4 = "2" ;  //接到乘客
    public static final String ORDER_STATE_5 = "3" ;  //乘客在车上
    public static final String ORDER_STATE_6 = "4" ;  //订单完结
    public static final String ORDER_STATE_7 = "5" ;  //订单超时
    public static final String ORDER_STATE_8 = "6" ;  //发起改单

    public static final String HEARD_BEAT               = "biu~biu~biu!!!";

    /**
     * Three distinct integer tags, each one above the last.
     */
    public static final int ROUTE_TAG                   = 10535;
    public static final int LOCATION_TAG                = 10536;
    public static final int LOCATION_SNIPPET            = 10537;

}

/*
 * Builds a message the passenger app sends over the WebSocket, and also carries the fields of the
 * older mSG_TYPE/mSG_CONTENT message layout. At construction each instance stamps itself with a
 * sender name and token read from SpHelper.getUserInfo() and marks the sender as a passenger. It
 * then takes a message type plus, depending on the constructor, an order id or a full set of
 * position and trip fields. Because the sender fields are read when the object is built, a bean
 * created before the stored user changes keeps the old name and token unless its setters are
 * called.
 */
package com.quaralix.jiajiaclient.model;

import com.quaralix.jiajiaclient.util.SpHelper;

/**
 *
 * WebSocket发送数据
 */

public class WebSocketBean {

    /**
     * Names for the newsType codes listed in the field comment below. The no-argument constructor
     * leaves newsType at 0, which is WebSocket_Heartbeat.
     */
    public static int WebSocket_Heartbeat = 0;
    public static int WebSocket_Location = 1;
    public static int WebSocket_Order = 2;
    public static int WebSocket_User = 3;
    public static int WebSocket_Path = 4;

    //消息类型
    //newsType:消息类型  0: 心跳请求 1:地圖定位 2: 请求订单详情 3: 聊天框 4：行程轨迹
    private int newsType;

    //来源用户名“passenger”乘客固定值+乘客ID
    private String fromName = "passenger"+ SpHelper.getUserInfo().getId();
    //后台接收的凭证
    private String userToken = SpHelper.getUserInfo().getAccessToken();
    //消息主动发送方 1.乘客
    private int userType = 1;

    //司机订单id
    private String driverOrderId;
    //用户订单id
    private String userOrderId;
    //订单状态
    private int orderStateInside;


    //城市区编码
    //cityAreaCode(string):城市区编码
    private String cityAreaCode;
    //城市编码
    //cityCode(string):城市编码
    private String cityCode;
    //当前纬度
    //nowLat(number):当前纬度
    private double nowLat;
    //当前经度
    //nowLon(number):当前经度
    private double nowLon;
    //剩余里程
    //surplusMileage(int):剩余里程
    private int surplusMileage;
    //预计多少时间
    //surplusTime(int):预计多少时间
    private int surplusTime;
    //转角
    //carAngle(float):转角
    private float carAngle;

    /**
     * Leaves newsType at 0, the heartbeat code, and every order and position field at null or 0.
     * The sender fields are still filled from SpHelper because field initializers run before any
     * constructor body.
     */
    public WebSocketBean() {
    }

    /**
     * 构造只带消息类型的数据
     */
    public WebSocketBean(int newsType) {
        // Only the type is set here, so the order ids stay null and all positions stay 0.
        this.newsType = newsType;
    }

    /**
     * 构造给后台传输的数据
     * @param newsType    消息类型
     * @param userOrderId 用户订单id
     */
    public WebSocketBean(int newsType, String userOrderId) {
        this.newsType = newsType;
        this.userOrderId = userOrderId;
        // The state is fixed at 1 for every message built with this constructor, whatever type the
        // caller passes. For example, new WebSocketBean(WebSocket_Order, "42") gives newsType 2,
        // userOrderId "42", orderStateInside 1, driverOrderId null and all coordinates 0.
        orderStateInside = 1;
    }

    /**
     * 构造给后台传输的数据
     *
     * @param newsType       消息类型  0: 心跳请求 1:地圖定位 2: 请求订单详情 3: 聊天框 4：行程轨迹
     * @param driverOrderId  司机订单id
     * @param userOrderId    用户订单id
     * @param orderStateInside    订单状态
     * @param cityAreaCode   城市区编
     * @param cityCode       城市编码
     * @param nowLat         当前纬度
     * @param nowLon         当前经度
     * @param surplusMileage 剩余里程
     * @param surplusTime    剩余时间
     * @param carAngle       转角
     */
    public WebSocketBean(int newsType, String driverOrderId, String userOrderId, int orderStateInside, String cityAreaCode, String cityCode,
                         double nowLat, double nowLon, int surplusMileage, int surplusTime, float carAngle) {
        // Copies all eleven arguments in order. The passenger fields from SpHelper are already set
        // by this point, so this constructor leaves fromName, userToken and userType as they are.
        this.newsType = newsType;
        this.driverOrderId = driverOrderId;
        this.userOrderId = userOrderId;
        this.orderStateInside = orderStateInside;
        this.cityAreaCode = cityAreaCode;
        this.cityCode = cityCode;
        this.nowLat = nowLat;
        this.nowLon = nowLon;
        this.surplusMileage = surplusMileage;
        this.surplusTime = surplusTime;
        this.carAngle = carAngle;

    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getFromName() {
        return fromName;
    }

    /**
     * Replaces the name captured at construction, which otherwise stays fixed for the life of this
     * object.
     */
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * userType starts at 1 for passengers, and no constructor changes it, so only this setter can.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public void setDriverOrderId(String driverOrderId) {
        this.driverOrderId = driverOrderId;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public int getOrderStateInside() {
        return orderStateInside;
    }

    public void setOrderStateInside(int orderStateInside) {
        this.orderStateInside = orderStateInside;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getNowLat() {
        return nowLat;
    }

    public void setNowLat(double nowLat) {
        this.nowLat = nowLat;
    }

    public double getNowLon() {
        return nowLon;
    }

    public void setNowLon(double nowLon) {
        this.nowLon = nowLon;
    }

    public int getSurplusMileage() {
        return surplusMileage;
    }

    /**
     * Mileage and time are ints here, unlike the long fields of GetWebSocketBean. A long value
     * copied in needs a cast and loses anything beyond the int range.
     */
    public void setSurplusMileage(int surplusMileage) {
        this.surplusMileage = surplusMileage;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public float getCarAngle() {
        return carAngle;
    }

    public void setCarAngle(float carAngle) {
        this.carAngle = carAngle;
    }

    //旧版消息: {mSG_TYPE:ACCEPT_ORDER/ROUTE/SSFEE/DRIVER_POINT..., mSG_CONTENT:{...}}
    private String mSG_TYPE;
    /**
     * Older message fields, separate from the newsType layout above. No constructor sets them, so
     * they stay null unless their setters are called.
     */
    private MSGCONTENTBean mSG_CONTENT;

    public String getmSG_TYPE() {
        return mSG_TYPE;
    }

    public void setmSG_TYPE(String mSG_TYPE) {
        this.mSG_TYPE = mSG_TYPE;
    }

    public MSGCONTENTBean getmSG_CONTENT() {
        return mSG_CONTENT;
    }

    public void setmSG_CONTENT(MSGCONTENTBean mSG_CONTENT) {
        this.mSG_CONTENT = mSG_CONTENT;
    }

    /**
     * 旧版消息内容: SSFEE 的实时里程和低速时长, ROUTENNEWS 的剩余里程和时间, DRIVER_POINT 的司机位置和方向
     */
    public static class MSGCONTENTBean {
        /**
         * Distances and times come as strings and are returned unparsed, whereas position and
         * direction are numeric. Which fields are filled depends on the message type, and the rest
         * stay null or 0.
         */
        private String distance2;
        private String lowFeeTime;
        private String routeRemainDistance;
        private String routeRemainTime;
        private double latitude;
        private double longitude;
        private float direction;

        public String getDistance2() {
            return distance2;
        }

        public void setDistance2(String distance2) {
            this.distance2 = distance2;
        }

        public String getLowFeeTime() {
            return lowFeeTime;
        }

        public void setLowFeeTime(String lowFeeTime) {
            this.lowFeeTime = lowFeeTime;
        }

        public String getRouteRemainDistance() {
            return routeRemainDistance;
        }

        public void setRouteRemainDistance(String routeRemainDistance) {
            this.routeRemainDistance = routeRemainDistance;
        }

        public String getRouteRemainTime() {
            return routeRemainTime;
        }

        public void setRouteRemainTime(String routeRemainTime) {
            this.routeRemainTime = routeRemainTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public float getDirection() {
            return direction;
        }

        public void setDirection(float direction) {
            this.direction = direction;
        }
    }
}

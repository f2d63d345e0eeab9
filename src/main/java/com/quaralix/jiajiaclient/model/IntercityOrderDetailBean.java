/*
 * Carries the full detail of one intercity order for display. That covers the departure date and
 * time, the pickup and drop-off points with their coordinates and city codes, the order's
 * identifiers, its state and type with ready-made texts, the amounts charged, and the assigned
 * driver and car. Most accessors store and return their field unchanged. The four money getters
 * instead format their double as two-decimal text, while their setters still take a double. No
 * method relates the fields to one another, so totals, discounts and state texts are only as
 * consistent as whatever populated them.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 订单详情数据
 */

public class IntercityOrderDetailBean {

    /**
     * The departure date and time are kept as two separate strings and are never parsed or
     * validated here, so their format is whatever the setter was given.
     */
    private String departData;//出发日期
    private String departTimeStr;//出发时间
    private String endCityCode;//目的地城市编码
    private String driverTelephone;//司机电话
    private String startCityAreaCode;//出发地区域编码
    private String endCityAreaCode;//目的地区域编码
    //出发地经度
    //getOnLon(number):出发地经度
    private double getOnLon;
    //出发地纬度
    //getOnLat(number):出发地纬度
    private double getOnLat;
    //目的地经度
    //getOffLon(number):目的地经度
    private double getOffLon;
    //目的地纬度
    //getOffLat(number):目的地纬度
    private double getOffLat;
    //订单ID
    //orderId(string):订单ID
    private String orderId;
    //订单编号
    //orderNum(string):订单编号
    private String orderNum;
    //订单金额
    //orderAmount(number):订单金额
    private double orderAmount;
    //orderState(number):订单状态
    private int orderState;
    /**
     * A second numeric state kept alongside orderState. The class never derives one from the
     * other, and orderStateInsideText below is likewise set on its own rather than computed from
     * this number.
     */
    private int orderStateInside;
    //orderStateText(string):订单状态文字
    private String orderStateText;
    private String orderStateInsideText;
    //orderType(number):订单类型
    private int orderType;
    //出发地点
    //getOnPoint(string):出发地点
    private String getOnPoint;
    //目的地点
    //getOffPoint(string):目的地点
    private String getOffPoint;
    //orderTypeText(string):订单类型文字
    private String orderTypeText;
    //出发城市编码
    private String startCityCode;
    //单人金额
    private double oneAmount;
    //订单备注
    private String orderRemarks;
    //司机ID
    private String driverId;
    //实际支付金额
    private double payAmount;
    //优惠金额
    private double preferentialAmount;
    //司机姓名
    private String driverName;
    //司机头像
    private String driverPhoto;
    //司机评分
    private float driverScore;
    //汽车品牌
    private String carBrand;
    //车牌号
    private String carPlateNo;
    //车颜色
    private String carColor;
    //车类型
    private String carType;
    /**
     * The ticket count is held as a String rather than a number, so callers doing arithmetic with
     * it must parse it themselves and handle null or non-numeric text.
     */
    private String ticketNum;//票数
    private String driverCityAreaCode;//司机城市区码
    private String driverCityCode;//司机城市码
    private String createTime;//创建时间

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getStartCityAreaCode() {
        return startCityAreaCode;
    }

    public void setStartCityAreaCode(String startCityAreaCode) {
        this.startCityAreaCode = startCityAreaCode;
    }

    public String getEndCityAreaCode() {
        return endCityAreaCode;
    }

    public void setEndCityAreaCode(String endCityAreaCode) {
        this.endCityAreaCode = endCityAreaCode;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public String getDepartData() {
        return departData;
    }

    public void setDepartData(String departData) {
        this.departData = departData;
    }

    public String getDepartTimeStr() {
        return departTimeStr;
    }

    public void setDepartTimeStr(String departTimeStr) {
        this.departTimeStr = departTimeStr;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDriverCityAreaCode() {
        return driverCityAreaCode;
    }

    public void setDriverCityAreaCode(String driverCityAreaCode) {
        this.driverCityAreaCode = driverCityAreaCode;
    }

    public String getDriverCityCode() {
        return driverCityCode;
    }

    public void setDriverCityCode(String driverCityCode) {
        this.driverCityCode = driverCityCode;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    /**
     * The driver score is a float returned as is, unlike the money fields, so any display rounding
     * is left to the caller.
     */
    public float getDriverScore() {
        return driverScore;
    }

    public void setDriverScore(float driverScore) {
        this.driverScore = driverScore;
    }

    /**
     * The field name already starts with get, so its accessor pair is getGetOffLat/setGetOffLat.
     * The coordinates are raw doubles with no range check.
     */
    public double getGetOffLat() {
        return getOffLat;
    }

    public void setGetOffLat(double getOffLat) {
        this.getOffLat = getOffLat;
    }

    public double getGetOffLon() {
        return getOffLon;
    }

    public void setGetOffLon(double getOffLon) {
        this.getOffLon = getOffLon;
    }

    public String getGetOffPoint() {
        return getOffPoint;
    }

    public void setGetOffPoint(String getOffPoint) {
        this.getOffPoint = getOffPoint;
    }

    public double getGetOnLat() {
        return getOnLat;
    }

    public void setGetOnLat(double getOnLat) {
        this.getOnLat = getOnLat;
    }

    public double getGetOnLon() {
        return getOnLon;
    }

    public void setGetOnLon(double getOnLon) {
        this.getOnLon = getOnLon;
    }

    public String getGetOnPoint() {
        return getOnPoint;
    }

    public void setGetOnPoint(String getOnPoint) {
        this.getOnPoint = getOnPoint;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns text, not the stored double. String.format with %.2f rounds half up to two decimals,
     * so 88.0 becomes "88.00" and 3.456 becomes "3.46". The format follows the JVM's default
     * locale, which in some locales uses a comma as the decimal separator.
     */
    public String getOrderAmount() {
        return String.format("%.2f",orderAmount);
    }

    /**
     * Stores the raw amount. The only way back out is the formatted string from getOrderAmount, so
     * a caller needing the number must parse that text.
     */
    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * The numeric state and its text from getOrderStateText are stored separately, so changing one
     * through its setter leaves the other untouched.
     */
    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderStateInside() {
        return orderStateInside;
    }

    public void setOrderStateInside(int orderStateInside) {
        this.orderStateInside = orderStateInside;
    }

    public String getOrderStateInsideText() {
        return orderStateInsideText;
    }

    public void setOrderStateInsideText(String orderStateInsideText) {
        this.orderStateInsideText = orderStateInsideText;
    }

    public String getOrderStateText() {
        return orderStateText;
    }

    public void setOrderStateText(String orderStateText) {
        this.orderStateText = orderStateText;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    /**
     * The per-person amount is formatted the same way as getOrderAmount, so 45 gives "45.00".
     * Nothing here checks that this amount times the ticket count matches the order amount.
     */
    public String getOneAmount() {
        return String.format("%.2f", oneAmount);
    }

    public void setOneAmount(double oneAmount) {
        this.oneAmount = oneAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderRemarks() {
        return orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    /**
     * Formatted like the other amounts. payAmount is never computed from orderAmount minus
     * preferentialAmount in this class, so all three come independently from their setters.
     */
    public String getPayAmount() {
        return String.format("%.2f", payAmount);
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * The discount amount is returned as two-decimal text, so 5 becomes "5.00". A zero discount
     * still shows as "0.00" rather than an empty string.
     */
    public String getPreferentialAmount() {
        return String.format("%.2f", preferentialAmount);
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }
}

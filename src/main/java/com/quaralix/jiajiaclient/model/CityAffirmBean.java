/*
 * Carries one ride order: order identity and state, pickup and destination names and coordinates,
 * the driver's details and live position, the car, amounts, remaining time and distance,
 * evaluation data, and two route polylines made of nested getPoly points. getStartLatLng,
 * getEndLatLng, getDriverNowLatLon and getPoly.getLatLng turn coordinate pairs into AMap LatLng
 * objects on demand, each allocating a new object per call. Amount getters format stored doubles
 * into two-decimal strings, and evaluation text getters go through StringUtil.getString. The rest
 * return fields as stored. Fields are declared in two blocks, before and after the accessors.
 */
package com.quaralix.jiajiaclient.model;

import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared Serializable with no explicit serialVersionUID, so the default one is computed from the
 * class shape, and changing members stops copies serialized before the change from being read
 * back.
 */
public class CityAffirmBean implements Serializable{

    private String orderId;
    private String orderNum;
    private int orderState;//订单状态
    private String orderRemarks;
    private int orderType;
    private String orderTypeText;
    private String getOnPoint;//上车点
    private String getOffPoint;//目的地
    /**
     * Remaining time, remaining mileage and live price are kept as strings and returned
     * unformatted, unlike the double amounts whose getters format them.
     */
    private String realTimeSurplusTime;
    private String realTimeSurplusMileage;
    private String realTimePrice;

    private String driverId;
    private String driverName;
    private String driverTelephone;
    private String driverPhoto;
    /**
     * driverScore and evaluateScore are independent floats; setting one never changes the other.
     */
    private float driverScore;
    /**
     * Both default to 0.0 until set, so getDriverNowLatLon yields the point 0,0 when the driver
     * position was never filled.
     */
    private double driverNowLat;
    private double driverNowLon;

    /**
     * Pickup (getOn) and destination (getOff) coordinates declared in one statement; each defaults
     * to 0.0, which getStartLatLng and getEndLatLng would turn into the point 0,0.
     */
    private double getOnLat,getOnLon,getOffLat,getOffLon;
    /**
     * Int flag; this class assigns no meaning to its values.
     */
    private int isEvaluate;//是否已评价

    /**
     * Unlike most getters here, the evaluation message and tag pass through StringUtil.getString
     * instead of returning the field as stored.
     */
    public String getEvaluateMsg() {
        return StringUtil.getString(evaluateMsg);
    }

    public void setEvaluateMsg(String evaluateMsg) {
        this.evaluateMsg = evaluateMsg;
    }

    private String evaluateMsg;//评价内容

    public float getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(float evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    private float evaluateScore;//评价分数

    public String getEvaluateTag() {
        return StringUtil.getString(evaluateTag);
    }

    public void setEvaluateTag(String evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    private String evaluateTag;//评价标签

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    /**
     * Builds a LatLng from the pickup coordinates, latitude first as the constructor expects;
     * nothing is cached, so each call returns a fresh object.
     */
    public LatLng getStartLatLng(){
        return new LatLng(getOnLat,getOnLon);
    }

    /**
     * Same as getStartLatLng but from the destination coordinates.
     */
    public LatLng getEndLatLng(){
        return new LatLng(getOffLat,getOffLon);
    }

    /**
     * This getter and the similar plain ones below return the raw field, which stays null until
     * its setter runs.
     */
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

    /**
     * departData and departTimeStr are separate strings; nothing here combines or parses them.
     */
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

    /**
     * Reads through the two getters rather than the fields, so overriding getDriverNowLat or
     * getDriverNowLon in a subclass changes this result too.
     */
    public LatLng getDriverNowLatLon(){
        return new LatLng(getDriverNowLat(),getDriverNowLon());
    }

    public double getDriverNowLat() {
        return driverNowLat;
    }

    public void setDriverNowLat(double driverNowLat) {
        this.driverNowLat = driverNowLat;
    }

    public double getDriverNowLon() {
        return driverNowLon;
    }

    public void setDriverNowLon(double driverNowLon) {
        this.driverNowLon = driverNowLon;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public float getDriverScore() {
        return driverScore;
    }

    public void setDriverScore(float driverScore) {
        this.driverScore = driverScore;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public String getEndCityAreaCode() {
        return endCityAreaCode;
    }

    public void setEndCityAreaCode(String endCityAreaCode) {
        this.endCityAreaCode = endCityAreaCode;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    /**
     * The doubled prefix follows from the field name getOffLat; under JavaBeans naming this
     * accessor pair defines a property called getOffLat, so renaming the field alone breaks that
     * match.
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
     * Returns text rather than the number: %.2f rounds to two places using the default locale, so
     * 8 gives "8.00", 8.5 gives "8.50", and the decimal mark follows that locale. The setter takes
     * a double, and no getter returns the raw value.
     */
    public String getOneAmount() {
        return String.format("%.2f",oneAmount);
    }

    public void setOneAmount(double oneAmount) {
        this.oneAmount = oneAmount;
    }

    /**
     * Formatted exactly like getOneAmount.
     */
    public String getOrderAmount() {
        return String.format("%.2f",orderAmount);
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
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

    /**
     * Formatted like the other amounts; preferentialAmount, by contrast, is stored and returned as
     * a string with no formatting.
     */
    public String getPayAmount() {
        return String.format("%.2f",payAmount);
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Returns the stored list itself, so adding points to it changes this bean; the list starts
     * empty rather than null.
     */
    public List<getPoly> getPolyline() {
        return polyline;
    }

    /**
     * Stores the given reference without copying; passing null makes getPolyline return null.
     */
    public void setPolyline(List<getPoly> polyline) {
        this.polyline = polyline;
    }

    /**
     * Second route, kept apart from polyline, with the same sharing rules.
     */
    public List<getPoly> getPolylineDrivergo() {
        return polylineDrivergo;
    }

    public void setPolylineDrivergo(List<getPoly> polylineDrivergo) {
        this.polylineDrivergo = polylineDrivergo;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getRealTimePrice() {
        return realTimePrice;
    }

    public void setRealTimePrice(String realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public String getRealTimeSurplusMileage() {
        return realTimeSurplusMileage;
    }

    public void setRealTimeSurplusMileage(String realTimeSurplusMileage) {
        this.realTimeSurplusMileage = realTimeSurplusMileage;
    }

    /**
     * The Drivergo distance and time are strings here, whereas CancelOrderMessageBean holds
     * same-named fields as ints.
     */
    public String getRealTimeSurplusMileageDrivergo() {
        return realTimeSurplusMileageDrivergo;
    }

    public void setRealTimeSurplusMileageDrivergo(String realTimeSurplusMileageDrivergo) {
        this.realTimeSurplusMileageDrivergo = realTimeSurplusMileageDrivergo;
    }

    public String getRealTimeSurplusTime() {
        return realTimeSurplusTime;
    }

    public void setRealTimeSurplusTime(String realTimeSurplusTime) {
        this.realTimeSurplusTime = realTimeSurplusTime;
    }

    public String getRealTimeSurplusTimeDrivergo() {
        return realTimeSurplusTimeDrivergo;
    }

    public void setRealTimeSurplusTimeDrivergo(String realTimeSurplusTimeDrivergo) {
        this.realTimeSurplusTimeDrivergo = realTimeSurplusTimeDrivergo;
    }

    public String getStartCityAreaCode() {
        return startCityAreaCode;
    }

    public void setStartCityAreaCode(String startCityAreaCode) {
        this.startCityAreaCode = startCityAreaCode;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    private String carBrand;//汽车品牌
    private String carColor;//汽车颜色
    private String carPlateNo;//汽车车牌号
    private String carType;//汽车类型
    private String createTime;//下单时间
    private String departData;
    private String departTimeStr;
    private String driverCityAreaCode;//区code
    private String driverCityCode;//市code
    private String endCityAreaCode;//区code
    private String endCityCode;//市code
    /**
     * Amount fields hold doubles that default to 0.0, which their getters render as "0.00".
     */
    private double oneAmount;
    private double orderAmount;//订单金额
    private double payAmount;//支付金额
    private String orderStateInsideText;//订单内部文本
    private String orderStateText;//订单文本
    private String preferentialAmount;//优惠券折扣
    /**
     * Both route lists are created empty at construction, so their getters return null only after
     * a setter passed null.
     */
    private List<getPoly> polyline = new ArrayList<>();
    private List<getPoly> polylineDrivergo = new ArrayList<>();
    private int orderStateInside;//订单内部状态
    private int ticketNum;//优惠券数量
    private String startCityAreaCode;//区code
    private String startCityCode;//市code
    private String realTimeSurplusTimeDrivergo;//司机距离起点的剩余时间
    private String realTimeSurplusMileageDrivergo;//司机距离起点的剩余距离

    /**
     * One route point; lon and lat are doubles defaulting to 0.0. The class has no equals or
     * hashCode, so two points with the same coordinates are still unequal.
     */
    public static class getPoly{

        @Override
        public String toString() {
            // Prints longitude before latitude, e.g. lon 1.5 and lat 2.0 give getPoly{lon=1.5,
            // lat=2.0}; the enclosing toString embeds this for each route point through the list's
            // own toString.
            return "getPoly{" +
                    "lon=" + lon +
                    ", lat=" + lat +
                    '}';
        }

        private double lon;
        private double lat;

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Swaps to latitude-first order for LatLng, the reverse of how toString lists the fields.
         */
        public LatLng getLatLng(){
            return new LatLng(getLat(),getLon());
        }
    }

    @Override
    public String toString() {
        // Doubles print raw, e.g. orderAmount=12.5 rather than the getter's "12.50", and null
        // strings print as 'null'. The evaluation fields and isEvaluate are not included.
        return "CityAffirmBean{" +
                "carBrand='" + carBrand + '\'' +
                ", carColor='" + carColor + '\'' +
                ", carPlateNo='" + carPlateNo + '\'' +
                ", carType='" + carType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", departData='" + departData + '\'' +
                ", departTimeStr='" + departTimeStr + '\'' +
                ", driverCityAreaCode='" + driverCityAreaCode + '\'' +
                ", driverCityCode='" + driverCityCode + '\'' +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverNowLat=" + driverNowLat +
                ", driverNowLon=" + driverNowLon +
                ", driverPhoto='" + driverPhoto + '\'' +
                ", driverScore='" + driverScore + '\'' +
                ", driverTelephone='" + driverTelephone + '\'' +
                ", endCityAreaCode='" + endCityAreaCode + '\'' +
                ", endCityCode='" + endCityCode + '\'' +
                ", getOffLat=" + getOffLat +
                ", getOffLon=" + getOffLon +
                ", getOffPoint='" + getOffPoint + '\'' +
                ", getOnLat=" + getOnLat +
                ", getOnLon=" + getOnLon +
                ", getOnPoint='" + getOnPoint + '\'' +
                ", orderId='" + orderId + '\'' +
                ", oneAmount=" + oneAmount +
                ", orderAmount=" + orderAmount +
                ", orderNum='" + orderNum + '\'' +
                ", orderRemarks='" + orderRemarks + '\'' +
                ", orderState=" + orderState +
                ", orderStateInside=" + orderStateInside +
                ", orderStateInsideText='" + orderStateInsideText + '\'' +
                ", orderStateText='" + orderStateText + '\'' +
                ", orderType=" + orderType +
                ", orderTypeText='" + orderTypeText + '\'' +
                ", payAmount=" + payAmount +
                ", polyline='" + polyline + '\'' +
                ", polylineDrivergo='" + polylineDrivergo + '\'' +
                ", preferentialAmount='" + preferentialAmount + '\'' +
                ", realTimePrice='" + realTimePrice + '\'' +
                ", realTimeSurplusMileage='" + realTimeSurplusMileage + '\'' +
                ", realTimeSurplusMileageDrivergo='" + realTimeSurplusMileageDrivergo + '\'' +
                ", realTimeSurplusTime='" + realTimeSurplusTime + '\'' +
                ", realTimeSurplusTimeDrivergo='" + realTimeSurplusTimeDrivergo + '\'' +
                ", startCityAreaCode='" + startCityAreaCode + '\'' +
                ", startCityCode='" + startCityCode + '\'' +
                ", ticketNum=" + ticketNum +
                '}';
    }
}

/*
 * Carries the full record of one order on the client: route endpoints and coordinates, timing
 * strings for each step, fares and coupon amounts, the order state, driver and terminal details,
 * and phones tied to the trip. Each field has one getter and one setter that read or write it
 * directly with no checks, so the code that builds the object decides every value. The fields are
 * declared after the accessors, which Java accepts because members resolve by name, not position.
 * Serializable lets the whole object be passed through Java serialization.
 */
package com.quaralix.jiajiaclient.model;

import java.io.Serializable;

public class UnderWayOrderBean implements Serializable {
    /**
     * select is the only field given an explicit start value, and it stays false until setSelect
     * runs. The other fields hold Java defaults until set: null for strings, 0 or 0.0 for numbers.
     */
    private boolean select=false;
    private String id;

    /**
     * The boolean accessor uses the is prefix, so JavaBeans-style tools see a property named
     * select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    /**
     * id is a string with no default, so it is null on a fresh instance until setId runs.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFormcityid() {
        return formcityid;
    }

    public void setFormcityid(String formcityid) {
        this.formcityid = formcityid;
    }

    public String getFromaddress() {
        return fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    /**
     * Coordinates are plain doubles with no range check, so any value a caller stores comes back
     * unchanged, including 0.0 from a field that was never set.
     */
    public double getFromlongitude() {
        return fromlongitude;
    }

    public void setFromlongitude(double fromlongitude) {
        this.fromlongitude = fromlongitude;
    }

    public double getFromlatitude() {
        return fromlatitude;
    }

    public void setFromlatitude(double fromlatitude) {
        this.fromlatitude = fromlatitude;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getTocityid() {
        return tocityid;
    }

    public void setTocityid(String tocityid) {
        this.tocityid = tocityid;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public double getTolongitude() {
        return tolongitude;
    }

    public void setTolongitude(double tolongitude) {
        this.tolongitude = tolongitude;
    }

    public double getTolatitude() {
        return tolatitude;
    }

    public void setTolatitude(double tolatitude) {
        this.tolatitude = tolatitude;
    }

    /**
     * cartype is an int here, unlike the String cartype in StartEndPointBean, so code copying a
     * car type between the two beans has to convert it.
     */
    public int getCartype() {
        return cartype;
    }

    public void setCartype(int cartype) {
        this.cartype = cartype;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    /**
     * subscribe is likewise an int here, against a String in StartEndPointBean.
     */
    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getSetoutdate() {
        return setoutdate;
    }

    public void setSetoutdate(String setoutdate) {
        this.setoutdate = setoutdate;
    }

    public String getArrivedate() {
        return arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    /**
     * total, couponsmoney, drivertotal and otherprice are doubles returned as stored. The bean
     * computes no sum or difference among them, so any figure derived from them is left to the
     * caller.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getCouponsmoney() {
        return couponsmoney;
    }

    public void setCouponsmoney(double couponsmoney) {
        this.couponsmoney = couponsmoney;
    }

    public String getCouponsid() {
        return couponsid;
    }

    public void setCouponsid(String couponsid) {
        this.couponsid = couponsid;
    }

    public String getSettlemendate() {
        return settlemendate;
    }

    public void setSettlemendate(String settlemendate) {
        this.settlemendate = settlemendate;
    }

    /**
     * state is a bare int, and the bean defines no constants or checks for it, so its meaning
     * lives in whatever code reads and writes it.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getAcceptdate() {
        return acceptdate;
    }

    public void setAcceptdate(String acceptdate) {
        this.acceptdate = acceptdate;
    }

    public String getDriverarrivedate() {
        return driverarrivedate;
    }

    public void setDriverarrivedate(String driverarrivedate) {
        this.driverarrivedate = driverarrivedate;
    }

    public double getArrivelongitude() {
        return arrivelongitude;
    }

    public void setArrivelongitude(double arrivelongitude) {
        this.arrivelongitude = arrivelongitude;
    }

    public double getArrivelatitude() {
        return arrivelatitude;
    }

    public void setArrivelatitude(double arrivelatitude) {
        this.arrivelatitude = arrivelatitude;
    }

    public String getOrdertrackid() {
        return ordertrackid;
    }

    public void setOrdertrackid(String ordertrackid) {
        this.ordertrackid = ordertrackid;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public String getOtherphone() {
        return otherphone;
    }

    public void setOtherphone(String otherphone) {
        this.otherphone = otherphone;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    /**
     * mileage and lowspeedtime are kept as strings, not numbers, so any arithmetic on them needs a
     * parse by the caller.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public double getDrivertotal() {
        return drivertotal;
    }

    public void setDrivertotal(double drivertotal) {
        this.drivertotal = drivertotal;
    }

    public String getLowspeedtime() {
        return lowspeedtime;
    }

    public void setLowspeedtime(String lowspeedtime) {
        this.lowspeedtime = lowspeedtime;
    }

    public double getOtherprice() {
        return otherprice;
    }

    public void setOtherprice(double otherprice) {
        this.otherprice = otherprice;
    }

    public String getRelationnum() {
        return relationnum;
    }

    public void setRelationnum(String relationnum) {
        this.relationnum = relationnum;
    }

    public String getSubscriptionid() {
        return subscriptionid;
    }

    public void setSubscriptionid(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }

    public String getRelationtime() {
        return relationtime;
    }

    public void setRelationtime(String relationtime) {
        this.relationtime = relationtime;
    }

    public String getInvioce() {
        return invioce;
    }

    public void setInvioce(String invioce) {
        this.invioce = invioce;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getMemberPay() {
        return memberPay;
    }

    public void setMemberPay(String memberPay) {
        this.memberPay = memberPay;
    }

    public String getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Each Chinese note below a field labels the field just above it, so the note after createdate
     * names createdate, not tocityid.
     */
    private String userid;
    private String formcityid;
    private String fromaddress;
    private double fromlongitude;
    private double fromlatitude;
    private String createdate;
    //创建时间
    private String tocityid;
    private String toaddress;
    private double tolongitude;
    private double tolatitude;
    /**
     * cartype defaults to 0 when never set, and that 0 cannot be told apart from a car type
     * actually set to 0.
     */
    private int cartype;
    //车辆类型
    private String others;
    //备注
    private int subscribe;
    //是否预约单
    private String setoutdate;
    //出发时间
    private String arrivedate;
    //到达时间
    private double total;
    //总费用
    private double couponsmoney;
    //代金券
    private String couponsid;
    /**
     * settlemendate, like the other date fields, is a raw string, and the bean neither parses nor
     * orders these timestamps.
     */
    private String settlemendate;
    //结算时间

    private int state;
    //订单状态
    private String ordertime;
    /**
     * driverid stays null until a driver is set, so a caller checking for an assigned driver must
     * allow for null.
     */
    private String driverid;
    //司机编号
    private String acceptdate;
    //接单时间
    private String driverarrivedate;
    //司机到达时间
    private double arrivelongitude;
    //司机抵达经度
    private double arrivelatitude;
    private String ordertrackid;
    //订单轨迹编号
    private String terminalid;
    //高德编号
    private String otherphone;
    private String othername;
    private String mileage;
    /**
     * drivertotal is held apart from total, so the two amounts can differ, and nothing here keeps
     * them consistent.
     */
    private double drivertotal;
    private String lowspeedtime;
    private double otherprice;
    private String relationnum;
    //关联编号
    private String subscriptionid;
    //预约单号
    private String relationtime;
    /**
     * invioce is a String rather than a boolean, so any yes/no reading of it depends on the text
     * the caller stored.
     */
    private String invioce;
    //是否需要发票
    private String driverPhone;
    /**
     * memberPay, driverPhone and userPhone are stored as given, with no format check on phone
     * numbers or payment values.
     */
    private String memberPay;

    /**
     * tradeChannel is free text, and the bean does not limit it to a fixed set of channels.
     */
    private String tradeChannel;
    //支付渠道
    private String userPhone;
    //用车电话
}

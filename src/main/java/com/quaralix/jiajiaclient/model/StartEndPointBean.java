/*
 * Holds one trip request's endpoints as plain data. The start and destination coordinates are
 * doubles, while order time, user, city ids, addresses, notes, a subscribe value and a car type
 * are strings. The class has no logic beyond paired getters and setters, so whatever fills it
 * decides every value. Being Serializable lets the whole object be passed through Java
 * serialization.
 */
package com.quaralix.jiajiaclient.model;

import java.io.Serializable;

public class StartEndPointBean implements Serializable {
    /**
     * The four coordinates are primitives, so an instance whose setters were never called reports
     * 0.0 for them rather than null. A caller cannot tell an unset point from a real 0.0 one.
     */
    private double fromlongitude;
    private double fromlatitude;
    private double tolongitude;
    private double tolatitude;
    private String orderTime;
    private String userid;
    private String formcityid;
    private String fromaddress;
    private String tocityid;
    private String toaddress;

    /**
     * subscribe and cartype are strings here, while UnderWayOrderBean stores them as ints, so
     * moving a value between the two beans needs a parse or a String conversion.
     */
    private String others;
    private String subscribe;
    private String cartype;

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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }
}

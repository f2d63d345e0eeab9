/*
 * Carries a price estimate: a list of per-car-type quotes (DataBean) and a route as a list of
 * PolyLine points. Both lists stay null until set, because they have no initializer. Unlike
 * CityAffirmBean.getPoly, PolyLine keeps coordinates as strings. DataBean returns every field as
 * stored, with no formatting.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

public class CityOrderPriceBean {

    /**
     * No default list, so getters return null until a setter runs, and callers must check before
     * iterating.
     */
    private List<DataBean> servicePriceList;
    private List<PolyLine> polylineList;

    public List<DataBean> getServicePriceList() {
        return servicePriceList;
    }

    public void setServicePriceList(List<DataBean> servicePriceList) {
        this.servicePriceList = servicePriceList;
    }

    public List<PolyLine> getPolylineList() {
        return polylineList;
    }

    public void setPolylineList(List<PolyLine> polylineList) {
        this.polylineList = polylineList;
    }

    /**
     * Coordinates are strings; Double.parseDouble throws on a null or malformed value, so any code
     * parsing these needs to handle that.
     */
    public static class PolyLine {
        private String lon;
        private String lat;

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    /**
     * One quote; carType identifies which car type the other fields apply to.
     */
    public static class DataBean {
        private int carType;//租车类型id
        /**
         * Float kept as received; this class does not apply it to orderPrice or orderPriceBasics.
         */
        private float orderPriceDiscount;//折扣
        private String estimateDurationStr;//预计时间的字符串
        private int estimateDuration;//预计时间
        /**
         * Base and estimated prices are strings while tolls is a float, so adding them together
         * needs a parse first.
         */
        private String orderPriceBasics;//基础价
        private String orderPrice;//预估价
        /**
         * Numeric mileage and duration sit beside their preformatted Str versions; each is set
         * independently, and nothing keeps the two in agreement.
         */
        private int estimateMileage;//预估里程
        private float tolls;//高速费
        private int tollDistance;//高速费对应的里程数
        private String estimateMileageStr;//预计里程的字符串

        public String getEstimateMileageStr() {
            return estimateMileageStr;
        }

        public void setEstimateMileageStr(String estimateMileageStr) {
            this.estimateMileageStr = estimateMileageStr;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public float getOrderPriceDiscount() {
            return orderPriceDiscount;
        }

        public void setOrderPriceDiscount(float orderPriceDiscount) {
            this.orderPriceDiscount = orderPriceDiscount;
        }

        public String getEstimateDurationStr() {
            return estimateDurationStr;
        }

        public void setEstimateDurationStr(String estimateDurationStr) {
            this.estimateDurationStr = estimateDurationStr;
        }

        public int getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(int estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public String getOrderPriceBasics() {
            return orderPriceBasics;
        }

        public void setOrderPriceBasics(String orderPriceBasics) {
            this.orderPriceBasics = orderPriceBasics;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getEstimateMileage() {
            return estimateMileage;
        }

        public void setEstimateMileage(int estimateMileage) {
            this.estimateMileage = estimateMileage;
        }

        public float getTolls() {
            return tolls;
        }

        public void setTolls(float tolls) {
            this.tolls = tolls;
        }

        public int getTollDistance() {
            return tollDistance;
        }

        public void setTollDistance(int tollDistance) {
            this.tollDistance = tollDistance;
        }
    }
}

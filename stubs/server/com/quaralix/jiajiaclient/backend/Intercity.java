// Part of the replacement backend (see Backend): intercity lines between the cities of the AMap stand-ins' place list
// (Places), and intercity orders: price, submit and pay, detail, refund, boarding.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Intercity {
    /** orderState as IntercityOrderDetailActivity and MyJourneyAdapter read it. */
    static final Map<Integer, String> TEXTS = new HashMap<>();
    /**
     * The open cities: name, first letter of the pinyin, hot (1). SelectCityActivity takes the first group for the
     * hot one, so each list of destinations holds a hot city.
     */
    private static final String[][] CITIES = {{"郑州市", "Z", "1"}, {"开封市", "K", "1"}, {"周口市", "Z", "0"}};
    /** The open lines (both ways) and their price a seat. */
    private static final String[][] LINES = {{"郑州市", "开封市", "35"}, {"郑州市", "周口市", "80"}};
    /** The stand-in driver and car (Orders.detail). */
    private static final String[] DRIVER = {"D2", "李师傅", "13800000001", "4.8", "别克", "黑色", "豫A·C6666", "GL8"};

    static {
        String[] texts = {"待支付", "待调度", "已调度", "待上车", "行程中", "已完成"};
        for (int i = 0; i < texts.length; i++) TEXTS.put(i, texts[i]);
        TEXTS.put(9, "退款中");
        TEXTS.put(10, "已退款");
    }

    private final Backend backend;

    Intercity(Backend backend) {
        this.backend = backend;
        String api = Backend.API;
        backend.route(api + "/intercity/line/getCityIsOpen",
                ex -> destinations(city(ex.required("cityCode"))).isEmpty() ? "0" : "1");
        backend.route(api + "/intercity/line/getCityList", this::cityList);
        backend.route(api + "/intercity/line/getOrderRemarksList",
                ex -> new JSONArray(Arrays.asList("行李较多", "携带儿童", "晕车需坐前排", "请准时到达")));
        backend.route(api + "/order/getOrderPrice", this::price);
        backend.route(api + "/order/subOrder", this::submit);
        backend.route(api + "/order/intercity/info",
                ex -> detail(backend.orders.mine(ex, ex.required("orderId"), Orders.INTERCITY)));
        backend.route(api + "/order/user/cancel/ReturnMsg/intercity", this::refundRule);
        backend.route(api + "/order/user/onboard", this::onboard);
    }

    /** A city's adcode: its districts' with the district digits zeroed (410105 -> 410100). */
    private static String adcode(String cityName) {
        for (Places.Place place : Places.all()) {
            if (place.city.equals(cityName)) return place.adCode.substring(0, 4) + "00";
        }
        return "";
    }

    /** The city name of a code the app sends (the city's or a district's adcode, or the city code), else "". */
    private static String city(String code) {
        for (Places.Place place : Places.all()) {
            if (code.equals(place.adCode) || code.equals(place.cityCode) || code.equals(adcode(place.city))) {
                return place.city;
            }
        }
        return "";
    }

    /** The cities with a line from this one, or the start cities of all lines when city is null. */
    private static List<String> destinations(String city) {
        List<String> list = new ArrayList<>();
        for (String[] line : LINES) {
            for (int end = 0; end < 2; end++) {
                String to = line[end];
                if ((city == null || line[1 - end].equals(city)) && !list.contains(to)) list.add(to);
            }
        }
        return list;
    }

    /** SelectCityBean: the open start cities (startCityCode empty) or the destinations from startCityCode. */
    private Object cityList(Exchange ex) {
        String start = ex.param("startCityCode");
        List<String> names = destinations(start.isEmpty() ? null : city(start));
        JSONArray hot = new JSONArray();
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (String[] city : CITIES) {
            if (!names.contains(city[0]) || !city[0].contains(ex.param("cityName"))) continue;
            JSONObject item = new JSONObject(true);
            item.put("cityName", city[0]);
            item.put("cityCode", adcode(city[0]));
            if (city[2].equals("1")) hot.add(item.clone());
            byLetter.computeIfAbsent(city[1], letter -> new JSONArray()).add(item);
        }
        JSONArray open = new JSONArray();
        for (Map.Entry<String, JSONArray> group : byLetter.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("letter", group.getKey());
            item.put("cityList", group.getValue());
            open.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("hotCityCount", hot.size());
        data.put("hotCityList", hot);
        data.put("openCityList", open);
        return data;
    }

    /** The seat price of the line between the two cities; code 500 when the line is not open. */
    private static double seatPrice(Exchange ex) throws ApiError {
        String from = city(ex.param("startCityCode"));
        String to = city(ex.param("endCityCode"));
        for (String[] line : LINES) {
            if (line[0].equals(from) && line[1].equals(to) || line[1].equals(from) && line[0].equals(to)) {
                return Double.parseDouble(line[2]);
            }
        }
        throw new ApiError(500, "当前线路暂未开通");
    }

    /** {seat price, seats, total, coupon's part} of the request. */
    private double[] price(Exchange ex, Store.User user) throws ApiError {
        double seat = seatPrice(ex);
        int seats = ex.intParam("number", 0);
        if (seats < 1 || seats > 6) throw new ApiError(400, "乘车人数不正确");
        double total = seat * seats;
        double off = backend.coupons.discount(user.id, ex.param("couponId"), Orders.INTERCITY, total);
        return new double[]{seat, seats, total, off};
    }

    /** IntercityPriceBean for number seats, with the coupon. */
    private Object price(Exchange ex) throws ApiError {
        double[] price = price(ex, ex.user());
        JSONObject data = new JSONObject(true);
        data.put("orderPriceBasics", price[2]);
        data.put("orderPriceDiscount", price[3]);
        data.put("orderPrice", Orders.round(price[2] - price[3]));
        return data;
    }

    /** Makes the order (to pay) and its pay request: {intercityOrderId, orderInfo, ...}. */
    private Object submit(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        double[] price = price(ex, user);
        if (!ex.param("phone").matches("1\\d{10}")) throw new ApiError(400, "请输入正确的乘车人手机号");
        String time = ex.required("startTime");
        Orders.Order order = new Orders.Order(backend.store.nextId(), user.id, Orders.INTERCITY);
        order.depart = Orders.parseTime(ex.required("startDate") + " " + time.split("-")[0]);
        if (order.depart + 3600 * 1000 < System.currentTimeMillis()) throw new ApiError(400, "出发时间已过，请重新选择");
        order.appointment = true;
        order.departText = ex.param("startDate") + " " + time;
        Orders.places(order, ex);
        order.oneAmount = price[0];
        order.seats = (int) price[1];
        order.amount = price[2];
        order.preferential = price[3];
        order.payAmount = Orders.round(price[2] - price[3]);
        order.couponId = ex.param("couponId").isEmpty() ? null : ex.param("couponId");
        order.remarks = ex.param("remarks");
        JSONObject data = Orders.payInfo(order, order.payAmount, ex.intParam("payType", 0));
        backend.orders.add(order);
        data.put("intercityOrderId", order.id);
        return data;
    }

    /** IntercityOrderDetailBean. */
    private Object detail(Orders.Order order) {
        JSONObject data = backend.orders.detail(order, order.state >= 2 && order.state <= 5 ? DRIVER : null);
        data.put("oneAmount", order.oneAmount);
        data.put("ticketNum", String.valueOf(order.seats));
        data.put("orderRemarks", order.remarks);
        return data;
    }

    /** Paid, waiting (1) and dispatched (2) tickets can be refunded before departure, free. */
    private static void refundable(Orders.Order order) throws ApiError {
        if (order.state != 1 && order.state != 2) throw new ApiError(400, "当前订单状态不可退票");
        if (order.depart < System.currentTimeMillis()) throw new ApiError(400, "已过发车时间，不可退票");
    }

    /** RefundRuleBean. */
    private Object refundRule(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.INTERCITY);
        refundable(order);
        JSONObject data = new JSONObject(true);
        data.put("orderId", order.id);
        data.put("userCancelPrice", Orders.money(0));
        data.put("tipMsg", "发车前可免费退票，退款" + Orders.money(order.payAmount) + "元将在1~3个工作日内原路退回。");
        data.put("cancelOrderRuleLink", Content.PAGES + "protocol5.html");
        return data;
    }

    /** The refund of a ticket (/order/user/cancel/sub with only orderId): refunding (9), then refunded (10). */
    JSONObject refund(Orders.Order order) throws ApiError {
        refundable(order);
        order.state = 9;
        backend.orders.schedule(order);
        JSONObject data = new JSONObject();
        data.put("orderId", order.id);
        return data;
    }

    /** The passenger confirms boarding (3 -> 4). */
    private Object onboard(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.INTERCITY);
        synchronized (order) {
            if (order.state != 3) throw new ApiError(400, "当前订单状态不可确认上车");
            order.state = 4;
        }
        backend.orders.schedule(order);
        return null;
    }

    /** One step of the stand-in driver: dispatched (2), takes the order (3, then waits for boarding), done (5). */
    boolean drive(Orders.Order order) {
        switch (order.state) {
            case 1:
                order.state = 2;
                return true;
            case 2:
            case 4:
            case 9:
                order.state++;
                return false;
            default:
                return false;
        }
    }
}

// Part of the replacement backend (see Backend): all orders, city and intercity, held in memory with their states as
// the app's screens read them; my trips; payment results; and the timer of the stand-in driver (the drivers' side is
// another program: here one plain driver accepts each order and moves it on, see CityRides.drive, Intercity.drive).
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Orders {
    /** orderType: 1 intercity, 2 city (MyJourneyAdapter). */
    static final int INTERCITY = 1, CITY = 2;
    static final int PAGE_SIZE = 10;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in driver");
        thread.setDaemon(true);
        return thread;
    });

    private final Backend backend;
    final Map<String, Order> byId = new ConcurrentHashMap<>();
    /** Time between two steps of the stand-in driver in ms; 0 or less: the driver only moves when step is called. */
    public long stepMillis = 3000;

    Orders(Backend backend) {
        this.backend = backend;
        backend.route(Backend.API + "/order/list", this::list);
    }

    /** One order. state is the intercity orderState or the city orderStateInside (texts: Intercity, CityRides). */
    static class Order {
        final String id, userId;
        final int type;
        final long created = System.currentTimeMillis();
        int state;
        boolean appointment;
        /** Departure: text as the app sent it ("" for a city order now) and time in ms. */
        String departText = "";
        long depart;
        String startCityCode, endCityCode, startAreaCode, endAreaCode, getOnPoint, getOffPoint, remarks = "";
        double onLat, onLon, offLat, offLon;
        /** Trip length in meters and minutes (city), seats (intercity). */
        int mileage, minutes, seats = 1;
        double amount, oneAmount, preferential, payAmount;
        String couponId;
        boolean paid, invoiced;
        /** The fee of a city cancel, which waits for it to be paid. */
        double cancelFee;
        /** The stand-in driver's point on the line it drives now (CityRides.driver). */
        int at;
        String evaluateTag, evaluateMsg;
        float score;

        Order(String id, String userId, int type) {
            this.id = id;
            this.userId = userId;
            this.type = type;
        }

        String stateText() {
            return type == CITY ? CityRides.TEXTS.get(state) : Intercity.TEXTS.get(state);
        }
    }

    void add(Order order) {
        byId.put(order.id, order);
    }

    /** The user's orders, newest first. */
    List<Order> of(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : byId.values()) {
            if (order.userId.equals(userId)) list.add(order);
        }
        list.sort(Comparator.comparingLong((Order o) -> o.created).thenComparingLong(o -> Long.parseLong(o.id))
                .reversed());
        return list;
    }

    /** The user's order of this id, else the refusal a server gives. */
    Order mine(Exchange ex, String orderId) throws ApiError {
        Store.User user = ex.user();
        Order order = byId.get(orderId);
        if (order == null) throw new ApiError(404, "订单不存在");
        if (!order.userId.equals(user.id)) throw new ApiError(403, "无权操作该订单");
        return order;
    }

    /** The user's order of this id and type (CITY, INTERCITY), else the refusal a server gives. */
    Order mine(Exchange ex, String orderId, int type) throws ApiError {
        Order order = mine(ex, orderId);
        if (order.type != type) throw new ApiError(404, "订单不存在");
        return order;
    }

    /** The order's summary (MyJourneyBean.getList and ServiceBean keys). */
    JSONObject summary(Order order) {
        JSONObject data = new JSONObject(true);
        data.put("orderId", order.id);
        data.put("orderType", order.type);
        data.put("orderTypeText", order.type == CITY ? "市内网约车" : "城际网约车");
        data.put("createTime", time(order.created));
        data.put("isAppointment", order.appointment ? 1 : 0);
        data.put("departDatatime", order.departText);
        data.put("getOnPoint", order.getOnPoint);
        data.put("getOffPoint", order.getOffPoint);
        data.put("orderState", order.state);
        data.put("orderStateText", order.stateText());
        data.put("orderStateInside", order.state);
        data.put("orderStateInsideText", order.stateText());
        return data;
    }

    /** The places of a new order from the request (city and intercity send the same names). */
    static void places(Order order, Exchange ex) {
        order.startCityCode = ex.param("startCityCode");
        order.endCityCode = ex.param("endCityCode");
        order.startAreaCode = ex.param("startCityAreaCode");
        order.endAreaCode = ex.param("endCityAreaCode");
        order.getOnPoint = ex.param("startLocation");
        order.getOffPoint = ex.param("endLocation");
        order.onLat = ex.doubleParam("startLat");
        order.onLon = ex.doubleParam("startLon");
        order.offLat = ex.doubleParam("endLat");
        order.offLon = ex.doubleParam("endLon");
    }

    /**
     * What the city and intercity details share (CityAffirmBean, IntercityOrderDetailBean): the summary, places,
     * amounts and, when given, the driver {id, name, phone, score, car brand, colour, plate, type}.
     */
    JSONObject detail(Order order, String[] driver) {
        JSONObject data = summary(order);
        data.put("orderNum", (order.type == CITY ? "C" : "I") + order.id);
        data.put("departData", order.departText.split(" ")[0]);
        data.put("departTimeStr", order.departText.substring(order.departText.indexOf(' ') + 1));
        data.put("startCityCode", order.startCityCode);
        data.put("endCityCode", order.endCityCode);
        data.put("startCityAreaCode", order.startAreaCode);
        data.put("endCityAreaCode", order.endAreaCode);
        data.put("getOnLat", order.onLat);
        data.put("getOnLon", order.onLon);
        data.put("getOffLat", order.offLat);
        data.put("getOffLon", order.offLon);
        data.put("orderAmount", order.amount);
        data.put("preferentialAmount", order.preferential);
        data.put("payAmount", order.payAmount);
        if (driver != null) {
            String[] keys = {"driverId", "driverName", "driverTelephone", "driverScore", "carBrand", "carColor",
                    "carPlateNo", "carType"};
            for (int i = 0; i < keys.length; i++) data.put(keys[i], driver[i]);
            data.put("driverPhoto", backend.content.image("driver"));
            data.put("driverCityCode", order.startCityCode);
            data.put("driverCityAreaCode", order.startAreaCode);
        }
        return data;
    }

    /** LoginVerificationBean.isNotPayOrderId: the user's city order to pay, 0 when none. */
    long unpaidCity(String userId) {
        return first(userId, CITY, 9, 9);
    }

    /** LoginVerificationBean.isOrderInside: the user's city order under way, 0 when none. */
    long ongoingCity(String userId) {
        return first(userId, CITY, 3, 8);
    }

    /** LoginVerificationBean.isOrderIntercity: the user's paid intercity order not yet done, 0 when none. */
    long ongoingIntercity(String userId) {
        return first(userId, INTERCITY, 1, 4);
    }

    private long first(String userId, int type, int from, int to) {
        for (Order order : of(userId)) {
            if (order.type == type && order.state >= from && order.state <= to) return Long.parseLong(order.id);
        }
        return 0;
    }

    /** /order/list: all, or orderState 2 = the city trips to evaluate. */
    private Object list(Exchange ex) throws ApiError {
        boolean toEvaluate = ex.param("orderState").equals("2");
        List<JSONObject> list = new ArrayList<>();
        for (Order order : of(ex.user().id)) {
            if (!toEvaluate || order.type == CITY && order.state == 10) list.add(summary(order));
        }
        return page(list, ex.intParam("page", 1));
    }

    /** One page of a list: {"list":[...],"lastPage":N} (pages from 1, at least one). */
    static JSONObject page(List<?> all, int page) {
        JSONObject data = new JSONObject(true);
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        data.put("list", new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, all.size()),
                Math.min(from + PAGE_SIZE, all.size())))));
        data.put("lastPage", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return data;
    }

    /**
     * Marks an order paid, as the payment platform's notice to the server would: a city trip to pay is done (then
     * to evaluate), a city cancel with its fee is cancelled, an intercity order waits for dispatch. The coupon it
     * used is then used up. The payment stand-in on the app side answers unpaid; a test that made it answer paid
     * calls this method (nothing in the server calls it).
     */
    public void markPaid(String orderId) {
        Order order = order(orderId);
        synchronized (order) {
            if (order.type == CITY && order.cancelFee > 0 && order.state != 1) {
                order.state = 1;
            } else if (order.type == CITY && order.state == 9) {
                order.state = 10;
                order.paid = true;
            } else if (order.type == INTERCITY && order.state == 0) {
                order.state = 1;
                order.paid = true;
                schedule(order);
            } else {
                throw new IllegalStateException("order " + orderId + " has nothing to pay");
            }
            if (order.paid && order.couponId != null) backend.coupons.use(order.userId, order.couponId);
        }
    }

    /**
     * Moves the order on by one step of the stand-in driver (what the timer does every stepMillis) and answers its
     * state after it.
     */
    public int step(String orderId) {
        Order order = order(orderId);
        drive(order);
        return order.state;
    }

    private Order order(String orderId) {
        Order order = byId.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        return order;
    }

    /** One step of the driver; true while it has more to do without the passenger. */
    private boolean drive(Order order) {
        synchronized (order) {
            return order.type == CITY ? backend.rides.drive(order) : backend.intercity.drive(order);
        }
    }

    /** Lets the timer take the order's next step; each step schedules the next while the driver has work. */
    void schedule(Order order) {
        if (stepMillis <= 0) return;
        TIMER.schedule(() -> {
            if (drive(order)) schedule(order);
        }, stepMillis, TimeUnit.MILLISECONDS);
    }

    /** Sends the order's owner one websocket message {"data": {"newsType": type, ...}}. */
    void push(Order order, int newsType, JSONObject data) {
        data.put("newsType", newsType);
        backend.push(order.userId, data);
    }

    /** What the app hands to PayUtil: Alipay's orderInfo and the keys of a WeChat pay request. */
    static JSONObject payInfo(Order order, double amount, int payType) throws ApiError {
        if (payType != 1 && payType != 2) throw new ApiError(400, "请选择支付方式");
        String trade = order.id + "-" + System.currentTimeMillis();
        JSONObject data = new JSONObject(true);
        data.put("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + trade
                + "&total_amount=" + money(amount) + "&sign=" + UUID.randomUUID().toString().replace("-", ""));
        data.put("appid", "YOUR_WX_APP_ID");
        data.put("partnerid", "1600000000");
        data.put("prepayid", "wx" + trade.replace("-", ""));
        data.put("package", "Sign=WXPay");
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        return data;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A time the app sent ("2024-05-01 08:05:00", "2024-05-01 08:00-09:00" = its start), else a refusal. */
    static long parseTime(String text) throws ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new ApiError(400, "时间格式不正确");
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** n + 1 points from a to b, {lat, lon}. */
    static double[][] line(double aLat, double aLon, double bLat, double bLon, int n) {
        double[][] points = new double[n + 1][];
        for (int i = 0; i <= n; i++) {
            points[i] = new double[]{aLat + (bLat - aLat) * i / n, aLon + (bLon - aLon) * i / n};
        }
        return points;
    }

    /** A line as the beans read it: [{"lat","lon"}]. */
    static JSONArray polyline(double[][] points) {
        JSONArray list = new JSONArray();
        for (double[] point : points) {
            JSONObject item = new JSONObject(true);
            item.put("lat", point[0]);
            item.put("lon", point[1]);
            list.add(item);
        }
        return list;
    }
}

// Part of the replacement backend (see Backend): city rides (price, order, detail, cancel, pay, evaluation, share) and
// the plain stand-in driver that moves a city order through its states and reports over the order websocket.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.Places;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public class CityRides {
    /** orderStateInside as CityOrderDetailActivity and InfoWinAdapter read it. */
    static final Map<Integer, String> TEXTS = new HashMap<>();
    /** Segments of each line the driver drives (a position message after each). */
    static final int MOVES = 3;
    /** Where the driver starts, north-east of the pick-up point (about 1.8 km). */
    private static final double AWAY = 0.0125;
    /** Closer than this to the pick-up point, a cancel costs FEE. */
    private static final float CLOSE = 1000;
    private static final double FEE = 5;
    private static final String RULE = Content.PAGES + "cancelRule.html";
    /** The stand-in driver and car (Orders.detail). */
    static final String[] DRIVER = {"D1", "张师傅", "13800000000", "4.9", "大众", "白色", "豫A·D8888", "朗逸"};

    static {
        String[] texts = {"", "已取消", "司机已取消", "派单中", "司机已接单", "司机正在前往", "司机已到达", "乘客已上车", "行程中",
                "待支付", "待评价", "已完成"};
        for (int i = 1; i < texts.length; i++) TEXTS.put(i, texts[i]);
        TEXTS.put(15, "派单超时");
    }

    private final Backend backend;

    CityRides(Backend backend) {
        this.backend = backend;
        String api = Backend.API;
        backend.route(api + "/order/inside/getInsideOrderPrice", this::price);
        backend.route(api + "/order/inside/subInsideOrder", this::create);
        backend.route(api + "/order/inside/info",
                ex -> detail(backend.orders.mine(ex, ex.required("orderId"), Orders.CITY)));
        backend.route(api + "/order/user/cancel/getReason", ex -> causes());
        backend.route(api + "/order/user/cancel/ReturnMsg/", this::cancelMessage);
        backend.route(api + "/order/user/cancel/sub", this::cancel);
        backend.route(api + "/order/inside/pay/getprice", this::payPrice);
        backend.route(api + "/order/inside/pay/sub", this::pay);
        backend.route(api + "/order/inside/getpriceinfo", this::cost);
        backend.route(api + "/evaluate/order/getEvaluateTageList",
                ex -> new JSONArray(Arrays.asList("车内整洁", "准时到达", "服务热情", "驾驶平稳", "路线熟悉")));
        backend.route(api + "/evaluate/order/user/sub", this::evaluate);
        backend.route(api + "/order/share/add", this::share);
        backend.route(RULE, ex -> new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>取消规则</title></head><body>"
                        + "<h1>取消规则</h1>"
                        + "<p>司机接单后距上车点1公里以外取消免费；司机距上车点1公里以内或已到达后取消，需支付取消费5元。</p></body></html>"));
    }

    /** The fare of a trip: {start (3 km in it), mileage fee, time fee, long-distance fee (over 15 km), total}. */
    static double[] fare(double meters, double minutes) {
        double km = meters / 1000;
        double[] fare = {10, Orders.round(Math.max(0, km - 3) * 2), Orders.round(minutes * 0.4),
                Orders.round(Math.max(0, km - 15)), 0};
        fare[4] = Orders.round(fare[0] + fare[1] + fare[2] + fare[3]);
        return fare;
    }

    /** Straight-line meters and minutes at 30 km/h: {meters, minutes}. */
    private static int[] trip(Exchange ex) throws ApiError {
        for (String name : new String[]{"startLat", "startLon", "endLat", "endLon"}) ex.required(name);
        int meters = Math.round(Places.distance(ex.doubleParam("startLat"), ex.doubleParam("startLon"),
                ex.doubleParam("endLat"), ex.doubleParam("endLon")));
        if (meters < 100) throw new ApiError(400, "起点与终点距离太近");
        return new int[]{meters, Math.max(1, Math.round(meters / 500f))};
    }

    /** Per car type (1 快车, 2 专车 at 1.5 times), with the line between the two points. */
    private Object price(Exchange ex) throws ApiError {
        ex.user();
        int[] trip = trip(ex);
        JSONArray prices = new JSONArray();
        for (int carType = 1; carType <= 2; carType++) {
            double price = Orders.round(fare(trip[0], trip[1])[4] * (carType == 1 ? 1 : 1.5));
            JSONObject item = new JSONObject(true);
            item.put("carType", carType);
            item.put("orderPrice", Orders.money(price));
            item.put("orderPriceBasics", Orders.money(price));
            item.put("orderPriceDiscount", 0);
            item.put("estimateMileage", trip[0]);
            item.put("estimateMileageStr", Orders.money(trip[0] / 1000.0) + "公里");
            item.put("estimateDuration", trip[1] * 60);
            item.put("estimateDurationStr", trip[1] + "分钟");
            item.put("tolls", 0);
            item.put("tollDistance", 0);
            prices.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("servicePriceList", prices);
        data.put("polylineList", Orders.polyline(Orders.line(ex.doubleParam("startLat"), ex.doubleParam("startLon"),
                ex.doubleParam("endLat"), ex.doubleParam("endLon"), MOVES)));
        return data;
    }

    /** A city order now or reserved (isSubscribe, subscribeTime); the stand-in driver then takes it. */
    private Object create(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        Orders orders = backend.orders;
        if (orders.unpaidCity(user.id) != 0) throw new ApiError(400, "您有一个行程未支付，请先支付~");
        if (orders.ongoingCity(user.id) != 0) throw new ApiError(400, "您有一个行程进行中，完成后可继续操作~");
        int[] trip = trip(ex);
        Orders.Order order = new Orders.Order(backend.store.nextId(), user.id, Orders.CITY);
        if (ex.param("isSubscribe").equals("true")) {
            order.appointment = true;
            order.departText = ex.required("subscribeTime");
            order.depart = Orders.parseTime(order.departText);
            if (order.depart < System.currentTimeMillis()) throw new ApiError(400, "预约时间不能早于当前时间");
        }
        order.state = 3;
        Orders.places(order, ex);
        order.mileage = trip[0];
        order.minutes = trip[1];
        order.amount = fare(trip[0], trip[1])[4];
        order.payAmount = order.amount;
        orders.add(order);
        orders.schedule(order);
        return detail(order);
    }

    /** The line the driver drives in this state: to the pick-up point (up to 6), else the trip. */
    private static double[][] route(Orders.Order order) {
        return order.state <= 6 ? Orders.line(order.onLat + AWAY, order.onLon + AWAY, order.onLat, order.onLon, MOVES)
                : Orders.line(order.onLat, order.onLon, order.offLat, order.offLon, MOVES);
    }

    /** The driver's position {lat, lon}: on its way (4, 5, 8), at the pick-up point (6, 7), else at the end. */
    private static double[] driver(Orders.Order order) {
        double[][] route = route(order);
        if (order.state == 4 || order.state == 5 || order.state == 8) return route[order.at];
        return order.state == 6 || order.state == 7 ? new double[]{order.onLat, order.onLon}
                : new double[]{order.offLat, order.offLon};
    }

    /** Meters from the driver to where it goes now. */
    private static int left(Orders.Order order) {
        double[] at = driver(order);
        double[] to = route(order)[MOVES];
        return Math.round(Places.distance(at[0], at[1], to[0], to[1]));
    }

    /** CityAffirmBean: the order, its line, the driver once one took it, amounts and evaluation. */
    private JSONObject detail(Orders.Order order) {
        boolean driving = order.state >= 4 && order.state <= 11;
        JSONObject data = backend.orders.detail(order, driving ? DRIVER : null);
        data.put("polyline", Orders.polyline(Orders.line(order.onLat, order.onLon, order.offLat, order.offLon, MOVES)));
        if (driving) {
            double[] at = driver(order);
            data.put("driverNowLat", at[0]);
            data.put("driverNowLon", at[1]);
            data.put("polylineDrivergo", Orders.polyline(Orders.line(order.onLat + AWAY, order.onLon + AWAY,
                    order.onLat, order.onLon, MOVES)));
            int left = order.state <= 6 ? left(order) : 0;
            data.put("realTimeSurplusMileageDrivergo", String.valueOf(left));
            data.put("realTimeSurplusTimeDrivergo", String.valueOf(Math.round(left / 500f)));
        }
        data.put("isEvaluate", order.state == 11 ? 1 : 0);
        data.put("evaluateScore", order.score);
        data.put("evaluateTag", order.evaluateTag);
        data.put("evaluateMsg", order.evaluateMsg);
        return data;
    }

    /**
     * One step of the stand-in driver: accepts (4), sets out (5) and drives to the pick-up point, arrives (6), the
     * passenger gets in (7), drives the trip (8) with the fee so far, arrives and asks to be paid (9). Each step is
     * pushed: newsType 2 state changed, 4 route changed, 1 position, 3 real-time fee. True while it has more to do.
     */
    boolean drive(Orders.Order order) {
        if (order.cancelFee > 0 && order.state != 1) return false;
        int before = order.state;
        if (order.state == 3 || order.state == 4 || order.state == 6 || order.state == 7) {
            order.state++;
            order.at = 0;
        } else if ((order.state == 5 || order.state == 8) && order.at < MOVES) {
            order.at++;
        } else if (order.state == 5 || order.state == 8) {
            order.state++;
        } else {
            return false;
        }
        Orders orders = backend.orders;
        if (order.state != before) {
            JSONObject state = new JSONObject();
            state.put("orderStateInside", order.state);
            orders.push(order, 2, state);
        }
        if (order.state == 5 && before == 4) orders.push(order, 4, new JSONObject());
        if (order.state >= 4 && order.state <= 8) {
            double[] at = driver(order);
            double[][] route = route(order);
            int left = left(order);
            JSONObject position = new JSONObject(true);
            position.put("orderType", order.state);
            position.put("driverNowLat", at[0]);
            position.put("driverNowLon", at[1]);
            position.put("carAngle", (Math.toDegrees(Math.atan2((route[MOVES][1] - route[0][1])
                    * Math.cos(Math.toRadians(at[0])), route[MOVES][0] - route[0][0])) + 360) % 360);
            position.put("surplusMileage", left);
            position.put("surplusTime", Math.round(left / 500f) * 60);
            position.put("driverCityCode", order.startCityCode);
            position.put("driverCityAreaCode", order.startAreaCode);
            if (order.state == 8) {
                position.put("nowPrice", fare(order.mileage * order.at / (double) MOVES,
                        order.minutes * order.at / (double) MOVES)[4]);
                JSONObject fee = new JSONObject(true);
                fee.put("nowPrice", position.get("nowPrice"));
                fee.put("surplusMileage", left);
                fee.put("surplusTime", position.get("surplusTime"));
                orders.push(order, 3, fee);
            }
            orders.push(order, 1, position);
        }
        return order.state != 9;
    }

    /**
     * Dispatch gives up on an order that no driver took in time (派单超时, 15) and pushes the change, as the dispatch
     * side does; the stand-in driver takes every order, so only a test times one out.
     */
    public void timeOut(String orderId) {
        Orders.Order order = backend.orders.byId.get(orderId);
        synchronized (order) {
            if (order.state != 3) throw new IllegalStateException("order " + orderId + " is not waiting for a driver");
            order.state = 15;
        }
        JSONObject state = new JSONObject();
        state.put("orderStateInside", order.state);
        backend.orders.push(order, 2, state);
    }

    private static Object causes() {
        JSONObject data = new JSONObject(true);
        data.put("listPlatform", Arrays.asList("平台派单距离太远", "等待派单时间太长"));
        data.put("listDriver", Arrays.asList("司机要求取消", "司机迟迟不来", "联系不上司机"));
        data.put("listUser", Arrays.asList("行程有变，不需要用车了", "上车地点填写错误", "重复下单"));
        return data;
    }

    /** The cancel fee now: free before the driver is close, FEE after; a refusal once the trip started. */
    private double cancelFee(Orders.Order order) throws ApiError {
        if (order.state == 1 || order.state == 2) throw new ApiError(400, "订单已取消");
        if (order.state != 15 && (order.state < 3 || order.state > 6)) throw new ApiError(400, "行程已开始，无法取消订单");
        return order.state == 6 || order.state == 5 && left(order) <= CLOSE ? FEE : 0;
    }

    /** /order/user/cancel/ReturnMsg/{orderId}: CancelOrderMessageBean. */
    private Object cancelMessage(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.pathId(), Orders.CITY);
        synchronized (order) {
            double fee = cancelFee(order);
            JSONObject data = new JSONObject(true);
            data.put("orderId", order.id);
            data.put("isPayPrice", fee == 0 ? 1 : 0);
            data.put("userCancelPrice", fee);
            data.put("tipMsg", fee == 0 ? "当前取消订单不收取费用，确定要取消吗？"
                    : "司机即将到达上车点，现在取消需支付取消费" + Orders.money(fee) + "元");
            data.put("message", data.getString("tipMsg"));
            data.put("cancelOrderRuleLink", RULE);
            int left = order.state == 4 || order.state == 5 ? left(order) : 0;
            data.put("realTimeSurplusMileageDrivergo", left);
            data.put("realTimeSurplusTimeDrivergo", Math.round(left / 500f));
            return data;
        }
    }

    /** A city cancel (orderId, cause, payType 0 free / 1 / 2 paying the fee), or an intercity refund (orderId). */
    private Object cancel(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"));
        synchronized (order) {
            if (order.type == Orders.INTERCITY) return backend.intercity.refund(order);
            ex.required("cause");
            double fee = cancelFee(order);
            int payType = ex.intParam("payType", 0);
            if (fee > 0 && payType == 0) throw new ApiError(400, "取消订单需支付取消费" + Orders.money(fee) + "元");
            JSONObject data = fee > 0 ? Orders.payInfo(order, fee, payType) : new JSONObject(true);
            data.put("orderId", order.id);
            if (fee > 0) order.cancelFee = fee;
            else order.state = 1;
            return data;
        }
    }

    /** CityPayMoneyBean with the chosen coupon (a trip to pay), or as paid. */
    private Object payPrice(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        double off = order.state != 9 ? order.preferential
                : backend.coupons.discount(order.userId, ex.param("couponId"), Orders.CITY, order.amount);
        JSONObject data = new JSONObject(true);
        data.put("orderId", order.id);
        data.put("orderAmount", order.amount);
        data.put("payAmount", Orders.round(order.amount - off));
        data.put("preferentialAmount", off);
        return data;
    }

    /** The pay request of a trip to pay: {orderInfo, ...} for PayUtil; the order is paid when the platform says so. */
    private Object pay(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        synchronized (order) {
            if (order.state != 9) throw new ApiError(400, "该订单当前无需支付");
            String couponId = ex.param("couponId");
            double off = backend.coupons.discount(order.userId, couponId, Orders.CITY, order.amount);
            JSONObject data = Orders.payInfo(order, Orders.round(order.amount - off), ex.intParam("payType", 0));
            data.put("orderId", order.id);
            order.preferential = off;
            order.couponId = couponId.isEmpty() ? null : couponId;
            order.payAmount = Orders.round(order.amount - off);
            return data;
        }
    }

    /** CostDetailBean. */
    private Object cost(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        double[] fare = fare(order.mileage, order.minutes);
        JSONObject data = new JSONObject(true);
        data.put("orderId", order.id);
        data.put("orderType", String.valueOf(order.type));
        data.put("orderTypeStr", "市内网约车");
        data.put("driverImages", backend.content.image("driver"));
        data.put("startAmount", fare[0]);
        data.put("millionAmount", fare[1]);
        data.put("timeslotAmount", fare[2]);
        data.put("distanceAmount", fare[3]);
        data.put("sumMillion", order.mileage);
        data.put("sumTime", order.minutes);
        data.put("orderAmount", order.amount);
        data.put("preferentialAmount", order.preferential);
        data.put("payAmount", order.payAmount);
        return data;
    }

    /** orderId, labels, score (1 to 5), evaluateMsg: a done trip (10) is then evaluated (11). */
    private Object evaluate(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        float score = (float) ex.doubleParam("score");
        if (score < 1 || score > 5) throw new ApiError(400, "请选择您要给出的分数");
        synchronized (order) {
            if (order.state != 10) throw new ApiError(400, order.state == 11 ? "该订单已评价" : "行程完成后才能评价");
            order.score = score;
            order.evaluateTag = ex.param("labels");
            order.evaluateMsg = ex.param("evaluateMsg");
            order.state = 11;
        }
        return null;
    }

    /** ShareWxBean: a mini-program card of the trip. */
    private Object share(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"));
        JSONObject data = new JSONObject(true);
        data.put("imgUrl", backend.content.image("share"));
        data.put("title", "我正在乘车出行，点击查看行程");
        data.put("content", order.getOnPoint + " → " + order.getOffPoint);
        data.put("wxxcxOriginalId", "gh_0a1b2c3d4e5f");
        data.put("wxxcxPageUrl", "pages/share/trip?orderId=" + order.id);
        return data;
    }
}

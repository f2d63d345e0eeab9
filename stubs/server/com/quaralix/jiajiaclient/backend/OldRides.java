// Part of the replacement backend (see Backend): the other version's ride screens (PlanRoute, AcceptOrder, MyOrderList)
// in their keys. Their orders are city orders of Orders (the same stand-in driver moves them; cancel, invoice and my
// trips of the current screens see them); states are told in the old numbers (oldState).
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OldRides {
    /** Price of each car type (1 快车, 2 专车, 3 出租车) against the fare of CityRides. */
    private static final double[] RATES = {1, 1.5, 1.2};

    private final Backend backend;
    /** Car type of the orders made here, by order id (orders of the current screens are 快车). */
    private final Map<String, Integer> carTypes = new ConcurrentHashMap<>();

    OldRides(Backend backend) {
        this.backend = backend;
        String api = Backend.API;
        backend.route(api + "/order/predict/price", this::predict);
        backend.route(api + "/order/down", this::down);
        backend.route(api + "/order/detail", ex -> detail(backend.orders.mine(ex, ex.required("orderId"), Orders.CITY)));
        backend.route(api + "/order/line", this::line);
        backend.route(api + "/order/virtualphone", this::virtualPhone);
        backend.route(api + "/order/realtime/price", this::realTimeMoney);
        backend.route(api + "/order/beforehand/pay", this::pay);
        backend.route(api + "/evaluate/order/getEvaluateTagStarList", ex -> tags());
        backend.route(api + "/order/all/list", this::list);
    }

    /**
     * The state as the old screens read it: -1 calling, 0 accepted, 1 driver arrived, 2 on the trip, 3 to pay,
     * 4 paid, 5 cancelled, 6 a cancel fee to pay.
     */
    static int oldState(Orders.Order order) {
        if (order.cancelFee > 0 && order.state != 1) return 6;
        switch (order.state) {
            case 3:
                return -1;
            case 4:
            case 5:
                return 0;
            case 6:
                return 1;
            case 7:
            case 8:
                return 2;
            case 9:
                return 3;
            case 10:
            case 11:
                return 4;
            default:
                return 5;
        }
    }

    /** Meters and minutes (at 30 km/h) between the two points of a StartEndPointBean, else a refusal. */
    private static int[] trip(Exchange ex) throws ApiError {
        for (String name : new String[]{"fromlatitude", "fromlongitude", "tolatitude", "tolongitude"}) ex.required(name);
        int meters = Math.round(Places.distance(ex.doubleParam("fromlatitude"), ex.doubleParam("fromlongitude"),
                ex.doubleParam("tolatitude"), ex.doubleParam("tolongitude")));
        if (meters < 100) throw new ApiError(400, "起点与终点距离太近");
        return new int[]{meters, Math.max(1, Math.round(meters / 500f))};
    }

    private static double price(int[] trip, int carType) {
        return Orders.round(CityRides.fare(trip[0], trip[1])[4] * RATES[carType - 1]);
    }

    /** MoneyBean for each car type. */
    private Object predict(Exchange ex) throws ApiError {
        ex.user();
        int[] trip = trip(ex);
        JSONArray list = new JSONArray();
        for (int carType = 1; carType <= RATES.length; carType++) {
            JSONObject item = new JSONObject(true);
            item.put("type", carType);
            item.put("money", Orders.money(price(trip, carType)));
            list.add(item);
        }
        return list;
    }

    /** A city order now (subscribe 1) or reserved (0, orderTime); 1111 with the open order when one is not done. */
    private Object down(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        Orders orders = backend.orders;
        long open = Math.max(orders.unpaidCity(user.id), orders.ongoingCity(user.id));
        if (open != 0) throw new ApiError(1111, "您有未结束订单", underWay(orders.byId.get(String.valueOf(open))));
        int carType = ex.intParam("cartype", 0);
        if (carType < 1 || carType > RATES.length) throw new ApiError(400, "请选择车型");
        int[] trip = trip(ex);
        Orders.Order order = new Orders.Order(backend.store.nextId(), user.id, Orders.CITY);
        if (ex.param("subscribe").equals("0")) {
            order.appointment = true;
            order.departText = ex.required("orderTime");
            order.depart = Orders.parseTime(order.departText);
        }
        order.state = 3;
        order.startCityCode = ex.param("formcityid");
        order.endCityCode = ex.param("tocityid");
        order.getOnPoint = ex.param("fromaddress");
        order.getOffPoint = ex.param("toaddress");
        order.onLat = ex.doubleParam("fromlatitude");
        order.onLon = ex.doubleParam("fromlongitude");
        order.offLat = ex.doubleParam("tolatitude");
        order.offLon = ex.doubleParam("tolongitude");
        order.remarks = ex.param("others");
        order.mileage = trip[0];
        order.minutes = trip[1];
        order.amount = price(trip, carType);
        order.payAmount = order.amount;
        carTypes.put(order.id, carType);
        orders.add(order);
        orders.schedule(order);
        return underWay(order);
    }

    /** UnderWayOrderBean (times in seconds). */
    private JSONObject underWay(Orders.Order order) {
        JSONObject data = new JSONObject(true);
        data.put("id", order.id);
        data.put("userid", order.userId);
        data.put("driverid", order.state >= 4 && order.state <= 11 ? CityRides.DRIVER[0] : null);
        data.put("fromaddress", order.getOnPoint);
        data.put("fromlatitude", order.onLat);
        data.put("fromlongitude", order.onLon);
        data.put("formcityid", order.startCityCode);
        data.put("toaddress", order.getOffPoint);
        data.put("tolatitude", order.offLat);
        data.put("tolongitude", order.offLon);
        data.put("tocityid", order.endCityCode);
        data.put("createdate", String.valueOf(order.created / 1000));
        data.put("cartype", carTypes.getOrDefault(order.id, 1));
        data.put("subscribe", order.appointment ? 0 : 1);
        data.put("ordertime", order.appointment ? String.valueOf(order.depart / 1000) : null);
        data.put("state", oldState(order));
        data.put("total", order.payAmount);
        data.put("others", order.remarks);
        return data;
    }

    /** OrderDetailBean: order, the stand-in driver it is dispatched to, fees and evaluation (state -1 until evaluated). */
    private JSONObject detail(Orders.Order order) {
        JSONObject data = new JSONObject(true);
        JSONObject bean = underWay(order);
        bean.put("state", String.valueOf(oldState(order)));
        data.put("order", bean);
        JSONObject driver = new JSONObject(true);
        String[] stand = CityRides.DRIVER;
        driver.put("driverId", stand[0]);
        driver.put("orderId", order.id);
        driver.put("name", stand[1]);
        driver.put("account", stand[2]);
        driver.put("star", Float.parseFloat(stand[3]));
        driver.put("carno", stand[6]);
        driver.put("brandmodel", stand[4] + stand[7]);
        driver.put("headimg", backend.content.image("driver"));
        data.put("driver", driver);
        double[] fare = CityRides.fare(order.mileage, order.minutes);
        JSONObject money = new JSONObject(true);
        money.put("orderid", order.id);
        money.put("startprice", fare[0]);
        money.put("includemiles", 3);
        money.put("includeminutes", "0");
        money.put("millionprice", fare[1]);
        money.put("distance", Orders.round(order.mileage / 1000.0));
        money.put("timeprice", fare[2]);
        money.put("journeytime", String.valueOf(order.minutes));
        money.put("distanceprice", fare[3]);
        money.put("longdistance", 15);
        money.put("otherprice", Orders.round(order.amount - fare[4]));
        money.put("amount", order.amount);
        money.put("couponsprice", order.preferential);
        money.put("actualprice", order.payAmount);
        money.put("cancelMoney", order.cancelFee);
        data.put("money", money);
        JSONObject evaluate = new JSONObject(true);
        evaluate.put("state", order.state == 11 ? 1 : -1);
        evaluate.put("value", order.score);
        data.put("evalute", evaluate);
        return data;
    }

    /** LineBean: the trip from the pick-up point to the end. */
    private Object line(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        JSONArray list = new JSONArray();
        for (double[] point : Orders.line(order.onLat, order.onLon, order.offLat, order.offLon, CityRides.MOVES)) {
            JSONObject item = new JSONObject(true);
            item.put("latitude", point[0]);
            item.put("longitude", point[1]);
            list.add(item);
        }
        return list;
    }

    /** {"relationNum"}: a number that reaches the driver while one drives the order. */
    private Object virtualPhone(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        if (order.cancelFee > 0 || order.state < 4 || order.state > 8) throw new ApiError(400, "当前订单无法联系司机");
        JSONObject data = new JSONObject();
        data.put("relationNum", String.format("170%08d", Long.parseLong(order.id) % 100000000));
        return data;
    }

    /** RealTimeMoneyBean: the fare of day kilometres and night minutes so far. */
    private Object realTimeMoney(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        double[] fare = CityRides.fare(ex.doubleParam("day") * 1000, ex.doubleParam("night"));
        JSONObject data = new JSONObject();
        data.put("amount", Orders.round(fare[4] * RATES[carTypes.getOrDefault(order.id, 1) - 1]));
        return data;
    }

    /**
     * The pay request of a trip to pay or of a cancel fee: the WeChat keys and, for Alipay, tradeNo = the order text
     * PayUtil hands to Alipay. The order is paid when the platform says so (Orders.markPaid).
     */
    private Object pay(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"), Orders.CITY);
        synchronized (order) {
            int state = oldState(order);
            if (state != 3 && state != 6) throw new ApiError(400, "该订单当前无需支付");
            JSONObject data = Orders.payInfo(order, state == 6 ? order.cancelFee : order.payAmount, ex.intParam("payType", 0));
            data.put("tradeNo", data.get("orderInfo"));
            return data;
        }
    }

    /** EvaluateTagBean: the tags of each star level ("1" to "5"), each {id, content}; the id is the text. */
    private static Object tags() {
        String[] low = {"态度恶劣", "绕路行驶", "车内脏乱", "迟到很久"};
        String[] middle = {"驾驶不稳", "路线不熟", "车内异味"};
        String[] high = {"车内整洁", "准时到达", "服务热情", "驾驶平稳", "路线熟悉"};
        JSONObject data = new JSONObject(true);
        String[][] levels = {low, low, middle, high, high};
        for (int star = 1; star <= levels.length; star++) {
            JSONArray list = new JSONArray();
            for (String tag : levels[star - 1]) {
                JSONObject item = new JSONObject(true);
                item.put("id", tag);
                item.put("content", tag);
                list.add(item);
            }
            data.put(String.valueOf(star), list);
        }
        return data;
    }

    /** The user's city orders, newest first, PAGE_SIZE a page as UnderWayOrderBean; past the last: a refusal. */
    private Object list(Exchange ex) throws ApiError {
        List<JSONObject> all = new ArrayList<>();
        for (Orders.Order order : backend.orders.of(ex.user().id)) {
            if (order.type == Orders.CITY) all.add(underWay(order));
        }
        JSONArray page = Orders.page(all, ex.intParam("page", 1)).getJSONArray("list");
        if (page.isEmpty()) throw new ApiError(404, "没有更多订单了");
        return page;
    }
}

// Part of the replacement backend (see Backend): the users' coupons (DiscountBean.getList keys). A new user gets a
// few: cash and discount, city and intercity, and one expired and one used.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Coupons {
    private static final long DAY = 24L * 3600 * 1000;
    private final Backend backend;
    private final Map<String, List<JSONObject>> byUser = new ConcurrentHashMap<>();

    Coupons(Backend backend) {
        this.backend = backend;
        backend.route(Backend.API + "/coupon/user/getlist", this::list);
        backend.route(Backend.API + "/coupon/user/getinfo", ex -> find(ex.user().id, ex.required("couponId")));
    }

    List<JSONObject> of(String userId) {
        return byUser.computeIfAbsent(userId, id -> {
            List<JSONObject> list = new ArrayList<>();
            list.add(coupon(1, 5, 0, Orders.CITY, "市内出行立减券", 30, 1));
            list.add(coupon(2, 0, 85, Orders.CITY, "市内出行折扣券", 30, 1));
            list.add(coupon(1, 10, 0, Orders.INTERCITY, "城际出行立减券", 30, 1));
            list.add(coupon(2, 0, 90, Orders.INTERCITY, "城际出行折扣券", 30, 1));
            list.add(coupon(1, 3, 0, Orders.CITY, "新人市内体验券", -1, 1));
            list.add(coupon(1, 5, 0, Orders.INTERCITY, "新人城际体验券", 30, 0));
            return list;
        });
    }

    /** type 1 cash (amount), 2 discount (rate x10); days: valid until today + days; isUse 1 = not used yet. */
    private JSONObject coupon(int type, double amount, double discount, int service, String name, int days, int isUse) {
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", backend.store.nextId());
        coupon.put("type", type);
        coupon.put("typeText", type == 1 ? "现金券" : "折扣券");
        coupon.put("amount", amount);
        coupon.put("discount", discount);
        coupon.put("name", name);
        coupon.put("expireDateEnd", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + days * DAY)));
        coupon.put("isUse", isUse);
        coupon.put("typeService", service);
        coupon.put("typeServiceText", service == Orders.CITY ? "仅限市内出行" : "仅限城际出行");
        coupon.put("instructions", (type == 1 ? "立减" + (int) amount + "元" : "打" + discount / 10 + "折")
                + "，每单限用一张，不找零，过期作废。");
        return coupon;
    }

    /** type 0 all, else only the coupons of that service (1 intercity). */
    private Object list(Exchange ex) throws ApiError {
        int type = ex.intParam("type", 0);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject coupon : of(ex.user().id)) {
            if (type == 0 || coupon.getIntValue("typeService") == type) list.add(coupon);
        }
        return Orders.page(list, ex.intParam("page", 1));
    }

    private JSONObject find(String userId, String couponId) throws ApiError {
        for (JSONObject coupon : of(userId)) {
            if (coupon.getString("id").equals(couponId)) return coupon;
        }
        throw new ApiError(404, "优惠券不存在");
    }

    /** What the coupon takes off this amount of this service; 0 without a coupon; a refusal when it can't be used. */
    double discount(String userId, String couponId, int service, double amount) throws ApiError {
        if (couponId == null || couponId.isEmpty()) return 0;
        JSONObject coupon = find(userId, couponId);
        if (coupon.getIntValue("isUse") != 1) throw new ApiError(400, "该优惠券已使用");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (coupon.getString("expireDateEnd").compareTo(today) < 0) {
            throw new ApiError(400, "该优惠券已过期");
        }
        if (coupon.getIntValue("typeService") != service) throw new ApiError(400, coupon.getString("typeServiceText"));
        double off = coupon.getIntValue("type") == 1 ? Math.min(amount, coupon.getDoubleValue("amount"))
                : amount * (100 - coupon.getDoubleValue("discount")) / 100;
        return Orders.round(off);
    }

    void use(String userId, String couponId) {
        for (JSONObject coupon : of(userId)) {
            if (coupon.getString("id").equals(couponId)) coupon.put("isUse", 0);
        }
    }
}

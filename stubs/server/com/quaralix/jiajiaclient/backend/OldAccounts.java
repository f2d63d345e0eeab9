// Part of the replacement backend (see Backend): what the other version's account screens (top-level ui/*.java)
// ask beyond the current API: registration with a code and a password, a new phone, the avatar, real-name verification,
// the points (integral) and their ledger, the usable coupons in the old shape, the platform rules and law clauses,
// and the alarm recordings. The users are the same Store users.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;

public class OldAccounts {
    static final String RULE_PAGES = Backend.API + "/rule/page/";
    /** Real-name verification: 2 under review (after the ID photos arrive), 3 verified; absent = not verified. */
    private static final int REVIEW = 2;
    private static final int VERIFIED = 3;
    /** The six rule groups by sort (RuleBean.rulee, in the screen's order), and the law clauses (sort 7). */
    private static final String[] GROUPS = {"服务规则", "安全规则", "取消规则", "计价规则", "费用规则", "专车规则"};
    private static final int LAWS = 7;
    /** The rules and clauses: {sort, name, text}; the id of each is its index + 1. */
    private static final String[][] RULES = {
            {"1", "乘客服务规范", "乘客应文明乘车，按约定地点上车，爱护车内设施。"},
            {"1", "司机服务规范", "司机应准时接驾，按导航路线行驶，不得拒载、绕路。"},
            {"2", "行程安全保障", "平台记录行程轨迹，行程中可使用一键报警和紧急联系人。"},
            {"2", "紧急情况处理", "遇到紧急情况请先拨打110，平台客服将配合处理。"},
            {"3", "乘客取消规则", "司机接单后2分钟内可免费取消，之后取消需支付取消费。"},
            {"3", "司机取消规则", "司机无故取消订单将受到服务分扣减。"},
            {"4", "市内计价规则", "市内订单按起步价、里程费和时长费计价。"},
            {"4", "城际计价规则", "城际订单按线路票价和乘车人数计价。"},
            {"5", "高速费及附加费", "行程中产生的高速费、停车费由乘客承担。"},
            {"6", "专车服务标准", "专车车型整洁舒适，司机着装规范，提供免费饮用水。"},
            {"7", "用户服务协议", "使用本平台出行服务即表示您同意本协议。"},
            {"7", "隐私政策", "我们仅为提供出行服务收集和使用您的个人信息。"},
    };

    private final Backend backend;
    private final long published = System.currentTimeMillis() / 1000;
    private final Map<String, Integer> realName = new ConcurrentHashMap<>();
    /** The points ledger by user id: {describes, createtime (seconds), number}, newest first. */
    private final Map<String, List<JSONObject>> points = new ConcurrentHashMap<>();
    /** The alarm recordings as received: the user's id and phone, lat, lon, the file's size and the order under way. */
    public final List<JSONObject> recordings = new CopyOnWriteArrayList<>();

    OldAccounts(Backend backend) {
        this.backend = backend;
        backend.route(Backend.API + "/user/register", this::register);
        backend.route(Backend.API + "/user/update/phone", this::amendPhone);
        backend.route(Backend.API + "/user/realname/sub", this::realName);
        backend.route(Backend.API + "/user/integral/list", ex -> Orders.page(ledger(ex.user().id), ex.intParam("page", 1))
                .getJSONArray("list"));
        backend.route(Backend.API + "/coupon/user/getvalidlist", this::coupons);
        backend.route(Backend.API + "/rule/getlist", ex -> groups());
        backend.route(Backend.API + "/rule/getdetail", this::rules);
        backend.route(Backend.API + "/user/recording/upload", this::recording);
        backend.route(Backend.API + "/user/headimg/up", ex -> {
            Store.User user = ex.user();
            user.photo = backend.content.upload(ex);
            return user.photo;
        });
        backend.route(RULE_PAGES, this::rulePage);
    }

    /** What the user's profile (Accounts.info) carries for these screens: the points and the real-name state. */
    void profile(Store.User user, JSONObject data) {
        int sum = 0;
        for (JSONObject entry : ledger(user.id)) sum += entry.getIntValue("number");
        data.put("integral", sum);
        data.put("state", realName.getOrDefault(user.id, 0));
    }

    /** A new phone with the code just sent to it and a password: the account is made and logged in. */
    private Object register(Exchange ex) throws ApiError {
        String phone = ex.required("phone");
        if (backend.store.byPhone(phone) != null) throw new ApiError(400, "该手机号已注册，请直接登录");
        checkCode(phone, ex.required("smsCode"));
        String password = Accounts.newPassword(ex.required("password"), ex.required("confirmPassword"));
        Store.User user = backend.store.userOf(phone);
        user.password = password;
        user.login();
        return backend.accounts.info(user);
    }

    /** The account moves to a new phone, proven by the code sent to it; the login ends. */
    private Object amendPhone(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        String phone = ex.required("phone");
        if (backend.store.byPhone(phone) != null) throw new ApiError(400, "该手机号已被使用");
        checkCode(phone, ex.required("smsCode"));
        backend.store.usersByPhone.remove(user.phone);
        user.phone = phone;
        backend.store.usersByPhone.put(phone, user);
        user.token = null;
        return null;
    }

    /** The code last sent to the phone (what the user reads on it). */
    private void checkCode(String phone, String code) throws ApiError {
        if (!code.equals(backend.accounts.lastCode.get(phone))) throw new ApiError(400, "验证码错误");
    }

    /** The ID card's two sides go to review; once under review or verified, no more. */
    private Object realName(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        int state = realName.getOrDefault(user.id, 0);
        if (state == REVIEW) throw new ApiError(400, "实名认证审核中");
        if (state == VERIFIED) throw new ApiError(400, "认证成功，请勿重复认证");
        byte[] front = ex.files.get("idFront");
        byte[] back = ex.files.get("idBack");
        if (front == null || front.length == 0 || back == null || back.length == 0) {
            throw new ApiError(400, "请上传身份证正反面照片");
        }
        realName.put(user.id, REVIEW);
        return null;
    }

    /**
     * The platform's review accepts the user's ID card, as its staff would (nothing in the server calls this; a test
     * of a verified user does).
     */
    public void verify(String userId) {
        realName.put(userId, VERIFIED);
    }

    /** A new user's ledger starts with the points given on joining. */
    private List<JSONObject> ledger(String userId) {
        return points.computeIfAbsent(userId, id -> {
            List<JSONObject> list = new CopyOnWriteArrayList<>();
            JSONObject entry = new JSONObject(true);
            entry.put("describes", "新用户注册赠送积分");
            entry.put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
            entry.put("number", 10);
            list.add(entry);
            return list;
        });
    }

    /** The user's coupons (Coupons) that can still be used, in the old shape (DiscountCouponBean). */
    private Object coupons(Exchange ex) throws ApiError {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = day.format(new Date());
        JSONArray list = new JSONArray();
        for (JSONObject coupon : backend.coupons.of(ex.user().id)) {
            String end = coupon.getString("expireDateEnd");
            if (coupon.getIntValue("isUse") != 1 || end.compareTo(today) < 0) continue;
            boolean cash = coupon.getIntValue("type") == 1;
            JSONObject old = new JSONObject(true);
            old.put("title", coupon.getString("name"));
            old.put("coupons", cash ? 1 : 2);
            old.put("price", cash ? coupon.getDoubleValue("amount") : coupon.getDoubleValue("discount") / 100);
            old.put("lowfel", cash ? coupon.getString("amount") : "");
            old.put("topfel", "0");
            try {
                old.put("createdate", String.valueOf(day.parse(end).getTime() / 1000));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            list.add(old);
        }
        return list;
    }

    private Object groups() {
        JSONArray rulee = new JSONArray();
        for (int i = 0; i < GROUPS.length; i++) {
            JSONObject group = new JSONObject(true);
            group.put("name", GROUPS[i]);
            group.put("sort", i + 1);
            rulee.add(group);
        }
        JSONObject laws = new JSONObject();
        laws.put("sort", LAWS);
        JSONObject data = new JSONObject(true);
        data.put("rulee", rulee);
        data.put("laws", laws);
        return data;
    }

    /** The rules of one group or the law clauses (RuleDetailBean), each with its page. */
    private Object rules(Exchange ex) throws ApiError {
        String sort = ex.required("sort");
        JSONArray list = new JSONArray();
        for (int i = 0; i < RULES.length; i++) {
            if (!RULES[i][0].equals(sort)) continue;
            JSONObject rule = new JSONObject(true);
            rule.put("id", i + 1);
            rule.put("name", RULES[i][1]);
            rule.put("updatetime", published);
            rule.put("url", RULE_PAGES + (i + 1) + ".html");
            list.add(rule);
        }
        if (list.isEmpty()) throw new ApiError(400, "规则分类不存在");
        return list;
    }

    private Object rulePage(Exchange ex) {
        int id;
        try {
            id = Integer.parseInt(ex.pathId().replace(".html", ""));
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id < 1 || id > RULES.length) return new MockResponse().setResponseCode(404);
        String[] rule = RULES[id - 1];
        return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + rule[1] + "</title></head><body><h1>"
                        + rule[1] + "</h1><p>" + rule[2] + "</p></body></html>");
    }

    /** Keeps the recording (its size) with where it was made and the user's city order under way, if any. */
    private Object recording(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        byte[] file = ex.files.get("file");
        if (file == null) throw new ApiError(400, "请上传录音文件");
        JSONObject record = new JSONObject(true);
        record.put("userId", user.id);
        record.put("phone", user.phone);
        record.put("lat", ex.param("lat"));
        record.put("lon", ex.param("lon"));
        record.put("size", file.length);
        record.put("orderId", backend.orders.ongoingCity(user.id));
        recordings.add(record);
        return null;
    }
}

// Part of the replacement backend (see Backend): customer service, the service types of an order and the feedback
// on it. The staff who handle feedback are people: answer() stands for them.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomerService {
    private final Backend backend;
    /** Service types by typeId (ServiceBean.getServiceTypeList keys); type 5 serves intercity orders only. */
    private final Map<String, JSONObject> types = new LinkedHashMap<>();
    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();

    private static class Feedback {
        final String id, userId, orderId, typeId, content, images;
        final long created = System.currentTimeMillis();
        /** 0 in progress, 1 handled. */
        int state;
        long handled;
        String reason = "您的反馈已提交，客服将在24小时内处理";

        Feedback(String id, String userId, String orderId, String typeId, String content, String images) {
            this.id = id;
            this.userId = userId;
            this.orderId = orderId;
            this.typeId = typeId;
            this.content = content;
            this.images = images;
        }
    }

    CustomerService(Backend backend) {
        this.backend = backend;
        type("1", "费用疑问", "对行程费用有疑问，如多收费、优惠券未抵扣", "行程结束后7天内可反馈\\n仅限本人的订单");
        type("2", "司机服务", "司机绕路、态度不好、未按约定时间到达", "行程结束后7天内可反馈");
        type("3", "物品遗失", "乘车时有物品遗落在车上", "行程结束后30天内可反馈\\n客服将联系司机帮您寻找");
        type("4", "安全问题", "行程中遇到危险驾驶等安全问题", "任何时间均可反馈\\n紧急情况请直接报警");
        type("5", "退票问题", "城际订单退票及退款到账问题", "发车前后均可反馈");
        backend.route(Backend.API + "/customer/service/get/typeandinfo", this::typesOfOrder);
        backend.route(Backend.API + "/customer/service/get/servicetypeinfo", this::typeOfOrder);
        backend.route(Backend.API + "/customer/service/sub/feedback_info", this::submit);
        backend.route(Backend.API + "/customer/service/get/orderlist", this::orders);
        backend.route(Backend.API + "/customer/service/get/feedback_list", this::feedbackList);
        backend.route(Backend.API + "/customer/service/get/feedback_info", this::feedbackDetail);
    }

    private void type(String id, String title, String describe, String range) {
        JSONObject type = new JSONObject(true);
        type.put("typeId", id);
        type.put("icon", backend.content.image("service" + id));
        type.put("title", title);
        type.put("typeDescribe", describe);
        type.put("typeRange", range);
        types.put(id, type);
    }

    /** The type of this id that serves the order, else a refusal. */
    private JSONObject type(Orders.Order order, String typeId) throws ApiError {
        JSONObject type = types.get(typeId);
        if (type == null || typeId.equals("5") && order.type != Orders.INTERCITY) throw new ApiError(400, "服务类型不存在");
        return type;
    }

    /** ServiceBean: the order's summary with the types that serve it. */
    private Object typesOfOrder(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"));
        JSONArray list = new JSONArray();
        for (String id : types.keySet()) {
            if (!id.equals("5") || order.type == Orders.INTERCITY) list.add(types.get(id));
        }
        JSONObject data = backend.orders.summary(order);
        data.put("serviceTypeList", list);
        return data;
    }

    /** ServiceBean with the one type asked for in serviceTypeList. */
    private Object typeOfOrder(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"));
        JSONArray list = new JSONArray();
        list.add(type(order, ex.required("typeId")));
        JSONObject data = backend.orders.summary(order);
        data.put("serviceTypeList", list);
        return data;
    }

    private Object submit(Exchange ex) throws ApiError {
        Orders.Order order = backend.orders.mine(ex, ex.required("orderId"));
        type(order, ex.required("typeId"));
        if (ex.param("content").trim().isEmpty()) throw new ApiError(400, "请描述您遇到的问题");
        Feedback feedback = new Feedback(backend.store.nextId(), order.userId, order.id, ex.param("typeId"),
                ex.param("content"), ex.param("images"));
        feedbacks.add(feedback);
        JSONObject data = new JSONObject();
        data.put("feedbackId", feedback.id);
        return data;
    }

    /** The orders to choose from (MyJourneyBean page). */
    private Object orders(Exchange ex) throws ApiError {
        List<JSONObject> list = new ArrayList<>();
        for (Orders.Order order : backend.orders.of(ex.user().id)) list.add(backend.orders.summary(order));
        return Orders.page(list, ex.intParam("page", 1));
    }

    /** The user's feedback in one state, newest first (IssueProgressBean page). */
    private Object feedbackList(Exchange ex) throws ApiError {
        String userId = ex.user().id;
        int state = ex.intParam("state", 0);
        List<JSONObject> list = new ArrayList<>();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback feedback = feedbacks.get(i);
            if (!feedback.userId.equals(userId) || feedback.state != state) continue;
            JSONObject order = backend.orders.summary(backend.orders.byId.get(feedback.orderId));
            JSONObject item = new JSONObject(true);
            item.put("feedbackId", feedback.id);
            item.put("serviceTypeTitle", types.get(feedback.typeId).getString("title"));
            item.put("createTime", Orders.time(feedback.created));
            item.put("isAppointment", order.get("isAppointment"));
            item.put("orderCreateTime", order.get("createTime"));
            item.put("departDatatime", order.get("departDatatime"));
            item.put("getOnPoint", order.get("getOnPoint"));
            item.put("getOffPoint", order.get("getOffPoint"));
            list.add(item);
        }
        return Orders.page(list, ex.intParam("page", 1));
    }

    /** IssueProgressDetailBean. */
    private Object feedbackDetail(Exchange ex) throws ApiError {
        String userId = ex.user().id;
        Feedback feedback = find(ex.required("feedbackId"));
        if (feedback == null || !feedback.userId.equals(userId)) throw new ApiError(404, "反馈不存在");
        JSONObject type = types.get(feedback.typeId);
        JSONObject data = new JSONObject(true);
        data.put("feedbackId", feedback.id);
        data.put("serviceTypeId", feedback.typeId);
        data.put("serviceTypeTitle", type.getString("title"));
        data.put("gainDesc", type.getString("typeDescribe"));
        data.put("createTime", Orders.time(feedback.created));
        data.put("remarks", feedback.content);
        data.put("voucherImages", feedback.images);
        data.put("feedbackState", feedback.state);
        data.put("feedbackStateTime", Orders.time(feedback.state == 0 ? feedback.created : feedback.handled));
        data.put("feedbackReason", feedback.reason);
        return data;
    }

    private Feedback find(String id) {
        for (Feedback feedback : feedbacks) {
            if (feedback.id.equals(id)) return feedback;
        }
        return null;
    }

    /** The staff's answer: the feedback is handled (state 1) with this result. */
    public void answer(String feedbackId, String reason) {
        Feedback feedback = find(feedbackId);
        if (feedback == null) throw new IllegalArgumentException("no feedback " + feedbackId);
        feedback.reason = reason;
        feedback.handled = System.currentTimeMillis();
        feedback.state = 1;
    }
}

// Part of the replacement backend (see Backend): invoices of the finished and paid trips.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Invoices {
    private final Backend backend;
    /** Invoices by id: InvoiceHistoryDetailBean with "id" and "userId". */
    private final Map<String, JSONObject> byId = new ConcurrentHashMap<>();

    Invoices(Backend backend) {
        this.backend = backend;
        String api = Backend.API;
        backend.route(api + "/invoice/getorder/list", this::orders);
        backend.route(api + "/invoice/getorder/pricesum", this::sum);
        backend.route(api + "/invoice/add", this::add);
        backend.route(api + "/invoice/getlist", this::history);
        backend.route(api + "/invoice/getinfo", this::detail);
        backend.route(api + "/invoice/gethelpinfo", ex -> help());
    }

    /** A paid trip that is done (city 10, 11; intercity 5) and not invoiced yet. */
    private static boolean open(Orders.Order order) {
        boolean done = order.type == Orders.CITY ? order.state == 10 || order.state == 11 : order.state == 5;
        return done && order.paid && !order.invoiced;
    }

    /** InvoiceBean: the trips that can be invoiced. */
    private Object orders(Exchange ex) throws ApiError {
        List<JSONObject> list = new ArrayList<>();
        for (Orders.Order order : backend.orders.of(ex.user().id)) {
            if (!open(order)) continue;
            JSONObject item = backend.orders.summary(order);
            item.put("orderAmount", order.payAmount);
            list.add(item);
        }
        return Orders.page(list, ex.intParam("page", 1));
    }

    /** The user's trips of orderIds (comma-joined), each one that can be invoiced, else a refusal. */
    private List<Orders.Order> chosen(Exchange ex) throws ApiError {
        List<Orders.Order> list = new ArrayList<>();
        for (String id : ex.param("orderIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            Orders.Order order = backend.orders.mine(ex, id.trim());
            if (!open(order)) throw new ApiError(400, "订单" + order.id + "不能开票");
            list.add(order);
        }
        if (list.isEmpty()) throw new ApiError(400, "请选择开发票的订单");
        return list;
    }

    private static double total(List<Orders.Order> orders) {
        double money = 0;
        for (Orders.Order order : orders) money += order.payAmount;
        return Orders.round(money);
    }

    /** {"money", "sheet"}: the total and the number of trips. */
    private Object sum(Exchange ex) throws ApiError {
        List<Orders.Order> orders = chosen(ex);
        JSONObject data = new JSONObject(true);
        data.put("money", Orders.money(total(orders)));
        data.put("sheet", String.valueOf(orders.size()));
        return data;
    }

    /** companyName, dutyParagraph (company), email, invoiceType (1 company, 2 personal), remarks, orderIds. */
    private Object add(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        int type = ex.intParam("invoiceType", 0);
        if (type != 1 && type != 2) throw new ApiError(400, "请选择发票类型");
        String title = ex.param("companyName").trim();
        if (title.isEmpty()) throw new ApiError(400, "请填写发票抬头");
        if (type == 1 && ex.param("dutyParagraph").trim().isEmpty()) throw new ApiError(400, "请填写纳税人识别号");
        if (!ex.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "请填写正确的电子邮箱");
        List<Orders.Order> orders = chosen(ex);
        JSONObject invoice = new JSONObject(true);
        invoice.put("id", backend.store.nextId());
        invoice.put("userId", user.id);
        invoice.put("isStatus", 1);
        invoice.put("isStatusStr", "已开票");
        invoice.put("typeName", type == 1 ? "公司发票" : "个人发票");
        invoice.put("invoicingCompany", "示例出行科技有限公司");
        invoice.put("invoiceType", type);
        invoice.put("companyName", title);
        invoice.put("dutyParagraph", type == 1 ? ex.param("dutyParagraph").trim() : "");
        invoice.put("remarks", ex.param("remarks"));
        invoice.put("email", ex.param("email"));
        invoice.put("createTime", Orders.time(System.currentTimeMillis()));
        invoice.put("money", total(orders));
        JSONArray list = new JSONArray();
        for (Orders.Order order : orders) {
            order.invoiced = true;
            JSONObject item = new JSONObject(true);
            item.put("createTime", Orders.time(order.created));
            item.put("orderType", order.type);
            item.put("orderOnPoint", order.getOnPoint);
            item.put("orderOffPoint", order.getOffPoint);
            item.put("orderMoney", order.payAmount);
            list.add(item);
        }
        invoice.put("orderList", list);
        byId.put(invoice.getString("id"), invoice);
        return null;
    }

    /** InvoiceHistoryBean: the user's invoices, newest first. */
    private Object history(Exchange ex) throws ApiError {
        String userId = ex.user().id;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject invoice : byId.values()) {
            if (invoice.getString("userId").equals(userId)) list.add(invoice);
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return Orders.page(list, ex.intParam("page", 1));
    }

    private Object detail(Exchange ex) throws ApiError {
        JSONObject invoice = byId.get(ex.required("invoiceId"));
        if (invoice == null || !invoice.getString("userId").equals(ex.user().id)) throw new ApiError(404, "发票不存在");
        return invoice;
    }

    private static Object help() {
        JSONArray list = new JSONArray();
        String[][] items = {{"可以开哪些行程的发票？", "已完成并支付的市内和城际行程都可以开具电子发票，每个行程只能开一次。"},
                {"发票多久能收到？", "提交后电子发票将发送到您填写的电子邮箱，一般在1个工作日内送达。"},
                {"公司发票需要填写什么？", "公司发票需填写公司名称和纳税人识别号，个人发票只需填写抬头。"}};
        for (String[] item : items) {
            JSONObject help = new JSONObject(true);
            help.put("title", item[0]);
            help.put("content", item[1]);
            list.add(help);
        }
        return list;
    }
}

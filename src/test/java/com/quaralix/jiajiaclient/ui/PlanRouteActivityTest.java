/*
 * Tests the route and price screen. It receives a StartEndPointBean under the StartEndMsg extra
 * and, once settled, shows estimates for three car types. Confirming places an order and hands its
 * id to AcceptOrderActivity, or opens the account's open order instead of placing a new one. The
 * tests cross-check the screen against the order/detail and order/all/list replies, including the
 * time of a reserved ride.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.StartEndPointBean;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.TimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlanRouteActivityTest extends AppTest {

    /** From 郑州站 to 河南博物院, now, 快车, as the old main screen hands it over. */
    static StartEndPointBean route() {
        StartEndPointBean bean = new StartEndPointBean();
        bean.setFromaddress("郑州站");
        bean.setFromlatitude(34.745712);
        bean.setFromlongitude(113.658613);
        bean.setFormcityid("0371");
        bean.setToaddress("河南博物院");
        bean.setTolatitude(34.788695);
        bean.setTolongitude(113.672027);
        bean.setTocityid("0371");
        // cartype 1 is the 快车 option and subscribe 1 a ride now; the reserved-ride test changes
        // subscribe to 0 and sets an order time.
        bean.setCartype("1");
        bean.setSubscribe("1");
        return bean;
    }

    private PlanRouteActivity plan(StartEndPointBean bean) {
        PlanRouteActivity plan = Phone.start(new Intent(RuntimeEnvironment.getApplication(), PlanRouteActivity.class)
                .putExtra("StartEndMsg", bean));
        // Settle waits for the route and price requests, so the estimate fields are filled before
        // the tests read them.
        Phone.settle();
        return plan;
    }

    @Test
    public void theThreeCarsArePricedAndThePremiumCarIsOrdered() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000501");
        PlanRouteActivity plan = plan(route());

        String fast = ((TextView) plan.findViewById(R.id.kuai_price)).getText().toString();
        // Each estimate reads 预估:, then a price with exactly two decimals, then 元.
        assertTrue(fast, fast.matches("预估:\\d+\\.\\d\\d元"));
        assertTrue(Phone.screen(plan).contains("专车 | 预估:"));
        assertTrue(Phone.screen(plan).contains("出租车 | 预估:"));

        // The second car option switches the title to 专车, and the order placed below carries
        // cartype 2.
        Phone.tap(plan, R.id.plan_route_car_lin_2);
        assertEquals("专车", ((TextView) plan.findViewById(R.id.title_bar_title)).getText().toString());
        Phone.tap(plan, R.id.plan_route_bt);
        Phone.settle();

        Activity order = Phone.next(plan);
        assertTrue(order instanceof AcceptOrderActivity);
        assertTrue(plan.isFinishing());
        String id = order.getIntent().getStringExtra("orderId");
        JSONObject detail = post(API + "/order/detail", "orderId", id).getJSONObject("data");
        assertEquals(2, detail.getJSONObject("order").getIntValue("cartype"));
        assertEquals("-1", detail.getJSONObject("order").getString("state"));
        String premium = ((TextView) plan.findViewById(R.id.zhuan_price)).getText().toString();
        // The premium estimate on screen must equal money.amount formatted with %.2f; for example,
        // an amount of 23.5 is shown as 预估:23.50元.
        assertEquals(premium, "预估:" + String.format("%.2f", detail.getJSONObject("money").getDoubleValue("amount")) + "元");
        assertFalse("the route's duration is kept for the driver's marker", SpHelper.getCarTime().isEmpty());
    }

    @Test
    public void anOrderNotDoneYetIsOpenedInsteadOfANewOne() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000502");
        // This order is placed through the API before the screen opens, so the account already has
        // an unfinished order when the user confirms.
        String open = post(API + "/order/down", "fromlatitude", "34.745712", "fromlongitude", "113.658613",
                "tolatitude", "34.788695", "tolongitude", "113.672027", "cartype", "1", "subscribe", "1")
                .getJSONObject("data").getString("id");
        PlanRouteActivity plan = plan(route());
        Phone.tap(plan, R.id.plan_route_bt);
        Phone.settle();

        // Instead of placing a second order, the app shows a toast about the unfinished order and
        // opens tracking for that order's id.
        assertEquals("您有未结束订单", Phone.toast());
        Activity order = Phone.next(plan);
        assertTrue(order instanceof AcceptOrderActivity);
        assertEquals(open, order.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void aReservedRideArrivesCountedFromItsTimeAndIsOrderedForThen() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000503");
        StartEndPointBean reserved = route();
        reserved.setSubscribe("0");
        reserved.setOrderTime("2030-01-02 08:00:00");
        PlanRouteActivity plan = plan(reserved);
        String arrival = ((TextView) plan.findViewById(R.id.drive_arrive_time)).getText().toString();
        // With subscribe 0 and an order time of 08:00:00, the arrival is counted from that time,
        // so it must read 08: followed by the minutes.
        assertTrue(arrival, arrival.matches("08:[0-5]\\d"));

        Phone.tap(plan, R.id.plan_route_bt);
        Phone.settle();
        // The first entry on page 1 is this order. Its ordertime must equal the reserved time
        // converted to a timestamp by TimeUtil.
        JSONObject order = post(API + "/order/all/list", "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals(0, order.getIntValue("subscribe"));
        assertEquals(TimeUtil.dateToStampData("2030-01-02 08:00:00"), order.getLongValue("ordertime"));
    }
}

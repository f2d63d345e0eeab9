/*
 * Checks the order history screen. Orders are placed through the backend API first, then the list
 * is opened and settled, so the screen shows what the server returns. One test checks the order of
 * rows, their text, and the taps through to tracking and to the invoice link. The other fills more
 * than one page and drives refresh and load-more until the server has nothing left.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.InvoiceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

public class MyOrderListActivityTest extends AppTest {

    @Before
    public void driverWaitsForTheTest() {
        backend.orders.stepMillis = 0;
    }

    /** A new 快车 order from 郑州站 to 河南博物院; cancelled at once when asked. */
    private String order(boolean cancelled) throws Exception {
        // Returns the new order's id, read from data.id of the order/down reply; cartype 1 and
        // subscribe 1 match the 快车-now route in PlanRouteActivityTest.
        String id = post(API + "/order/down", "fromaddress", "郑州站", "fromlatitude", "34.745712", "fromlongitude", "113.658613",
                "toaddress", "河南博物院", "tolatitude", "34.788695", "tolongitude", "113.672027", "cartype", "1", "subscribe", "1")
                .getJSONObject("data").getString("id");
        // The cancel reply is not checked here; the first test sees its effect through the 已取消
        // status on the list.
        if (cancelled) post(API + "/order/user/cancel/sub", "orderId", id, "cause", "重复下单", "payType", "0");
        return id;
    }

    private MyOrderListActivity list() {
        MyOrderListActivity list = Phone.start(MyOrderListActivity.class);
        // Settle so the first page request has been answered before the caller inspects the list.
        Phone.settle();
        return list;
    }

    @Test
    public void theOrdersShowNewestFirstAndOneOpensItsTracking() throws Exception {
        logIn("13800000521");
        order(true);
        String calling = order(false);
        MyOrderListActivity list = list();

        assertEquals(View.GONE, list.findViewById(R.id.record_null).getVisibility());
        String shown = Phone.screen(list);
        // The newest, uncancelled order comes first in the screen text: car type, 未开始, a time,
        // start and end. The cancelled one follows it.
        assertTrue(shown, shown.matches(".*快车 \\| 未开始 \\| [-\\d: ]+ \\| 起 \\| 郑州站 \\| 终 \\| 河南博物院 \\| 快车 \\| 已取消 \\| .*"));
        RecyclerView orders = list.findViewById(R.id.record_rec);
        // Position 0 is the newest order, so tapping it must open tracking for the id returned by
        // the second order call.
        Phone.tap(orders.findViewHolderForAdapterPosition(0).itemView);
        Activity tracking = Phone.next(list);
        assertTrue(tracking instanceof AcceptOrderActivity);
        assertEquals(calling, tracking.getIntent().getStringExtra("orderId"));

        // The right-hand title bar action is checked only by the class name of the recorded start
        // intent.
        Phone.tap(list, R.id.title_bar_title_right);
        Intent invoice = shadowOf(list).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
    }

    @Test
    public void theNextPageAppendsUntilTheServerHasNoMore() throws Exception {
        logIn("13800000522");
        MyOrderListActivity list = list();
        // A new account has no orders, so the first load reports that there are no more orders and
        // shows the empty-record view.
        assertEquals("没有更多订单了", Phone.toast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.record_null).getVisibility());

        // Eleven orders is one more than the page of 10 seen below, so the second page carries
        // exactly one.
        for (int i = 0; i < 11; i++) order(true);
        SmartRefreshLayout frame = list.findViewById(R.id.record_smart);
        assertTrue(frame.autoRefresh());
        Phone.settle();
        RecyclerView orders = list.findViewById(R.id.record_rec);
        assertEquals(10, orders.getAdapter().getItemCount());
        assertTrue(frame.autoLoadMore());
        Phone.settle();
        assertEquals(11, orders.getAdapter().getItemCount());
        // A third load finds nothing, keeps the count at 11 and shows the no-more toast again.
        assertTrue(frame.autoLoadMore());
        Phone.settle();
        assertEquals(11, orders.getAdapter().getItemCount());
        assertEquals("没有更多订单了", Phone.toast());
    }
}

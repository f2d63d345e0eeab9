/*
 * Tests the intercity ticket detail screen against tickets posted straight to the backend API and
 * marked paid, so no screens are involved in creating them. The @Before method stops automatic
 * order movement. Each test then moves a ticket with explicit step calls, and reopens the detail
 * when it needs to see the new state. The three tests cover a refund under the shown rule,
 * boarding followed by booking the same trip again, and the cases where there is no driver and a
 * refund comes too late.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static com.quaralix.jiajiaclient.ui.activity.IntercityAffirmActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IntercityOrderDetailActivityTest extends AppTest {

    /**
     * Runs before each test; with stepMillis at 0 a ticket changes only when a test calls step.
     */
    @Before
    public void driverOnlyMovesWhenTold() {
        backend.orders.stepMillis = 0;
    }

    /** A ticket of the logged-in user, 郑州 to 开封 tomorrow at 08:00, paid: waiting for dispatch. */
    private String paidTicket(String phone) throws IOException {
        logIn(phone);
        // Tomorrow is now plus 24 × 3600 × 1000 = 86,400,000 ms, which fits in an int, formatted
        // as yyyy-MM-dd.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()
                + 24 * 3600 * 1000));
        // The order is created by posting to the API with the tab's two cities, one seat and a
        // fixed time slot; its id comes from data.intercityOrderId.
        String id = post(API + "/order/subOrder", "startCityCode", "410100", "endCityCode", "410200",
                "startCityAreaCode", "410103", "endCityAreaCode", "410202", "startLocation", "二七纪念塔",
                "endLocation", "清明上河园", "startLat", "34.754012", "startLon", "113.664826", "endLat", "34.808809",
                "endLon", "114.338512", "number", "1", "phone", phone, "payType", "1", "startDate", tomorrow,
                "startTime", "08:00-09:00").getJSONObject("data").getString("intercityOrderId");
        backend.orders.markPaid(id);
        return id;
    }

    /** The detail as the trips list or the payment opens it. */
    private static Activity detail(String id) {
        // Only the id extra is given, which is enough for the screen to load the ticket itself.
        Activity detail = Phone.start(new Intent(RuntimeEnvironment.getApplication(), IntercityOrderDetailActivity.class)
                .putExtra("id", id));
        Phone.settle();
        return detail;
    }

    @Test
    public void aPaidTicketIsRefundedUnderItsRuleThenTheUserIsSentToBookAgain() throws Exception {
        Activity detail = detail(paidTicket("13800000241"));
        assertEquals("待调度", text(detail, R.id.intercity_order_detail_status));
        Phone.tap(detail, R.id.intercity_order_detail_button);
        Phone.settle();
        Dialog rule = Phone.dialog();
        assertEquals("退款说明", ((TextView) rule.findViewById(R.id.dialog_universal_title)).getText().toString());
        // The 35.00 refund matches the price of the single seat that paidTicket books.
        assertEquals("发车前可免费退票，退款35.00元将在1~3个工作日内原路退回。",
                ((TextView) rule.findViewById(R.id.dialog_universal_detail)).getText().toString());
        // The rule dialog's link opens a web screen whose loaded page is checked before it is
        // closed, leaving the dialog to confirm.
        Phone.tap(rule.findViewById(R.id.dialog_universal_url));
        Activity web = Phone.next(detail);
        assertTrue(Phone.loadPage(web).contains("城际订单发车前可免费退票"));
        Phone.close(web);

        Phone.tap(rule.findViewById(R.id.dialog_universal_confirm));
        Phone.settle();
        assertEquals("退票成功", Phone.toast());
        assertEquals("退款中", text(detail, R.id.intercity_order_detail_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.intercity_order_detail_refund).getVisibility());
        // After the refund the button changes to booking again, and tapping it only finishes the
        // screen.
        assertEquals("重新下单", text(detail, R.id.intercity_order_detail_button));
        Phone.tap(detail, R.id.intercity_order_detail_button);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theTravellerConfirmsBoardingAndAfterTheTripBooksTheSameTripAgain() throws Exception {
        String id = paidTicket("13800000242");
        // After two steps the ticket has a driver, and the detail shows the driver's name and the
        // confirm-boarding button.
        backend.orders.step(id);
        backend.orders.step(id);
        Activity detail = detail(id);
        assertEquals("李师傅", text(detail, R.id.intercity_order_detail_driver_name));
        assertEquals("确认上车", text(detail, R.id.intercity_order_detail_button));
        Phone.tap(detail, R.id.intercity_order_detail_button);
        Phone.settle();
        assertEquals("行程中", text(detail, R.id.intercity_order_detail_status));
        // Once boarding is confirmed the button is hidden rather than given new text.
        assertEquals(View.GONE, detail.findViewById(R.id.intercity_order_detail_button).getVisibility());

        backend.orders.step(id);
        // A fresh detail screen is started after the step, because the open screen does not pick
        // up the change.
        detail = detail(id);
        assertEquals("再下一单", text(detail, R.id.intercity_order_detail_button));
        Phone.tap(detail, R.id.intercity_order_detail_button);
        // Booking again opens the confirm screen with the same destination and the one-seat price.
        Activity again = Phone.next(detail);
        Phone.settle();
        assertEquals("清明上河园", text(again, R.id.intercity_affirm_end_text));
        assertEquals("¥ 35.00", text(again, R.id.intercity_affirm_money).trim());
    }

    @Test
    public void withoutADriverThereIsNoOneToCallAndARefundTooLateIsRefused() throws Exception {
        String id = paidTicket("13800000243");
        Activity detail = detail(id);
        // With no driver assigned yet, the call button only shows a toast.
        Phone.tap(detail, R.id.intercity_order_detail_call);
        assertEquals("暂未获取到司机手机信息", Phone.toast());
        // meanwhile the driver takes the ticket
        backend.orders.step(id);
        backend.orders.step(id);
        // The open screen still shows the refund button from before the steps. The refusal
        // therefore comes from the server, and no rule dialog opens.
        Phone.tap(detail, R.id.intercity_order_detail_button);
        Phone.settle();
        assertEquals("当前订单状态不可退票", Phone.toast());
        assertNull(Phone.dialog());
    }
}

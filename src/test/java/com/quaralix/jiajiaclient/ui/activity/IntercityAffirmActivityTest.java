/*
 * Tests booking an intercity seat on the confirm screen. The screen is reached either by the tab's
 * destination picker through toKaifeng or by a direct start with the extras that open() sets.
 * pickTime always picks the same date and time rows, and text reads a TextView; text is also
 * imported by IntercityOrderDetailActivityTest. The full booking replaces the payment task with
 * the PaidPayTask shadow and marks the order paid on the backend before opening its detail. The
 * other tests check the order of the pre-payment checks, a payment without that shadow, and a line
 * that has not been opened.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.PaidPayTask;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.PayUtil;

import cn.addapp.pickers.widget.WheelListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


public class IntercityAffirmActivityTest extends AppTest {


    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** On the intercity tab: the destination, its hot city 开封市, its place 清明上河园; answers the confirm screen. */
    static Activity toKaifeng(MainActivity main) {
        // Results travel back in reverse order, from address to city to main, each carrying its
        // own starting intent as data. Only after both results have arrived does main start the
        // confirm screen.
        Phone.tap(main, R.id.fragment_intercity_lin_site_terminus);
        Activity city = Phone.next(main);
        Phone.settle();
        // Child 0 of the hot-city list is the first hot city, and child 2 of the address list is
        // the place named in the doc comment; both depend on the rows being laid out in that
        // order.
        Phone.tap(((RecyclerView) city.findViewById(R.id.item_select_city_hot_recycler_view)).getChildAt(0));
        Activity address = Phone.next(city);
        Phone.tap(((RecyclerView) address.findViewById(R.id.select_address_recycler)).getChildAt(2));
        Phone.returnResult(address, city, address.getIntent());
        Phone.returnResult(city, main, city.getIntent());
        Activity affirm = Phone.next(main);
        Phone.settle();
        return affirm;
    }

    /** The confirm screen as the intercity tab opens it, between places of two cities (their adcodes). */
    private static IntercityAffirmActivity open(String startCityCode, String endCityCode) {
        // The place codes are given the same adcodes as the cities, and the city names are empty.
        // The coordinates are the same two points that paidTicket posts for the ticket.
        IntercityAffirmActivity affirm = Phone.start(new Intent(RuntimeEnvironment.getApplication(),
                IntercityAffirmActivity.class).putExtra("start_city", "").putExtra("start_city_code", startCityCode)
                .putExtra("start_lat_lng", new LatLng(34.754012, 113.664826)).putExtra("start_city_pio_code", startCityCode)
                .putExtra("start_city_pio", "二七纪念塔").putExtra("end_city", "").putExtra("end_city_code", endCityCode)
                .putExtra("end_lat_lng", new LatLng(34.808809, 114.338512)).putExtra("end_city_pio_code", endCityCode)
                .putExtra("end_city_pio", "清明上河园"));
        Phone.settle();
        return affirm;
    }

    /** Tomorrow (the second day of the picker), 08:00-09:00. */
    private static void pickTime(Activity affirm) {
        Phone.tap(affirm, R.id.intercity_affirm_start_time);
        Dialog time = Phone.dialog();
        ((WheelListView) time.findViewById(R.id.dialog_time_picker_view_date)).performItemClick(null, 1, 1);
        ((WheelListView) time.findViewById(R.id.dialog_time_picker_view_time)).performItemClick(null, 8, 8);
        Phone.tap(time.findViewById(R.id.dialog_time_confirm));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aTripToKaifengForTwoIsBookedWithACouponAndPaid() throws Exception {
        logIn("13800000201");
        backend.orders.stepMillis = 0;
        Activity affirm = toKaifeng(openApp());
        assertEquals("二七纪念塔", text(affirm, R.id.intercity_affirm_start_text));
        assertEquals("清明上河园", text(affirm, R.id.intercity_affirm_end_text));
        // A single seat costs 35.00. Two seats give 70.00, and the 10 yuan intercity coupon brings
        // that to 60.00.
        assertEquals("¥ 35.00", text(affirm, R.id.intercity_affirm_money).trim());

        pickTime(affirm);
        assertEquals("明天 08:00-09:00", text(affirm, R.id.intercity_affirm_start_time));
        Phone.tap(affirm, R.id.intercity_affirm_number_lin);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_people_button_2));
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_people_confirm));
        Phone.settle();
        assertEquals("¥ 70.00", text(affirm, R.id.intercity_affirm_money).trim());
        Phone.tap(affirm, R.id.intercity_affirm_remarks);
        Dialog remarks = Phone.dialog();
        Phone.tap(((ViewGroup) remarks.findViewById(R.id.item_remark_flow_layout)).getChildAt(1));
        Phone.tap(remarks.findViewById(R.id.item_remark_confirm));
        assertEquals("携带儿童", text(affirm, R.id.intercity_affirm_remarks));
        Phone.tap(affirm, R.id.intercity_affirm_discounts);
        Activity coupons = Phone.next(affirm);
        Phone.settle();
        // the first: 城际出行立减券, 10 yuan
        Phone.tap(((RecyclerView) coupons.findViewById(R.id.discount_select_recycler)).getChildAt(0)
                .findViewById(R.id.item_discount_select_use));
        Phone.returnResult(coupons, affirm, coupons.getIntent());
        Phone.settle();
        assertEquals("¥ 60.00", text(affirm, R.id.intercity_affirm_money).trim());
        Phone.type(affirm, R.id.intercity_affirm_phone_number, "13900000009");

        Phone.tap(affirm, R.id.intercity_affirm_goto_pay);
        Dialog pay = Phone.dialog();
        // The dialog shows the discount with one decimal place ("-10.0"), while the detail screen
        // below shows it with two decimals ("¥ -10.00").
        assertEquals("-10.0", ((TextView) pay.findViewById(R.id.dialog_pay_total_discounts_money)).getText().toString());
        assertEquals("确认支付60.00元", ((TextView) pay.findViewById(R.id.dialog_pay_pay)).getText().toString());
        Phone.tap(pay.findViewById(R.id.dialog_pay_zfb_pay_lin));
        Phone.tap(pay.findViewById(R.id.dialog_pay_pay));
        // The screen finishes once the shadowed payment returns. The server still lists the order
        // as awaiting payment until markPaid is called.
        Phone.waitUntil(affirm::isFinishing);
        JSONObject order = post(API + "/order/list", "page", "1").getJSONObject("data").getJSONArray("list")
                .getJSONObject(0);
        assertEquals("待支付", order.getString("orderStateText"));
        backend.orders.markPaid(order.getString("orderId"));

        // The detail screen is opened only after markPaid, so it loads the order in its paid,
        // awaiting-dispatch state.
        Activity detail = Phone.next(affirm);
        Phone.settle();
        assertEquals("待调度", text(detail, R.id.intercity_order_detail_status));
        // The price line shows the unit price times the seat count, 35.00 × 2, and the total is
        // 70.00 − 10.00 = 60.00.
        assertEquals("¥ 35.00X2张", text(detail, R.id.intercity_order_detail_order_price_and_amount));
        assertEquals("¥ -10.00", text(detail, R.id.intercity_order_detail_order_discount));
        assertEquals("¥ 60.00", text(detail, R.id.intercity_order_detail_order_total_prices));
        assertEquals("携带儿童", text(detail, R.id.intercity_order_detail_order_remarks));
        assertEquals("申请退票", text(detail, R.id.intercity_order_detail_button));
    }

    @Test
    public void payingNeedsATimeAndTheWholePhoneAndLeavingThePaymentKeepsTheScreen() throws Exception {
        logIn("13800000202");
        IntercityAffirmActivity affirm = open("410100", "410200");
        // The checks fire in the order time, then empty phone, then incomplete phone. Ten digits
        // count as incomplete, and no payment dialog is shown at any of these steps.
        Phone.tap(affirm, R.id.intercity_affirm_goto_pay);
        assertEquals("请选择预约时间", Phone.toast());
        pickTime(affirm);
        Phone.tap(affirm, R.id.intercity_affirm_goto_pay);
        assertEquals("请输入或选择乘车人联系方式", Phone.toast());
        Phone.type(affirm, R.id.intercity_affirm_phone_number, "1390000000");
        Phone.tap(affirm, R.id.intercity_affirm_goto_pay);
        assertEquals("请输入完整的乘车人联系方式", Phone.toast());
        assertNull(Phone.dialog());

        Phone.type(affirm, R.id.intercity_affirm_phone_number, "13900000009");
        Phone.tap(affirm, R.id.intercity_affirm_goto_pay);
        // Without the PaidPayTask shadow the test waits for a broadcast with PayUtil.PAY_ACTION.
        // It then finds that the screen is still open and the order is still awaiting payment.
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_pay_zfb_pay_lin));
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_pay_pay));
        Phone.waitUntil(() -> shadowOf(affirm.getApplication()).getBroadcastIntents().stream()
                .anyMatch(result -> PayUtil.PAY_ACTION.equals(result.getAction())));
        assertFalse(affirm.isFinishing());
        assertEquals("待支付", post(API + "/order/list", "page", "1").getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getString("orderStateText"));
    }

    @Test
    public void aLineNotOpenClosesTheScreenWithItsMessage() throws Exception {
        logIn("13800000203");
        // 郑州 - 周口 is open, 开封 - 周口 is not
        IntercityAffirmActivity affirm = open("410200", "411600");
        Dialog notOpen = Phone.dialog();
        assertEquals("当前线路暂未开通，敬请期待！",
                ((TextView) notOpen.findViewById(R.id.dialog_universal_detail)).getText().toString());
        Phone.tap(notOpen.findViewById(R.id.dialog_universal_confirm));
        assertTrue(affirm.isFinishing());
    }
}

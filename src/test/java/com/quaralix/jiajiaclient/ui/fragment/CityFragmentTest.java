/*
 * Exercises the city ride tab of MainActivity against the test backend. The scenarios are ordering
 * now after the recording consent, reserving for a chosen time, having no location, being logged
 * out, being held back by an open or unpaid order, and a price the server refuses. goTo picks the
 * end point through the address search screen and returns that screen's result to MainActivity.
 * Prices, distances and orders are read from the backend's answers and from post calls to API.
 * Each test logs in with its own phone number, so a user's order list holds only that test's
 * order.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.AuthorizationActivity;
import com.quaralix.jiajiaclient.ui.activity.CityAffirmActivity;
import com.quaralix.jiajiaclient.ui.activity.CityOrderDetailActivity;
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

public class CityFragmentTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The city tab's end point: the address screen, where the user searches the place and picks the first. */
    private static void goTo(MainActivity main, String place) {
        Phone.tap(main, R.id.fragment_city_end_Lin);
        Activity select = Phone.next(main);
        Phone.type(select, R.id.select_address_input, place);
        // findViewHolderForAdapterPosition gives null when row 0 is not laid out, so the search
        // must already have shown its results.
        Phone.tap(((RecyclerView) select.findViewById(R.id.select_address_recycler))
                .findViewHolderForAdapterPosition(0).itemView);
        // The select screen's own intent is handed back as the result, carrying whatever the row
        // tap put into it.
        Phone.returnResult(select, main, select.getIntent());
    }

    @Test
    public void callACarNowAndConsentToTheRecordingFirst() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000012");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        // The start point is filled in without any tap, from the location fix alone.
        assertEquals("二七纪念塔", text(main, R.id.fragment_city_start_poi));

        goTo(main, "郑州东站");
        Activity affirm = Phone.next(main);
        assertTrue(affirm instanceof CityAffirmActivity);
        Phone.settle();
        assertEquals("现在出发", text(affirm, R.id.city_affirm_time));
        // The same trip appears twice: the distance line is rounded to one decimal (10.4) while
        // the route line shows 10.38 km and about 21 minutes.
        assertEquals("约 33.17 元", text(affirm, R.id.city_affirm_money));
        assertEquals("(全程 10.4 公里)", text(affirm, R.id.city_affirm_distance));
        assertTrue(Phone.screen(affirm).contains("全程 10.38公里，约 21 分钟"));

        // This user has not yet consented to recording, so confirming opens AuthorizationActivity
        // first. Only after its result comes back does the order detail open, with the confirm
        // screen finishing.
        Phone.tap(affirm, R.id.city_affirm_confirm);
        Activity consent = Phone.next(affirm);
        assertTrue(consent instanceof AuthorizationActivity);
        Phone.tap(consent, R.id.authorization_confirm);
        Phone.settle();
        Phone.returnResult(consent, affirm, consent.getIntent());
        Phone.settle();
        Activity detail = Phone.next(affirm);
        assertTrue(detail instanceof CityOrderDetailActivity);
        assertTrue(affirm.isFinishing());
        Phone.settle();
        assertTrue(Phone.screen(detail).contains("派单中 | 安全中心 | 定位 | 排队中..."));
        // This is the user's only order; isAppointment 0 marks a ride for now, not a reservation.
        JSONObject order = post(API + "/order/list").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("郑州东站", order.getString("getOffPoint"));
        assertEquals(0, order.getIntValue("isAppointment"));
    }

    @Test
    public void reserveACarForATimeChosenBeforeTheEndPoint() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000112");
        // Recording consent is given through the API beforehand, which is why confirming here goes
        // straight to CityOrderDetailActivity with no authorization screen.
        post(API + "/user/recording/audioideo");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        Phone.tap(main, R.id.fragment_city_radio_button_subscribe);
        Phone.tap(main, R.id.fragment_city_end_Lin);
        // In reserve mode the end point can't be chosen before a time, so only a toast is shown.
        assertEquals("请选择预约时间", Phone.toast());

        Phone.tap(main, R.id.fragment_city_subscribe_lin);
        Dialog time = Phone.dialog();
        ListView days = time.findViewById(R.id.dialog_city_time_picker_view_date);
        // Position 1 in the date column is 明天 (tomorrow). With the other columns untouched the
        // time reads 00点00分, which the order keeps as isAppointment 1 and a departDatatime ending
        // in 00:00:00.
        days.performItemClick(null, 1, 1);
        Phone.tap(time.findViewById(R.id.dialog_city_time_confirm));
        assertEquals("明天 00点00分", text(main, R.id.fragment_city_subscribe_time));

        goTo(main, "郑州东站");
        Activity affirm = Phone.next(main);
        Phone.settle();
        assertEquals("预约时间：明天 00点00分", text(affirm, R.id.city_affirm_time));
        Phone.tap(affirm, R.id.city_affirm_confirm);
        Phone.settle();
        assertTrue(Phone.next(affirm) instanceof CityOrderDetailActivity);
        JSONObject order = post(API + "/order/list").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(1, order.getIntValue("isAppointment"));
        assertTrue(order.getString("departDatatime").endsWith(" 00:00:00"));
    }

    @Test
    public void withoutALocationThereIsNoStartPointAndNoWayHome() throws Exception {
        logIn("13800000212");
        // A type 1 address is saved, which is why the home button reads 一键回家 instead of asking for
        // a home address.
        post(API + "/address/user/set", "cityCode", "410100", "type", "1", "name", "郑州东站",
                "lat", "34.757501", "lon", "113.778397");
        Activity splash = Phone.launch();
        Phone.idleFor(Duration.ofSeconds(3));
        MainActivity main = (MainActivity) Phone.next(splash);
        // After cancelling the dialog shown on opening, the start point stays empty. One-tap home
        // then asks for a start first, and picking home from the address screen gives the
        // no-location toast.
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_cancel));
        Phone.settle();
        Phone.tap(main, R.id.main_radio_city);
        assertEquals("一键回家", text(main, R.id.fragment_city_home_site));

        Phone.tap(main, R.id.fragment_city_home);
        assertEquals("请先选择起点位置", Phone.toast());
        Phone.tap(main, R.id.fragment_city_start_Lin);
        Activity select = Phone.next(main);
        Phone.tap(select, R.id.select_address_home);
        Phone.returnResult(select, main, select.getIntent());
        assertEquals("暂未获取到您的位置，请检查定位相关权限是否开启后进行下单！", Phone.toast());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() throws Exception {
        // There is no logIn call here, so tapping the start point must lead to
        // LoginVerificationActivity.
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        Phone.tap(main, R.id.fragment_city_start_Lin);
        assertTrue(Phone.next(main) instanceof LoginVerificationActivity);
    }

    @Test
    public void anOrderUnderWayOrToPayComesFirst() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000312");
        // cityOrder creates an order for the logged-in user and returns its id. While that order
        // is open, the tab shows the under-way banner and refuses the end point.
        String id = cityOrder();
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        assertEquals("您有一个行程进行中...", text(main, R.id.fragment_city_underway_message));
        Phone.tap(main, R.id.fragment_city_end_Lin);
        assertEquals("您有一个行程进行中，完成后可继续操作~", Phone.toast());

        // The empty loop advances the order until step returns 9. After back and settle, the tab
        // shows the unpaid banner and refuses the start point.
        while (backend.orders.step(id) != 9) {
        }
        Phone.back(main);
        Phone.settle();
        assertEquals("您有一个行程未支付...", text(main, R.id.fragment_city_underway_message));
        Phone.tap(main, R.id.fragment_city_start_Lin);
        assertEquals("您有一个行程未支付，请先支付~", Phone.toast());
    }

    @Test
    public void aPriceErrorClosesTheConfirmScreenWithItsDialog() throws Exception {
        logIn("13800000412");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        // The end point is the same place as the start, so the price request fails with the "too
        // close" dialog, and confirming it finishes the confirm screen.
        goTo(main, "二七纪念塔");
        Activity affirm = Phone.next(main);
        Phone.settle();
        Dialog dialog = Phone.dialog();
        assertEquals("起点与终点距离太近", ((TextView) dialog.findViewById(R.id.dialog_universal_detail)).getText().toString());
        Phone.tap(dialog.findViewById(R.id.dialog_universal_confirm));
        assertTrue(affirm.isFinishing());
    }
}

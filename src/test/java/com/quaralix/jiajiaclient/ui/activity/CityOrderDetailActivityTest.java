/*
 * Tests the city-order detail screen against the test backend. It follows an order live from
 * dispatch to payment, pays with a coupon and with Alipay, rates a paid trip, shares without
 * WeChat, and books again after a cancel or a timeout. Orders are created by cityOrder and moved
 * on with backend.orders.step, which returns the state reached. Helpers open the screen by order
 * id or bring an order to the payable state. Payment outcomes are read from the application's
 * broadcasts that carry PayUtil's action.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.PaidPayTask;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.util.PayUtil;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class CityOrderDetailActivityTest extends AppTest {


    private static BooleanSupplier shows(Activity activity, String text) {
        // Returns a condition instead of a value, so Phone.waitUntil can re-read the screen until
        // the text appears.
        return () -> Phone.screen(activity).contains(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What PayUtil broadcast last, or null. */
    private static Intent payResult() {
        Intent last = null;
        // Scans every broadcast the application has sent and keeps the last one with the pay
        // action, so an earlier pay broadcast cannot hide the latest.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (PayUtil.PAY_ACTION.equals(sent.getAction())) last = sent;
        }
        return last;
    }

    /** The stand-in driver takes one step; waits until the screen shows it. */
    private void step(String id, BooleanSupplier shown) {
        backend.orders.step(id);
        Phone.waitUntil(shown);
        // Settling after the wait lets any follow-up work from the update finish before the next
        // step.
        Phone.settle();
    }

    /** A city trip of the logged-in user, driven to the end: to pay. */
    private String tripToPay() throws Exception {
        // The returned order is already at state 9, where the detail screen shows it awaiting
        // payment with a pay button for 10.80.
        backend.orders.stepMillis = 0;
        String id = cityOrder();
        while (backend.orders.step(id) != 9) {
        }
        return id;
    }

    /** The order's screen, opened as my trips opens it. */
    static Activity detail(String id) {
        // Static and package-visible so CancelOrderActivityTest can open the same screen. Settling
        // lets the order info load before the caller reads or taps.
        Activity detail = Phone.start(new Intent(RuntimeEnvironment.getApplication(), CityOrderDetailActivity.class)
                .putExtra("id", id));
        Phone.settle();
        return detail;
    }

    @Test
    public void theDriverMovesTheOrderAndTheScreenFollowsItLive() throws Exception {
        backend.orders.stepMillis = 0;
        LoginVerificationBean user = logIn("13800000013");
        String id = cityOrder();
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        Phone.tap(main, R.id.fragment_city_underway_button);
        Activity detail = Phone.next(main);
        Phone.settle();
        // Before any step, the screen shows the order still being dispatched.
        assertTrue(Phone.screen(detail).contains("派单中"));
        Phone.waitUntil(() -> backend.online(user.getId()));

        // Each step advances one stage and waits for the text it shows: the driver's name, the
        // driver on the way, the distance shrinking from 1.20 km to 600 m to 0 m, arrival, and
        // then the trip start.
        step(id, shows(detail, "张师傅"));
        step(id, shows(detail, "司机正在前往"));
        step(id, shows(detail, "距您 1.20 公里"));
        step(id, shows(detail, "距您 600 米"));
        step(id, shows(detail, "距您 0 米"));
        step(id, shows(detail, "司机已到达"));
        step(id, shows(detail, "行程开始"));
        // 7 and 8 look alike; in 8 the reload centres the map on the driver
        AMap map = ((MapView) detail.findViewById(R.id.city_order_detail_map_view)).getMap();
        // Because stages 7 and 8 show the same text, this wait reads the camera zoom instead; the
        // map is fetched once before stepping.
        step(id, () -> map.getCameraPosition().zoom == 16);
        // The running fare rises from 10.27 to 10.53 to 10.8 while the remaining distance falls to
        // 0 m. The live text shows 10.8 without a trailing zero, while the payable amount shows
        // 10.80.
        step(id, shows(detail, "实时计费 10.27 元，剩余 722 米"));
        step(id, shows(detail, "实时计费 10.53 元"));
        step(id, shows(detail, "实时计费 10.8 元，剩余 0 米"));
        step(id, shows(detail, "待支付"));
        assertTrue(Phone.screen(detail).contains("立即支付 | 10.80 元"));
    }

    @Test
    public void payWithACouponFromTheUnpaidPromptThenLeaveThePayment() throws Exception {
        logIn("13800000015");
        String id = tripToPay();
        // Launching from the splash screen and idling three seconds brings up the main screen with
        // an unpaid-order prompt. Its confirm opens the order's detail with the pay sheet already
        // showing.
        Activity splash = Phone.launch();
        Phone.idleFor(Duration.ofSeconds(3));
        MainActivity main = (MainActivity) Phone.next(splash);
        Phone.settle();
        Phone.tap(Phone.dialog().findViewById(R.id.item_order_pay_confirm));
        Activity detail = Phone.next(main);
        Phone.settle();
        Dialog sheet = Phone.dialog();
        assertEquals("确认支付10.80元", text(sheet.getWindow().getDecorView(), R.id.dialog_pay_pay));

        // The discount row opens a coupon picker. Tapping use on the first coupon, then returning
        // the picker's own intent as its result, hands the choice back to the detail screen.
        Phone.tap(sheet.findViewById(R.id.dialog_pay_total_discounts_lin));
        Activity coupons = Phone.next(detail);
        Phone.settle();
        RecyclerView list = coupons.findViewById(R.id.discount_select_recycler);
        Phone.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_discount_select_use));
        Phone.returnResult(coupons, detail, coupons.getIntent());
        Phone.settle();
        assertTrue(sheet.isShowing());
        // With the 5.00 coupon the 10.80 fare becomes 10.80 − 5.00 = 5.80, shown both on the sheet
        // and on the detail screen as the discounted total.
        assertEquals("-5.00", text(sheet.getWindow().getDecorView(), R.id.dialog_pay_total_discounts_money));
        assertEquals("确认支付5.80元", text(sheet.getWindow().getDecorView(), R.id.dialog_pay_pay));
        assertTrue(Phone.screen(detail).contains("5.80 元 | 已优惠 5.00 元"));

        Phone.tap(sheet.findViewById(R.id.dialog_pay_total_cost_question));
        Activity cost = Phone.next(detail);
        Phone.settle();
        // The question mark opens a cost breakdown listing a 10.00 start fare, 0.80 for two
        // minutes, and a mileage line for 1.1 km.
        assertTrue(Phone.screen(cost).contains("起步价 | 10.00元 | 时长费（2分钟） | 0.80元 | 里程费（1.1公里）"));

        // This test installs no PaidPayTask shadow. After the pay tap it waits for PayUtil's
        // broadcast and checks the two codes it carries. It then confirms that both the screen and
        // the server still show the order unpaid, at state 9.
        Phone.tap(sheet.findViewById(R.id.dialog_pay_zfb_pay_lin));
        Phone.tap(sheet.findViewById(R.id.dialog_pay_pay));
        Phone.waitUntil(() -> payResult() != null);
        Phone.settle();
        Intent result = payResult();
        assertEquals(5598, result.getIntExtra("type", 0));
        assertEquals(1001, result.getIntExtra("pay_type", 0));
        assertTrue(Phone.screen(detail).contains("待支付"));
        assertEquals(9, post(API + "/order/inside/info", "orderId", id).getJSONObject("data")
                .getIntValue("orderStateInside"));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aTripPaidWithAlipayIsDone() throws Exception {
        logIn("13800000016");
        String id = tripToPay();
        // With the shadow's hook marking the order paid, the screen switches to the completed view
        // with fee details and an entry to rate the driver.
        PaidPayTask.platform = () -> backend.orders.markPaid(id);
        Activity detail = detail(id);
        Phone.tap(detail, R.id.city_order_detail_bottom_underway_orders_pay);
        Dialog sheet = Phone.dialog();
        Phone.tap(sheet.findViewById(R.id.dialog_pay_zfb_pay_lin));
        Phone.tap(sheet.findViewById(R.id.dialog_pay_pay));
        Phone.waitUntil(shows(detail, "行程已完成"));
        assertTrue(Phone.screen(detail).contains("10.80 元 | 费用明细 | 评价司机"));
    }

    @Test
    public void evaluateTheTripWithScoreTagsAndTextThenSeeItReadOnly() throws Exception {
        logIn("13800000017");
        String id = tripToPay();
        // Marking the order paid directly on the backend skips checkout, so the screen opens on
        // the rating view.
        backend.orders.markPaid(id);
        Activity detail = detail(id);
        // Tapping the first star of the screen's bar opens the rating dialog without scoring. The
        // dialog then demands a score, and after that at least one tag, before it accepts.
        Phone.tap(((ViewGroup) detail.findViewById(R.id.city_order_detail_bottom_evaluate_orders_rating_bar)).getChildAt(0));
        Dialog dialog = Phone.dialog();
        View confirm = dialog.findViewById(R.id.item_order_evaluate_confirm);
        Phone.tap(confirm);
        assertEquals("请选择您要给出的分数", Phone.toast());
        // The fourth star (child 3) gives the score of 4 that the screen's bar later reports
        // through getStarStep.
        Phone.tap(((ViewGroup) dialog.findViewById(R.id.item_order_evaluate_rating_bar)).getChildAt(3));
        Phone.tap(confirm);
        assertEquals("请至少选择一项您满意的选项", Phone.toast());

        TagFlowLayout tags = dialog.findViewById(R.id.item_order_evaluate_flow_layout);
        // Tags 0 and 2 are picked; the read-only view later lists these two after the rated label,
        // with the typed remark shown below.
        Phone.tap(tags.getChildAt(0));
        Phone.tap(tags.getChildAt(2));
        ((TextView) dialog.findViewById(R.id.item_order_evaluate_edit)).setText("师傅开得很稳");
        Phone.tap(confirm);
        Phone.settle();
        assertTrue(Phone.screen(detail).contains("已评价 | 车内整洁 | 服务热情"));
        TextView remark = detail.findViewById(R.id.city_order_detail_bottom_evaluate_on_text);
        assertEquals("师傅开得很稳", remark.getText().toString());
        assertEquals(View.VISIBLE, remark.getVisibility());
        assertEquals(4f, ((MyRatingBar) detail
                .findViewById(R.id.city_order_detail_bottom_evaluate_orders_rating_bar)).getStarStep(), 0);
    }

    @Test
    public void shareTheTripToWeChatWhereThereIsNone() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000018");
        String id = cityOrder();
        // One step past creation is enough for the screen to offer its share button.
        backend.orders.step(id);
        Activity detail = detail(id);
        Phone.tap(detail, R.id.city_order_detail_bottom_pay_orders_share);
        Dialog share = Phone.dialog();
        Phone.tap(share.findViewById(R.id.dialog_share_wx));
        Phone.settle();
        // The extra second of idling lets the WeChat check finish before its toast is read. The
        // moments share is then checked after resetting the toast shadow.
        Phone.idleFor(Duration.ofSeconds(1));
        assertEquals("您还没有安装微信", Phone.toast());
        ShadowToast.reset();
        Phone.tap(share.findViewById(R.id.dialog_share_pyq));
        assertEquals("您还没有安装微信", Phone.toast());
    }

    @Test
    public void bookAgainAfterACancelOrATimeout() throws Exception {
        backend.orders.stepMillis = 0;
        LoginVerificationBean user = logIn("13800000019");
        String cancelled = cityOrder();
        // The first order is cancelled through the API before the second is created, so the
        // journey list holds one cancelled order and one waiting order.
        post(API + "/order/user/cancel/sub", "orderId", cancelled, "cause", "重复下单", "payType", "0");
        String waiting = cityOrder();
        MainActivity main = openApp();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        Phone.waitUntil(() -> backend.online(user.getId()));

        // Rows run 1 then 0: row 1 is the cancelled order and row 0 the waiting one, so the list
        // shows the newer order first.
        for (int row = 1; row >= 0; row--) {
            // Each pass selects the intercity tab first, then checks that booking again leaves the
            // pager on item 1. The detail and journey screens must both be finished, while the
            // main screen stays.
            Phone.tap(main, R.id.main_radio_intercity);
            Phone.tap(main, R.id.main_personal);
            Phone.tap(main, R.id.main_drawer_left_my_journey);
            Activity journey = Phone.next(main);
            Phone.settle();
            Phone.tap(((RecyclerView) journey.findViewById(R.id.my_journey_recycler))
                    .findViewHolderForAdapterPosition(row).itemView);
            Activity detail = Phone.next(journey);
            Phone.settle();
            if (row == 1) {
                assertTrue(Phone.screen(detail).contains("订单已取消，您可以重新打车"));
                Phone.tap(detail, R.id.city_order_detail_bottom_cancel_orders_again);
            } else {
                // The waiting order is timed out on the backend only after its detail is open, so
                // the screen must pick up the change live.
                backend.rides.timeOut(waiting);
                Phone.waitUntil(shows(detail, "抱歉，当前暂无司机接单"));
                Phone.tap(detail, R.id.city_order_detail_bottom_overtime_orders_again);
            }
            assertTrue(detail.isFinishing());
            assertTrue(journey.isFinishing());
            assertEquals(1, pager.getCurrentItem());
            assertFalse(main.isFinishing());
        }
    }
}

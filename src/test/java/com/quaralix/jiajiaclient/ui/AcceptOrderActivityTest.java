/*
 * Drives AcceptOrderActivity through a ride's states against the test backend: calling, accepted,
 * driver arrived, ended unpaid, paid and rated, and cancelled. Each test logs in its own phone
 * number and creates an order through the server. It advances the order with backend.orders.step
 * to the state it needs, then opens the screen with that id. It checks the title, the visible
 * text, started intents and what the server stored. The Alipay test uses the PaidPayTask shadow.
 * Its platform hook marks the order paid on the server before the SDK answers success.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.PaidPayTask;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.CancelOrderActivity;
import com.quaralix.jiajiaclient.ui.activity.CancelOrderCauseActivity;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


public class AcceptOrderActivityTest extends AppTest {

    @Before
    public void driverWaitsForTheTest() {
        // JUnit runs AppTest's startBackend before this method, so backend already exists and the
        // setting covers every order the test makes.
        backend.orders.stepMillis = 0;
    }

    /** A new 快车 order of the logged-in user from 郑州站 to 河南博物院 (calling). */
    private String newOrder() throws Exception {
        // The answer's data.id is the order id that step, open and the later server queries all
        // take.
        return post(API + "/order/down", "fromaddress", "郑州站", "fromlatitude", "34.745712", "fromlongitude", "113.658613",
                "toaddress", "河南博物院", "tolatitude", "34.788695", "tolongitude", "113.672027", "cartype", "1", "subscribe", "1")
                .getJSONObject("data").getString("id");
    }

    /** A new order that the stand-in driver moved to the state (CityRides' numbers). */
    private String order(int state) throws Exception {
        String id = newOrder();
        // step returns the order's new state and the loop body is empty. The wanted state must be
        // one that step reaches, or the loop does not end.
        while (backend.orders.step(id) != state) {
        }
        return id;
    }

    private AcceptOrderActivity open(String id) {
        // The screen reads the order to load from the orderId extra.
        AcceptOrderActivity screen = Phone.start(new Intent(RuntimeEnvironment.getApplication(), AcceptOrderActivity.class)
                .putExtra("orderId", id));
        // Lets the screen's load request finish, so the title and fields hold the order's data
        // before the tests read them.
        Phone.settle();
        return screen;
    }

    private static String title(Activity activity) {
        // The tests tell which order state the screen shows by this text alone.
        return ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString();
    }

    @Test
    public void theAcceptedOrderShowsItsDriverWhoIsCalledByTheVirtualNumber() throws Exception {
        logIn("13800000511");
        // State 5 shows the waiting-for-pickup screen. The call button asks for the phone
        // permission, and once it is granted an ACTION_CALL goes to a 170 number with eight more
        // digits.
        AcceptOrderActivity screen = open(order(5));

        assertEquals("等待接驾", title(screen));
        String shown = Phone.screen(screen);
        assertTrue(shown, shown.contains("张师傅 | 豫A·D8888  大众朗逸"));
        Phone.tap(screen, R.id.accept_order_call);
        Phone.allow(screen);
        Phone.settle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString(), call.getDataString().matches("tel:170\\d{8}"));

        // The fare label opens WebViewActivity with the fare-rules page URL in the "data" extra.
        // loadPage then checks that page's text.
        Phone.tap(screen, R.id.real_time_money);
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://api.taxi.example:8888/admin/views/lscx/app/lscxapp.html?id=11", rules.getStringExtra("data"));
        assertTrue(Phone.loadPage(Phone.start(rules)).startsWith("费用规则"));
    }


    @Test
    public void aPushedOrderMessageReloadsTheOrder() throws Exception {
        logIn("13800000514");
        String id = newOrder();
        AcceptOrderActivity screen = open(id);
        String calling = title(screen);
        // The order moves on the server, but the screen is not told. Only the push broadcast below
        // makes it fetch the order again.
        backend.orders.step(id);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "{\"mSG_TYPE\":\"ACCEPT_ORDER\"}"));
        Phone.settle();
        assertTrue(calling + " -> " + title(screen), !calling.equals(title(screen)));
        // The default of -1 would mean the extra is missing; 0 shows that the screen set a result
        // with state 0 on reloading.
        assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("state", -1));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void theEndedTripIsPaidWithAlipayThenRated() throws Exception {
        logIn("13800000512");
        String id = order(9);
        // The hook runs inside payV2, so the server already has the order paid when the app
        // handles the "9000" answer and reloads.
        PaidPayTask.platform = () -> backend.orders.markPaid(id);
        AcceptOrderActivity screen = open(id);
        assertEquals("未付款", title(screen));
        String shown = Phone.screen(screen);
        assertTrue(shown, shown.contains("起步价 | 10.0元 | 含时长0分钟,含里程3.0公里"));
        assertTrue(shown, shown.contains("里程费"));

        Phone.tap(screen, R.id.order_tv_payment);
        Phone.tap(Phone.dialog().findViewById(R.id.pay_zhifubao));
        Phone.waitUntil(() -> "订单支付成功".equals(Phone.toast()));
        Phone.settle();
        assertEquals(1030, shadowOf(screen).getResultCode());

        Dialog rating = Phone.dialog();
        assertNotNull("the rating opens once paid", rating);
        // Child 3 of the rating bar is the fourth star, which gives the stored score of 4.0 read
        // back below.
        Phone.tap(((ViewGroup) rating.findViewById(R.id.rating_dialog_rating_bar)).getChildAt(3));
        TagFlowLayout tags = rating.findViewById(R.id.rating_dialog_flow_layout);
        // Tags 0 and 2 are stored joined by a comma, as "车内整洁,服务热情".
        Phone.tap(tags.getChildAt(0));
        Phone.tap(tags.getChildAt(2));
        Phone.tap(rating.findViewById(R.id.rating_dialog_commit));
        Phone.settle();
        assertEquals("评价成功", Phone.toast());
        assertEquals("已评价", ((TextView) screen.findViewById(R.id.order_finish_tv_evaluate)).getText().toString());

        // Reads the order back from the server, so the rating is checked where it was stored, not
        // just on screen.
        JSONObject detail = post(API + "/order/inside/info", "orderId", id).getJSONObject("data");
        assertEquals(4.0, detail.getDoubleValue("evaluateScore"), 0);
        assertEquals("车内整洁,服务热情", detail.getString("evaluateTag"));
    }

    @Test
    public void anAcceptedOrderIsCancelledThroughTheCancelScreens() throws Exception {
        logIn("13800000513");
        String id = newOrder();
        AcceptOrderActivity screen = open(id);
        assertEquals("正在呼叫", title(screen));
        assertTrue("no driver yet, and the fares still show", ((TextView) screen.findViewById(R.id.order_tv_payment_money))
                .getText().toString().endsWith("元"));
        Phone.tap(screen, R.id.accept_order_bt);
        // Even before a driver accepts, the bottom button leads to the cancel screen.
        assertTrue("a calling order is cancelled too", Phone.next(screen) instanceof CancelOrderActivity);

        backend.orders.step(id);
        // A fresh screen is opened because the first one still shows the calling state from before
        // the step.
        screen = open(id);
        Phone.tap(screen, R.id.accept_order_cancel);
        Activity cancel = Phone.next(screen);
        assertTrue(cancel instanceof CancelOrderActivity);
        Phone.settle();
        assertTrue(Phone.screen(cancel).contains("司机距您"));
        Phone.tap(cancel, R.id.cancel_order_confirm);
        Activity cause = Phone.next(cancel);
        assertTrue(cause instanceof CancelOrderCauseActivity);
        Phone.settle();
        RecyclerView user = cause.findViewById(R.id.cancel_order_cause_list_user);
        // findViewHolderForAdapterPosition needs the list to be laid out, which the settle above
        // ensured.
        Phone.tap(user.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adapter_cancel_order_cause_lin));
        Phone.tap(cause, R.id.cancel_order_cause_submit);
        Phone.settle();
        assertEquals("取消成功", Phone.toast());

        // Hands the cancel screen's intent back to the order screen as its activity result, as the
        // system would on finishing. The order screen then reloads and shows the cancelled order.
        Phone.returnResult(cancel, screen, cancel.getIntent());
        Phone.settle();
        assertEquals("已取消", title(screen));
        assertTrue(Phone.screen(screen).contains("郑州站 | 河南博物院"));
    }

    @Test
    public void leavingThePaymentKeepsTheTripUnpaidAndTheDriverIsNoLongerCalled() throws Exception {
        logIn("13800000514");
        String id = order(9);
        AcceptOrderActivity screen = open(id);

        Phone.tap(screen, R.id.order_tv_payment);
        Phone.tap(Phone.dialog().findViewById(R.id.pay_weixin));
        Phone.settle();
        assertEquals("no WeChat here: the broadcast result is a cancel", "支付已取消", Phone.toast());
        Phone.tap(screen, R.id.order_tv_payment);
        Phone.tap(Phone.dialog().findViewById(R.id.pay_zhifubao));
        // This test has no PaidPayTask shadow, so the Alipay attempt ends in the 已取消 toast rather
        // than a payment.
        Phone.waitUntil(() -> "已取消".equals(Phone.toast()));
        assertEquals("3", post(API + "/order/detail", "orderId", id).getJSONObject("data").getJSONObject("order").getString("state"));

        // Once the trip has ended, the call button shows a toast instead of dialling.
        Phone.tap(screen, R.id.accept_order_call);
        assertEquals("如有问题，请联系平台客服", Phone.toast());
    }

    @Test
    public void aRatingBelowFiveStarsNeedsATag() throws Exception {
        logIn("13800000515");
        String id = order(9);
        // Marked paid before the screen opens, so the screen starts in the paid state with the
        // rating dialog already showing.
        backend.orders.markPaid(id);
        AcceptOrderActivity screen = open(id);
        assertEquals("已付款", title(screen));
        Dialog rating = Phone.dialog();
        ViewGroup stars = rating.findViewById(R.id.rating_dialog_rating_bar);

        // The third star is below five, so submitting without a tag is refused and the dialog
        // stays open.
        Phone.tap(stars.getChildAt(2));
        Phone.tap(rating.findViewById(R.id.rating_dialog_commit));
        assertEquals("请至少选择一项标签", Phone.toast());
        assertTrue(rating.isShowing());
        // Five stars need no tag, so the same empty tag selection is now accepted and 5.0 is
        // stored.
        Phone.tap(stars.getChildAt(4));
        Phone.tap(rating.findViewById(R.id.rating_dialog_commit));
        Phone.settle();
        assertEquals("评价成功", Phone.toast());
        assertEquals(5.0, post(API + "/order/inside/info", "orderId", id).getJSONObject("data").getDoubleValue("evaluateScore"), 0);
    }

    @Test
    public void aCancelAfterTheDriverArrivedOpensTheCancelScreenInThatState() throws Exception {
        logIn("13800000516");
        // State 6 is the driver-arrived state. Cancelling there shows the arrival notice and a
        // 5.00 cancel fee.
        AcceptOrderActivity screen = open(order(6));
        Phone.tap(screen, R.id.accept_order_cancel);
        Activity cancel = Phone.next(screen);
        Phone.settle();
        String shown = Phone.screen(cancel);
        assertTrue(shown, shown.contains("司机已到达您的位置！"));
        assertTrue(shown, shown.contains("取消费5.00元"));
    }
}

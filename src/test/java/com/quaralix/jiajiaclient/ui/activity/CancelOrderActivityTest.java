/*
 * Tests cancelling a city order through two screens opened from the order's detail. The first is a
 * prompt stating whether a fee applies; the second is a list of causes, one of which must be
 * chosen before submitting. The tests cover a free cancel while a car is still being found and a
 * fee-paying cancel after the order has been stepped to the arrival state. They also cover how the
 * prompt behaves when opened without its type extra or after the trip has started. Every test sets
 * stepMillis to 0 and moves orders with step(), which returns the state reached.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.PaidPayTask;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class CancelOrderActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cancel prompt from the order's screen, loaded. */
    private static Activity cancel(Activity detail) {
        // Opens the prompt from the detail's cancel button and settles, so its texts are loaded
        // before callers read them.
        Phone.tap(detail, R.id.city_order_detail_bottom_send_cancel);
        Activity cancel = Phone.next(detail);
        Phone.settle();
        return cancel;
    }

    /** "继续取消": the causes, loaded. */
    private static Activity causes(Activity cancel) {
        Phone.tap(cancel, R.id.cancel_order_confirm);
        Activity causes = Phone.next(cancel);
        Phone.settle();
        return causes;
    }

    private static void choose(Activity causes, int list, int row) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row index
        // must be on screen. The tap goes to the cause layout inside the row, not to the item view
        // itself.
        Phone.tap(((RecyclerView) causes.findViewById(list)).findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.adapter_cancel_order_cause_lin));
    }

    @Test
    public void cancelFreeWhileTheCarIsBeingFound() throws Exception {
        backend.orders.stepMillis = 0;
        LoginVerificationBean user = logIn("13800000014");
        cityOrder();
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        Phone.tap(main, R.id.fragment_city_underway_button);
        Activity detail = Phone.next(main);
        Phone.settle();
        // The detail screen is expected to change after the cancel, so the test first waits for
        // the user's connection to register with the backend.
        Phone.waitUntil(() -> backend.online(user.getId()));

        Activity cancel = cancel(detail);
        assertEquals("系统正在努力为您分配车辆！", text(cancel, R.id.cancel_order_title));
        assertEquals("当前取消订单不收取费用，确定要取消吗？", text(cancel, R.id.cancel_order_hint));
        Activity causes = causes(cancel);
        // Submitting before any cause is picked is answered with a toast asking for one.
        Phone.tap(causes, R.id.cancel_order_cause_submit);
        assertEquals("请选择一项原因", Phone.toast());
        // Once a user-side cause is chosen, a successful submit finishes both the causes screen
        // and the prompt beneath it.
        choose(causes, R.id.cancel_order_cause_list_user, 2);
        Phone.tap(causes, R.id.cancel_order_cause_submit);
        Phone.settle();
        assertEquals("取消成功", Phone.toast());
        assertTrue(causes.isFinishing());
        assertTrue(cancel.isFinishing());
        Phone.waitUntil(() -> Phone.screen(detail).contains("订单已取消，您可以重新打车"));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void cancelWithAFeeOnceTheDriverArrived() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000114");
        String id = cityOrder();
        // The empty loop advances the order until step() reports 6; at that state the prompt shows
        // the driver arrived and a 5.00 fee.
        while (backend.orders.step(id) != 6) {
        }
        // The order is marked paid through the hook given to PaidPayTask, which this test installs
        // as a shadow for a class in the Alipay SDK package.
        PaidPayTask.platform = () -> backend.orders.markPaid(id);
        Activity detail = CityOrderDetailActivityTest.detail(id);
        Activity cancel = cancel(detail);
        assertEquals("司机已到达您的位置！", text(cancel, R.id.cancel_order_title));
        assertEquals("司机即将到达上车点，现在取消需支付取消费5.00元", text(cancel, R.id.cancel_order_hint));
        Activity causes = causes(cancel);
        choose(causes, R.id.cancel_order_cause_list_driver, 0);
        Phone.tap(causes, R.id.cancel_order_cause_submit);
        // With a fee due, submitting opens a pay sheet instead of cancelling at once; its title
        // and 5.00 amount are read from the causes screen's text.
        Dialog sheet = Phone.dialog();
        assertTrue(Phone.screen(causes).contains("支付违约金"));
        assertTrue(Phone.screen(causes).contains("确认支付5.00元"));

        // the sheet offers WeChat first: there is none here, the order stays
        Phone.tap(sheet.findViewById(R.id.dialog_pay_pay));
        Phone.settle();
        assertEquals("您还没有安装微信", Phone.toast());
        assertFalse(causes.isFinishing());

        // Selecting the Alipay row and paying again completes the payment, and waitUntil covers
        // the delay before the causes screen finishes.
        Phone.tap(sheet.findViewById(R.id.dialog_pay_zfb_pay_lin));
        Phone.tap(sheet.findViewById(R.id.dialog_pay_pay));
        Phone.waitUntil(causes::isFinishing);
        assertEquals("取消成功", Phone.toast());
        Phone.waitUntil(() -> Phone.screen(detail).contains("订单已取消，您可以重新打车"));
    }

    @Test
    public void theCancelScreenNeedsItsTypeAndTheOrdersInfo() throws Exception {
        backend.orders.stepMillis = 0;
        logIn("13800000214");
        String id = cityOrder();
        // Started with only an order id and no type extra, the prompt shows a dialog saying the
        // order info is missing; its confirm finishes the screen.
        Activity cancel = Phone.start(new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class)
                .putExtra("id", id));
        Dialog dialog = Phone.dialog();
        assertEquals("暂未获取到相关订单信息，请重试！", ((TextView) dialog.findViewById(R.id.dialog_universal_detail))
                .getText().toString());
        Phone.tap(dialog.findViewById(R.id.dialog_universal_confirm));
        assertTrue(cancel.isFinishing());

        // the screen still shows the driver at the door when the trip starts
        while (backend.orders.step(id) != 6) {
        }
        Activity detail = CityOrderDetailActivityTest.detail(id);
        backend.orders.step(id);
        cancel = cancel(detail);
        // After the extra step the prompt still opens but toasts that the trip has started. Its
        // rule and confirm buttons then each toast that the order info is missing. The toast
        // shadow is reset between checks, so each assertion reads a new toast.
        assertEquals("行程已开始，无法取消订单", Phone.toast());
        ShadowToast.reset();
        Phone.tap(cancel, R.id.cancel_order_rule);
        assertEquals("暂未获取到该订单信息，请重试！", Phone.toast());
        ShadowToast.reset();
        Phone.tap(cancel, R.id.cancel_order_confirm);
        assertEquals("暂未获取到该订单信息，请重试！", Phone.toast());
    }
}

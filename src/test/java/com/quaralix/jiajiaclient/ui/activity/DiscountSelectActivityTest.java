/*
 * Exercises the coupon list from three entry points: the drawer, a direct start with the boolean
 * extra "type", and the payment sheet of a finished city trip. The coupon and pick helpers share
 * one way of reaching a row, which is to scroll it into view, idle, and then read its bound
 * holder. Each entry point passes its result back up the chain of screens with Phone.returnResult
 * before that screen is closed. A used coupon travels back to the main screen and switches its
 * tab, or it lowers a payment. A coupon that is expired, used or meant for another service is
 * refused with a toast.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class DiscountSelectActivityTest extends AppTest {

    /** The coupon at this position of the list, scrolled into view. A new user's six coupons are, in order: city 5 yuan,
     * city 8.5 fold, intercity 10 yuan, intercity 9 fold, an expired city one and a used intercity one. */
    private static View coupon(Activity list, int position) {
        // Scrolling and idling first lets the row be laid out, because
        // findViewHolderForAdapterPosition returns null for a position that is not bound, and
        // itemView would then throw.
        RecyclerView rows = list.findViewById(R.id.discount_select_recycler);
        rows.scrollToPosition(position);
        Phone.idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCouponFromTheDrawerShowsItsDetailAndUsingItOpensItsServicesTab() throws Exception {
        logIn("13800000041");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_discount);
        // Peeking leaves the intent in place for Phone.next to start, and the same intent is later
        // handed back to main as the request that the list answers.
        Intent listRequest = shadowOf(main).peekNextStartedActivity();
        Activity list = Phone.next(main);
        Phone.settle();
        // Six rows match the fixed set of coupons that a new user gets, in the order given above
        // coupon().
        assertEquals(6, ((RecyclerView) list.findViewById(R.id.discount_select_recycler)).getAdapter().getItemCount());

        Phone.tap(coupon(list, 0));
        Intent detailRequest = shadowOf(list).peekNextStartedActivity();
        Activity detail = Phone.next(list);
        Phone.settle();
        assertTrue(Phone.screen(detail).contains("市内出行立减券 | 有效期至"));
        assertEquals("立减5元，每单限用一张，不找零，过期作废。",
                ((TextView) detail.findViewById(R.id.discount_detail_notice)).getText().toString());

        // Using the coupon from its detail screen answers the detail and also finishes the list
        // beneath it. The isFinishing check below shows this before the list's own result reaches
        // main.
        Phone.tap(detail, R.id.item_discount_select_use);
        Phone.returnResult(detail, list, detailRequest);
        Phone.close(detail);
        assertTrue(list.isFinishing());
        Phone.returnResult(list, main, listRequest);
        Phone.close(list);
        // Tab index 1 of the main pager is the one the message names, reached because the list's
        // result was delivered to main.
        assertEquals("the city tab", 1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    @Test
    public void expiredAndUsedCouponsCanNotBeUsedAndAnIntercityOneAnswersItsService() throws Exception {
        logIn("13800000042");
        Activity list = Phone.start(new Intent(RuntimeEnvironment.getApplication(), DiscountSelectActivity.class)
                .putExtra("type", true));
        Phone.settle();
        // Position 4 is the expired coupon, so even a tap on the whole row is refused.
        Phone.tap(coupon(list, 4));
        assertEquals("已经过期了", Phone.toast());
        // Position 5 is the used coupon; its use button is refused with its own toast.
        Phone.tap(coupon(list, 5).findViewById(R.id.item_discount_select_use));
        assertEquals("已使用过了", Phone.toast());
        // getNextStartedActivity returns null when nothing was started, so neither refusal opened
        // a detail screen or closed the list.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());

        // Position 2 is the intercity 10 yuan coupon. Because the list was started with "type"
        // set, using it finishes the list with result code 1120 and an int extra "type" of 1.
        Phone.tap(coupon(list, 2).findViewById(R.id.item_discount_select_use));
        assertTrue(list.isFinishing());
        assertEquals(1120, shadowOf(list).getResultCode());
        assertEquals(1, shadowOf(list).getResultIntent().getIntExtra("type", 0));
    }

    /** Opens the coupons from the payment sheet and uses the one at this position. */
    private static void pick(Activity order, Dialog payment, int position) {
        // The discounts row of the payment dialog opens the coupon list from the order screen, and
        // its intent is peeked so it can be returned as the request.
        Phone.tap(payment.findViewById(R.id.dialog_pay_total_discounts_lin));
        Intent request = shadowOf(order).peekNextStartedActivity();
        Activity list = Phone.next(order);
        Phone.settle();
        // The result is returned to the order before the list is closed, and the final settle lets
        // the order apply it before the caller reads the dialog.
        Phone.tap(coupon(list, position).findViewById(R.id.item_discount_select_use));
        Phone.returnResult(list, order, request);
        Phone.close(list);
        Phone.settle();
    }

    @Test
    public void aCouponPickedForATripLowersItsPaymentUnlessItIsForAnotherService() throws Exception {
        // With stepMillis at 0 the trip moves only through the explicit step calls below.
        backend.orders.stepMillis = 0;
        logIn("13800000043");
        String trip = cityOrder();
        // The empty loop advances the trip until step reports 9, the point at which the detail
        // screen opens with a payment dialog.
        while (backend.orders.step(trip) != 9) { }
        Activity order = Phone.start(new Intent(RuntimeEnvironment.getApplication(), CityOrderDetailActivity.class)
                .putExtra("id", trip).putExtra("type", true));
        Phone.settle();
        Dialog payment = Phone.dialog();
        TextView pay = payment.findViewById(R.id.dialog_pay_pay);
        // A 10.80 fare minus the 5 yuan city coupon at position 0 gives the 5.80 checked next.
        assertEquals("确认支付10.80元", pay.getText().toString());

        pick(order, payment, 0);
        assertEquals("确认支付5.80元", pay.getText().toString());
        // The intercity coupon at position 2 is refused with a toast, and the dialog stays open
        // with the earlier 5.80 amount unchanged.
        pick(order, payment, 2);
        assertEquals("仅限城际出行", Phone.toast());
        assertTrue(payment.isShowing());
        assertEquals("确认支付5.80元", pay.getText().toString());
    }
}

/*
 * Tests the trip list opened from the drawer. A @Before sets stepMillis to 0 so orders advance
 * only through step calls, and trip builds a city order, steps it to the end and can mark it paid.
 * The helpers read the all-trips and to-evaluate tabs that the activity exposes: row scrolls a
 * position into view and returns its item view, rows counts adapter items, and status reads a
 * row's label. The tests check row order and opening details or payment, paging ten at a time with
 * refresh, and an evaluated trip leaving the to-evaluate tab. They also check the toast when the
 * server refuses the list for an old token.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class MyJourneyActivityTest extends AppTest {

    @Before
    public void driverOnlyMovesWhenTold() {
        // Runs before each test, so no order advances on a timer during a test.
        backend.orders.stepMillis = 0;
    }

    /** A city trip of the logged-in user, driven to its end: to pay, or paid (then to evaluate). */
    private String trip(boolean paid) throws Exception {
        String id = cityOrder();
        while (backend.orders.step(id) != 9) { }
        // Only paid trips reach the to-evaluate state; unpaid ones wait for payment.
        if (paid) backend.orders.markPaid(id);
        return id;
    }

    /** The row at this position of the tab's list, scrolled into view. */
    private static View row(Fragment tab, int position) {
        RecyclerView list = tab.getView().findViewById(R.id.my_journey_recycler);
        // scrollToPosition only requests the scroll; the 100 ms idle lets layout bind the holder,
        // without which findViewHolderForAdapterPosition can return null for an off-screen row.
        list.scrollToPosition(position);
        Phone.idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Fragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.my_journey_recycler)).getAdapter().getItemCount();
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.item_my_journey_status)).getText().toString();
    }

    @Test
    public void myTripsFromTheDrawerOpenEachTripsDetailAndThePayment() throws Exception {
        logIn("13800000031");
        String done = trip(true);
        MainActivity main = openApp();
        // An intercity order for the next day is posted straight to the API between the two city
        // trips; 24 * 3600 * 1000 = 86,400,000 ms still fits in an int.
        String intercity = post(API + "/order/subOrder", "startCityCode", "410100", "endCityCode", "410200",
                "startLocation", "二七纪念塔", "endLocation", "开封站", "number", "1", "phone", "13800000031", "payType", "1",
                "startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()
                        + 24 * 3600 * 1000)), "startTime", "08:00-09:00").getJSONObject("data").getString("intercityOrderId");
        String unpaid = trip(false);

        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_my_journey);
        MyJourneyActivity journey = (MyJourneyActivity) Phone.next(main);
        Phone.settle();
        // The three rows come in reverse order of creation: the unpaid trip is row 0, the
        // intercity order row 1 and the paid trip row 2.
        assertEquals(3, rows(journey.myJourneyAllFragment));
        assertEquals("待支付", status(row(journey.myJourneyAllFragment, 0)));
        assertEquals("待评价", status(row(journey.myJourneyAllFragment, 2)));
        // A trip past payment hides its pay area.
        assertEquals(View.GONE, row(journey.myJourneyAllFragment, 2).findViewById(R.id.item_my_journey_pay_lin).getVisibility());

        // The evaluate tab switches the pager to page 1, which lists only the paid trip.
        Phone.tap(journey, R.id.my_journey_evaluate);
        assertEquals(1, ((ViewPager) journey.findViewById(R.id.my_journey_view_pager)).getCurrentItem());
        assertEquals(1, rows(journey.myJourneyEvaluateFragment));
        Phone.tap(row(journey.myJourneyEvaluateFragment, 0));
        // getNextStartedActivity reads the intent without launching the screen, which is enough to
        // check its class and id extra.
        Intent opened = shadowOf(journey).getNextStartedActivity();
        assertEquals(CityOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(done, opened.getStringExtra("id"));

        Phone.tap(journey, R.id.my_journey_all);
        Phone.tap(row(journey.myJourneyAllFragment, 1));
        opened = shadowOf(journey).getNextStartedActivity();
        assertEquals(IntercityOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(intercity, opened.getStringExtra("id"));

        // The row's pay button opens the payment screen for the unpaid trip, which shows its pay
        // dialog after loading.
        Phone.tap(row(journey.myJourneyAllFragment, 0).findViewById(R.id.item_my_journey_pay));
        Activity payment = Phone.next(journey);
        Phone.settle();
        assertEquals(unpaid, payment.getIntent().getStringExtra("id"));
        assertEquals("确认支付10.80元",
                ((TextView) Phone.dialog().findViewById(R.id.dialog_pay_pay)).getText().toString());
    }

    @Test
    public void bothTabsLoadTenTripsAPageUntilTheLastAndARefreshStartsOver() throws Exception {
        logIn("13800000032");
        // Eleven paid trips and one unpaid make 12 in all and 11 to evaluate, so each tab needs a
        // second page.
        for (int i = 0; i < 11; i++) trip(true);
        trip(false);
        MyJourneyActivity journey = Phone.start(MyJourneyActivity.class);
        Phone.settle();
        pages(journey.myJourneyAllFragment, 12);
        pages(journey.myJourneyEvaluateFragment, 11);
    }

    /** The tab pulled up to its end and down again, as the refresh frame's gestures do. */
    private static void pages(Fragment tab, int all) {
        SmartRefreshLayout frame = tab.getView().findViewById(R.id.my_journey_smart);
        // With all 12: the first load gives 10, loading more gives 12, and a further load returns
        // false; a refresh brings it back to 10 and allows loading again, which again reaches 12.
        assertEquals(10, rows(tab));
        assertTrue(frame.autoLoadMore());
        Phone.settle();
        assertEquals(all, rows(tab));
        assertFalse("after the last page nothing more loads", frame.autoLoadMore());
        assertTrue(frame.autoRefresh());
        Phone.settle();
        assertEquals(10, rows(tab));
        assertTrue("a refresh lets it load more again", frame.autoLoadMore());
        Phone.settle();
        assertEquals(all, rows(tab));
    }

    @Test
    public void aTripEvaluatedInItsDetailLeavesTheTabOfTripsToEvaluate() throws Exception {
        logIn("13800000033");
        trip(true);
        MyJourneyActivity journey = Phone.start(MyJourneyActivity.class);
        Phone.settle();
        Phone.tap(row(journey.myJourneyAllFragment, 0));
        // peek leaves the intent queued, so next can still start the detail, and the saved request
        // is used later to send the detail's result back.
        Intent request = shadowOf(journey).peekNextStartedActivity();
        Activity detail = Phone.next(journey);
        Phone.settle();

        ViewGroup stars = detail.findViewById(R.id.city_order_detail_bottom_evaluate_orders_rating_bar);
        // Tapping the first star opens the evaluation dialog, where the test picks the fifth star
        // and the first tag before confirming.
        Phone.tap(stars.getChildAt(0));
        Dialog evaluate = Phone.dialog();
        Phone.tap(((ViewGroup) evaluate.findViewById(R.id.item_order_evaluate_rating_bar)).getChildAt(4));
        Phone.tap(((ViewGroup) evaluate.findViewById(R.id.item_order_evaluate_flow_layout)).getChildAt(0));
        Phone.tap(evaluate.findViewById(R.id.item_order_evaluate_confirm));
        Phone.settle();
        // Back sets the detail's result; returnResult delivers it to the list with the original
        // request, after which both tabs show the trip as evaluated.
        detail.onBackPressed();
        Phone.returnResult(detail, journey, request);
        Phone.close(detail);
        Phone.settle();
        assertEquals("已完成", status(row(journey.myJourneyAllFragment, 0)));
        assertEquals(0, rows(journey.myJourneyEvaluateFragment));
        assertEquals(View.VISIBLE,
                journey.myJourneyEvaluateFragment.getView().findViewById(R.id.my_journey_null).getVisibility());
    }

    @Test
    public void aRefusedListReachesTheUser() throws Exception {
        // A second login for the same phone makes the server drop the first token, so storing the
        // first login again leaves the app with a refused token.
        LoginVerificationBean before = logIn("13800000034");
        logIn("13800000034");
        SpHelper.setUserInfo(before);
        Phone.start(MyJourneyActivity.class);
        Phone.settle();
        assertEquals("登录已失效，请重新登录", Phone.toast());
    }
}

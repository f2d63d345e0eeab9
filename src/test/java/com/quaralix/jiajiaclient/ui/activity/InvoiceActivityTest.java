/*
 * Tests invoicing paid city trips. paidTrip creates trips worth 10.80 each through the backend.
 * The list is reached from My trips or by a direct start, and a form screen that starts from trip
 * ids is checked on its own. The invoices screen holds a ViewPager whose tabs are at index 0
 * (trips to invoice), 1 (history) and 2 (help). Its total line sums the selected trips, and its
 * select-all box reflects only the trips loaded so far. The form's checks are driven in the order
 * in which they fire.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class InvoiceActivityTest extends AppTest {

    @Before
    public void driverOnlyMovesWhenTold() {
        backend.orders.stepMillis = 0;
    }

    /** A finished city trip that the user paid (10.80 yuan): one that can be invoiced. */
    private String paidTrip() throws Exception {
        String id = cityOrder();
        while (backend.orders.step(id) != 9) { }
        backend.orders.markPaid(id);
        return id;
    }

    /**
     * Scrolling and idling before the lookup keeps findViewHolderForAdapterPosition from returning
     * null for a row that is off screen.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        rows.scrollToPosition(position);
        Phone.idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tripsInvoicedFromMyTripsShowInTheHistoryAndLeaveTheList() throws Exception {
        logIn("13800000051");
        paidTrip();
        paidTrip();
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_my_journey);
        Activity journey = Phone.next(main);
        Phone.settle();
        Phone.tap(journey, R.id.title_bar_title_right);
        Activity invoices = Phone.next(journey);
        Phone.settle();

        Phone.tap(invoices, R.id.invoice_all_check);
        // Select-all over two trips gives 2 × 10.80 = 21.60.
        assertEquals("2个行程，共计21.60元", text(invoices, R.id.invoice_all_order_money));
        Phone.tap(invoices, R.id.invoice_all_next);
        Activity form = Phone.next(invoices);
        Phone.settle();
        assertEquals("发票总额21.60元", text(form, R.id.invoice_message_all_money));
        assertEquals("共 2 张", text(form, R.id.invoice_message_all_size));
        Phone.type(form, R.id.invoice_message_title, "郑州示例科技有限公司");
        Phone.type(form, R.id.invoice_message_duty_paragraph, "91410100MA00000000");
        Phone.type(form, R.id.invoice_message_e_mail, "fp@example.com");
        Phone.tap(form, R.id.invoice_message_submit);
        // Submitting the form opens a confirm dialog; the invoice is sent only from that dialog's
        // button.
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_invoice_submit));
        Phone.settle();
        Activity result = Phone.next(form);
        Phone.close(form);
        Phone.tap(result, R.id.invoice_result_main);
        Phone.close(result);
        Phone.settle();

        // Back on the invoices screen, the pager has moved to history, and the invoiced trips have
        // left the list with a total of zero.
        assertEquals(1, ((ViewPager) invoices.findViewById(R.id.invoice_view_pager)).getCurrentItem());
        assertEquals(0, ((RecyclerView) invoices.findViewById(R.id.invoice_all_recycler)).getAdapter().getItemCount());
        assertEquals("0个行程，共计0.00元", text(invoices, R.id.invoice_all_order_money));
        Phone.tap(row(invoices, R.id.invoice_history_recycler, 0));
        Activity detail = Phone.next(invoices);
        Phone.settle();
        assertEquals("公司发票", text(detail, R.id.invoice_history_detail_title));
        assertEquals("郑州示例科技有限公司", text(detail, R.id.invoice_message_title));
        assertEquals("91410100MA00000000", text(detail, R.id.invoice_history_detail_paragraph));
        assertEquals("发票总额 21.60 元", text(detail, R.id.invoice_history_detail_all_money));

        Phone.tap(invoices, R.id.invoice_help);
        // The help button moves to tab 2, which shows three entries.
        assertEquals(2, ((ViewPager) invoices.findViewById(R.id.invoice_view_pager)).getCurrentItem());
        assertEquals(3, ((RecyclerView) invoices.findViewById(R.id.invoice_help_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void oneOrAllTripsAreSelectedAcrossPagesWithTheirSum() throws Exception {
        logIn("13800000052");
        // Eleven trips fill the first page of ten and leave one for the next page.
        for (int i = 0; i < 11; i++) paidTrip();
        Activity journey = Phone.start(MyJourneyActivity.class);
        Phone.tap(journey, R.id.title_bar_title_right);
        Activity invoices = Phone.next(journey);
        Phone.settle();
        Phone.tap(invoices, R.id.invoice_all_next);
        assertEquals("请先选择开票订单~", Phone.toast());
        assertNull(shadowOf(invoices).getNextStartedActivity());

        Phone.tap(row(invoices, R.id.invoice_all_recycler, 3));
        // Tapping row 3 selects that one trip: 1 × 10.80.
        assertEquals("1个行程，共计10.80元", text(invoices, R.id.invoice_all_order_money));
        Phone.tap(invoices, R.id.invoice_all_check);
        // Select-all covers only the ten loaded rows: 10 × 10.80 = 108.00.
        assertEquals("10个行程，共计108.00元", text(invoices, R.id.invoice_all_order_money));
        CheckBox all = invoices.findViewById(R.id.invoice_all_check);
        ((SmartRefreshLayout) invoices.findViewById(R.id.invoice_all_smart)).autoLoadMore();
        Phone.settle();
        // Loading the next page adds an unselected trip, so the select-all box clears.
        assertFalse("the next page's trip is not selected", all.isChecked());
        Phone.tap(row(invoices, R.id.invoice_all_recycler, 10));
        assertTrue(all.isChecked());
        // Selecting the eleventh trip checks the box again: 11 × 10.80 = 118.80.
        assertEquals("11个行程，共计118.80元", text(invoices, R.id.invoice_all_order_money));
    }

    @Test
    public void theFormChecksTitleTaxNumberEmailAndTripsAndShowsTheServersRefusal() throws Exception {
        logIn("13800000053");
        Activity form = form(paidTrip());
        Phone.tap(form, R.id.invoice_message_submit);
        // The title is checked first. The tax number is required only until the personal option is
        // chosen, and after that the email is checked.
        assertEquals("请填写发票抬头", Phone.toast());
        Phone.type(form, R.id.invoice_message_title, "张三");
        Phone.tap(form, R.id.invoice_message_submit);
        assertEquals("请填写纳税人识别号", Phone.toast());
        Phone.tap(form, R.id.invoice_message_personage);
        Phone.tap(form, R.id.invoice_message_submit);
        assertEquals("a person needs no tax number", "请填写电子邮箱", Phone.toast());
        // An address without an @ passes the form's checks. It is refused only after the confirm
        // dialog and settle, and the form then stays open without starting anything.
        Phone.type(form, R.id.invoice_message_e_mail, "zhangsan");
        Phone.tap(form, R.id.invoice_message_submit);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_invoice_submit));
        Phone.settle();
        assertEquals("请填写正确的电子邮箱", Phone.toast());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());

        // A form opened with no trips shows its toast at once.
        Activity none = form();
        assertEquals("请选择开发票的订单", Phone.toast());
        Phone.type(none, R.id.invoice_message_title, "张三");
        Phone.tap(none, R.id.invoice_message_personage);
        Phone.type(none, R.id.invoice_message_e_mail, "zs@example.com");
        // Counting the toasts proves that submitting shows a new toast, not just the one left over
        // from opening.
        int toasts = ShadowToast.shownToastCount();
        Phone.tap(none, R.id.invoice_message_submit);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择开发票的订单", Phone.toast());
    }

    /** The invoice form for these trips, as the list of trips to invoice starts it. */
    private static Activity form(String... trips) {
        // The trip ids are passed as an ArrayList under the "data" extra.
        Activity form = Phone.start(new Intent(RuntimeEnvironment.getApplication(), InvoiceMessageActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(trips))));
        Phone.settle();
        return form;
    }
}

/*
 * Tests the invoice issue screen with a finished, paid trip. issue() logs in, books an order,
 * steps it to state 9 and marks it paid. It reads the order list as the app does and starts
 * InvoiceIssueActivity with the total in "money" and the orders in "data". confirm() submits,
 * confirms in the sheet and returns the next started screen. Tests cover a company invoice
 * reaching the history, the field checks in order, a personal invoice's stored type and remarks,
 * and the server refusing a second invoice for one trip.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class InvoiceIssueActivityTest extends AppTest {

    /**
     * Set by issue. The last test needs it for the server's refusal message.
     */
    private String id;
    /**
     * Set by issue from the order's total. It is the amount the screen and the history must show.
     */
    private double money;

    @Before
    public void driverWaitsForTheTest() {
        // JUnit runs AppTest's startBackend first, so backend exists here.
        backend.orders.stepMillis = 0;
    }

    /** The issue screen for the user's paid and finished trip, as the old invoice list opens it. */
    private InvoiceIssueActivity issue(String phone) throws Exception {
        logIn(phone);
        id = post(API + "/order/down", "fromaddress", "郑州站", "fromlatitude", "34.745712", "fromlongitude", "113.658613",
                "toaddress", "河南博物院", "tolatitude", "34.788695", "tolongitude", "113.672027", "cartype", "1", "subscribe", "1")
                .getJSONObject("data").getString("id");
        // step returns the new state. The empty loop runs until the trip reaches state 9.
        while (backend.orders.step(id) != 9) {
        }
        backend.orders.markPaid(id);
        // the orders as the old order list reads them
        ArrayList<UnderWayOrderBean> orders = new ArrayList<>(JSON.parseArray(
                post(API + "/order/all/list", "page", "1").getJSONArray("data").toJSONString(), UnderWayOrderBean.class));
        // The new user has this one order, so index 0 is the trip being invoiced.
        money = orders.get(0).getTotal();
        InvoiceIssueActivity issue = Phone.start(new Intent(RuntimeEnvironment.getApplication(), InvoiceIssueActivity.class)
                .putExtra("money", money).putExtra("data", orders));
        return issue;
    }

    /** The invoice confirmed in the sheet; answers the screen started next. */
    private static Activity confirm(InvoiceIssueActivity issue) {
        Phone.tap(issue, R.id.invoice_issue_commit);
        Dialog sheet = Phone.dialog();
        Phone.tap(sheet.findViewById(R.id.layout_invoice_commit));
        Phone.settle();
        // Returns null when no screen was started, which the last test relies on for a refused
        // invoice.
        return Phone.next(issue);
    }

    @Test
    public void aCompanyInvoiceIsIssuedAndShowsInTheHistory() throws Exception {
        InvoiceIssueActivity issue = issue("13800000531");
        // money is a double, so the expected text uses Java's default double formatting of it.
        assertTrue(Phone.screen(issue).contains(money + "元 | 发票张数 | 共1张"));
        Phone.type(issue, R.id.invoice_issue_et_head, "示例科技有限公司");
        Phone.type(issue, R.id.invoice_issue_et_code, "91410100MA0000000X");
        Phone.type(issue, R.id.invoice_issue_et_email, "finance@example.com");

        Activity succeed = confirm(issue);
        assertEquals(1020, shadowOf(issue).getResultCode());
        assertTrue(succeed instanceof InvoiceSucceedActivity);
        Phone.tap(succeed, R.id.invoice_succeed_history);
        Activity history = Phone.next(succeed);
        // The success screen finishes itself when it opens the history.
        assertTrue(succeed.isFinishing());
        Phone.settle();
        String shown = Phone.screen(history);
        assertTrue(shown, shown.contains("公司发票 | 已开票 | 开票时间："));
        // The history row ends with the amount, so the whole trip total is what was invoiced.
        assertTrue(shown, shown.endsWith(" | " + money + " 元"));
        assertEquals(View.GONE, history.findViewById(R.id.invoice_null).getVisibility());
    }

    @Test
    public void eachFieldIsCheckedAndAPersonalInvoiceNeedsNoTaxNumber() throws Exception {
        InvoiceIssueActivity issue = issue("13800000532");
        // The checks fire one at a time, in this order: company name, tax number, email present,
        // email format.
        Phone.tap(issue, R.id.invoice_issue_commit);
        assertEquals("请填写公司名称", Phone.toast());
        Phone.type(issue, R.id.invoice_issue_et_head, "张三");
        Phone.tap(issue, R.id.invoice_issue_commit);
        assertEquals("填写纳税人识别号", Phone.toast());
        // The personal option hides the tax-number row, so that check no longer applies on the
        // next submit.
        Phone.tap(issue, R.id.invoice_issue_radio_button_personage);
        assertEquals(View.GONE, issue.findViewById(R.id.invoice_issue_lin).getVisibility());
        Phone.tap(issue, R.id.invoice_issue_commit);
        assertEquals("请填写电子邮箱", Phone.toast());
        Phone.type(issue, R.id.invoice_issue_et_email, "zhangsan@example");
        Phone.tap(issue, R.id.invoice_issue_commit);
        assertEquals("请填写正确的电子邮箱", Phone.toast());
        Phone.type(issue, R.id.invoice_issue_et_email, "zhangsan@example.com");
        // Ticking this box is what makes the stored remarks read 附行程单.
        Phone.tap(issue, R.id.invoice_issue_check_box);

        assertTrue(confirm(issue) instanceof InvoiceSucceedActivity);
        // This user has only the one invoice, so index 0 is the invoice just issued.
        JSONObject invoice = post(API + "/invoice/getlist", "page", "1").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        JSONObject detail = post(API + "/invoice/getinfo", "invoiceId", invoice.getString("id")).getJSONObject("data");
        assertEquals("个人发票", detail.getString("typeName"));
        assertEquals("附行程单", detail.getString("remarks"));

        InvoiceIssueActivity again = Phone.start(new Intent(RuntimeEnvironment.getApplication(), InvoiceIssueActivity.class)
                .putExtras(issue.getIntent()));
        Phone.type(again, R.id.invoice_issue_et_head, "张三");
        Phone.type(again, R.id.invoice_issue_et_code, "X");
        Phone.type(again, R.id.invoice_issue_et_email, "zhangsan@example.com");
        // The server refuses the invoice, so no screen starts and confirm returns null. The toast
        // names the refused order id.
        assertEquals("the trip is invoiced once", null, confirm(again));
        assertEquals("订单" + id + "不能开票", Phone.toast());
    }
}

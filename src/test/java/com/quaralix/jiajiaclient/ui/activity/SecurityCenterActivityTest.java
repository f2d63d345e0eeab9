/*
 * Tests the security centre: adding an emergency contact end to end, the checks on the add form,
 * and the call-police screen, which must dial 110 and report the trip. Navigation taps views and
 * takes the next started activity, while backend collections such as accounts.policeReports are
 * read directly to see what the server received. Two tests make the stored login stale by logging
 * the same number in again and then restoring the earlier user with SpHelper.setUserInfo. The app
 * then sends a token the server no longer accepts.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SecurityCenterActivityTest extends AppTest {

    /**
     * Pops the next started intent and checks that it is ACTION_CALL with data "tel:" plus the
     * number. Because getNextStartedActivity consumes the intent, call this once for each expected
     * dial.
     */
    private static void dialled(Activity activity, String number) {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void anEmergencyContactIsAddedFromTheSecurityCentre() throws Exception {
        logIn("13800000291");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_security);
        Activity security = Phone.next(main);
        Phone.settle();
        // This TextView belongs to the security screen and is kept across the whole test, so the
        // last assertion shows the row was refreshed after returning from the contacts list.
        TextView status = security.findViewById(R.id.security_center_contacts_text);
        assertEquals("未设置", status.getText().toString());
        Phone.tap(security, R.id.security_center_contacts_lin);
        Activity contacts = Phone.next(security);
        Phone.settle();
        // With no contacts yet, the empty placeholder is visible; after the add it must be GONE.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.emergency_contact_null).getVisibility());

        Phone.tap(contacts, R.id.emergency_contact_add);
        Activity add = Phone.next(contacts);
        Phone.type(add, R.id.add_contacts_name, "王芳");
        Phone.type(add, R.id.add_contacts_phone, "13900000291");
        Phone.tap(add, R.id.constans_bt);
        Phone.settle();
        assertEquals("添加成功", Phone.toast());
        // The add screen finishes itself on success. Closing it explicitly lets the contacts
        // screen resume and reload its list.
        assertTrue(add.isFinishing());
        Phone.close(add);
        Phone.settle();
        assertEquals(View.GONE, contacts.findViewById(R.id.emergency_contact_null).getVisibility());
        ListView list = contacts.findViewById(R.id.emergency_contact_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // The whole screen text is the failure message; each row renders as name, a bar, then the
        // number.
        assertTrue(Phone.screen(contacts), Phone.screen(contacts).contains("王芳 | 13900000291"));
        Phone.close(contacts);
        Phone.settle();
        assertEquals("已设置", status.getText().toString());
    }

    @Test
    public void aContactNeedsBothFieldsAndAPhoneNumberAndALiveLogin() throws Exception {
        String phone = "13800000292";
        LoginVerificationBean user = logIn(phone);
        Activity add = Phone.start(EmergencyContactAddActivity.class);
        Phone.type(add, R.id.add_contacts_phone, "13900000292");
        // Only the phone is filled, so the form reports incomplete contact info before any number
        // check.
        Phone.tap(add, R.id.constans_bt);
        assertEquals("请完善联系人信息", Phone.toast());
        Phone.type(add, R.id.add_contacts_name, "王芳");
        // "1290000029" has ten digits and starts with 12, so it fails the phone-number format
        // check even though the name is now filled.
        Phone.type(add, R.id.add_contacts_phone, "1290000029");
        Phone.tap(add, R.id.constans_bt);
        assertEquals("手机号格式错误，请重新输入", Phone.toast());

        logIn(phone); // the same number logs in on another phone: this one's login lapses
        // Putting the earlier user back makes the next request carry the token the second login
        // invalidated.
        SpHelper.setUserInfo(user);
        Phone.type(add, R.id.add_contacts_phone, "13900000292");
        Phone.tap(add, R.id.constans_bt);
        Phone.settle();
        assertEquals("登录已失效，请重新登录", Phone.toast());
        // When the server refuses, the form stays open so nothing typed is lost.
        assertFalse(add.isFinishing());
    }

    @Test
    public void thePoliceAreCalledWithTheOrderOfTheTrip() throws Exception {
        logIn("13800000301");
        // With stepMillis at zero, the busy loop below can advance the order until step returns 8,
        // the state in which the detail screen shows the police action.
        backend.orders.stepMillis = 0;
        String orderId = cityOrder();
        while (backend.orders.step(orderId) != 8) { }
        Activity detail = Phone.start(new Intent(RuntimeEnvironment.getApplication(), CityOrderDetailActivity.class)
                .putExtra("id", orderId));
        Phone.settle();
        Phone.tap(detail, R.id.city_order_detail_bottom_underway_orders_police);
        Activity police = Phone.next(detail);
        // The first allow comes before the address is read; the second, after confirm, comes
        // before the call intent is checked.
        Phone.allow(police);
        Phone.settle();
        TextView address = police.findViewById(R.id.call_police_address);
        assertEquals("河南省郑州市二七区二七广场靠近二七纪念塔", address.getText().toString());
        Phone.tap(police, R.id.call_police_confirm);
        Phone.settle();
        Phone.allow(police);
        dialled(police, "110");
        // The report must carry the trip's order id, the same address the screen showed, and the
        // latitude as a string.
        JSONObject report = backend.accounts.policeReports.get(0);
        assertEquals(orderId, report.getString("orderId"));
        assertEquals(address.getText().toString(), report.getString("address"));
        assertEquals("34.754012", report.getString("lat"));
    }

    @Test
    public void thePoliceAreCalledEvenWhenTheServerRefusesTheReport() throws Exception {
        LoginVerificationBean user = logIn("13800000302");
        logIn("13800000302"); // the same number logs in on another phone: this one's login lapses
        SpHelper.setUserInfo(user);
        Activity security = Phone.start(SecurityCenterActivity.class);
        Phone.settle();
        Phone.tap(security, R.id.security_center_police);
        Activity police = Phone.next(security);
        Phone.allow(police);
        Phone.tap(police, R.id.call_police_confirm);
        Phone.settle();
        // The report is refused with the lapsed-login toast, yet the dial below still happens and
        // no report is stored.
        assertEquals("登录已失效，请重新登录", Phone.toast());
        Phone.allow(police);
        dialled(police, "110");
        assertTrue(backend.accounts.policeReports.isEmpty());
    }
}

/*
 * Tests the passenger list used when booking an intercity trip. One test adds a passenger and
 * picks it into the order, one checks the add screen's validations, and one checks paging and
 * picking from the phone's contacts. Screens are chained with Phone.next, and results are handed
 * back with Phone.returnResult. The contacts test fakes the contacts provider with a RoboCursor
 * registered on the content resolver for the picked URI.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.PassengerBean;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;

public class PassengerActivityTest extends AppTest {

    private static RecyclerView list(Activity passengers) {
        return passengers.findViewById(R.id.passenger_recycler_view);
    }

    @Test
    public void aPassengerAddedToTheListIsPickedIntoTheOrder() throws Exception {
        logIn("13800000231");
        // IntercityAffirmActivityTest.toKaifeng returns the intercity confirm screen, where the
        // phone selector lives.
        Activity affirm = IntercityAffirmActivityTest.toKaifeng(openApp());
        Phone.tap(affirm, R.id.intercity_affirm_phone_number_select);
        PassengerActivity passengers = (PassengerActivity) Phone.next(affirm);
        Phone.settle();
        // A new user has no passengers, so the empty view shows.
        assertEquals(View.VISIBLE, passengers.findViewById(R.id.passenger_null).getVisibility());

        Phone.tap(passengers.passengerTitleBar.getTitleBarTitleRight());
        Activity add = Phone.next(passengers);
        Phone.type(add, R.id.passenger_add_name, "王五");
        Phone.type(add, R.id.passenger_add_phone, "13700000007");
        Phone.tap(add, R.id.passenger_add_save);
        Phone.settle();
        assertEquals("添加成功", Phone.toast());
        // Handing the add screen's result to the list makes it reload, and the empty view is
        // hidden.
        Phone.returnResult(add, passengers, add.getIntent());
        Phone.settle();
        assertEquals(View.GONE, passengers.findViewById(R.id.passenger_null).getVisibility());
        View row = list(passengers).getChildAt(0);
        // text finds the first view with that id in the activity, here the name in row 0.
        assertEquals("王五", IntercityAffirmActivityTest.text(passengers, R.id.item_passenger_name));

        Phone.tap(row);
        // Tapping the row sets the chosen passenger as the list's result, and returning it fills
        // the confirm screen's phone field.
        Phone.returnResult(passengers, affirm, passengers.getIntent());
        assertEquals("13700000007", IntercityAffirmActivityTest.text(affirm, R.id.intercity_affirm_phone_number));
    }

    @Test
    public void aPassengerNeedsANameAndAPhoneThatTheServerAccepts() throws Exception {
        logIn("13800000232");
        AddPassengerActivity add = Phone.start(AddPassengerActivity.class);
        Phone.tap(add, R.id.passenger_add_save);
        assertEquals("请输入姓名", Phone.toast());
        Phone.type(add, R.id.passenger_add_name, "王五");
        Phone.tap(add, R.id.passenger_add_save);
        assertEquals("请输入手机号", Phone.toast());
        // Seven digits pass the local checks and reach the server, whose answer is the format
        // toast, and the screen stays open.
        Phone.type(add, R.id.passenger_add_phone, "1370000");
        Phone.tap(add, R.id.passenger_add_save);
        Phone.settle();
        assertEquals("手机号格式不正确", Phone.toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theListLoadsByPagesAndAContactOfThePhoneBookIsPicked() throws Exception {
        logIn("13800000233");
        // i from 10 to 21 gives twelve passengers, with numbers 13700000010 to 13700000021.
        for (int i = 10; i < 22; i++) {
            post(API + "/user/passenger/add", "oneself", "false", "name", "乘客" + i, "mobile", "137000000" + i);
        }
        PassengerActivity passengers = Phone.start(PassengerActivity.class);
        Phone.settle();
        assertEquals(10, list(passengers).getAdapter().getItemCount());
        // Pages hold ten rows: one more load brings the other two, and the next load finds
        // nothing.
        assertTrue(passengers.passengerSmart.autoLoadMore());
        Phone.settle();
        assertEquals(12, list(passengers).getAdapter().getItemCount());
        assertFalse("the last page", passengers.passengerSmart.autoLoadMore());

        Phone.tap(passengers, R.id.passenger_affirm);
        // The affirm button needs the contacts permission; once it is granted, a pick intent
        // starts.
        Phone.allow(passengers);
        Intent pick = shadowOf(passengers).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.parse("content://com.android.contacts/data/phones/1");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME));
        row.setResults(new Object[][]{{"+86 137-0000-0008", "赵 六"}});
        // The cursor is served for the URI that the pick result points to.
        shadowOf(passengers.getContentResolver()).setCursor(contact, row);
        shadowOf(passengers).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        // Picking a contact ends the screen with result code 1000 and the passenger in the data
        // extra.
        assertEquals(1000, shadowOf(passengers).getResultCode());
        PassengerBean.getList picked = (PassengerBean.getList) shadowOf(passengers).getResultIntent()
                .getSerializableExtra("data");
        // The name loses its space, and the number loses its +86 prefix, spaces and dashes: +86
        // 137-0000-0008 becomes 13700000008.
        assertEquals("赵六 13700000008", picked.getName() + " " + picked.getMobile());
    }
}

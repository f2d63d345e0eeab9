/*
 * Tests that the home and company shortcuts ask to set a missing address, that choosing a place
 * saves it, and that a saved company then answers the address picker directly. The steps that
 * choose a place and follow the home shortcut are shared from CommonAddressActivityTest, and the
 * text reader comes from MainActivityTest.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static com.quaralix.jiajiaclient.ui.activity.CommonAddressActivityTest.choose;
import static com.quaralix.jiajiaclient.ui.activity.CommonAddressActivityTest.homeShortcutGoesTo;
import static com.quaralix.jiajiaclient.ui.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;

public class SelectAddressActivityTest extends AppTest {

    /** The confirm of the "set it now?" prompt, which must say what is missing. */
    private static void confirm(Activity activity, String prompt) {
        // The prompt must be on screen before its confirm is tapped, so a dialog with the wrong
        // wording fails here instead of being confirmed blindly.
        assertTrue(Phone.screen(activity).contains(prompt));
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
    }

    @Test
    public void theCityPanelAsksForAHomeWhenNoneIsSetThenGoesThere() throws Exception {
        logIn("13800000911");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        Phone.tap(main, R.id.fragment_city_home);
        // The home tap goes straight to the missing-home prompt without leaving the main screen.
        confirm(main, "您还没有添加您家的位置，立即去添加？");
        choose(main, "郑州东站");
        assertEquals("家添加成功", Phone.toast());

        // After settling, the home shortcut must lead to the place just chosen.
        Phone.settle();
        homeShortcutGoesTo(main, "郑州东站");
    }

    @Test
    public void thePickerAsksForACompanyWhenNoneIsSetAndItsShortcutAnswersIt() throws Exception {
        logIn("13800000912");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_city);
        Phone.tap(main, R.id.fragment_city_start_Lin);
        Activity select = Phone.next(main);
        // Until a company is saved, the shortcut's label asks for one; after saving, it reads as
        // the one-tap label.
        assertEquals("请设置公司地址", text(select, R.id.select_address_company_text));
        Phone.tap(select, R.id.select_address_company);
        confirm(select, "您还没有添加您的公司家，立即去添加？");
        choose(select, "郑州站");
        assertEquals("公司添加成功", Phone.toast());
        assertEquals("一键回公司", text(select, R.id.select_address_company_text));

        Phone.tap(select, R.id.select_address_company);
        // With a company saved, the tap answers the picker with result code 1120. The result
        // intent has both "type" and "line" true, and the test takes that pair to mean the saved
        // company.
        assertEquals(1120, shadowOf(select).getResultCode());
        Intent answer = shadowOf(select).getResultIntent();
        assertTrue("the saved company", answer.getBooleanExtra("type", false) && answer.getBooleanExtra("line", false));
    }
}

/*
 * Tests saving common addresses and how a saved home feeds the city panel's home shortcut. The
 * static helpers are shared: choose completes an address picker that was started for a result, and
 * homeShortcutGoesTo checks that the shortcut opens ride confirmation with the home as its
 * destination. The second test logs out on the server before saving, so the save is refused and
 * the label keeps its unset prompt.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static com.quaralix.jiajiaclient.ui.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;

public class CommonAddressActivityTest extends AppTest {

    /** In the address picker that `from` opened, the user searches the place and taps the first hit. */
    static void choose(Activity from, String place) {
        // peek leaves the started activity in place for Phone.next. The request is kept so the
        // picker's result answers that same request. The first row after typing is taken as the
        // place, and the picker is closed only after the result is delivered and settled.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity select = Phone.next(from);
        Phone.type(select, R.id.select_address_input, place);
        Phone.tap(((RecyclerView) select.findViewById(R.id.select_address_recycler)).getChildAt(0));
        Phone.returnResult(select, from, request);
        Phone.settle();
        Phone.close(select);
    }

    /** On the city panel the home shortcut, now set, books a ride to that home. */
    static void homeShortcutGoesTo(MainActivity main, String home) {
        Phone.tap(main, R.id.main_radio_city);
        // Before the tap, the home label must read the one-tap-home text.
        assertEquals("一键回家", text(main, R.id.fragment_city_home_site));
        Phone.tap(main, R.id.fragment_city_home);
        Activity affirm = Phone.next(main);
        assertTrue(affirm instanceof CityAffirmActivity);
        // The destination reaches the confirmation screen as the end_city_pio extra, holding the
        // chosen place name.
        assertEquals(home, affirm.getIntent().getStringExtra("end_city_pio"));
    }

    @Test
    public void aHomeSavedInSettingsIsWhereTheHomeShortcutGoes() throws Exception {
        logIn("13800000921");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_setting);
        Activity setting = Phone.next(main);
        Phone.tap(setting, R.id.setting_site);
        Activity addresses = Phone.next(setting);
        assertEquals("请设置家的地址", text(addresses, R.id.common_address_home_site));

        Phone.tap(addresses, R.id.common_address_home);
        choose(addresses, "河南博物院");
        assertEquals("家添加成功", Phone.toast());
        assertEquals("河南博物院", text(addresses, R.id.common_address_home_site));
        // Both settings screens are closed and the main screen is settled before the shortcut is
        // checked, since it must reflect an address saved on another screen.
        Phone.close(addresses);
        Phone.close(setting);
        Phone.settle();
        homeShortcutGoesTo(main, "河南博物院");
    }

    @Test
    public void aSaveTheServerRefusesIsToldAndChangesNothing() throws Exception {
        logIn("13800000922");
        Activity addresses = Phone.start(CommonAddressActivity.class);
        // Logging out through the API after the screen opens makes the later save fail with the
        // login-expired toast, and the company label keeps its unset prompt.
        post(API + "/jwt/logout");
        Phone.tap(addresses, R.id.common_address_company);
        choose(addresses, "郑州站");
        assertEquals("登录已失效，请重新登录", Phone.toast());
        assertEquals("请设置公司地址", text(addresses, R.id.common_address_company_site));
    }
}

/*
 * Checks the intercity tab when the user is logged out and when the device stands in a city with
 * no lines. The second case moves the location stub by setting the system property amap.location.
 * backHome removes it after each test, so later tests go back to the stub's default place.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;

public class IntercityFragmentTest extends AppTest {

    @After
    public void backHome() {
        System.clearProperty("amap.location");
    }

    @Test
    public void aUserNotLoggedInIsAskedToLogInForEitherEnd() throws Exception {
        MainActivity main = openApp();
        // Both the origin and the terminus row send a logged-out user to
        // LoginVerificationActivity.
        Phone.tap(main, R.id.fragment_intercity_lin_site_origin);
        assertTrue(Phone.next(main) instanceof LoginVerificationActivity);
        Phone.tap(main, R.id.fragment_intercity_lin_site_terminus);
        assertTrue(Phone.next(main) instanceof LoginVerificationActivity);
    }

    @Test
    public void aStartCityWithoutLinesIsNotOpen() throws Exception {
        logIn("13800000221");
        // The value is "lat,lng", read by the location stub, and these coordinates lie in 洛阳市, as
        // the expected dialog text shows. The dialog appears on opening; after it is confirmed,
        // the terminus row only toasts that intercity service is not open there.
        System.setProperty("amap.location", "34.684506,112.449208");
        MainActivity main = openApp();
        assertEquals("洛阳市暂未开通，敬请期待！",
                ((TextView) Phone.dialog().findViewById(R.id.dialog_universal_detail)).getText().toString());
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.tap(main, R.id.fragment_intercity_lin_site_terminus);
        assertEquals("洛阳市暂未开通城际，敬请期待", Phone.toast());
    }
}

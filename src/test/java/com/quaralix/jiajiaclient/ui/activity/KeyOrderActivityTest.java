/*
 * Drives the one-tap taxi screen through the Phone helpers against the AppTest backend. The first
 * test opens the screen from the main screen and checks the prefilled phone and start address. It
 * then confirms, checks the taxi call recorded by the backend, and checks the dial intent that
 * follows the permission grant. The second test turns the GPS provider off before opening the
 * screen, so confirming asks the user to locate again. Its dialogs lead to location settings, and
 * coming back with GPS on refills the address without making a taxi call.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class KeyOrderActivityTest extends AppTest {

    /**
     * Reads a TextView's text by id; the cast fails if the id belongs to another view type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void oneClickTaxiSendsWhereTheUserIsThenCallsTheService() throws Exception {
        logIn("13800000022");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_key_order);
        Activity key = Phone.next(main);
        assertTrue(key instanceof KeyOrderActivity);
        assertEquals("13800000022", text(key, R.id.key_order_phone));
        assertEquals("河南省郑州市二七区二七广场靠近二七纪念塔", text(key, R.id.key_order_start_site));

        Phone.tap(key, R.id.key_order_confirm);
        // settle lets the confirm's request reach the backend, so taxiCalls holds this call before
        // it is read.
        Phone.settle();
        assertEquals("河南省郑州市二七区二七广场靠近二七纪念塔", backend.accounts.taxiCalls.get(0).getString("address"));
        assertEquals("34.754012", backend.accounts.taxiCalls.get(0).getString("lat"));
        // The dial intent starts only after the call permission is granted, so allow must come
        // before reading the next started activity.
        Phone.allow(key);
        Intent call = shadowOf(key).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + backend.content.serviceTel, call.getDataString());
    }

    @Test
    public void withoutALocationTheTaxiIsNotCalledUntilTheUserTurnsTheGpsOn() throws Exception {
        logIn("13800000122");
        MainActivity main = openApp();
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The provider is off before the screen opens, so the screen starts without a location.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Phone.tap(main, R.id.main_key_order);
        Activity key = Phone.next(main);
        // Dismisses the dialog shown on opening with GPS off; idle then runs the pending work so
        // the confirm tap below is handled.
        Phone.dialog().cancel();
        Phone.idle();
        Phone.tap(key, R.id.key_order_confirm);
        Dialog dialog = Phone.dialog();
        assertEquals("暂未获取到您的位置信息，请重新定位！", ((TextView) dialog.findViewById(R.id.dialog_universal_detail))
                .getText().toString());

        // The first confirm closes the message; a second dialog opens, and its confirm starts the
        // location-settings screen.
        Phone.tap(dialog.findViewById(R.id.dialog_universal_confirm));
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Intent settings = shadowOf(key).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Although the result is RESULT_CANCELED, the start site fills in, so the screen locates
        // again on coming back from settings.
        shadowOf(key).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Phone.idle();
        assertEquals("河南省郑州市二七区二七广场靠近二七纪念塔", text(key, R.id.key_order_start_site));
        // Getting the location back fills the start site but does not send the taxi call by
        // itself.
        assertTrue(backend.accounts.taxiCalls.isEmpty());
    }
}

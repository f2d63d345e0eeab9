/*
 * Tests the settings screen opened from the main drawer: clearing the cache, the rules page, the
 * traffic switch reaching the main map, the update check, and logout. openSettings stores the main
 * activity and the request intent in fields, so each test calls it first. The switch test needs
 * that request to route the settings result back to main.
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
import android.widget.Switch;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class SettingActivityTest extends AppTest {
    /**
     * The main activity behind settings, kept so its map can be checked after the result returns.
     */
    private MainActivity main;
    /**
     * The intent main started for a result; returnResult needs it to deliver the settings result
     * to main.
     */
    private Intent request;

    /** From the launcher to the drawer's settings. */
    private Activity openSettings() throws Exception {
        logIn("13800000931");
        main = openApp();
        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_setting);
        // Only peeks, so Phone.next below can still take the same started activity.
        request = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity setting = Phone.next(main);
        Phone.settle();
        return setting;
    }

    @Test
    public void theTrafficSwitchReachesTheMapTheCacheIsClearedAndTheDocumentsOpen() throws Exception {
        Activity setting = openSettings();
        // A 4096-byte file makes the cache non-empty; after clearing, the size label must read
        // 0.00KB and the file must be gone.
        try (FileOutputStream cached = new FileOutputStream(new File(setting.getCacheDir(), "page.bin"))) {
            cached.write(new byte[4096]);
        }
        Phone.tap(setting, R.id.setting_clear_cache);
        assertTrue(Phone.screen(setting).contains("确定要清除"));
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        assertEquals("清理完成", Phone.toast());
        assertEquals("0.00KB", ((TextView) setting.findViewById(R.id.setting_cache)).getText().toString());
        assertFalse(new File(setting.getCacheDir(), "page.bin").exists());

        Phone.tap(setting, R.id.setting_rule_law);
        Activity rules = Phone.next(setting);
        Phone.settle();
        assertEquals("规则与法律", ((TextView) rules.findViewById(R.id.title_bar_title)).getText().toString());
        // The rules screen loads a page whose text must contain the rules statement.
        assertTrue(Phone.loadPage(rules).contains("平台规则依据相关法律法规制定"));
        Phone.close(rules);

        AMap map = ((MapView) main.findViewById(R.id.main_map_view)).getMap();
        // Traffic starts off. Checking the switch and closing settings sends a result, and handing
        // it to main turns traffic on.
        assertFalse(map.isTrafficEnabled());
        ((Switch) setting.findViewById(R.id.setting_switch)).setChecked(true);
        Phone.tap(setting, R.id.title_bar_close);
        Phone.returnResult(setting, main, request);
        assertTrue(map.isTrafficEnabled());
    }

    @Test
    public void aSwitchTurnedBackIsNoChange() throws Exception {
        Activity setting = openSettings();
        Switch traffic = setting.findViewById(R.id.setting_switch);
        traffic.setChecked(true);
        traffic.setChecked(false);
        Phone.tap(setting, R.id.title_bar_close);
        // Turning the switch on and then off is no net change, so closing returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
    }

    @Test
    public void theUpdateCheckSaysUpToDateOrOffersTheNewVersion() throws Exception {
        Activity setting = openSettings();
        Phone.tap(setting, R.id.setting_update);
        Phone.settle();
        assertEquals("已是最新版本了~", Phone.toast());
        // With the current version there is only the up-to-date toast and no dialog.
        assertNull(Phone.dialog());

        backend.content.versionNum = 99;
        Phone.tap(setting, R.id.setting_update);
        Phone.settle();
        Dialog update = Phone.dialog();
        // With versionNum set to 99, the dialog offers version 1.0.99.
        assertTrue(Phone.screen(setting).contains("是否升级到1.0.99版本？"));
        // The dismiss button is found by its label and must close the update dialog.
        Phone.tap(MainActivityTest.button(update.getWindow().getDecorView(), "以后再说"));
        assertFalse(update.isShowing());
    }

    @Test
    public void loggingOutEndsTheLoginHereAndOnTheServerSocketAndOpensTheLogin() throws Exception {
        Activity setting = openSettings();
        String user = SpHelper.getUserInfo().getId();
        // The test waits for the socket to be online first, so the later offline wait shows logout
        // ended it.
        Phone.waitUntil(() -> backend.online(user));
        Phone.tap(setting, R.id.setting_out_login);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.settle();
        assertEquals("已退出登录", Phone.toast());
        // Logout empties the stored access token, ends the socket session, clears the base order
        // service, starts the login screen and finishes settings.
        assertTrue(SpHelper.getUserInfo().getAccessToken().isEmpty());
        Phone.waitUntil(() -> !backend.online(user));
        assertNull(MyApp.getInstance().getBaseOrderService());
        assertTrue(Phone.next(setting) instanceof LoginVerificationActivity);
        assertTrue(setting.isFinishing());
    }
}

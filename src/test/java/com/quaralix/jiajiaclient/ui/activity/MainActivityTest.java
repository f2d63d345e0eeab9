/*
 * Tests the main screen end to end against the fake backend and the map, push and banner
 * libraries. It covers the first start of a logged-in user, locating and dragging the map to pick
 * the pick-up point, and a city without service. It also covers the unpaid-trip prompt, banner and
 * notice taps, the start-up version check and the push alias. drag dispatches a touch and then
 * moves the camera, and button searches a view tree for a TextView by its text.
 * ShadowJPushInterface replaces the push alias call only in the test that installs it; it records
 * each alias and answers with a failure code a set number of times before it succeeds.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.ui.fragment.SubstituteFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class MainActivityTest extends AppTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void theMainScreenComesUpWholeForALoggedInUser() throws Exception {
        LoginVerificationBean user = logIn("13800000001");
        MainActivity main = Phone.start(MainActivity.class);
        // The first start-up dialog is confirmed and the permissions granted before settle lets
        // location and loading finish.
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.allow(main);
        Phone.settle();

        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // The pager must hold exactly three pages.
        assertEquals(3, pager.getAdapter().getCount());
        View map = main.findViewById(R.id.main_map_rel);
        // Margins are pixel values; the xhdpi qualifier on this test sets density 2, so each dp
        // figure doubles.
        assertEquals("30dp at density 2", 60, ((ViewGroup.MarginLayoutParams) map.getLayoutParams()).bottomMargin);
        // Picking the substitute tab raises the map's bottom margin and moves the pager to the
        // SubstituteFragment page.
        Phone.tap(main, R.id.main_radio_substitute);
        assertEquals("80dp at density 2", 160, ((ViewGroup.MarginLayoutParams) map.getLayoutParams()).bottomMargin);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()) instanceof SubstituteFragment);
        assertEquals("二七纪念塔", ((TextView) main.findViewById(R.id.main_start_poi)).getText().toString());
        assertEquals("138****0001",
                ((TextView) main.findViewById(R.id.main_drawer_left_personal_phone)).getText().toString());
        assertEquals(View.VISIBLE, ((Banner) main.findViewById(R.id.main_drawer_left_banner)).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_marqueeView_lin).getVisibility());
        // Going online happens in later work, so the test waits for the backend to see the user
        // before reading the order service.
        Phone.waitUntil(() -> backend.online(user.getId()));
        assertTrue(MyApp.getInstance().getBaseOrderService() != null);
    }

    /** The user drags the map: the spot under the pin is looked up and becomes the pick-up point. */
    private static void drag(MainActivity main, double lat, double lng) {
        MapView map = main.findViewById(R.id.main_map_view);
        long now = SystemClock.uptimeMillis();
        // A touch-down is dispatched before the camera moves, so the move follows a user touch as
        // a real drag does; no ACTION_UP is sent.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
        // settle waits for the new centre to be looked up and the pick-up point to update.
        Phone.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMapLocatesTheUserAndADragPicksThePickUpPoint() throws Exception {
        logIn("13800000901");
        MainActivity main = openApp();
        assertEquals("二七纪念塔", text(main, R.id.main_start_poi));
        // The located spot also fills the intercity fragment's origin field.
        assertEquals("二七纪念塔", text(main, R.id.fragment_intercity_tv_site_origin));

        drag(main, 34.788695, 113.672027);
        assertEquals("河南博物院", text(main, R.id.main_start_poi));
        // A drag inside a served city raises no dialog.
        assertNull("郑州 is open", Phone.dialog());
        Phone.tap(main, R.id.main_radio_city);
        assertEquals("河南博物院", text(main, R.id.fragment_city_start_poi));

        // The location button brings back the located spot, undoing the drag in the city
        // fragment's start field.
        Phone.tap(main, R.id.main_location);
        Phone.settle();
        assertEquals("二七纪念塔", text(main, R.id.fragment_city_start_poi));
    }

    @Test
    public void aCityWithoutServiceIsToldAndAnUnknownSpotGoesBack() throws Exception {
        MainActivity main = openApp();
        // This test never logs in, so the map and its lookup also run for a logged-out user.
        drag(main, 34.5935, 112.4562);
        assertEquals("洛阳龙门站", text(main, R.id.main_start_poi));
        Dialog notOpen = Phone.dialog();
        assertTrue(Phone.screen(main).contains("洛阳市暂未开通，敬请期待！"));
        Phone.tap(notOpen.findViewById(R.id.dialog_universal_confirm));

        // A spot the lookup can't name gives the unknown-area toast; the pick-up point keeps its
        // last value, and the camera returns to it, latitude 34.5935 within 1e-9.
        drag(main, 30.0, 100.0);
        assertEquals("未知区域", Phone.toast());
        assertEquals("洛阳龙门站", text(main, R.id.main_start_poi));
        LatLng centre = ((MapView) main.findViewById(R.id.main_map_view)).getMap().getCameraPosition().target;
        assertEquals(34.5935, centre.latitude, 1e-9);
    }

    @Test
    public void anUnpaidTripIsPromptedAndTheServicePhoneComesFromTheAppConfig() throws Exception {
        logIn("13800000903");
        // With stepMillis 0 the driver does not move by itself, so the loop below advances the
        // order by hand.
        backend.orders.stepMillis = 0;
        String orderId = cityOrder();
        while (backend.orders.step(orderId) != 9) ;
        // The service number is changed before the app starts, so the dial below shows that the
        // number is read from the served config.
        backend.content.serviceTel = "4001234567";
        MainActivity main = Phone.start(MainActivity.class);
        Phone.settle();
        // With a trip left to pay, start-up shows a pay prompt; its confirm opens the city order
        // detail with the order id and type true.
        Phone.tap(Phone.dialog().findViewById(R.id.item_order_pay_confirm));
        Activity detail = Phone.next(main);
        assertTrue(detail instanceof CityOrderDetailActivity);
        assertEquals(orderId, detail.getIntent().getStringExtra("id"));
        assertTrue(detail.getIntent().getBooleanExtra("type", false));
        Phone.close(detail);

        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_service);
        // The service item asks for confirmation, and the call permission must be granted before
        // the dial intent starts.
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.allow(main);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void bannersOpenTheirPageOrClaimTheRewardAndNoticesOpenTheirs() throws Exception {
        logIn("13800000904");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Banner banner = main.findViewById(R.id.main_drawer_left_banner);
        ViewGroup pages = (ViewGroup) banner.getViewPager2().getChildAt(0);
        // setCurrentItem moves without animation, and idle lets the pager lay out; the test then
        // taps child 0 of the inner list, taking it to be the page just shown.
        banner.setCurrentItem(1, false);
        Phone.idle();
        Phone.tap(pages.getChildAt(0));
        Activity page = Phone.next(main);
        assertTrue(Phone.loadPage(page).contains("新用户首单立减"));
        assertEquals("新用户专享", text(page, R.id.title_bar_title));
        Phone.close(page);

        // The banner at index 2 claims a reward: the first tap succeeds, and a second tap gets the
        // server's already-claimed answer.
        banner.setCurrentItem(2, false);
        Phone.idle();
        Phone.tap(pages.getChildAt(0));
        Phone.settle();
        assertEquals("领取成功~", Phone.toast());
        Phone.tap(pages.getChildAt(0));
        Phone.settle();
        assertEquals("您已领取过该奖励", Phone.toast());

        // The first notice in the scrolling list opens its own page.
        Phone.tap(((ViewGroup) main.findViewById(R.id.main_marqueeView)).getChildAt(0));
        Activity notice = Phone.next(main);
        assertTrue(Phone.loadPage(notice).contains("上车前请核对车牌号"));
        assertEquals("安全出行提示", text(notice, R.id.title_bar_title));
    }

    @Test
    public void theVersionCheckIsSilentAtStartUnlessTheServerForcesAnUpdate() throws Exception {
        // With the default version data, starting the app shows neither a dialog nor a toast.
        openApp();
        assertNull(Phone.dialog());
        assertNull(Phone.toast());

        // versionNum 99 with isMust makes the server report a forced update, and the app is
        // relaunched from the splash screen so the check runs again.
        backend.content.versionNum = 99;
        backend.content.isMust = true;
        Activity splash = Phone.launch();
        // Three virtual seconds let the splash screen move on to main.
        Phone.idleFor(Duration.ofSeconds(3));
        Activity main = Phone.next(splash);
        Phone.settle();
        Dialog update = Phone.dialog();
        // The number 99 appears as version 1.0.99, and a forced update has no later button.
        assertTrue(Phone.screen(main).contains("是否升级到1.0.99版本？"));
        assertFalse(Phone.screen(main).contains("以后再说"));
        // Back leaves a forced-update dialog showing.
        update.onBackPressed();
        assertTrue("a forced update can't be put off", update.isShowing());
        // The upgrade button starts a view of the download page but keeps the dialog up.
        Phone.tap(button(update.getWindow().getDecorView(), "立即升级"));
        assertEquals("http://download.carhail.example:8888/lskj/downch.html",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(update.isShowing());
    }

    /**
     * Depth-first search for the first TextView whose text equals text; a view is checked before
     * its children, and null comes back if nothing matches. For a view that is not a group, the
     * instanceof test ends the loop at once.
     */
    static View button(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** JPush's service, which answers 6002 (timeout) as often as busy says, then sets the alias. */
    @Implements(JPushInterface.class)
    public static class ShadowJPushInterface {
        /**
         * Each alias passed in, in call order.
         */
        static final List<String> aliases = new ArrayList<>();
        /**
         * Calls still to answer with 6002; each call lowers it, and at 0 or below the answer is 0.
         */
        static int busy;

        @Implementation
        public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
            aliases.add(alias);
            // Post-decrement tests the old value: with busy 1, the first call sees 1 > 0 and
            // answers 6002, leaving 0; the second sees 0 and answers 0, leaving -1.
            callback.gotResult(busy-- > 0 ? 6002 : 0, alias, tags);
        }
    }

    @Test
    @Config(shadows = ShadowJPushInterface.class)
    public void thePushAliasIsTheUsersAndIsSetAgainWhileJPushTimesOut() throws Exception {
        // With busy 1, the first alias call fails and the second succeeds.
        ShadowJPushInterface.busy = 1;
        LoginVerificationBean user = logIn("13800000905");
        openApp();
        String alias = "passenger_" + user.getId();
        assertEquals(Arrays.asList(alias), ShadowJPushInterface.aliases);
        // Within five virtual seconds the app calls once more; ten more seconds bring no third
        // call, because the second one succeeded.
        Phone.idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList(alias, alias), ShadowJPushInterface.aliases);
        Phone.idleFor(Duration.ofSeconds(10));
        assertEquals(2, ShadowJPushInterface.aliases.size());
    }
}

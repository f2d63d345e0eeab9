/*
 * Exercises the personal centre screen for a logged-in account. After its profile load settles,
 * each entry is tapped and the started intent or next activity is checked. The hotline dialog is
 * followed through to a dial intent, and the share dialog is opened. The second test shows how the
 * verification state, loaded from the server or changed by a returned result, decides the badge
 * and the state extra sent to the profile screen.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.SettingActivity;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;

import org.junit.Test;

public class PersonCenterActivityTest extends AppTest {

    @Test
    public void theCentreOpensTheProfileTheWalletThePagesAndTheHotline() throws Exception {
        logIn("13800000511");
        Activity centre = Phone.start(PersonCenterActivity.class);
        Phone.settle();
        // The name field shows the phone with its middle four digits masked, in parentheses.
        assertEquals("(138****0511)", ((TextView) centre.findViewById(R.id.person_center_name)).getText().toString());
        // The verify badge is visible for an unverified account; the second test shows it hidden
        // once the account is verified.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.person_center_bt).getVisibility());

        Phone.tap(centre, R.id.person_center_wallet);
        // The wallet intent carries the account's integral, 10 for this fresh account; the -1
        // default would show the extra was missing.
        assertEquals(10, shadowOf(centre).getNextStartedActivity().getIntExtra("integral", -1));
        Phone.tap(centre, R.id.person_center_photo);
        // getNextStartedActivity removes the start it returns, so each check below sees only the
        // launch from its own tap.
        Intent info = shadowOf(centre).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), info.getComponent().getClassName());
        // state 0 is sent for an unverified account; the second test expects 3 once verified and 2
        // while under review.
        assertEquals(0, info.getIntExtra("state", -1));
        Phone.tap(centre, R.id.person_center_event);
        Intent event = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("http://api.ride.example:8888/admin/views/app/activity.html", event.getStringExtra("data"));
        // The event page is actually started from the intent, and its loaded text must begin with
        // the page title 活动中心.
        assertTrue(Phone.loadPage(Phone.start(event)).startsWith("活动中心"));
        Phone.tap(centre, R.id.person_center_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(centre, R.id.person_center_order);
        assertTrue(Phone.next(centre) instanceof MyOrderListActivity);
        Phone.tap(centre, R.id.person_you_hui);
        assertTrue(Phone.next(centre) instanceof DiscountCouponActivity);
        Phone.tap(centre, R.id.person_center_safty);
        assertTrue(Phone.next(centre) instanceof SafetyCenterActivity);
        Phone.tap(centre, R.id.person_center_rule);
        assertTrue(Phone.next(centre) instanceof TerraceRuleActivity);

        Phone.tap(centre, R.id.person_center_serivce);
        Phone.allow(centre);
        // The dialog is looked up only after Phone.allow answers the permission prompt raised by
        // the hotline tap.
        AlertDialog hotline = (AlertDialog) Phone.dialog();
        assertTrue(Phone.screen(centre), Phone.screen(centre).contains("悦途打车客服热线 | 400 123 4567"));
        Phone.tap(hotline.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's number is the displayed hotline with its spaces removed; ACTION_DIAL
        // opens the dialer without placing the call.
        assertEquals("tel:4001234567", dial.getDataString());

        Phone.tap(centre, R.id.person_center_share);
        Phone.tap(Phone.dialog().findViewById(R.id.lin_wei_xin_friend));
        // The chat app is absent on the test device, so the share target shows a not-installed
        // toast instead of sharing.
        assertEquals("您还没有安装微信", Phone.toast());
    }

    @Test
    public void aVerifiedUserSeesNoVerifyBadgeAndASubmissionMarksTheProfileUnderReview() throws Exception {
        String id = logIn("13800000512").getId();
        // verify marks the account verified on the backend before the screen loads the profile.
        backend.oldAccounts.verify(id);
        Activity centre = Phone.start(PersonCenterActivity.class);
        Phone.settle();
        assertEquals(View.GONE, centre.findViewById(R.id.person_center_bt).getVisibility());
        Phone.tap(centre, R.id.person_center_photo);
        assertEquals(3, shadowOf(centre).getNextStartedActivity().getIntExtra("state", -1));

        logIn("13800000513");
        centre = Phone.start(PersonCenterActivity.class);
        Phone.settle();
        Phone.tap(centre, R.id.person_center_photo);
        Activity info = Phone.next(centre);
        Intent request = info.getIntent();
        // Result 1050, the code the profile screen sets after an ID submission in
        // PersonInfoActivityTest, is returned to the centre and moves the account to under review.
        info.setResult(1050);
        Phone.returnResult(info, centre, request);
        Phone.tap(centre, R.id.person_center_photo);
        assertEquals("under review", 2, shadowOf(centre).getNextStartedActivity().getIntExtra("state", -1));
    }
}

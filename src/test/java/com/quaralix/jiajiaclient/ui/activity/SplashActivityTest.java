/*
 * Checks the splash screen's two paths, which SpHelper's isFirst and isFirstPermission flags
 * select. On a first run, a three-page guide comes first and the consent dialog appears on its
 * last page. On later runs, consent is asked straight away, and MainActivity follows only after a
 * wait that begins once the user consents.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

    /**
     * Both flags are set to true before each test, so each test starts as a first run with consent
     * still to give.
     */
    @Before
    public void firstRun() {
        SpHelper.setIsFirst(true);
        SpHelper.setIsFirstPermission(true);
    }

    @Test
    public void firstRunShowsTheGuideThenTheConsentAndTheLogoOpensTheMainScreen() throws Exception {
        Activity splash = Phone.launch();
        assertTrue(splash instanceof SplashActivity);
        ViewPager guide = splash.findViewById(R.id.splash_view_pager);
        // The guide has three pages, and no dialog is shown while the first page is up.
        assertEquals(3, guide.getAdapter().getCount());
        assertNull(Phone.dialog());

        // Moving to the last page (index 2) and idling brings up the consent dialog, and
        // consenting clears isFirstPermission.
        guide.setCurrentItem(2);
        Phone.idle();
        Dialog consent = Phone.dialog();
        assertNotNull(consent);
        Phone.tap(consent.findViewById(R.id.dialog_privacy_tv_consent));
        assertFalse(SpHelper.getIsFirstPermission());

        // The logo image on the third guide page opens MainActivity and finishes the splash.
        Phone.tap(splash.findViewById(R.id.view_pager_splash_third_image));
        Activity main = Phone.next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsAskForConsentUntilAgreedThenFadeIntoTheMainScreen() throws Exception {
        // With isFirst false the guide is skipped, so the consent dialog is the first thing shown.
        SpHelper.setIsFirst(false);
        Activity splash = Phone.launch();
        Dialog consent = Phone.dialog();
        assertNotNull(consent);
        // Three idle seconds without consent must not lead anywhere. After consent, the same three
        // seconds bring up MainActivity.
        Phone.idleFor(Duration.ofSeconds(3));
        assertNull("no fade before consent", Phone.next(splash));

        Phone.tap(consent.findViewById(R.id.dialog_privacy_tv_consent));
        Phone.idleFor(Duration.ofSeconds(3));
        assertTrue(Phone.next(splash) instanceof MainActivity);

        // The shown-dialog count is taken before relaunching. An unchanged count proves the
        // cleared isFirstPermission kept the consent dialog away.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity again = Phone.launch();
        assertEquals("consent is asked once", shown, ShadowDialog.getShownDialogs().size());
        Phone.idleFor(Duration.ofSeconds(3));
        assertTrue(Phone.next(again) instanceof MainActivity);
    }
}

// The start command (README): runs the replacement backend, starts the app from the manifest's launcher in
// Robolectric, its host here, and walks a first run as a user would (the guide, the consent, the logo),
// printing each screen it reaches with its visible texts. Run with: mvn -q test -Dtest=StartApp
package com.quaralix.jiajiaclient.backend;

import android.app.Activity;
import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            Activity activity = Phone.launch();
            show("the launcher starts the app", activity);
            ViewPager guide = activity.findViewById(R.id.splash_view_pager);
            for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page, false);
                Phone.idle();
                show("guide page " + (page + 1), activity);
            }
            Dialog consent = Phone.dialog();
            if (consent != null) {
                Phone.tap(consent.findViewById(R.id.dialog_privacy_tv_consent));
                show("consent agreed", activity);
            }
            Phone.tap(activity.findViewById(R.id.view_pager_splash_third_image));
            activity = Phone.next(activity);
            Phone.settle();
            show("the logo opens", activity);
            Dialog location = Phone.dialog();
            if (location != null) {
                Phone.tap(location.findViewById(R.id.dialog_universal_confirm));
                Phone.allow(activity);
                Phone.settle();
                show("location allowed", activity);
            }
        } finally {
            backend.shutdown();
        }
    }

    private static void show(String step, Activity activity) {
        System.out.println("== " + step + "\n" + Phone.screen(activity) + "\n");
    }
}

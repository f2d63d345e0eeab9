/*
 * Drives the safety-centre screen after logging in, checking that each row starts the activity it
 * should and that the close button finishes the screen. The safety-guide row is followed one step
 * further: the intent it started is launched again as a WebView page, and the text that page loads
 * is checked.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.CallPoliceActivity;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;

import org.junit.Test;

public class SafetyCenterActivityTest extends AppTest {

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        logIn("13800000471");
        Activity safety = Phone.start(SafetyCenterActivity.class);
        Phone.tap(safety, R.id.safe_lin_modification_phone);
        assertTrue(Phone.next(safety) instanceof AmendPhoneActivity);
        Phone.tap(safety, R.id.safe_lin_modification_password);
        assertTrue(Phone.next(safety) instanceof AmendPasswordActivity);
        Phone.tap(safety, R.id.safe_baojing);
        // The police row is checked through the shadow's next started intent, not Phone.next, and
        // only the component's class name is compared.
        assertEquals(CallPoliceActivity.class.getName(),
                shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
        Phone.tap(safety, R.id.safe_safety);
        Intent guide = shadowOf(safety).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("http://api.provider.example:8888/admin/views/lscx/app/lscxapp.html?id=5", guide.getStringExtra("data"));
        // Launching the captured intent on its own shows that the URL in its "data" extra serves a
        // page opening with the guide title.
        assertTrue(Phone.loadPage(Phone.start(guide)).startsWith("安全指南"));
        Phone.tap(safety, R.id.title_bar_close);
        assertTrue(safety.isFinishing());
    }
}

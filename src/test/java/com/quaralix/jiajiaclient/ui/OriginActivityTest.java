/*
 * Tests the start-point picker. A keyword typed into the search view produces tips, and tapping
 * the first tip finishes the screen with RESULT_OK and an intent holding the Tip and a city code.
 * One test passes the city in as extras. The other starts with no city and lets the located one
 * fill in once permission is granted.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OriginActivityTest extends AppTest {

    /** Types the keyword, as the user does, and picks the first tip. */
    private static Intent pick(OriginActivity origin, String keyword) {
        ((SearchView) origin.findViewById(R.id.origin_searchView)).setQuery(keyword, false);
        // idle runs the work queued by the query, so the tips list is filled before it is read.
        Phone.idle();
        ListView tips = origin.findViewById(R.id.origin_rec);
        assertTrue(tips.getAdapter().getCount() > 0);
        // performItemClick gets a freshly built row view for position 0, which is enough to fire
        // the list's item click listener.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        Phone.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(origin).getResultCode());
        assertTrue(origin.isFinishing());
        return shadowOf(origin).getResultIntent();
    }

    @Test
    public void aTipOfTheGivenCityIsPickedAsTheStart() {
        OriginActivity origin = Phone.start(new Intent(RuntimeEnvironment.getApplication(), OriginActivity.class)
                .putExtra("name", "郑州市").putExtra("code", "0371"));
        assertEquals("郑州市", ((TextView) origin.findViewById(R.id.origin_city)).getText().toString());

        Intent result = pick(origin, "博物院");
        Tip tip = result.getParcelableExtra("tip");
        assertEquals("河南博物院", tip.getName());
        assertEquals(34.788695, tip.getPoint().getLatitude(), 1e-6);
        assertEquals("0371", result.getStringExtra("cityCode"));
    }

    @Test
    public void withoutACityTheLocatedOneIsUsed() {
        OriginActivity origin = Phone.start(OriginActivity.class);
        // Before permission is granted the city text is empty. After Phone.allow, the located city
        // 郑州市 fills it.
        assertEquals("", ((TextView) origin.findViewById(R.id.origin_city)).getText().toString());
        Phone.allow(origin);
        assertEquals("郑州市", ((TextView) origin.findViewById(R.id.origin_city)).getText().toString());

        assertEquals("0371", pick(origin, "郑州站").getStringExtra("cityCode"));
    }
}

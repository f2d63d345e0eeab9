/*
 * Tests the city picker opened for Zhengzhou: the rendered screen, the letter bar moving the list
 * to a letter group, search input checks, and tapping a result to open the address screen for that
 * city.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SelectCityActivityTest extends AppTest {

    @Test
    public void theDestinationsOfZhengzhouAreSearchedAndReachedByTheirLetter() throws Exception {
        logIn("13800000211");
        // The extras city, city_code, type and data are the inputs this screen starts with; type
        // true and data false select the mode under test.
        SelectCityActivity city = Phone.start(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
                .putExtra("city", "郑州市").putExtra("city_code", "410100").putExtra("type", true).putExtra("data", false));
        Phone.settle();
        // This is an exact dump of the screen text. It lists the hot group, then the K and Z
        // groups, then the letter bar, so any change in order or content fails here.
        assertEquals("SelectCityActivity: | 选择城市 | 请输入您想要找的城市 | 搜索 | 热门城市 | 开封市 | K | 开封市 | Z | 周口市 | 热",
                Phone.screen(city));

        // the letter bar: 热, K, Z from the top; the finger on Z shows it and moves the list to the Z group
        View bar = city.findViewById(R.id.select_city_letter_bar);
        long now = SystemClock.uptimeMillis();
        // The bar holds three letters, so each takes a third of its height, and 5/6 of the height
        // is the middle of the bottom third. For a height of 300, y is 250, inside Z's band from
        // 200 to 300.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 5 / 6f, 0));
        Phone.idle();
        assertEquals("Z", IntercityAffirmActivityTest.text(city, R.id.select_city_letter_overlay));
        // In this list the Z group sits at adapter position 2.
        assertEquals(2, ((ListView) city.findViewById(R.id.select_city_all_city_list)).getSelectedItemPosition());
        // Lifting the finger at the same point ends the gesture, so later taps are not read as
        // part of it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, bar.getHeight() * 5 / 6f, 0));

        EditText input = city.findViewById(R.id.select_city_input);
        // An empty search from the keyboard and from the button give different toasts, so both
        // paths are checked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入后进行搜索~", Phone.toast());
        Phone.tap(city, R.id.select_city_search);
        assertEquals("请输入您想要找的城市", Phone.toast());
        Phone.type(city, R.id.select_city_input, "洛阳");
        // A city not among the destinations shows the empty-result view.
        Phone.tap(city, R.id.select_city_search);
        assertEquals(View.VISIBLE, city.findViewById(R.id.select_city_result_null).getVisibility());
        Phone.type(city, R.id.select_city_input, "周口");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard search is followed by idle before the result list is read.
        Phone.idle();
        ListView found = city.findViewById(R.id.select_city_result_city_list);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals(View.GONE, city.findViewById(R.id.select_city_result_null).getVisibility());
        // The first result row's name view is tapped, and the address screen must show that row's
        // city.
        Phone.tap(found.getChildAt(0).findViewById(R.id.tv_city_name));
        Activity address = Phone.next(city);
        assertEquals("周口市", IntercityAffirmActivityTest.text(address, R.id.select_address_city));
    }
}

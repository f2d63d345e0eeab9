package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.ui.fragment.SubstituteFragment;
import com.youth.banner.Banner;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void theMainScreenComesUpWholeForALoggedInUser() throws Exception {
        LoginVerificationBean user = logIn("13800000001");
        MainActivity main = Phone.start(MainActivity.class);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.allow(main);
        Phone.settle();

        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        Phone.tap(main, R.id.main_radio_substitute);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()) instanceof SubstituteFragment);
        assertEquals("二七纪念塔", ((TextView) main.findViewById(R.id.main_start_poi)).getText().toString());
        assertEquals("138****0001",
                ((TextView) main.findViewById(R.id.main_drawer_left_personal_phone)).getText().toString());
        assertEquals(View.VISIBLE, ((Banner) main.findViewById(R.id.main_drawer_left_banner)).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_marqueeView_lin).getVisibility());
        Phone.waitUntil(() -> backend.online(user.getId()));
        assertTrue(MyApp.getInstance().getBaseOrderService() != null);
    }
}

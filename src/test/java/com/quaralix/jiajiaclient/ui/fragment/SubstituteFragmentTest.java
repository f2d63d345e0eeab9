/*
 * Checks the substitute-driving tab of MainActivity. The start point is filled from the location
 * and can be replaced through the address search screen. The home and company buttons reflect
 * which saved addresses exist. The timed order form opens with the chosen start and an estimate.
 * The form's package and date pickers are driven by list item clicks, followed by their confirm
 * buttons. Only a type 2 address is saved, so the tab and the form can be checked with one saved
 * place and one with none.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.ui.activity.SubstituteOrderActivity;

import org.junit.Test;

public class SubstituteFragmentTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSubstituteTabOpensTheTimedOrderFormFromAChosenStart() throws Exception {
        logIn("13800000030");
        // A type 2 address is saved, so the company button reads 一键回公司 while the home button still
        // asks for a home address (请设置家的地址). In CityFragmentTest, a type 1 address gives 一键回家.
        post(API + "/address/user/set", "cityCode", "410100", "type", "2", "name", "郑州东站",
                "lat", "34.757501", "lon", "113.778397");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_radio_substitute);
        assertEquals("二七纪念塔", text(main, R.id.fragment_substitute_start_poi));
        assertEquals("请设置家的地址", text(main, R.id.fragment_substitute_home_site));
        assertEquals("一键回公司", text(main, R.id.fragment_substitute_company_site));

        // The same search-and-pick flow as the city tab's goTo; the first result for 郑州站 replaces
        // the default start.
        Phone.tap(main, R.id.fragment_substitute_start_Lin);
        Activity select = Phone.next(main);
        Phone.type(select, R.id.select_address_input, "郑州站");
        Phone.tap(((RecyclerView) select.findViewById(R.id.select_address_recycler))
                .findViewHolderForAdapterPosition(0).itemView);
        Phone.returnResult(select, main, select.getIntent());
        assertEquals("郑州站", text(main, R.id.fragment_substitute_start_poi));

        Phone.tap(main, R.id.fragment_substitute_subscribe);
        Activity order = Phone.next(main);
        assertTrue(order instanceof SubstituteOrderActivity);
        // The form shows the start chosen on the tab, and an estimate with two spaces on each side
        // of the number.
        assertEquals("郑州站", text(order, R.id.substitute_order_address_time_text));
        assertEquals("约  55.45  元", text(order, R.id.substitute_order_money));

        Phone.tap(order, R.id.substitute_order_address_type_lin);
        Dialog type = Phone.dialog();
        ((ListView) type.findViewById(R.id.dialog_substitute_picker_view)).performItemClick(null, 1, 1);
        Phone.tap(type.findViewById(R.id.dialog_substitute_confirm));
        assertEquals("1天 396元起（含600公里）", text(order, R.id.substitute_order_start_type));
        Phone.tap(order, R.id.substitute_order_time_lin);
        Dialog time = Phone.dialog();
        ((ListView) time.findViewById(R.id.dialog_city_time_picker_view_date)).performItemClick(null, 2, 2);
        Phone.tap(time.findViewById(R.id.dialog_city_time_confirm));
        assertEquals("后天 00点00分", text(order, R.id.substitute_order_time_text));
    }
}

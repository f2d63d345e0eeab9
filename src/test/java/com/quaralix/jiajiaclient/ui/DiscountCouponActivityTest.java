/*
 * Opens the coupon list for a newly logged-in user. It checks that the server's coupons fill the
 * list and the empty view is hidden. It also checks that the rule link opens WebViewActivity on
 * the coupon-rules page, whose text loads.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;

import org.junit.Test;

public class DiscountCouponActivityTest extends AppTest {

    @Test
    public void theUsableCouponsShowAndTheRulesOpen() throws Exception {
        logIn("13800000451");
        Activity coupons = Phone.start(DiscountCouponActivity.class);
        // The list loads from the server, so the requests must finish before the empty view and
        // item count are checked.
        Phone.settle();

        assertEquals(View.GONE, coupons.findViewById(R.id.discount_coupon_null).getVisibility());
        RecyclerView list = coupons.findViewById(R.id.discount_coupon_recycler_view);
        assertEquals("the expired and the used one are left out", 4, list.getAdapter().getItemCount());
        String screen = Phone.screen(coupons);
        // Only the text up to "有效期至:" is matched, so the date after it is not part of the check.
        assertTrue(screen, screen.contains("5.0元 | 市内出行立减券 | 最高抵扣金额:5.0元 | 有效期至:"));
        assertTrue(screen, screen.contains("8.5折 | 市内出行折扣券 | 订单金额0元以上使用 | 有效期至:"));

        Phone.tap(coupons, R.id.discount_coupon_rule);
        Intent rule = shadowOf(coupons).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("http://api.ride.example:8888/admin/views/lscx/app/lscxapp.html?id=13", rule.getStringExtra("data"));
        // loadPage returns the text of the page the WebView screen loads from its "data" URL.
        assertTrue(Phone.loadPage(Phone.start(rule)).startsWith("优惠券使用规则"));
    }
}

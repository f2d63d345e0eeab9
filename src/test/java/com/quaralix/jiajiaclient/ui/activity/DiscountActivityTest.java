/*
 * Logs a user in, then starts three screens directly instead of reaching them by navigation, and
 * checks that each one shows its fixed text. Only the coupon list is settled before its text is
 * read.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;

/** Screens that the manifest declares but nothing starts: each started directly, as the system could. */
public class DiscountActivityTest extends AppTest {

    @Test
    public void theScreensNothingStartsShowTheirContent() throws Exception {
        logIn("13800000044");
        Activity coupons = Phone.start(DiscountActivity.class);
        Phone.settle();
        // The screen text is also passed as the assertion message, so a failure reports what the
        // coupon list actually showed.
        assertTrue(Phone.screen(coupons), Phone.screen(coupons).contains("市内出行立减券 | 有效期至"));
        assertTrue(Phone.screen(Phone.start(CancelOrderRuleActivity.class)).contains("最高支付5元。"));
        assertTrue(Phone.screen(Phone.start(RidingNoticeActivity.class)).contains("请在上车点等候"));
    }
}

/*
 * Checks that the wallet shows the points count it receives in its "integral" extra, and that its
 * detail screen lists the registration bonus. The count is read first from the server's user info
 * and asserted to be 10, so the screen text is tied to server data and not only to the extra.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WalletActivityTest extends AppTest {

    @Test
    public void thePointsAndTheirLedgerShow() throws Exception {
        logIn("13800000441");
        int integral = post(API + "/user/getinfo").getJSONObject("data").getIntValue("integral");
        assertEquals(10, integral);
        // as the personal centre opens it
        Activity wallet = Phone.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .putExtra("integral", integral));
        assertTrue(Phone.screen(wallet), Phone.screen(wallet).contains("我的积分 | 10 | 积分明细"));
        Phone.tap(wallet, R.id.wallet_lin_detail);
        Activity detail = Phone.next(wallet);
        Phone.settle();

        // The empty-state view must be hidden once the ledger has an entry; the row's amount then
        // appears formatted as 10.0.
        assertEquals(View.GONE, detail.findViewById(R.id.wallet_null).getVisibility());
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("新用户注册赠送积分 | "));
        assertTrue(Phone.screen(detail), Phone.screen(detail).endsWith(" | 10.0"));
    }
}

/*
 * Tests account cancellation, reached from the main screen's drawer through the account-security
 * page. The cancel button stays disabled until the notice page has loaded, then counts down before
 * it enables. Confirming in the dialog asks the server to delete the user. One test follows a
 * successful cancel through to the login screen. The other shows the dialog's cancel choice doing
 * nothing and the server refusing while a city ride is open.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

import java.time.Duration;

public class AccountCancelActivityTest extends AppTest {

    /** From the launcher through the drawer's account entry to the cancellation page. */
    private Activity cancelPage(MainActivity main) {
        // The drawer opens on the personal tap before its account entry is tapped. Settling at the
        // end lets the cancel page's own loading run before callers read it.
        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_account);
        Activity security = Phone.next(main);
        Phone.tap(security, R.id.account_security_cancel);
        Activity cancel = Phone.next(security);
        Phone.settle();
        return cancel;
    }

    @Test
    public void afterTheNoticeAndTheCountdownTheConfirmedCancelEndsTheAccount() throws Exception {
        LoginVerificationBean user = logIn("13800000012");
        MainActivity main = openApp();
        // Waits until the backend sees the user online, so the test can later watch the cancel
        // drop that connection.
        Phone.waitUntil(() -> backend.online(user.getId()));
        Activity cancel = cancelPage(main);
        TextView button = cancel.findViewById(R.id.account_cancel_button);
        assertTrue(Phone.loadPage(cancel).contains("账户注销须知"));
        assertFalse(button.isEnabled());
        // Five seconds after loading, the label shows a remaining count of 6. Six more seconds
        // bring it to zero, when the button enables and the count leaves the label.
        Phone.idleFor(Duration.ofSeconds(5));
        assertEquals("确认注销（6）", button.getText().toString());
        Phone.idleFor(Duration.ofSeconds(6));
        assertTrue(button.isEnabled());
        assertEquals("确认注销", button.getText().toString());

        Phone.tap(button);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.settle();
        assertEquals("账户已注销", Phone.toast());
        assertTrue(SpHelper.getUserInfo().getAccessToken().isEmpty());
        assertNull(backend.store.byPhone("13800000012"));
        Phone.waitUntil(() -> !backend.online(user.getId()));
        assertTrue(Phone.next(cancel) instanceof LoginVerificationActivity);
        // Only the flow from the cancel page moves to login; the main screen is not finished.
        assertFalse(main.isFinishing());
    }

    @Test
    public void theCountdownWaitsForTheNoticeAndTheServerRefusesWhileARideIsOpen() throws Exception {
        logIn("13800000013");
        cityOrder();
        Activity cancel = cancelPage(openApp());
        TextView button = cancel.findViewById(R.id.account_cancel_button);
        Phone.idleFor(Duration.ofSeconds(12));
        // Twelve seconds outlast the whole countdown, so a button still disabled here shows the
        // countdown starts only once the notice page loads.
        assertFalse("no countdown before the page has loaded", button.isEnabled());
        Phone.loadPage(cancel);
        Phone.idleFor(Duration.ofSeconds(12));

        Phone.tap(button);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_cancel));
        assertNull(Phone.dialog());
        Phone.tap(button);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.settle();
        // The open ride created by cityOrder makes the server refuse: the toast says so, the page
        // stays, and the user remains in the store.
        assertEquals("您还有未完成的订单，暂不能注销", Phone.toast());
        assertFalse(cancel.isFinishing());
        assertNotNull(backend.store.byPhone("13800000013"));
    }
}

/*
 * Checks the change-password screen against the test backend. Matching passwords are stored on the
 * account, the local token is cleared and the login screen opens. A missing second field is
 * refused by the screen before any request. Differing passwords are refused after the server
 * answers, and no password is stored.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

public class AmendPasswordActivityTest extends AppTest {

    @Test
    public void theNewPasswordIsSetAndTheUserLogsInAgain() throws Exception {
        logIn("13800000431");
        AmendPasswordActivity amend = Phone.start(AmendPasswordActivity.class);
        Phone.type(amend, R.id.amend_pwd_one, "new123");
        Phone.type(amend, R.id.amend_pwd_two, "new123");
        Phone.tap(amend, R.id.amend_pwd_commit);
        Phone.settle();

        assertEquals("修改密码成功", Phone.toast());
        assertEquals("new123", backend.store.byPhone("13800000431").password);
        // An empty access token is how the app's stored login is shown to be cleared.
        assertEquals("", SpHelper.getUserInfo().getAccessToken());
        assertEquals(LoginVerificationActivity.class.getName(),
                shadowOf(amend).getNextStartedActivity().getComponent().getClassName());
        assertTrue(amend.isFinishing());
    }

    @Test
    public void bothFieldsAreNeededAndTheServerChecksThatTheyAgree() throws Exception {
        logIn("13800000432");
        AmendPasswordActivity amend = Phone.start(AmendPasswordActivity.class);
        Phone.type(amend, R.id.amend_pwd_one, "new123");
        Phone.tap(amend, R.id.amend_pwd_commit);
        // This message appears with no settle, so the screen checks the empty field itself before
        // sending anything.
        assertEquals("请输入密码", Phone.toast());
        Phone.type(amend, R.id.amend_pwd_two, "new124");
        Phone.tap(amend, R.id.amend_pwd_commit);
        Phone.settle();
        // This message appears only after settle, so it comes from the server's answer rather than
        // a local comparison.
        assertEquals("两次密码不一致", Phone.toast());
        assertFalse(amend.isFinishing());
        // null shows that the account never got a password, so the refused change wrote nothing.
        assertNull(backend.store.byPhone("13800000432").password);
    }
}

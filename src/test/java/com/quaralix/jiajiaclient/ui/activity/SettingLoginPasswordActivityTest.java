/*
 * Tests the login password screen reached from account security, whose title tells setting a first
 * password apart from changing one. fillIn reads the code the backend last sent for the phone.
 * aWrongCodeIsRefused swaps that code for another, checks the refusal, then types the sent code
 * back, so it must run after fillIn. A successful change logs the app out and opens the code login
 * screen.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

public class SettingLoginPasswordActivityTest extends AppTest {

    /** From the drawer's account entry to the password screen, whose title is checked. */
    private Activity passwordScreen(MainActivity main, String title) {
        Phone.tap(main, R.id.main_personal);
        Phone.tap(main, R.id.main_drawer_left_account);
        Activity security = Phone.next(main);
        // The title decides which mode is under test: setting a first password or changing an
        // existing one.
        assertEquals(title, ((TextView) security.findViewById(R.id.account_security_login_password_title)).getText().toString());
        Phone.tap(security, R.id.account_security_login_password_lin);
        return Phone.next(security);
    }

    /** Types the phone, the code the server sent and the new password. */
    private void fillIn(Activity screen, String phone, String password) {
        Phone.type(screen, R.id.setting_login_password_phone, phone);
        Phone.tap(screen, R.id.setting_login_password_code_get);
        Phone.settle();
        // lastCode is keyed by phone and only holds the code after the get-code tap has settled.
        Phone.type(screen, R.id.setting_login_password_code, backend.accounts.lastCode.get(phone));
        Phone.type(screen, R.id.setting_login_password_new, password);
    }

    /** Confirms with another code than the one sent, which the server refuses; then types the right one back. */
    private void aWrongCodeIsRefused(Activity screen, String phone) {
        String sent = backend.accounts.lastCode.get(phone);
        // "4321" is typed only when the sent code is "1234"; otherwise "1234" is typed. Either way
        // the typed code differs from the sent one.
        Phone.type(screen, R.id.setting_login_password_code, sent.equals("1234") ? "4321" : "1234");
        Phone.tap(screen, R.id.setting_login_password_confirm);
        Phone.settle();
        assertEquals("验证码错误", Phone.toast());
        Phone.type(screen, R.id.setting_login_password_code, sent);
    }

    @Test
    public void aPasswordSetFromTheAccountPageLogsInAfterTheAppLogsOut() throws Exception {
        logIn("13800000010");
        MainActivity main = openApp();
        Activity screen = passwordScreen(main, "设置登录密码");
        fillIn(screen, "13800000010", "abc123");
        aWrongCodeIsRefused(screen, "13800000010");
        // After the refused attempt, the server still stores no password for the account.
        assertNull(backend.store.byPhone("13800000010").password);
        Phone.tap(screen, R.id.setting_login_password_confirm);
        Phone.settle();

        assertEquals("设置成功，请重新登录", Phone.toast());
        assertTrue(SpHelper.getUserInfo().getAccessToken().isEmpty());
        Activity code = Phone.next(screen);
        assertTrue(code instanceof LoginVerificationActivity);
        assertTrue(screen.isFinishing());
        // Only the password screen finishes; the main screen stays under the login screen.
        assertFalse(main.isFinishing());
        Phone.tap(code, R.id.login_verification_password_login);
        // The new password must work through password login, and afterwards the user reports
        // isSetPassWord as 1.
        LoginPasswordActivityTest.logInByPassword(Phone.next(code), "13800000010", "abc123");
        assertEquals("登录成功", Phone.toast());
        assertEquals(1, SpHelper.getUserInfo().getIsSetPassWord());
    }

    @Test
    public void theChangeChecksItsFieldsAndTheServerChecksTheOldPassword() throws Exception {
        logIn("13800000011");
        // A password is set through the API and the user logs in again, so the account page shows
        // change mode.
        post(API + "/user/setPassWord", "password", "abc123", "confirmPassword", "abc123");
        logIn("13800000011");
        MainActivity main = openApp();
        Activity screen = passwordScreen(main, "修改登录密码");
        Phone.tap(screen, R.id.setting_login_password_code_get);
        assertEquals("请输入手机号", Phone.toast());
        // "1380000001" has ten digits, so both get-code and confirm reject it before any request.
        Phone.type(screen, R.id.setting_login_password_phone, "1380000001");
        Phone.tap(screen, R.id.setting_login_password_code_get);
        assertEquals("请输入正确的手机号", Phone.toast());
        Phone.tap(screen, R.id.setting_login_password_confirm);
        assertEquals("请输入正确的手机号", Phone.toast());
        // fillIn with an empty new password passes the code checks and stops at the missing new
        // password.
        fillIn(screen, "13800000011", "");
        Phone.tap(screen, R.id.setting_login_password_confirm);
        assertEquals("请输入新密码", Phone.toast());
        Phone.type(screen, R.id.setting_login_password_new, "new456");
        // With the old password still empty, the button reports itself not clickable, yet the tap
        // still yields the toast asking for the original password.
        assertFalse("the old password is missing", screen.findViewById(R.id.setting_login_password_confirm).isClickable());
        Phone.tap(screen, R.id.setting_login_password_confirm);
        assertEquals("请输入原始密码", Phone.toast());
        // "abc124" differs from the stored password only in its last character; the server refuses
        // it and the screen stays open.
        Phone.type(screen, R.id.setting_login_password_old, "abc124");
        assertTrue(screen.findViewById(R.id.setting_login_password_confirm).isClickable());
        Phone.tap(screen, R.id.setting_login_password_confirm);
        Phone.settle();
        assertEquals("原密码错误", Phone.toast());
        assertFalse(screen.isFinishing());

        Phone.type(screen, R.id.setting_login_password_old, "abc123");
        // With the right old password, a wrong code is still refused; the sent code is typed back
        // before the final confirm.
        aWrongCodeIsRefused(screen, "13800000011");
        Phone.tap(screen, R.id.setting_login_password_confirm);
        Phone.settle();
        assertEquals("修改成功，请重新登录", Phone.toast());
        // The server now holds the new password, and the app opens the code login screen.
        assertEquals("new456", backend.store.byPhone("13800000011").password);
        assertTrue(Phone.next(screen) instanceof LoginVerificationActivity);
    }
}

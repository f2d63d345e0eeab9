/*
 * Tests password login. The helper registers a phone through logIn and the set-password endpoint,
 * then clears local storage, so the app is logged out while the backend keeps the account. One
 * test goes from the main screen through the code-login screen to the password screen and logs in.
 * It checks that both login screens finish and that the drawer shows the masked phone. The other
 * test taps login after each input step, checks the toast each local check gives, and ends with
 * the server rejecting a wrong password.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

public class LoginPasswordActivityTest extends AppTest {

    /** A phone registered with the password abc123, logged out again. */
    private void registered(String phone) throws Exception {
        // logIn gives the session that the set-password post needs, so it must come first.
        logIn(phone);
        post(API + "/user/setPassWord", "password", "abc123", "confirmPassword", "abc123");
        // Clearing storage logs the app out locally, while the account and its password stay on
        // the backend.
        SpHelper.clearAll();
    }

    /** The user logs in on the password screen (the protocol box ticked). */
    static void logInByPassword(Activity login, String phone, String password) {
        Phone.type(login, R.id.login_password_phone, phone);
        Phone.type(login, R.id.login_password_password, password);
        // The protocol box toggles on each tap; this helper taps it once, so it expects the box to
        // start unticked.
        Phone.tap(login, R.id.login_password_protocol_check_box);
        Phone.tap(login, R.id.login_password_login);
        // settle waits for the login request and its reply before the caller checks toasts or
        // finishing state.
        Phone.settle();
    }

    @Test
    public void aRegisteredUserLogsInByPassword() throws Exception {
        registered("13800000004");
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Activity code = Phone.next(main);
        Phone.tap(code, R.id.login_verification_password_login);
        Activity login = Phone.next(code);
        assertTrue(login instanceof LoginPasswordActivity);
        logInByPassword(login, "13800000004", "abc123");

        assertEquals("登录成功", Phone.toast());
        assertTrue(login.isFinishing() && code.isFinishing());
        // Both finishing screens are closed so main is in front again before its drawer is read.
        Phone.close(login);
        Phone.close(code);
        // The drawer hides the middle four digits: 13800000004 shows as 138****0004.
        assertEquals("138****0004", ((TextView) main.findViewById(R.id.main_drawer_left_personal_phone)).getText().toString());
    }

    @Test
    public void eachCheckStopsTheLoginAndAWrongPasswordGetsTheServersAnswer() throws Exception {
        registered("13800000005");
        Activity login = Phone.start(LoginPasswordActivity.class);
        Phone.tap(login, R.id.login_password_login);
        assertEquals("请输入手机号", Phone.toast());
        Phone.type(login, R.id.login_password_phone, "23800000005");
        Phone.tap(login, R.id.login_password_login);
        assertEquals("请输入正确的手机号", Phone.toast());
        Phone.type(login, R.id.login_password_phone, "13800000005");
        Phone.tap(login, R.id.login_password_login);
        assertEquals("请输入密码", Phone.toast());
        // Five characters get the incomplete-password toast; six pass this check, as the next step
        // shows.
        Phone.type(login, R.id.login_password_password, "abc12");
        Phone.tap(login, R.id.login_password_login);
        assertEquals("请输入完整的密码", Phone.toast());
        // A six-character password that differs from abc123 passes every local check and goes on
        // to the protocol check and then to the server.
        Phone.type(login, R.id.login_password_password, "abc124");
        Phone.tap(login, R.id.login_password_login);
        assertEquals("请勾选，并仔细阅读《用户服务协议》和《隐私政策》", Phone.toast());
        Phone.tap(login, R.id.login_password_protocol_check_box);
        Phone.tap(login, R.id.login_password_login);
        Phone.settle();
        assertEquals("账号或密码错误", Phone.toast());
        assertFalse(login.isFinishing());
        // A rejected login leaves no access token stored.
        assertTrue(SpHelper.getUserInfo().getAccessToken().isEmpty());
    }
}

/*
 * Drives the login screen against the test backend. Setup creates an account with a password and
 * then clears local storage. One test logs in with the right phone and password and checks that
 * the stored session works on the server. The other walks through each input check, a wrong
 * password, and the links to password reset and registration.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.ForgetPasswordActivity;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Before;
import org.junit.Test;

public class LoginActivityTest extends AppTest {

    /**
     * Id of the account created in setup; a successful login must store this same id locally.
     */
    private String userId;

    /** A user with a password, logged out again on this phone. */
    @Before
    public void userWithPassword() throws Exception {
        // logIn signs this phone in first, so the password call that follows runs on that session.
        // Clearing storage afterwards keeps the account on the server but leaves the phone logged
        // out.
        userId = logIn("13800000401").getId();
        post(API + "/user/setPassWord", "password", "abc123", "confirmPassword", "abc123");
        SpHelper.clearAll();
    }

    @Test
    public void thePhoneAndPasswordLogInAndTheLoginIsKept() throws Exception {
        LoginActivity login = Phone.start(LoginActivity.class);
        Phone.type(login, R.id.login_phone, "13800000401");
        Phone.type(login, R.id.login_pwd, "abc123");
        Phone.tap(login, R.id.login_bt);
        // settle lets the login request and its callbacks finish before the result code, the
        // finishing state and the stored user are read.
        Phone.settle();

        assertEquals(1100, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertEquals(userId, SpHelper.getUserInfo().getId());
        assertEquals("13800000401", SpHelper.getPhone());
        // Posting with no extra arguments uses the locally stored login, so code 200 shows the
        // server accepts the saved session.
        assertEquals("the stored login opens the account", 200,
                post(API + "/user/getinfo").getIntValue("code"));
    }

    @Test
    public void eachCheckStopsTheLoginAndAWrongPasswordGetsTheServersAnswer() throws Exception {
        LoginActivity login = Phone.start(LoginActivity.class);
        Phone.tap(login, R.id.login_bt);
        // With both fields empty the phone check fails first, and the ten-digit number typed next
        // fails that same check.
        assertEquals("手机号为空或格式错误，请重新输入", Phone.toast());
        Phone.type(login, R.id.login_phone, "1380000040");
        Phone.tap(login, R.id.login_bt);
        assertEquals("手机号为空或格式错误，请重新输入", Phone.toast());
        Phone.type(login, R.id.login_phone, "13800000401");
        Phone.tap(login, R.id.login_bt);
        // A valid phone with no password is stopped by the password check, and no settle is needed
        // before reading the toast.
        assertEquals("请输入密码", Phone.toast());
        Phone.type(login, R.id.login_pwd, "abc124");
        Phone.tap(login, R.id.login_bt);
        Phone.settle();
        // abc124 differs from the setup password by one character. The server's refusal shows as a
        // toast, the screen stays open and the access token stays empty.
        assertEquals("账号或密码错误", Phone.toast());
        assertFalse(login.isFinishing());
        assertEquals("", SpHelper.getUserInfo().getAccessToken());

        Phone.tap(login, R.id.login_forget_pwd);
        // Phone.next returns the activity the tap launched, so each link is checked by the type of
        // screen it opens.
        Activity forget = Phone.next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        Phone.tap(login, R.id.login_register);
        assertTrue(Phone.next(login) instanceof RegisterActivity);
    }
}

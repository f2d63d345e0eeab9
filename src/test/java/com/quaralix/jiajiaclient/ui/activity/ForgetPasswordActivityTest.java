/*
 * Covers resetting a forgotten password with an SMS code. The first test sets a known password and
 * clears local state. It then walks from the personal tab through the code-login screen to the
 * reset screen. The reset uses the code that the fake backend recorded, and finally logs in with
 * the new password through LoginPasswordActivityTest's helper. The second test drives the reset
 * screen's checks one by one, in the order in which they fire, and ends on the server's refusal of
 * a wrong code.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

public class ForgetPasswordActivityTest extends AppTest {

    @Test
    public void aForgottenPasswordIsReplacedBySmsCodeAndTheNewOneLogsIn() throws Exception {
        logIn("13800000008");
        // Setting a password first means the reset replaces an existing password rather than
        // creating one.
        post(API + "/user/setPassWord", "password", "abc123", "confirmPassword", "abc123");
        // Clearing stored state after the login makes the personal tab lead to the code-login
        // screen, not the drawer.
        SpHelper.clearAll();
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Activity code = Phone.next(main);
        Phone.tap(code, R.id.login_verification_password_forget);
        Activity forget = Phone.next(code);
        assertTrue(forget instanceof ForgetPasswordActivity);
        Phone.type(forget, R.id.forget_pwd_phone, "13800000008");
        Phone.tap(forget, R.id.phone_get_code);
        Phone.settle();
        assertEquals("发送成功", Phone.toast());
        // The code is read from the backend's record for this phone, which requires that the
        // get-code tap above has been settled.
        Phone.type(forget, R.id.forget_pwd_code, backend.accounts.lastCode.get("13800000008"));
        Phone.type(forget, R.id.forget_pwd_pwd1, "new456");
        Phone.type(forget, R.id.forget_pwd_pwd2, "new456");
        Phone.tap(forget, R.id.forget_pwd_bt);
        Phone.settle();
        assertEquals("找回密码成功", Phone.toast());
        assertTrue(forget.isFinishing());
        // The reset screen is closed so that the next tap lands on the code-login screen again.
        Phone.close(forget);

        Phone.tap(code, R.id.login_verification_password_login);
        LoginPasswordActivityTest.logInByPassword(Phone.next(code), "13800000008", "new456");
        assertEquals("登录成功", Phone.toast());
        assertEquals("13800000008", SpHelper.getUserInfo().getTelephone());
    }

    @Test
    public void eachCheckStopsTheRequestAndAWrongCodeGetsTheServersAnswer() throws Exception {
        logIn("13800000009");
        SpHelper.clearAll();
        Activity forget = Phone.start(ForgetPasswordActivity.class);
        // With no phone typed, the phone check fires first and no code is requested.
        Phone.tap(forget, R.id.phone_get_code);
        assertEquals("手机号为空或格式错误，请重新输入", Phone.toast());
        Phone.type(forget, R.id.forget_pwd_phone, "13800000009");
        // Submitting with a phone but no code stops at the code check, before any password check
        // runs.
        Phone.tap(forget, R.id.forget_pwd_bt);
        assertEquals("请重新输入验证码", Phone.toast());
        Phone.tap(forget, R.id.phone_get_code);
        Phone.settle();
        // The wrong code is chosen as whichever of 1234 and 4321 differs from the real one, so it
        // can never match by chance.
        String wrong = backend.accounts.lastCode.get("13800000009").equals("1234") ? "4321" : "1234";
        Phone.type(forget, R.id.forget_pwd_code, wrong);
        // Five characters ("new45") fail the format check, while the six characters of "new456"
        // pass it.
        Phone.type(forget, R.id.forget_pwd_pwd1, "new45");
        Phone.tap(forget, R.id.forget_pwd_bt);
        assertEquals("密码格式错误，请重新输入", Phone.toast());
        Phone.type(forget, R.id.forget_pwd_pwd1, "new456");
        Phone.type(forget, R.id.forget_pwd_pwd2, "new457");
        Phone.tap(forget, R.id.forget_pwd_bt);
        assertEquals("两次密码不一致，请重新输入", Phone.toast());
        Phone.type(forget, R.id.forget_pwd_pwd2, "new456");
        // Only once every local check passes does the request reach the server; its wrong-code
        // answer leaves the screen open.
        Phone.tap(forget, R.id.forget_pwd_bt);
        Phone.settle();
        assertEquals("验证码错误", Phone.toast());
        assertFalse(forget.isFinishing());
    }
}

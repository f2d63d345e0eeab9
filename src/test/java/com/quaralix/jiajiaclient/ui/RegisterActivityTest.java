/*
 * Tests registration in two steps. RegisterActivity checks the phone, the code and acceptance of
 * the agreement, then opens SetPassWordActivity with the phone and code. That screen checks the
 * two passwords and posts the registration. The happy path types the code the backend sent, ends
 * logged in on MainActivity with both screens finished, and leaves the password stored on the
 * server. The other tests open the password step directly through a helper to reach the server's
 * refusals and the password checks.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterActivityTest extends AppTest {

    @Test
    public void aNewPhoneGetsACodeSetsAPasswordAndIsLoggedIn() throws Exception {
        RegisterActivity register = Phone.start(RegisterActivity.class);
        Phone.type(register, R.id.register_phone, "13800000411");
        Phone.tap(register, R.id.register_get_code);
        Phone.settle();
        assertEquals("发送成功", Phone.toast());
        // lastCode holds the last code the backend sent for each phone, so the test types the real
        // code.
        Phone.type(register, R.id.register_code, backend.accounts.lastCode.get("13800000411"));
        Phone.tap(register, R.id.register_bt);
        Activity password = Phone.next(register);
        assertTrue(password instanceof SetPassWordActivity);
        Phone.type(password, R.id.set_pwd_one, "abc123");
        Phone.type(password, R.id.set_pwd_two, "abc123");
        Phone.tap(password, R.id.set_pwd_bt);
        Phone.settle();

        assertEquals("注册成功", Phone.toast());
        // Both screens finish, and the next start recorded on the password screen is the main
        // screen.
        assertTrue(register.isFinishing() && password.isFinishing());
        Intent next = shadowOf(password).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123", backend.store.byPhone("13800000411").password);
        // The locally stored user id matches the new account, and a call using the stored session
        // is accepted.
        assertEquals(backend.store.byPhone("13800000411").id, SpHelper.getUserInfo().getId());
        assertEquals(200, post(API + "/user/getinfo").getIntValue("code"));
    }

    @Test
    public void theAgreementThePhoneAndTheCodeAreCheckedBeforeTheNextStep() throws Exception {
        RegisterActivity register = Phone.start(RegisterActivity.class);
        Phone.tap(register, R.id.register_get_code);
        // With no phone entered, the code button and the next button fail with different messages.
        assertEquals("手机号为空或格式错误，请重新输入", Phone.toast());
        Phone.tap(register, R.id.register_bt);
        assertEquals("请输入正确的手机号", Phone.toast());
        // A ten-digit number starting with 2 fails the format check.
        Phone.type(register, R.id.register_phone, "2380000041");
        Phone.tap(register, R.id.register_bt);
        assertEquals("手机号格式错误，请重新输出", Phone.toast());
        Phone.type(register, R.id.register_phone, "13800000412");
        Phone.tap(register, R.id.register_bt);
        assertEquals("请输入验证码", Phone.toast());
        // The code is not verified at this step; 1234 is enough to reach the password screen, and
        // the server checks the code only when registering.
        Phone.type(register, R.id.register_code, "1234");
        // The agreement box starts checked: this tap unchecks it and blocks the step with no start
        // recorded, and the second tap checks it again.
        Phone.tap(register, R.id.register_check_box);
        Phone.tap(register, R.id.register_bt);
        assertEquals("请同意《示例出行服务协议》", Phone.toast());
        assertNull(shadowOf(register).getNextStartedActivity());
        Phone.tap(register, R.id.register_check_box);
        Phone.tap(register, R.id.register_bt);
        assertTrue(Phone.next(register) instanceof SetPassWordActivity);
    }

    @Test
    public void aWrongCodeOrAPhoneAlreadyRegisteredIsRefused() throws Exception {
        // logIn creates the account and records a code for it. Clearing storage logs the phone
        // out, so registering the same phone again gets the already-registered refusal.
        logIn("13800000413");
        SpHelper.clearAll();
        Activity password = setPassword("13800000413", backend.accounts.lastCode.get("13800000413"));
        Phone.tap(password, R.id.set_pwd_bt);
        Phone.settle();
        assertEquals("该手机号已注册，请直接登录", Phone.toast());

        // Requests a code for a new phone through the backend's SMS endpoint, so the wrong code
        // can be chosen against it.
        post("http://api.carhail.example/lscx-sms/sendsms/sendSms", "phone", "13800000414");
        // Uses 1234 unless that is the real code, and 4321 in that case, so the typed code always
        // differs from the sent one.
        String wrong = backend.accounts.lastCode.get("13800000414").equals("1234") ? "4321" : "1234";
        password = setPassword("13800000414", wrong);
        Phone.tap(password, R.id.set_pwd_bt);
        Phone.settle();
        assertEquals("验证码错误", Phone.toast());
        assertFalse(password.isFinishing());
        // A refused code creates no account on the server.
        assertNull(backend.store.byPhone("13800000414"));
    }

    @Test
    public void bothPasswordsMustBeGivenWellFormedAndTheSame() throws Exception {
        Activity password = setPassword("13800000415", "1234");
        // Only the first field is cleared; the second still holds abc123 from setPassword.
        Phone.type(password, R.id.set_pwd_one, "");
        Phone.tap(password, R.id.set_pwd_bt);
        assertEquals("请输入密码", Phone.toast());
        // A three-character password fails the format check even though both fields match.
        Phone.type(password, R.id.set_pwd_one, "abc");
        Phone.type(password, R.id.set_pwd_two, "abc");
        Phone.tap(password, R.id.set_pwd_bt);
        assertEquals("密码格式错误，请重新输入", Phone.toast());
        // A valid first password against abc in the second field gets the mismatch message rather
        // than the format one.
        Phone.type(password, R.id.set_pwd_one, "abc123");
        Phone.tap(password, R.id.set_pwd_bt);
        assertEquals("两次密码不一致，请重新输入", Phone.toast());
    }

    /** The password step as RegisterActivity opens it, the two passwords filled in for a successful case. */
    private Activity setPassword(String phone, String code) {
        // The extras supply the phone and code that the password step posts with the registration.
        Activity password = Phone.start(new Intent(RuntimeEnvironment.getApplication(), SetPassWordActivity.class)
                .putExtra("phone", phone).putExtra("code", code));
        Phone.type(password, R.id.set_pwd_one, "abc123");
        Phone.type(password, R.id.set_pwd_two, "abc123");
        return password;
    }
}

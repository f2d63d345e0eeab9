/*
 * Drives the password screen that follows a first login by verification code, and checks the
 * result both on screen and in the backend's user store. Each test logs in with its own phone
 * number through LoginVerificationActivityTest.logInByCode. The first test takes a valid password
 * through to the store. The second walks the rejection steps in order: an empty field, then a
 * length too short for the button, then a value the client lets through but the server refuses.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;

public class SettingPasswordActivityTest extends AppTest {

    @Test
    public void thePasswordSetAfterTheFirstLoginIsKeptAndTheLoginScreensClose() throws Exception {
        MainActivity main = openApp();
        Phone.tap(main, R.id.main_personal);
        Activity login = Phone.next(main);
        // logInByCode returns the activity opened after the code login; for this number that must
        // be the password screen.
        Activity password = LoginVerificationActivityTest.logInByCode(backend, login, "13800000006");
        assertTrue(password instanceof SettingPasswordActivity);
        Phone.type(password, R.id.setting_password_edit, "abc123");
        Phone.tap(password, R.id.setting_password_affirm);
        Phone.settle();

        assertEquals("登录成功", Phone.toast());
        // Both screens must be finishing: the password screen and the login screen that opened it.
        assertTrue(password.isFinishing() && login.isFinishing());
        // The store record for the number holds the password exactly as typed, "abc123".
        assertEquals("abc123", backend.store.byPhone("13800000006").password);
    }

    @Test
    public void aShortOrEmptyPasswordIsNotSentAndTheServersRuleReachesTheUser() throws Exception {
        Activity login = Phone.start(LoginVerificationActivity.class);
        Activity password = LoginVerificationActivityTest.logInByCode(backend, login, "13800000007");
        // With the field still empty, tapping confirm only raises the "enter a password" toast.
        Phone.tap(password, R.id.setting_password_affirm);
        assertEquals("请输入密码", Phone.toast());
        Phone.type(password, R.id.setting_password_edit, "abc12");
        // Five characters leave the confirm button unclickable. Six make it clickable even with
        // '#', so the client checks only length. The "6-16 letters or digits" rule comes back from
        // the server after settle, and the store's password stays null.
        assertFalse(password.findViewById(R.id.setting_password_affirm).isClickable());
        Phone.type(password, R.id.setting_password_edit, "abc#12");
        assertTrue(password.findViewById(R.id.setting_password_affirm).isClickable());
        Phone.tap(password, R.id.setting_password_affirm);
        Phone.settle();
        assertEquals("密码为6-16位字母或数字", Phone.toast());
        assertFalse(password.isFinishing());
        assertNull(backend.store.byPhone("13800000007").password);
    }
}

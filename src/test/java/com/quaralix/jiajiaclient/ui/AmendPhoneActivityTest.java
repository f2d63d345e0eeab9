/*
 * Exercises the change-phone screen. In the first test a code goes to the new number and is
 * submitted. The account keeps its id under the new number, the old number is removed, and the
 * user is logged out to the login screen. The second test walks the screen's own checks in the
 * order they fire: empty phone for the code button, then empty phone, bad format and missing code
 * on submit. It then checks the server's refusals of a code never sent and of a number already
 * registered.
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

public class AmendPhoneActivityTest extends AppTest {

    @Test
    public void theAccountMovesToTheNewPhoneAndTheUserLogsInAgain() throws Exception {
        String id = logIn("13800000421").getId();
        AmendPhoneActivity amend = Phone.start(AmendPhoneActivity.class);
        Phone.type(amend, R.id.amend_phone, "13800000422");
        Phone.tap(amend, R.id.phone_get_code);
        Phone.settle();
        assertEquals("发送成功", Phone.toast());
        // lastCode holds the code the backend sent to each number, read here the way a user would
        // read the SMS.
        Phone.type(amend, R.id.amend_phone_code, backend.accounts.lastCode.get("13800000422"));
        Phone.tap(amend, R.id.amend_phone_bt);
        Phone.settle();

        assertEquals("修改手机号成功", Phone.toast());
        assertEquals(id, backend.store.byPhone("13800000422").id);
        assertNull(backend.store.byPhone("13800000421"));
        assertEquals("logged out", "", SpHelper.getUserInfo().getAccessToken());
        assertEquals(LoginVerificationActivity.class.getName(),
                shadowOf(amend).getNextStartedActivity().getComponent().getClassName());
        assertTrue(amend.isFinishing());
    }

    @Test
    public void thePhoneAndCodeAreCheckedAndTheServerRefusesAWrongCodeOrAPhoneInUse() throws Exception {
        // Logging in with 423 registers it, so it counts as in use later. The second login leaves
        // 424 as the current user.
        logIn("13800000423");
        logIn("13800000424");
        AmendPhoneActivity amend = Phone.start(AmendPhoneActivity.class);
        Phone.tap(amend, R.id.phone_get_code);
        assertEquals("手机号为空或格式错误，请重新输入", Phone.toast());
        Phone.tap(amend, R.id.amend_phone_bt);
        assertEquals("请输入手机号", Phone.toast());
        // Ten digits, one short of a phone number, so the format check fires.
        Phone.type(amend, R.id.amend_phone, "1380000042");
        Phone.tap(amend, R.id.amend_phone_bt);
        assertEquals("手机号格式错误，请重新输出", Phone.toast());
        Phone.type(amend, R.id.amend_phone, "13800000425");
        Phone.tap(amend, R.id.amend_phone_bt);
        assertEquals("请输入验证码", Phone.toast());

        // No code was ever sent to 425, so any code is refused.
        Phone.type(amend, R.id.amend_phone_code, "12345");
        Phone.tap(amend, R.id.amend_phone_bt);
        Phone.settle();
        assertEquals("no code sent to it", "验证码错误", Phone.toast());
        Phone.type(amend, R.id.amend_phone, "13800000423");
        // The code is a real one for 423, so the refusal that follows can only be because that
        // number belongs to another account.
        Phone.type(amend, R.id.amend_phone_code, backend.accounts.lastCode.get("13800000423"));
        Phone.tap(amend, R.id.amend_phone_bt);
        Phone.settle();
        assertEquals("该手机号已被使用", Phone.toast());
        assertFalse(amend.isFinishing());
        // After the refusal, the stored phone is still that of the logged-in account.
        assertEquals("13800000424", SpHelper.getPhone());
    }
}

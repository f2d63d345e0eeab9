/*
 * Tests login by verification code. logInByCode asks the backend to send a code, reads that code
 * from backend.accounts.lastCode, logs in and returns whichever screen opens next. A new phone
 * lands on the set-password screen, whose skip button completes the login and updates the drawer.
 * The checks test taps get-code and login after each input step, tries a wrong code, and follows
 * the send button's countdown on the virtual clock. The last test finds the clickable spans in the
 * protocol checkbox text and opens each linked page to read its title.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Backend;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;

import java.time.Duration;

public class LoginVerificationActivityTest extends AppTest {

    /** The user asks for a code, types the one the server sent and logs in; answers the screen that opens then. */
    static Activity logInByCode(Backend backend, Activity login, String phone) {
        Phone.type(login, R.id.login_verification_phone, phone);
        Phone.tap(login, R.id.login_verification_code_get);
        // settle lets the send reach the backend, so lastCode holds this phone's code before it is
        // typed.
        Phone.settle();
        assertEquals("发送成功", Phone.toast());
        Phone.type(login, R.id.login_verification_code, backend.accounts.lastCode.get(phone));
        Phone.tap(login, R.id.login_verification_protocol_check_box);
        Phone.tap(login, R.id.login_verification_login);
        Phone.settle();
        // The login reply opens a further screen; returning it lets callers check whether it is
        // the set-password page.
        return Phone.next(login);
    }

    @Test
    public void aNewPhoneLogsInByTheCodeTheServerSentAndTheDrawerShowsIt() throws Exception {
        MainActivity main = openApp();
        TextView drawerPhone = main.findViewById(R.id.main_drawer_left_personal_phone);
        // Before any login, the drawer shows the not-logged-in text.
        assertEquals("未登录", drawerPhone.getText().toString());
        Phone.tap(main, R.id.main_personal);
        Activity login = Phone.next(main);
        assertTrue(login instanceof LoginVerificationActivity);
        Activity password = logInByCode(backend, login, "13800000002");

        // a new phone is registered and asked for a password first; the user skips it
        assertEquals("13800000002", SpHelper.getUserInfo().getTelephone());
        assertTrue(password instanceof SettingPasswordActivity);
        // The right title button skips setting a password and still completes the login with the
        // success toast.
        Phone.tap(password, R.id.title_bar_title_right);
        assertEquals("登录成功", Phone.toast());
        assertTrue(password.isFinishing() && login.isFinishing());
        Phone.close(password);
        Phone.close(login);

        // the drawer (the user's tap on main_personal opens it) shows the user
        assertEquals("138****0002", drawerPhone.getText().toString());
    }

    @Test
    public void eachCheckStopsTheLoginAndAWrongCodeGetsTheServersAnswer() throws Exception {
        Activity login = Phone.start(LoginVerificationActivity.class);
        Phone.tap(login, R.id.login_verification_code_get);
        assertEquals("请输入手机号", Phone.toast());
        // Login runs the same phone checks as get-code, so both taps give the same toast while the
        // phone is empty or malformed.
        Phone.tap(login, R.id.login_verification_login);
        assertEquals("请输入手机号", Phone.toast());
        // Ten digits fail the phone check.
        Phone.type(login, R.id.login_verification_phone, "1380000000");
        Phone.tap(login, R.id.login_verification_code_get);
        assertEquals("请输入正确的手机号", Phone.toast());
        Phone.tap(login, R.id.login_verification_login);
        assertEquals("请输入正确的手机号", Phone.toast());
        Phone.type(login, R.id.login_verification_phone, "13800000003");
        Phone.tap(login, R.id.login_verification_login);
        assertEquals("请输入验证码", Phone.toast());
        // A four-digit code typed before any code was requested still gets the invalid-code toast.
        Phone.type(login, R.id.login_verification_code, "1234");
        Phone.tap(login, R.id.login_verification_login);
        assertEquals("no code sent yet", "请输入正确的验证码", Phone.toast());

        Phone.tap(login, R.id.login_verification_code_get);
        Phone.settle();
        // The wrong code is chosen to differ from the real one: if the server happened to send
        // 1234, 4321 is used instead, so the test never types the real code by chance.
        String wrong = backend.accounts.lastCode.get("13800000003").equals("1234") ? "4321" : "1234";
        Phone.tap(login, R.id.login_verification_login);
        assertEquals("请勾选，并仔细阅读《用户服务协议》和《隐私政策》", Phone.toast());
        // The tap without the tick created no account, so byPhone still finds none for this phone.
        assertNull("nothing sent", backend.store.byPhone("13800000003"));
        Phone.type(login, R.id.login_verification_code, wrong);
        Phone.tap(login, R.id.login_verification_protocol_check_box);
        Phone.tap(login, R.id.login_verification_login);
        Phone.settle();
        // This error toast comes from the server's answer to the wrong code.
        assertEquals("验证码错误", Phone.toast());
        assertFalse(login.isFinishing());
        assertTrue(SpHelper.getUserInfo().getAccessToken().isEmpty());

        // the code button counts down from 60 s and comes back when the time is up
        TextView send = login.findViewById(R.id.login_verification_code_get);
        // The successful send earlier disabled the button, and it stays disabled while counting
        // down.
        assertFalse(send.isEnabled());
        Phone.idleFor(Duration.ofSeconds(30));
        // Thirty virtual seconds in, the label is digits followed by S.
        assertTrue(send.getText().toString().matches("\\d+S"));
        // Another 31 s passes the 60 s mark (30 + 31 = 61), so the countdown has ended and the
        // button is enabled with its first label back.
        Phone.idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void theProtocolWordsOpenTheirPages() throws Exception {
        Activity login = Phone.start(LoginVerificationActivity.class);
        // Each protocol word is a link to a page titled with the word without its book-title
        // marks.
        assertEquals("隐私政策", openLink(login, "《隐私政策》"));
        assertEquals("用户服务协议", openLink(login, "《用户服务协议》"));
    }

    /** Taps the word in the protocol box's text; answers the title of the page that opens. */
    private static String openLink(Activity login, String word) {
        TextView box = login.findViewById(R.id.login_verification_protocol_check_box);
        Spanned text = (Spanned) box.getText();
        // Every clickable span is checked, and only the one whose covered text equals word is
        // clicked, with the box as the clicked view.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals(word)) link.onClick(box);
        }
        Activity page = Phone.next(login);
        // settle runs pending work so the page is set up before its title is read.
        Phone.settle();
        String title = ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString();
        // The page is closed so the next call starts from the login screen again.
        Phone.close(page);
        return title;
    }
}

package com.quaralix.jiajiaclient;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.quaralix.jiajiaclient.backend.Backend;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The app with the replacement backend running, past its first run (guide and consent done), as the tests
 * of the jobs start from it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String API = "http://api.carhail.example/lscx-passenger";
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        PaidPayTask.platform = null;
        SpHelper.setIsFirst(false);
        SpHelper.setIsFirstPermission(false);
        // a new process: the version check has not yet seen a newer version (a static of the app)
        MyApp.setIsNewVersions(false);
    }

    @After
    public void stopBackend() throws Exception {
        Phone.quit();
        backend.shutdown();
    }

    /** Logs the phone in by SMS code through the server (registering it) and stores the user as the app does. */
    protected LoginVerificationBean logIn(String phone) throws IOException {
        String uuid = post("http://api.carhail.example/lscx-sms/sendsms/sendSms", "phone", phone)
                .getJSONObject("data").getString("uuid");
        JSONObject user = post(API + "/jwt/loginSmsCode", "phone", phone, "uuid", uuid,
                "smsCode", backend.accounts.lastCode.get(phone)).getJSONObject("data");
        LoginVerificationBean bean = JSON.parseObject(user.toJSONString(), LoginVerificationBean.class);
        SpHelper.setUserInfo(bean);
        return bean;
    }

    /** Books a city ride now for the logged-in user through the server (二七纪念塔 to 郑州站); answers its id. */
    protected String cityOrder() throws IOException {
        return post(API + "/order/inside/subInsideOrder", "isSubscribe", "false", "startCityCode", "410100",
                "endCityCode", "410100", "startLocation", "二七纪念塔", "endLocation", "郑州站", "startLat", "34.754012",
                "startLon", "113.664826", "endLat", "34.745712", "endLon", "113.658613", "startCityAreaCode", "410103",
                "endCityAreaCode", "410103").getJSONObject("data").getString("orderId");
    }

    /** Starts the app from the launcher as a user does: past the splash's fade, location allowed on the main screen. */
    protected MainActivity openApp() throws Exception {
        Activity splash = Phone.launch();
        Phone.idleFor(Duration.ofSeconds(3));
        MainActivity main = (MainActivity) Phone.next(splash);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        Phone.allow(main);
        Phone.settle();
        return main;
    }

    /** Posts a form to the server as the logged-in user and returns the whole answer. */
    protected JSONObject post(String url, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        String token = SpHelper.getUserInfo().getAccessToken();
        if (!token.isEmpty()) request.header("Authorization", token);
        return JSON.parseObject(OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute().body().string());
    }
}

/*
 * Signs a user in with phone number and SMS code. Requesting a code stores the uuid from the
 * server reply and starts the countdown on the get-code view. Logging in needs that uuid, sends it
 * with the code and phone, and clears it on success. A successful login stores the parsed user
 * with SpHelper, then opens SettingPasswordActivity when the bean reports no password, or finishes
 * otherwise. While SpHelper's first-permission flag is set, initView also sets up a privacy
 * dialog: cancel ends the process, and confirm clears the flag.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.CountDownTool;
import com.quaralix.jiajiaclient.util.MyTextUtil;
import com.quaralix.jiajiaclient.util.PrivacyDialogUtil;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：验证码登录界面
 */

public class LoginVerificationActivity extends BaseActivity {


    @BindView(R.id.login_verification_phone)
    EditText loginVerificationPhone;
    @BindView(R.id.login_verification_code)
    EditText loginVerificationCode;
    /**
     * Besides being clickable, this view is handed to countDownTool once a code has been sent.
     */
    @BindView(R.id.login_verification_code_get)
    TextView loginVerificationCodeGet;
    @BindView(R.id.login_verification_protocol_check_box)
    CheckBox loginVerificationProtocolCheckBox;
    //获取验证码使用，返回uuid，登录时使用
    private String uuid;
    //倒计时
    private CountDownTool countDownTool = new CountDownTool();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_verification;
    }

    @Override
    protected void initView() {
        //隐私政策字样
        loginVerificationProtocolCheckBox.setText(MyTextUtil.matcherSearchOnclickLink(loginVerificationProtocolCheckBox, this, R.color.colorPrimary,
                getResources().getString(R.string.all_privacy_text),
                getResources().getString(R.string.privacy_protocol),
                getResources().getString(R.string.privacy_protect)));
        //弹窗
        if (SpHelper.getIsFirstPermission()) {
            // This code clears the first-permission flag only on confirm, so cancelling leaves it
            // set and the dialog comes back on the next launch.
            PrivacyDialogUtil privacyDialogUtil = new PrivacyDialogUtil(LoginVerificationActivity.this);
            privacyDialogUtil.setOnTextViewClickListener(new PrivacyDialogUtil.onListener() {
                @Override
                public void setOnCancelClickListener(AlertDialog builder) {
                    // System.exit(0) ends the whole process, not just this screen.
                    finish();
                    System.exit(0);
                }

                @Override
                public void setOnConfirmClickListener(AlertDialog builder) {
                    builder.dismiss();
                    // The flag is written only after the dialog is dismissed, so it records an
                    // explicit confirm.
                    SpHelper.setIsFirstPermission(false);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.login_verification_code_get, R.id.login_verification_login,
            R.id.login_verification_password_login, R.id.login_verification_password_forget})
    public void onViewClicked(View view) {
        // Four ids come from @OnClick; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.login_verification_code_get:
                //获取验证码
                if (loginVerificationPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(loginVerificationPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendMessage(loginVerificationPhone.getText().toString());
                break;
            case R.id.login_verification_login:
                //登录
                if (loginVerificationPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(loginVerificationPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (loginVerificationCode.getText().toString().isEmpty()) {
                    showToast("请输入验证码");
                    return;
                }
                // uuid is null until a code send succeeds and its reply parses, and it is cleared
                // after a successful login. Login is refused while StringUtil.isEmpty reports it
                // empty, so a fresh code request must come first.
                if (StringUtil.isEmpty(uuid)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                if (!(loginVerificationProtocolCheckBox.isChecked())) {
                    loginVerificationProtocolCheckBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.transla_checkbox));
                    showToast("请勾选，并仔细阅读《用户服务协议》和《隐私政策》");
                } else {
                    //登录
                    loginCode(loginVerificationCode.getText().toString(),loginVerificationPhone.getText().toString());
                }
                break;
            case R.id.login_verification_password_login:
                //跳转密码登录页面
                startActivity(new Intent(this, LoginPasswordActivity.class));
                break;
            case R.id.login_verification_password_forget:
                //跳转忘记密码界面
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is asked to finish when the screen is destroyed, so a running count is not
        // left working on this activity's view.
        super.onDestroy();
        if (countDownTool != null) {
            countDownTool.finish();
        }
    }

    /**
     * 发送验证码
     */
    private void sendMessage(String phone) {
        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {

            @Override
            public void response(int code, String result) {
                hideLoading();
                // The success toast comes before parsing. If the body has no "uuid" key, org.json
                // throws JSONException, which is printed, and uuid keeps its previous value. The
                // countdown still starts either way.
                showToast("发送成功");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    uuid = jsonObject.getString("uuid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The view is attached to the countdown first and the count is then started with
                // 60.
                countDownTool.send(loginVerificationCodeGet);
                countDownTool.start(60);
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 验证码登录
     */
    private void loginCode(String code, String phone) {
        showLoadDialog();
        // Inside this callback the parameter code is the response code and hides loginCode's SMS
        // code argument; the uuid sent is the field's value at call time.
        MyRequest.loginCode(this, code, phone, uuid, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                // Clearing uuid forces a new code request before another code login can pass the
                // check in onViewClicked.
                uuid = "";
                LoginVerificationBean loginVerificationBean = JSON.parseObject(result, LoginVerificationBean.class);
                SpHelper.setUserInfo(loginVerificationBean);
                // A value of 0 sends the user to SettingPasswordActivity with no toast, and this
                // screen is not finished. Any other value shows success and finishes.
                if (loginVerificationBean.getIsSetPassWord() == 0) {
                    //没有设置密码
                    startActivity(new Intent(LoginVerificationActivity.this, SettingPasswordActivity.class));
                } else {
                    //已设置密码
                    showToast("登录成功");
                    finish();
                }
            }

            @Override
            public void error(int code, String message) {
                // Error and no-network are handled alike: hide the dialog and show the server or
                // network message.
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}

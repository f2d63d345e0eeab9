/*
 * Signs a user in with phone number and password. Clicks arrive at onViewClicked, which checks the
 * phone, the password length and the agreement checkbox in turn, and calls loginPassword only when
 * all pass. loginPassword sends both field values through MyRequest. On success it parses the
 * reply into a LoginVerificationBean and stores it with SpHelper, then closes the code-login
 * screen through MyApp and finishes this one. Error and no-network replies hide the loading dialog
 * and show the message.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyTextUtil;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

/**
 * 描述：账号密码登录
 */

public class LoginPasswordActivity extends BaseActivity {


    /**
     * These three inputs are read as text on each click and again when the request is built, so no
     * value is cached between taps.
     */
    @BindView(R.id.login_password_phone)
    EditText loginPasswordPhone;
    @BindView(R.id.login_password_password)
    EditText loginPasswordPassword;
    @BindView(R.id.login_password_protocol_check_box)
    CheckBox loginPasswordProtocolCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    /**
     * The checkbox label becomes MyTextUtil's result, built from the full privacy sentence, the
     * two phrases within it and colorPrimary; the checkbox itself is passed in as well.
     */
    @Override
    protected void initView() {
        //隐私政策字样
        loginPasswordProtocolCheckBox.setText(MyTextUtil.matcherSearchOnclickLink(loginPasswordProtocolCheckBox, this, R.color.colorPrimary,
                getResources().getString(R.string.all_privacy_text),
                getResources().getString(R.string.privacy_protocol),
                getResources().getString(R.string.privacy_protect)));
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
    @OnClick({R.id.login_password_login, R.id.login_password_verification_login, R.id.login_password_forget})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.login_password_login:
                //登录
                if (loginPasswordPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(loginPasswordPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (loginPasswordPassword.getText().toString().isEmpty()) {
                    showToast("请输入密码");
                    return;
                }
                // Passwords shorter than six characters are refused, e.g. "12345" (5); no upper
                // limit is checked here.
                if (loginPasswordPassword.getText().toString().length() < 6) {
                    showToast("请输入完整的密码");
                    return;
                }
                // An unchecked agreement plays the transla_checkbox animation on the box, shows a
                // toast and sends no request.
                if (!(loginPasswordProtocolCheckBox.isChecked())) {
                    loginPasswordProtocolCheckBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.transla_checkbox));
                    showToast("请勾选，并仔细阅读《用户服务协议》和《隐私政策》");
                } else {
                    //登录
                    loginPassword();
                }
                break;
            case R.id.login_password_verification_login:
                //返回上一页
                finish();
                break;
            case R.id.login_password_forget:
                //跳转忘记密码界面
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void loginPassword() {
        showLoadDialog();
        // Each callback branch calls hideLoading, so the dialog shown just above is dismissed on
        // success, error and no network alike.
        MyRequest.loginPassword(this, loginPasswordPhone.getText().toString(), loginPasswordPassword.getText().toString(), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                // Success is decided by which callback fires; the code argument is not read here.
                LoginVerificationBean loginVerificationBean = JSON.parseObject(result, LoginVerificationBean.class);
                SpHelper.setUserInfo(loginVerificationBean);
                showToast("登录成功");
                //关闭验证码登录界面
                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                finish();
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
}

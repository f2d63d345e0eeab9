/*
 * Phone-and-password login screen. onViewClicked sends three buttons to registration, login or
 * password reset. login checks the input, shows a loading dialog and calls MyRequest.userLogin. On
 * success it saves the credentials and profile through SpHelper, sets the JPush alias to the user
 * id, returns result 1100 and finishes; failures hide the dialog and show the message.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.ForgetPasswordActivity;
import com.quaralix.jiajiaclient.util.JPushSetAlias;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_pwd)
    EditText loginPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        initView(savedInstanceState);
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }


    @OnClick({R.id.login_register, R.id.login_bt, R.id.login_forget_pwd})
    public void onViewClicked(View view) {
        // Registration and password reset open on top without finishing this screen, so back
        // returns here.
        switch (view.getId()) {
            case R.id.login_register://注册

                startActivity(new Intent(this, RegisterActivity.class));

                break;

            case R.id.login_bt://登录

                login();

                break;

            case R.id.login_forget_pwd:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The empty check runs first, so isPhoneNo only sees non-empty text; the text is not
        // trimmed.
        if (TextUtils.isEmpty(loginPhone.getText().toString()) || !StringUtil.isPhoneNo(loginPhone.getText().toString())) {
            showToast("手机号为空或格式错误，请重新输入");

            return;
        }

        // The password is only checked for being non-empty.
        if (TextUtils.isEmpty(loginPwd.getText().toString())) {
            showToast("请输入密码");
            return;
        }

        // Each of the three callbacks below hides this dialog.
        showLoadDialog("正在登录...");

        try {

            MyRequest.userLogin(this, loginPhone.getText().toString(), loginPwd.getText().toString(), new RequestCallBack() {
                @Override
                public void response(int resultCode, String data) {
                    hideLoading();

                    // The fields are read again when the response arrives, so whatever they hold
                    // at that moment is what gets saved.
                    SpHelper.setPhone(loginPhone.getText().toString());//存账号
                    SpHelper.setPassword(loginPwd.getText().toString());//存密码

                    // The parsed bean is saved whole and then supplies the id, photo and nickname
                    // stored below.
                    LoginVerificationBean bean = JSON.parseObject(data, LoginVerificationBean.class);
                    SpHelper.setUserInfo(bean);//登录凭证

                    // The same string id is stored in SpHelper and used as the push alias.
                    String userId = StringUtil.getString(bean.getId());

                    SpHelper.setId(userId);
                    SpHelper.setHeadphoto(StringUtil.getString(bean.getPhoto()));
                    SpHelper.setNickName(StringUtil.getString(bean.getNickName()));

                    //极光
                    JPushSetAlias.JPushInterfaceState();
                    // The alias is set after JPushSetAlias.JPushInterfaceState() is called, using
                    // the id from the login response.
                    JPushSetAlias.setAlias(userId);

                    // Result 1100 tells the calling screen that login succeeded before this one
                    // closes.
                    setResult(1100);
                    finish();
                }

                @Override
                public void error(int errorCode, String msg) {
                    hideLoading();
                    showToast(msg);
                }

                @Override
                public void noNetwork(int errorCode, String msg) {
                    hideLoading();
                    showToast(msg);
                }
            });

        } catch (Exception e) {
            // An exception thrown while starting the request is only logged, and no message is
            // shown.
            e.printStackTrace();
        }
    }
}

/*
 * Resets a forgotten password in two steps on the same form. The code button checks the phone
 * number and asks the server to send a verification SMS, and on success runs a 60-count countdown
 * on that button through CountDownTool. The submit button checks, in order, the phone, the code,
 * the password format and that both password fields match. It then sends phone, code and both
 * passwords to the server and closes the screen on success. Each failed check stops at the first
 * error with its own toast.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.CountDownTool;
import com.quaralix.jiajiaclient.util.StringUtil;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.forget_pwd_phone)
    EditText forgetPwdPhone;
    @BindView(R.id.forget_pwd_code)
    EditText forgetPwdCode;
    @BindView(R.id.phone_get_code)
    TextView phoneGetCode;
    @BindView(R.id.forget_pwd_pwd1)
    EditText forgetPwdPwd1;
    @BindView(R.id.forget_pwd_pwd2)
    EditText forgetPwdPwd2;

    /**
     * One instance for the activity's lifetime, so every code request reuses the same countdown.
     */
    private CountDownTool countDownTool = new CountDownTool();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.phone_get_code, R.id.forget_pwd_bt})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which picks the action by the clicked view's id.
        switch (view.getId()) {
            case R.id.phone_get_code:
                getCode();
                break;
            case R.id.forget_pwd_bt:
                findPassWord();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        // The emptiness check runs first, so isPhoneNo is only asked about non-empty text.
        if (!TextUtils.isEmpty(forgetPwdPhone.getText().toString())
                && StringUtil.isPhoneNo(forgetPwdPhone.getText().toString())) {
             showLoadingNotMessage();
            // The countdown starts only inside response, so an error or missing network shows its
            // message and starts no countdown.
            MyRequest.sendMessage(this, forgetPwdPhone.getText().toString(), "10003", new RequestCallBack() {
                @Override
                public void response(int code, String msg) {
                    hideLoading();
                    // The same button that triggered the request is the one given to the
                    // countdown.
                    countDownTool.send(phoneGetCode);
                    countDownTool.start(60);
                    showToast("发送成功");
                }

                @Override
                public void error(int code, String msg) {
                    hideLoading();
                    showToast(msg);
                }

                @Override
                public void noNetwork(int code, String msg) {
                    hideLoading();
                    showToast(msg);
                }
            });
        } else {
            showToast("手机号为空或格式错误，请重新输入");
        }

    }

    /**
     * 找回密码
     */
    private void findPassWord(){
        if (!TextUtils.isEmpty(forgetPwdPhone.getText().toString())
                && StringUtil.isPhoneNo(forgetPwdPhone.getText().toString())) {
            // The code is only checked for being non-empty here; its value is passed to the server
            // unchanged.
            if (TextUtils.isEmpty(forgetPwdCode.getText().toString())) {
                showToast("请重新输入验证码");
            } else if (StringUtil.isPassword(this, forgetPwdPwd1.getText().toString())) {
                if (!forgetPwdPwd1.getText().toString().equals(forgetPwdPwd2.getText().toString())){
                    showToast("两次密码不一致，请重新输入");
                }else {
                    showLoadingNotMessage();
                    // Both password fields go to the server even though they are already known to
                    // be equal.
                    MyRequest.findPassWord(this,forgetPwdPhone.getText().toString()
                            ,forgetPwdCode.getText().toString()
                            ,forgetPwdPwd1.getText().toString()
                            ,forgetPwdPwd2.getText().toString(),
                            new RequestCallBack() {
                                @Override
                                public void response(int code, String msg) {
                                    hideLoading();
                                    showToast("找回密码成功");
                                    // Closes the screen only after the server reports success;
                                    // errors keep the form filled in.
                                    finish();
                                }

                                @Override
                                public void error(int code, String msg) {
                                    hideLoading();
                                    showToast(msg);
                                }

                                @Override
                                public void noNetwork(int code, String msg) {
                                    hideLoading();
                                    showToast(msg);
                                }
                            });
                }
                
            } else {
                showToast("密码格式错误，请重新输入");
            }
        } else {
            showToast("手机号为空或格式错误，请重新输入");
        }

    }

    @Override
    protected void initLocation(AMapLocation location) {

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
}

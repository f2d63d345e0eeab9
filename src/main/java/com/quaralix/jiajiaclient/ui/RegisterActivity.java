/*
 * Collects a phone number and an SMS code for registration. A tap on the code button checks the
 * phone and requests a code, starting a 60-second countdown on success. The main button checks
 * consent, the phone and the code before passing both to SetPassWordActivity as extras. The
 * consent flag follows the round checkbox, and the countdown helper is finished when the screen is
 * destroyed.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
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
import com.quaralix.jiajiaclient.util.MyTextUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.RoundCheckBox;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_get_code)
    TextView registerGetCode;
    @BindView(R.id.register_check_box)
    RoundCheckBox registerCheckBox;
    @BindView(R.id.register_check_text)
    TextView registerCheckText;
    //倒计时工具类
    private CountDownTool countDownTool = new CountDownTool();
    /**
     * Starts true, so the register button proceeds until the checkbox reports an unchecked state.
     */
    private boolean isConsent = true;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns the two bracketed agreement titles inside the consent sentence into tappable links
        // within the text view.
        registerCheckText.setText(MyTextUtil.matcherSearchOnclickLink(registerCheckText, RegisterActivity.this, getString(R.color.header_login),
                "注册代表已阅读《个人信息保护及隐私政策》，并同意《示例出行服务协议》", "《个人信息保护及隐私政策》", "《示例出行服务协议》"));
    }

    @Override
    protected void initView() {
        // Passes the inherited saved state to the Bundle overload.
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
    protected void initListener() {
        // Keeps isConsent in step with every toggle of the round checkbox.
        registerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isConsent = isChecked;
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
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
     * Consent is checked only for the register button; requesting a code works whatever the
     * checkbox state.
     */
    @OnClick({R.id.register_get_code, R.id.register_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                getCode();
                break;
            case R.id.register_bt:
                if (isConsent) {
                    next();
                } else {
                    showToast("请同意《示例出行服务协议》");
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Empty and malformed numbers share one message, and the field is read fresh for each
        // check.
        if (TextUtils.isEmpty(registerPhone.getText().toString()) || !StringUtil.isPhoneNo(registerPhone.getText().toString())) {
            showToast("手机号为空或格式错误，请重新输入");
        } else {
            showLoadingNotMessage();
            MyRequest.sendMessage(RegisterActivity.this, registerPhone.getText().toString(), "10002", new RequestCallBack() {
                @Override
                public void response(int tag, String result) {
                    // The countdown starts only after the server confirms the send, so a failed
                    // request leaves the button usable at once.
                    hideLoading();
                    countDownTool.send(registerGetCode);
                    countDownTool.start(60);
                    showToast("发送成功");
                }

                @Override
                public void error(int tag, String msg) {
                    hideLoading();
                    showToast(msg);
                }

                @Override
                public void noNetwork(int tag, String noNetwork) {
                    hideLoading();
                    showToast(noNetwork);
                }
            });
        }
    }

    /**
     * 下一步操作
     */
    private void next() {
        // The checks run in order: empty phone, phone format, then empty code, each with its own
        // message. The code is only required to be non-empty and is not verified here; it is
        // handed on with the phone.
        if (!TextUtils.isEmpty(registerPhone.getText().toString())) {
            if (StringUtil.isPhoneNo(registerPhone.getText().toString())) {
                if (!TextUtils.isEmpty(registerCode.getText().toString())) {
                    Intent intent = new Intent(RegisterActivity.this, SetPassWordActivity.class);
                    intent.putExtra("phone", registerPhone.getText().toString());
                    intent.putExtra("code", registerCode.getText().toString());
                    startActivity(intent);
                } else {
                    showToast("请输入验证码");
                }
            } else {
                showToast("手机号格式错误，请重新输出");
            }
        } else {
            showToast("请输入正确的手机号");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown helper along with the screen.
        if (countDownTool != null) {
            countDownTool.finish();
        }
    }
}

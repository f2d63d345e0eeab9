/*
 * Screen for changing the account's phone number in two steps. Tapping the get-code view runs
 * getCode, which checks the number, asks MyRequest.sendMessage to send a verification code, and
 * then starts countDownTool on that view. The submit button runs upAmendPhone, which checks the
 * number and the code before calling MyRequest.amendPhone. Both requests share the loading
 * indicator, and every callback branch hides it. countDownTool lives as long as the activity and
 * is stopped in onDestroy.
 */
package com.quaralix.jiajiaclient.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.CountDownTool;
import com.quaralix.jiajiaclient.util.StringUtil;

/**
 * 描述：修改手机号
 */
public class AmendPhoneActivity extends BaseActivity {

    @BindView(R.id.amend_phone)
    EditText amendPhone;
    @BindView(R.id.amend_phone_code)
    EditText amendPhoneCode;
    @BindView(R.id.phone_get_code)
    TextView phoneGetCode;
    /**
     * Created with the activity so getCode can attach it to the get-code view and start it after
     * each successful send.
     */
    private CountDownTool countDownTool = new CountDownTool();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_phone;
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
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown together with the activity, since it was started on one of this
        // activity's views.
        if (countDownTool != null) {
            countDownTool.finish();
        }
    }

    @OnClick({R.id.phone_get_code, R.id.amend_phone_bt})
    public void onViewClicked(View view) {
        // Both bound views share this handler; the id decides which action runs, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.phone_get_code:
                getCode();
                break;
            case R.id.amend_phone_bt:
                upAmendPhone();
                break;
        }
    }

    /**
     * 验证手机号发送验证码
     */
    private void getCode() {
        // Empty and malformed numbers are rejected with one shared message before any request is
        // made; StringUtil.isPhoneNo decides what counts as well formed.
        if (TextUtils.isEmpty(amendPhone.getText().toString()) ||
                !StringUtil.isPhoneNo(amendPhone.getText().toString())) {
            showToast("手机号为空或格式错误，请重新输入");
            return;
        }
        showLoadingNotMessage();
        // The code is requested for the number typed now. upAmendPhone reads the field again
        // later, so a number edited between the two steps is submitted as edited.
        MyRequest.sendMessage(this, amendPhone.getText().toString(),
                "10001", new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                // The view is handed to the tool before start(60), so the countdown has its target
                // when it begins; this happens only after a successful send.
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
    }

    /**
     * 提交修改手机号
     */
    private void upAmendPhone() {
        // Checks run in order: empty number, then number format, then empty code. The request is
        // sent only when all three pass, and each failure shows its own message.
        if (TextUtils.isEmpty(amendPhone.getText().toString())) {
            showToast("请输入手机号");
        } else if (StringUtil.isPhoneNo(amendPhone.getText().toString())) {
            if (TextUtils.isEmpty(amendPhoneCode.getText().toString())) {
                showToast("请输入验证码");
            } else {
                showLoadingNotMessage();
                // The number and the code are both read from the fields at submit time.
                MyRequest.amendPhone(this, amendPhone.getText().toString(), amendPhoneCode
                        .getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        hideLoading();
                        // Success ends the login through MyApp, as after a password change.
                        MyApp.getInstance().finishLogin(AmendPhoneActivity.this);
                        showToast("修改手机号成功");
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
            // Reached for a non-empty number that StringUtil.isPhoneNo rejects.
            showToast("手机号格式错误，请重新输出");
        }

    }
}

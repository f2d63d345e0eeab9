/*
 * Completes registration by taking a password twice, checking it, and sending it together with the
 * phone number and code from the launching intent. A successful reply is parsed as the user record
 * and saved through SpHelper, and the push alias is set through JPushSetAlias. The screen then
 * calls MyApp.finishOtherActivity and opens MainActivity. Errors and network failures only hide
 * the loading view and show a toast.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.util.CountDownTool;
import com.quaralix.jiajiaclient.util.JPushSetAlias;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

public class SetPassWordActivity extends BaseActivity {
    @BindView(R.id.set_pwd_one)
    EditText setPwdOne;
    @BindView(R.id.set_pwd_two)
    EditText setPwdTwo;
    private CountDownTool countDownTool = new CountDownTool();
    /**
     * Phone number and verification code from the "phone" and "code" extras, read in initData.
     * They are null if the caller left the extras out.
     */
    private String phone;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    protected void initView(Bundle bundle) {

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
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @OnClick(R.id.set_pwd_bt)
    public void onViewClicked() {
        register();
    }

    private void register() {
        // Checks run in order: both fields filled, the first field passing StringUtil.isPassword,
        // then the two fields equal. Each failure shows its own toast and sends nothing.
        if (!TextUtils.isEmpty(setPwdOne.getText().toString()) && !TextUtils.isEmpty(setPwdTwo.getText().toString())) {
            if (StringUtil.isPassword(this, setPwdOne.getText().toString())) {
                if (setPwdOne.getText().toString().equals(setPwdTwo.getText().toString())) {
                    // The loading view is shown before the request, and each of the three
                    // callbacks hides it again.
                    showLoadingNotMessage();
                    try {
                        // Both entries are sent, even though they are known to match at this
                        // point.
                        MyRequest.sendRegister(this, phone, code, setPwdOne.getText().toString(),
                                setPwdTwo.getText().toString(), new RequestCallBack() {
                                    @Override
                                    public void response(int what, String data) {
                                        hideLoading();
                                        showToast("注册成功");
                                        SpHelper.setPhone(phone);
                                        // The saved password is read from the field again when the
                                        // reply arrives, not taken from the value that was sent.
                                        SpHelper.setPassword(setPwdOne.getText().toString());
                                        // The reply body becomes the user record whose id, photo
                                        // and nickname are stored next, each passed through
                                        // StringUtil.getString.
                                        LoginVerificationBean loginDataBean = JSON.parseObject(data, LoginVerificationBean.class);
                                        SpHelper.setUserInfo(loginDataBean);//登录凭证
                                        String userId = StringUtil.getString(loginDataBean.getId());
                                        SpHelper.setId(userId);
                                        SpHelper.setHeadphoto(StringUtil.getString(loginDataBean.getPhoto()));
                                        SpHelper.setNickName(StringUtil.getString(loginDataBean.getNickName()));
                                        // Push setup runs after the id is stored, and the user id
                                        // becomes the alias.
                                        JPushSetAlias.JPushInterfaceState();
                                        JPushSetAlias.setAlias(userId);
                                        // finishOtherActivity is given this class, so this screen
                                        // stays open until it has started MainActivity and
                                        // finished itself.
                                        MyApp.getInstance().finishOtherActivity(SetPassWordActivity.class);
                                        SetPassWordActivity.this.startActivity(new Intent(SetPassWordActivity.this, MainActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void error(int what, String tip) {
                                        hideLoading();
                                        showToast(tip);
                                    }

                                    @Override
                                    public void noNetwork(int what, String tip) {
                                        hideLoading();
                                        showToast(tip);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("两次密码不一致，请重新输入");
                }
            } else {
                showToast("密码格式错误，请重新输入");
            }
        } else {
            showToast("请输入密码");
        }
    }
}

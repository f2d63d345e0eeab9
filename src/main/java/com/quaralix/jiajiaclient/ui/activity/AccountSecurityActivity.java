/*
 * Shows the account security screen. The password row offers either setting or changing the login
 * password, depending on the stored user, and taps lead to the password screen or the
 * account-cancellation screen.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.util.SpHelper;

public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.account_security_login_password_title)
    TextView accountSecurityLoginPasswordTitle;
    @BindView(R.id.account_security_login_password)
    TextView accountSecurityLoginPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void initView() {
        // A value of 0 selects the set-password wording, and any other value selects the change
        // wording. initView runs once, so the labels reflect the stored user as it was when the
        // screen was created.
        if (SpHelper.getUserInfo().getIsSetPassWord() == 0) {
            accountSecurityLoginPasswordTitle.setText("设置登录密码");
            accountSecurityLoginPassword.setHint("去设置");
        } else {
            accountSecurityLoginPasswordTitle.setText("修改登录密码");
            accountSecurityLoginPassword.setHint("去修改");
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

    /**
     * ButterKnife routes clicks on both views to this method, and the switch picks the activity to
     * start by the clicked view's id.
     */
    @OnClick({R.id.account_security_login_password_lin, R.id.account_security_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_security_login_password_lin:
                // 登录密码
                startActivity(new Intent(AccountSecurityActivity.this, SettingLoginPasswordActivity.class));
                break;
            case R.id.account_security_cancel:
                // 账户注销
                startActivity(new Intent(AccountSecurityActivity.this, AccountCancelActivity.class));
                break;
            default:
                break;
        }
    }
}

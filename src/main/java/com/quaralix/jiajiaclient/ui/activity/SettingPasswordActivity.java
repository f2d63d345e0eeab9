/*
 * Asks for a login password and offers a way to leave without one through the title bar's right
 * action. The confirm button turns clickable and green at 6 or more characters, and gray and
 * unclickable below that. Confirm sends the password to the two-password settingLoginPassword
 * overload. On success, as with the skip, it shows the login-success toast, asks the app to finish
 * LoginVerificationActivity and closes this screen. initView passes the protocol strings to
 * MyTextUtil and shows the result in the protocol text view.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.quaralix.jiajiaclient.util.MyTextUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class SettingPasswordActivity extends BaseActivity {
    @BindView(R.id.setting_password_title_bar)
    TitleBar settingPasswordTitleBar;
    @BindView(R.id.setting_password_edit)
    EditText settingPasswordEdit;
    @BindView(R.id.setting_password_affirm)
    TextView settingPasswordAffirm;
    @BindView(R.id.setting_password_protocol)
    TextView settingPasswordProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        settingPasswordProtocol.setText(MyTextUtil.matcherSearchOnclickLink(settingPasswordProtocol, this, R.color.colorPrimary, getResources().getString(R.string.all_privacy_text), getResources().getString(R.string.privacy_protocol), getResources().getString(R.string.privacy_protect)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        settingPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 5 characters keeps the button gray and the 6th makes it clickable;
                // empty text counts as under 6.
                if (s.toString().length() < 6) {
                    settingPasswordAffirm.setClickable(false);
                    settingPasswordAffirm.setBackgroundResource(R.drawable.shape_radius_all_gray_60);
                } else {
                    settingPasswordAffirm.setClickable(true);
                    settingPasswordAffirm.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
                }
            }
        });

        // Leaving through the right action ends the flow the same way a successful save does, but
        // sends no password.
        settingPasswordTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View rightView) {
                showToast("登录成功");
                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                finish();
            }
        });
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

    @OnClick(R.id.setting_password_affirm)
    public void onViewClicked() {
        // Only emptiness is checked here; the 6-character minimum comes only from the button
        // state.
        if (settingPasswordEdit.getText().toString().isEmpty()) {
            showToast("请输入密码");
        } else {
            settingPassword(settingPasswordEdit.getText().toString());
        }
    }

    /**
     * 设置登录密码
     *
     * @param password
     */
    private void settingPassword(String password) {
        showLoadDialog();
        // The same password goes into both arguments because this screen has a single field; this
        // overload takes no code or uuid.
        MyRequest.settingLoginPassword(SettingPasswordActivity.this, password, password, new RequestCallBack() {
            @Override
            public void response(int what, String message) {
                hideLoading();
                showToast("登录成功");
                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                finish();
            }

            @Override
            public void error(int what, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int what, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}

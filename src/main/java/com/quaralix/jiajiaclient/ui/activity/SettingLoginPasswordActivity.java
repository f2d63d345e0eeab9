/*
 * Lets the user set a login password when the stored user info shows none, or change an existing
 * one, after an SMS code check. initView reads the mode from SpHelper's user info and shows the
 * old-password row only for a change. initData makes the activity the text watcher of all four
 * inputs, and afterTextChanged restyles the confirm button on every edit. A successful code
 * request stores the returned uuid, and the set or change request later sends it with the typed
 * code, so uuid stays null until a code has been sent. Either successful submit clears stored
 * preferences and opens the login screen.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingLoginPasswordActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.setting_login_password_phone)
    EditText settingLoginPasswordPhone;
    @BindView(R.id.setting_login_password_code)
    EditText settingLoginPasswordCode;
    @BindView(R.id.setting_login_password_code_get)
    TextView settingLoginPasswordCodeGet;
    @BindView(R.id.setting_login_password_old)
    EditText settingLoginPasswordOld;
    @BindView(R.id.setting_login_password_new)
    EditText settingLoginPasswordNew;
    @BindView(R.id.setting_login_password_visible)
    ImageView settingLoginPasswordVisible;
    @BindView(R.id.setting_login_password_confirm)
    TextView settingLoginPasswordConfirm;

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.setting_login_password_old_visible)
    ImageView settingLoginPasswordOldVisible;
    @BindView(R.id.setting_login_password_old_lin)
    LinearLayout settingLoginPasswordOldLin;

    //是否是设置密码还是修改密码
    private boolean isSetting;
    /**
     * One instance for the activity's lifetime, so each successful code request reuses it on the
     * get-code view.
     */
    private CountDownTool countDownTool = new CountDownTool();
    /**
     * Read from the "uuid" key of the send-code response and sent as-is with the set or change
     * request; null until a code request has succeeded and parsed.
     */
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_login_password;
    }

    @Override
    protected void initView() {
        // A flag of 0 means no password yet: isSetting becomes true and the old-password row keeps
        // its layout visibility. Any other value shows that row and leaves isSetting at its
        // default of false.
        if (SpHelper.getUserInfo().getIsSetPassWord() == 0) {  //未设置密码
            isSetting = true;
            titleBarTitle.setText("设置登录密码");
        } else {
            settingLoginPasswordOldLin.setVisibility(View.VISIBLE);
            titleBarTitle.setText("修改登录密码");
        }

    }

    @Override
    protected void initData() {
        // One watcher serves all four fields, so an edit in any of them re-runs the whole enable
        // check in afterTextChanged.
        settingLoginPasswordPhone.addTextChangedListener(this);
        settingLoginPasswordCode.addTextChangedListener(this);
        settingLoginPasswordNew.addTextChangedListener(this);
        settingLoginPasswordOld.addTextChangedListener(this);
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

    @OnClick({R.id.setting_login_password_code_get, R.id.setting_login_password_confirm, R.id.setting_login_password_visible, R.id.setting_login_password_old_visible})
    public void onViewClicked(View view) {
        // Four views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.setting_login_password_code_get:
                // The phone is checked for empty first, then for format, so only the first failing
                // check shows a toast, and no request is sent unless both pass.
                if (settingLoginPasswordPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                } else {
                    if (!StringUtil.isPhoneNo(settingLoginPasswordPhone.getText().toString())) {
                        showToast("请输入正确的手机号");
                    } else {
                        sendMessage(settingLoginPasswordPhone.getText().toString());
                    }
                }
                break;
            case R.id.setting_login_password_confirm:
                // Validation runs in order: phone present, phone format, new password present,
                // then the old password, checked only in change mode. Code length is enforced only
                // through the button state set in afterTextChanged.
                if (settingLoginPasswordPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                } else {
                    if (!StringUtil.isPhoneNo(settingLoginPasswordPhone.getText().toString())) {
                        showToast("请输入正确的手机号");
                    } else {
                        if (settingLoginPasswordNew.getText().toString().isEmpty()) {
                            showToast("请输入新密码");
                        } else {
                            // Setting mode sends only the new password; change mode needs the old
                            // one as well.
                            if (isSetting) {
                                settingPassword(settingLoginPasswordNew.getText().toString());
                            } else {
                                if (settingLoginPasswordOld.getText().toString().isEmpty()) {
                                    showToast("请输入原始密码");
                                } else {
                                    alterLoginPassword(settingLoginPasswordOld.getText().toString(), settingLoginPasswordNew.getText().toString());
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.setting_login_password_visible:
                // Compares with the shared singleton: plain text becomes masked and gets the
                // hidden icon, and any other state, including whatever the layout set, becomes
                // plain text.
                if (settingLoginPasswordNew.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    settingLoginPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    settingLoginPasswordVisible.setImageResource(R.mipmap.bxs);
                } else {
                    settingLoginPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    settingLoginPasswordVisible.setImageResource(R.mipmap.xs);
                }
                // Puts the cursor back at the end of the text after the display mode switches.
                settingLoginPasswordNew.setSelection(settingLoginPasswordNew.getText().toString().length());
                break;
            // Same toggle as above, for the old-password field and its own icon.
            case R.id.setting_login_password_old_visible:
                if (settingLoginPasswordOld.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    settingLoginPasswordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    settingLoginPasswordOldVisible.setImageResource(R.mipmap.bxs);
                } else {
                    settingLoginPasswordOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    settingLoginPasswordOldVisible.setImageResource(R.mipmap.xs);
                }
                settingLoginPasswordOld.setSelection(settingLoginPasswordOld.getText().toString().length());
                break;
        }
    }

    /**
     * 获取验证码
     * @param phone
     */
    private void sendMessage(String phone) {
        // Each of the three callbacks hides the dialog, so every outcome closes it.
        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {
            @Override
            public void response(int what, String message) {
                hideLoading();
                showToast("发送成功");
                // If the response lacks a "uuid" string, uuid keeps its previous value, the
                // exception is only printed, and the countdown still starts.
                try {
                    JSONObject json = new JSONObject(message);
                    uuid = json.getString("uuid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The countdown runs only on the success path; error and no-network results leave
                // the get-code view as it was.
                countDownTool.send(settingLoginPasswordCodeGet);
                countDownTool.start(60);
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


    /**
     * 设置登录密码
     * @param password
     */
    private void settingPassword(String password) {
        showLoadDialog();
        // The new password goes into both password arguments, since this screen has no separate
        // confirm field. The typed code and the uuid of the code request go along for the server
        // to check.
        MyRequest.settingLoginPassword(this, settingLoginPasswordCode.getText().toString(), uuid, password, password, new RequestCallBack() {
            @Override
            public void response(int what, String message) {
                hideLoading();
                // Clearing every stored preference ends the session, which is why the toast asks
                // for a new login. The login activity is then started and finishOtherActivity is
                // called with MainActivity and LoginVerificationActivity.
                showToast("设置成功，请重新登录");
                SpHelper.clearAll();
                startActivity(new Intent(SettingLoginPasswordActivity.this, LoginVerificationActivity.class));
                MyApp.getInstance().finishOtherActivity(MainActivity.class, LoginVerificationActivity.class);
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

    /**
     * 修改登录密码
     * @param oldPassword
     * @param nowPassword
     */
    private void alterLoginPassword(String oldPassword, String nowPassword) {
        showLoadDialog();
        // Sends the same code and uuid as settingPassword, plus the old and new passwords; success
        // is handled the same way as in settingPassword.
        MyRequest.alterLoginPassword(this, settingLoginPasswordCode.getText().toString(), uuid, oldPassword, nowPassword, new RequestCallBack() {
            @Override
            public void response(int what, String message) {
                hideLoading();
                showToast("修改成功，请重新登录");
                SpHelper.clearAll();
                startActivity(new Intent(SettingLoginPasswordActivity.this, LoginVerificationActivity.class));
                MyApp.getInstance().finishOtherActivity(MainActivity.class, LoginVerificationActivity.class);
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Setting mode needs a phone of exactly 11 characters, a code of exactly 4 and a new
        // password of at least 6. For example, 11, 4 and 5 keeps the button gray and unclickable,
        // while 11, 4 and 6 turns it green and clickable.
        if (isSetting) {
            if (settingLoginPasswordPhone.getText().toString().length() == 11
                    && settingLoginPasswordCode.getText().toString().length() == 4
                    && settingLoginPasswordNew.getText().toString().length() >= 6) {
                settingLoginPasswordConfirm.setClickable(true);
                settingLoginPasswordConfirm.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
            } else {
                settingLoginPasswordConfirm.setClickable(false);
                settingLoginPasswordConfirm.setBackgroundResource(R.drawable.shape_radius_all_gray_60);
            }
        } else {
            // Change mode adds an old password of at least 6 characters to the same rule.
            if (settingLoginPasswordPhone.getText().toString().length() == 11
                    && settingLoginPasswordCode.getText().toString().length() == 4
                    && settingLoginPasswordNew.getText().toString().length() >= 6
                    && settingLoginPasswordOld.getText().toString().length() >= 6) {
                settingLoginPasswordConfirm.setClickable(true);
                settingLoginPasswordConfirm.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
            } else {
                settingLoginPasswordConfirm.setClickable(false);
                settingLoginPasswordConfirm.setBackgroundResource(R.drawable.shape_radius_all_gray_60);
            }
        }

    }
}

/*
 * Screen that collects two password entries and submits them as a password change. The commit
 * button, wired through AmendPasswordActivity_ViewBinding, reaches onClick, which hands off to
 * commit. commit checks both fields, shows a loading indicator and calls MyRequest.amendPassWord,
 * whose callback hides the indicator on each outcome. Most BaseActivity hooks are left empty, so
 * the layout id, the top bar flags and the click handler carry all the behavior.
 */
package com.quaralix.jiajiaclient.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;

/**
 * 描述：修改密码
 */
public class AmendPasswordActivity extends BaseActivity {


    /**
     * Both fields are filled from the layout by the binding class and are read as strings only
     * when the user commits.
     */
    @BindView(R.id.amend_pwd_one)
    EditText mAmendPwdOne;
    @BindView(R.id.amend_pwd_two)
    EditText mAmendPwdTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Forwards to the Bundle overload using the savedInstanceState inherited from
        // BaseActivity; that overload is empty here.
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

    @OnClick(R.id.amend_pwd_commit)
    public void onClick(View view) {
        // The id check limits this handler to the commit button, the only view bound to it.
        if (view.getId() == R.id.amend_pwd_commit) {
            commit();
        }
    }

    private void commit() {
        // Validation checks only for emptiness: whitespace-only text counts as filled, and the two
        // entries are sent as typed without being compared.
        if (!TextUtils.isEmpty(mAmendPwdOne.getText().toString()) &&
                !TextUtils.isEmpty(mAmendPwdTwo.getText().toString())) {
            showLoadingNotMessage();
            MyRequest.amendPassWord(this, mAmendPwdOne.getText().toString(),
                    mAmendPwdTwo.getText().toString(), new RequestCallBack() {
                        @Override
                        public void response(int code, String msg) {
                            hideLoading();
                            // Any success response ends the login through MyApp. Code and msg
                            // are not inspected.
                            MyApp.getInstance().finishLogin(AmendPasswordActivity.this);
                            showToast("修改密码成功");
                        }

                        @Override
                        public void error(int code, String msg) {
                            // Error and no-network outcomes both hide the indicator and show the
                            // message from the request layer, leaving the fields as typed.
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
            // Reached when either field is empty; no request is sent.
            showToast("请输入密码");
        }
    }
}

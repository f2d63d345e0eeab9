/*
 * Shows a ride-safety hub screen whose contacts row reports whether any emergency contact is
 * saved. initView shows a loading dialog, and onResume fetches the contacts each time the screen
 * returns to the front, so edits made in EmergencyContactActivity show up on return. Every
 * callback of the request hides the dialog. Taps on the contacts row or the police button open
 * their own screens.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.EmergencyListBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;

/**
 * <p>
 * Describe：打车安全中心
 */
public class SecurityCenterActivity extends BaseActivity {

    @BindView(R.id.security_center_contacts_text)
    TextView securityCenterContactsText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void initView() {
        showLoadDialog();
    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, not only the first; later fetches hide a dialog that is
        // no longer showing.
        super.onResume();

        //紧急联系人
        emergencyContact();
    }

    @OnClick({R.id.security_center_contacts_lin, R.id.security_center_police})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.security_center_contacts_lin:
                startActivity(new Intent(this, EmergencyContactActivity.class));
                break;
            case R.id.security_center_police:
                startActivity(new Intent(this, CallPoliceActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    //紧急联系人
    private void emergencyContact() {
        MyRequest.getEmergencyContact(this, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                try {
                    // A non-empty list sets "已设置", an empty one "未设置". A parse failure or null
                    // list is caught and leaves the text unchanged.
                    EmergencyListBean emergencyListBean = JSON.parseObject(response, EmergencyListBean.class);
                    if (emergencyListBean.getList().size() > 0) {
                        securityCenterContactsText.setText("已设置");
                    } else {
                        securityCenterContactsText.setText("未设置");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Error and no-network responses both hide the loader and show the message from the
            // request layer as a toast.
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
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }
}

/*
 * Shows a safety menu whose buttons open the phone change, password change, police call and safety
 * guide screens, or close the page. onViewClicked routes every click; the matching binding class
 * attaches it to the five view ids, and the other lifecycle hooks are empty.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.ui.activity.CallPoliceActivity;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;

public class SafetyCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_center;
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

    }

    @Override
    protected void initListener() {

    }

    @Override
    public int topBarColor() {
        // Tints the top bar with this color resource, where the other screens shown here return 0.
        return R.color.color_399691;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }

    @OnClick({R.id.title_bar_close, R.id.safe_lin_modification_phone, R.id.safe_lin_modification_password,
            R.id.safe_baojing, R.id.safe_safety})
    public void onViewClicked(View view) {
        // The switch covers exactly the five ids listed in @OnClick, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.title_bar_close:
                finish();
                break;
            case R.id.safe_lin_modification_phone:
                startActivity(new Intent(this, AmendPhoneActivity.class));
                break;
            case R.id.safe_lin_modification_password:
                startActivity(new Intent(this, AmendPasswordActivity.class));
                break;
            case R.id.safe_baojing:
                startActivity(new Intent(this, CallPoliceActivity.class));
                break;
            case R.id.safe_safety:
                // The guide is a fixed remote page shown in WebViewActivity, with its title under
                // "title" and its address under "data".
                startActivity(new Intent(this, WebViewActivity
                        .class).putExtra("title", "安全指南")
                        .putExtra("data", "http://api.provider.example:8888/admin/views/lscx/app/lscxapp.html?id=5"));
                break;
        }
    }
}

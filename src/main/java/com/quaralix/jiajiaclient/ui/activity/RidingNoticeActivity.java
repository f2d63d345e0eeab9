/*
 * Displays the riding notice screen, whose content comes entirely from the activity_riding_notice
 * layout; every setup hook is empty, so no views are bound, loaded or listened to in code.
 */
package com.quaralix.jiajiaclient.ui.activity;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;

/**
 * 骑行须知
 */
public class RidingNoticeActivity extends BaseActivity {


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riding_notice;
    }

    /**
     * Location updates are ignored here.
     */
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

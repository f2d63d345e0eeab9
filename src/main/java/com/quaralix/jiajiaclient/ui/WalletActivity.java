/*
 * Wallet screen that shows an integer passed in the launching Intent under the integral extra,
 * with 0 used when the extra is absent. Tapping the detail row opens WalletDetailActivity. The
 * location and view hooks are left empty.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.util.StringUtil;

/**
 * 钱包
 */

public class WalletActivity extends BaseActivity {
    @BindView(R.id.wallet_jifen)
    TextView walletJifen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Delegates to the Bundle overload with the inherited savedInstanceState, and both
        // overloads are empty here.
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
        // If the launcher omits the integral extra, 0 is passed to StringUtil.getString and its
        // text is shown.
        walletJifen.setText(StringUtil.getString(getIntent().getIntExtra("integral",0)));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.wallet_lin_detail)
    public void onViewClicked() {
        startActivity(new Intent(this, WalletDetailActivity.class));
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

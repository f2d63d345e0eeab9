/*
 * Confirmation screen shown after an invoice request succeeds. It loads no data, and both of its
 * buttons finish it: one opens InvoiceHistoryActivity first, and the other simply closes the
 * screen.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;

public class InvoiceSucceedActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_succeed;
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
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }


    @OnClick({R.id.invoice_succeed_history, R.id.invoice_succeed_open})
    public void onViewClicked(View view) {
        // The view id tells the two buttons apart, since both send their clicks to this one
        // method.
        switch (view.getId()) {
            case R.id.invoice_succeed_history://查看发票历史
                // The history screen is started before finish so the user lands on it instead of
                // this confirmation.
                startActivity(new Intent(this, InvoiceHistoryActivity.class));
                finish();
                break;

            case R.id.invoice_succeed_open://返回发票申请
                // Finishing alone returns to whatever screen lies beneath in the back stack.
                finish();
                break;
        }
    }
}

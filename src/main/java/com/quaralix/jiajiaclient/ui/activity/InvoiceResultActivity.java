/*
 * Shows a result screen with two buttons: one just closes the screen, and the other first posts an
 * EventBus message with code 1120 and then closes. Apart from the layout and the top-bar settings,
 * every lifecycle hook from the base activity is left empty.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class InvoiceResultActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_result;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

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

    @OnClick({R.id.invoice_result_home, R.id.invoice_result_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoice_result_home:
                finish();
                break;
            case R.id.invoice_result_main:
                // The message is posted before finish(), so subscribers receive it while this
                // activity still exists.
                EventBus.getDefault().post(new EventMessage(1120, "开发票历史"));
                finish();
                break;
        }
    }
}

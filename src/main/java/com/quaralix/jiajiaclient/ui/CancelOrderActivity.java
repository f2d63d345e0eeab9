/*
 * Confirmation screen for cancelling an order; the order id, and possibly a driver id, arrive in
 * the starting intent. The yes button runs cancelOrder, which calls MyRequest.cancleOrder. A
 * success, or an error with code 3, sets result 1010 for the caller, sends a CANCEL_ORDER message
 * for the driver through the order service when a driver id is present, and closes the screen.
 * Other errors and a missing network only show the message. The no button closes the screen
 * without a request, and the rule button opens WebViewActivity.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.BaseApp;
import com.quaralix.jiajiaclient.model.WebSocketBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.utils.LogUtils;

/**
 * 描述：取消订单
 */
public class CancelOrderActivity extends BaseActivity {


    /**
     * Both ids are read once in initView and used by cancelOrder; when driverId is empty, no
     * message is sent after cancelling.
     */
    private String orderId;
    private String driverId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = StringUtil.getString(getIntent().getStringExtra("orderId"));
        driverId = StringUtil.getString(getIntent().getStringExtra("driverId"));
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

    @OnClick({R.id.cancel_no, R.id.cancel_rule, R.id.cancel_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_no:
                finish();
                break;
            case R.id.cancel_rule:
                // WebViewActivity shows the rules page using the title and url extras.
                startActivity(new Intent(CancelOrderActivity.this, WebViewActivity.class).putExtra("title", "取消规则").putExtra("url", "http://api.ride-service.example:8888/admin/views/app/rules.html?id=7"));
                break;
            case R.id.cancel_yes:
                cancelOrder();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        showLoadingNotMessage();
        // Only orderId goes to the server; driverId is used just for the follow-up message.
        MyRequest.cancleOrder(this, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                    try{
                        showToast("取消成功");
                        // Result 1010 is set before finishing, so the caller receives it through
                        // its activity result callback.
                        setResult(1010);
                        if (!StringUtil.isEmpty(driverId)) {
                            // The bean carries driverId as its uid and CANCEL_ORDER as its type,
                            // and is sent as Gson JSON through the order service obtained from
                            // BaseApp.
                            WebSocketBean bean = new WebSocketBean();
                            bean.setmSG_UID(driverId);
                            bean.setmSG_TYPE("CANCEL_ORDER");
                            LogUtils.e("==============" + new Gson().toJson(bean));
                            BaseApp.getBaseApp().getBaseOrderService().sendMsg(new Gson().toJson(bean));
                        }
                        // If anything above throws, the catch prints the trace and finish is
                        // skipped, so the screen stays open.
                        finish();
                    }catch (Exception e ){
                        e.printStackTrace();
                    }
            }

            @Override
            public void error(int code, String msg) {
                // Code 3 counts as a cancellation that carries a fee: the same result, message and
                // finish steps as on success run, with a different toast.
                if (code==3){
                    try{
                        showToast("订单已取消，订单需要支付取消费用");
                        setResult(1010);

                        if (!StringUtil.isEmpty(driverId)) {
                            WebSocketBean bean = new WebSocketBean();
                            bean.setmSG_UID(driverId);
                            bean.setmSG_TYPE("CANCEL_ORDER");
                            LogUtils.e(new Gson().toJson(bean));
                            BaseApp.getBaseApp().getBaseOrderService().sendMsg(new Gson().toJson(bean));
                        }
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // Any other error code leaves the screen open and shows the server message.
                    hideLoading();
                    showToast(msg);
                }
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

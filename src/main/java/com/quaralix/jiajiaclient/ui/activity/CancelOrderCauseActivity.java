/*
 * Lets the rider pick one cancel reason from three lists and submit the cancellation, paying a fee
 * first when the order is not free. initView reads the pay flag, order id and fee from the intent
 * and sets up three adapters. initData loads their items. initListener keeps a single selection
 * across the three lists and stores the chosen text in cause. On submit, a free order is cancelled
 * at once with type 0; a paid one opens a bottom pay dialog whose chosen type goes to the same
 * refund call. The paid path finishes through a broadcast with pay_type 1000, which is registered
 * in initView and unregistered in onDestroy.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.CancelOrderCauseAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.CancelOrderCauseBean;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.WebSocketBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.PayUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CancelOrderCauseActivity extends BaseActivity {

    @BindView(R.id.cancel_order_cause_list_platform)
    RecyclerView cancelOrderCauseListPlatform;
    @BindView(R.id.cancel_order_cause_list_driver)
    RecyclerView cancelOrderCauseListDriver;
    @BindView(R.id.cancel_order_cause_list_user)
    RecyclerView cancelOrderCauseListUser;
    private CancelOrderCauseAdapter platformAdapter;
    private CancelOrderCauseAdapter driverAdapter;
    private CancelOrderCauseAdapter userAdapter;
    /**
     * Read from the "type" extra. A value of 1 skips the pay dialog; any other value, including
     * the default 0, asks for the fee.
     */
    private int isPayPrice;
    /**
     * Text of the last picked reason. It stays null until the user taps an item, and submit is
     * blocked while it is null.
     */
    private String cause;
    private String orderId;
    /**
     * Fee text shown in the pay dialog, taken from the "order_money" extra.
     */
    private String cancelPrice;

    /**
     * Completes a paid cancel. On pay_type 1000 it closes CancelOrderActivity, toasts, posts event
     * 1100 on EventBus and closes this screen. Any other pay_type, or the default 0, is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int type = intent.getIntExtra("pay_type", 0);
                if (type == 1000) {
                    //取消订单成功
                    MyApp.getInstance().finishActivity(CancelOrderActivity.class);
                    showToast("取消成功");
                    EventBus.getDefault().post(new EventMessage(1100, "取消成功"));
                    finish();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order_cause;
    }

    @Override
    protected void initView() {
        //注册广播
        IntentFilter filter = new IntentFilter(PayUtil.PAY_ACTION);
        registerReceiver(broadcastReceiver, filter);

        // Extras use the names CancelOrderActivity writes when it opens this screen.
        isPayPrice = getIntent().getIntExtra("type", 0);
        orderId = StringUtil.getString(getIntent().getStringExtra("id"));
        cancelPrice = StringUtil.getString(getIntent().getStringExtra("order_money"));

        platformAdapter = new CancelOrderCauseAdapter(this);
        driverAdapter = new CancelOrderCauseAdapter(this);
        userAdapter = new CancelOrderCauseAdapter(this);

        // Each list gets a layout manager that refuses vertical scrolling, so the lists do not
        // scroll on their own.
        cancelOrderCauseListPlatform.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cancelOrderCauseListDriver.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cancelOrderCauseListUser.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        cancelOrderCauseListPlatform.setAdapter(platformAdapter);
        cancelOrderCauseListDriver.setAdapter(driverAdapter);
        cancelOrderCauseListUser.setAdapter(userAdapter);
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        // Each adapter's click stores the reason, keeps only that position selected in its own
        // list and clears the other two lists. As a result, one reason across all three lists
        // stays marked.
        platformAdapter.setOnItemClickListener(new CancelOrderCauseAdapter.onItemClickListener() {
            @Override
            public void setOnItemOrderClickListener(String cause, int position) {
                CancelOrderCauseActivity.this.cause = cause;
                platformAdapter.setOtherFalse(position);
                driverAdapter.setAllFalse();
                userAdapter.setAllFalse();
            }
        });

        driverAdapter.setOnItemClickListener(new CancelOrderCauseAdapter.onItemClickListener() {
            @Override
            public void setOnItemOrderClickListener(String cause, int position) {
                CancelOrderCauseActivity.this.cause = cause;
                platformAdapter.setAllFalse();
                driverAdapter.setOtherFalse(position);
                userAdapter.setAllFalse();
            }
        });

        userAdapter.setOnItemClickListener(new CancelOrderCauseAdapter.onItemClickListener() {
            @Override
            public void setOnItemOrderClickListener(String cause, int position) {
                CancelOrderCauseActivity.this.cause = cause;
                platformAdapter.setAllFalse();
                driverAdapter.setAllFalse();
                userAdapter.setOtherFalse(position);
            }
        });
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

    /**
     * Pairs with registerReceiver in initView. The field is set when the activity is constructed
     * and never reassigned here, so the check passes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁广播
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Loads the reasons and hands each group to its adapter. If parsing throws, the error is only
     * printed and the adapters are left as they were.
     */
    private void getData() {
        showLoadDialog();
        MyRequest.cancelOrderCause(this, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                try {
                    CancelOrderCauseBean cancelOrderCauseBean = JSON.parseObject(response, CancelOrderCauseBean.class);
                    platformAdapter.setData(cancelOrderCauseBean.getListPlatform());
                    driverAdapter.setData(cancelOrderCauseBean.getListDriver());
                    userAdapter.setData(cancelOrderCauseBean.getListUser());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String data) {
                hideLoading();
                showToast(data);
            }

            @Override
            public void noNetwork(int code, String data) {
                hideLoading();
                showToast(data);
            }
        });
    }

    @OnClick(R.id.cancel_order_cause_submit)
    public void onViewClicked() {
        // A reason must be picked before anything is sent.
        if (cause == null) {
            showToast("请选择一项原因");
            return;
        }
        // A pay flag of 1 cancels without payment. Otherwise the dialog shows cancelPrice, and its
        // pay button dismisses it and sends the type the dialog reports. The dialog's cancel does
        // nothing, and its cost link opens CostDetailActivity for this order.
        if (isPayPrice == 1) {
            //免责  直接取消
            userOrderRefund(0);
        } else {
            //需要支付取消费
            new BottomDialogUtil(this, 7)
                    .setPayData(cancelPrice, "")
                    .setOnPayClickListener(new BottomDialogUtil.OnPayClickListener() {
                        @Override
                        public void setOnCancelClickListener(Dialog dialog) {
                            //取消支付
                        }

                        @Override
                        public void setOnPayClickListener(Dialog dialog, int type, String card) {
                            dialog.dismiss();
                            userOrderRefund(type);
                        }

                        @Override
                        public void setOnCostClickListener(Dialog dialog) {
                            //费用明细
                            startActivity(new Intent(CancelOrderCauseActivity.this, CostDetailActivity.class)
                                    .putExtra("id", orderId));
                        }

                        @Override
                        public void setOnSelectDiscountsClickListener(Dialog dialog) {

                        }
                    });
        }
    }

    /**
     * Sends the cancel with the order id, reason and pay type, then acts by type. Type 0 finishes
     * at once. Types 1 and 2 start a payment through PayUtil, and this screen then waits for the
     * PAY_ACTION broadcast before it closes.
     */
    private void userOrderRefund(int type) {
        showLoadDialog();
        MyRequest.userOrderRefund(this, orderId, cause, type, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                try {
                    // The response is parsed as a JSON object before the switch. A body that is
                    // not an object therefore skips every case, even the free one, and the error
                    // is only printed.
                    JSONObject object = new JSONObject(response);
                    Log.e("createdOrderWx: ", response);
                    switch (type) {
                        case 0:
                            //免费
                            MyApp.getInstance().finishActivity(CancelOrderActivity.class);
                            showToast("取消成功");
                            EventBus.getDefault().post(new EventMessage(1100, "取消成功"));
                            //发送webSocket
                            MyApp.getInstance().getBaseOrderService().sendMsg(
                                    new Gson().toJson(new WebSocketBean(WebSocketBean.WebSocket_User, orderId)));
                            finish();
                            break;
                        case 1:
                            //支付宝支付取消费
                            PayUtil.PayZhiFuBao(CancelOrderCauseActivity.this, object.getString("orderInfo"));
                            break;
                        case 2:
                            //微信支付取消费
                            PayUtil.PayWeiXin(CancelOrderCauseActivity.this, response);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String data) {
                hideLoading();
                showToast(data);
            }

            @Override
            public void noNetwork(int code, String data) {
                hideLoading();
                showToast(data);
            }
        });
    }
}

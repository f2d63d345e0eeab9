/*
 * Shows the screen where a rider confirms or backs out of cancelling an order. initView reads the
 * order state from the "type" extra. A missing type (-1) leads straight to an error dialog. Any
 * other value shows or hides the call row by the "phone" extra and fetches the order's cancel
 * details with the "id" extra. When that request answers, the parsed bean is stored in a field and
 * fills the hint and, by type, the title. The rule and continue buttons read that stored bean, so
 * they only toast until the fetch has succeeded.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.CancelOrderMessageBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

import java.text.DecimalFormat;

public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.cancel_order_title)
    TextView cancelOrderTitle;
    @BindView(R.id.cancel_order_hint)
    TextView cancelOrderHint;
    @BindView(R.id.cancel_order_rule)
    TextView cancelOrderRule;
    @BindView(R.id.cancel_order_call)
    LinearLayout cancelOrderLin;
    /**
     * Order state passed in by the caller; -1 means the extra was absent. The request callback
     * reads it again to pick the title, so it must be set before getCancelOrder runs.
     */
    private int type;
    private String phone;
    /**
     * Null until the cancel-details request succeeds; onViewClicked checks it before using the
     * rule link or the cancel fields.
     */
    private CancelOrderMessageBean cancelOrderMessageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            orderError();
        } else {
            phone = StringUtil.getString(getIntent().getStringExtra("phone"));
            // An empty phone hides the call row, so the call button can only be tapped when a
            // number was passed.
            if (phone.isEmpty()) {
                cancelOrderLin.setVisibility(View.GONE);
            } else cancelOrderLin.setVisibility(View.VISIBLE);
            // Only reached with a real type, so the callback's switch always has a state to show.
            getCancelOrder();
        }
        //为取消规则设置下划线
        cancelOrderRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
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

    /**
     * Used when no type was passed. Both dialog buttons close the screen, since there is no order
     * to work on.
     */
    private void orderError() {
        showDialogs("温馨提示", "暂未获取到相关订单信息，请重试！",
                true, false)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {
                        finish();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog alertDialog) {
                        finish();
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }

    /**
     * One handler for all four buttons, dispatched by view id.
     */
    @OnClick({R.id.cancel_order_rule, R.id.cancel_order_call, R.id.cancel_order_confirm, R.id.cancel_order_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_rule:
                //点击取消规则
                if (cancelOrderMessageBean == null) {
                    showToast("暂未获取到该订单信息，请重试！");
                    return;
                }
                // The rule link is passed to WebViewActivity under the "data" extra.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("data", cancelOrderMessageBean.getCancelOrderRuleLink()));
                break;
            case R.id.cancel_order_call:
                //点击呼叫
                callPhone(phone);
                break;
            case R.id.cancel_order_confirm:
                //继续取消
                if (cancelOrderMessageBean == null) {
                    showToast("暂未获取到该订单信息，请重试！");
                    return;
                }
                // Hands off to the reason screen using the extra names it reads. "type" carries
                // the pay flag, where 1 means the cancel is free; "id" carries the order id and
                // "order_money" the cancel fee.
                startActivity(new Intent(this, CancelOrderCauseActivity.class)
                        .putExtra("type", cancelOrderMessageBean.getIsPayPrice())
                        .putExtra("id", cancelOrderMessageBean.getOrderId())
                        .putExtra("order_money", cancelOrderMessageBean.getUserCancelPrice()));
                break;
            case R.id.cancel_order_no:
                //点击不取消了
                finish();
                break;
        }
    }


    /**
     * Fetches the cancel details for the intent's "id" and fills the texts. Error and no-network
     * answers only hide the loader and toast, which leaves the bean null.
     */
    private void getCancelOrder() {
        showLoadDialog();
        MyRequest.cancelOrderMessage(this, getIntent().getStringExtra("id"), new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                cancelOrderMessageBean = JSON.parseObject(response, CancelOrderMessageBean.class);
                cancelOrderHint.setText(cancelOrderMessageBean.getTipMsg());
                // Only types 15, 3, 4, 5 and 6 change the title; any other value keeps the
                // layout's own title text.
                switch (type) {
                    case 15:
                        //订单已超时
                        cancelOrderTitle.setText("订单已超时！");
                        break;
                    case 3:
                        //系统正在努力为您分配车辆！
                        cancelOrderTitle.setText("系统正在努力为您分配车辆！");
                        break;
                    case 4:
                    case 5:
                        //显示司机剩余距离和预计时间
                        String distanceHint;
                        // Distance is shown in metres below 1000 and in kilometres with two
                        // decimals from 1000 up: 850 shows as 850米, and 2500 becomes 2500/1000 =
                        // 2.50公里.
                        if (cancelOrderMessageBean.getRealTimeSurplusMileageDrivergo() < 1000) {
                            distanceHint = cancelOrderMessageBean.getRealTimeSurplusMileageDrivergo() + "米";
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                            distanceHint = decimalFormat.format((float) cancelOrderMessageBean.getRealTimeSurplusMileageDrivergo() / 1000) + "公里";
                        }
                        String timeHint;
                        // Time below 60 is shown in minutes as it is. From 60 up it is split into
                        // hours and a remainder: 135 gives 2小时15分钟, while 120, with no remainder,
                        // gives just 2小时.
                        if (cancelOrderMessageBean.getRealTimeSurplusTimeDrivergo() < 60) {
                            timeHint = cancelOrderMessageBean.getRealTimeSurplusTimeDrivergo() + "分钟";
                        } else {
                            if (cancelOrderMessageBean.getRealTimeSurplusTimeDrivergo() % 60 > 0) {
                                timeHint = cancelOrderMessageBean.getRealTimeSurplusTimeDrivergo() / 60 + "小时" +
                                        cancelOrderMessageBean.getRealTimeSurplusTimeDrivergo() % 60 + "分钟";
                            } else {
                                timeHint = cancelOrderMessageBean.getRealTimeSurplusTimeDrivergo() / 60 + "小时";
                            }
                        }
                        // Builds the title from five spans. The fixed words are black, and the
                        // distance and time use the accent colour.
                        SpanUtils.with(cancelOrderTitle)
                                .append("司机距您")
                                .setForegroundColor(getResources().getColor(R.color.color_000000))
                                .append(distanceHint)
                                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                                .append("预计")
                                .setForegroundColor(getResources().getColor(R.color.color_000000))
                                .append(timeHint)
                                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                                .append("后到达，请耐心等待。")
                                .setForegroundColor(getResources().getColor(R.color.color_000000))
                                .create();
                        break;
                    case 6:
                        //司机已到达您的位置！
                        cancelOrderTitle.setText("司机已到达您的位置！");
                        break;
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

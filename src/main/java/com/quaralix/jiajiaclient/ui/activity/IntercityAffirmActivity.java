/*
 * Lets a passenger confirm an intercity ride and pay for it. initView reads the route (addresses,
 * area codes, city codes, coordinates) from the launching intent, and initData then fetches the
 * remark tags and the starting price. Choosing a passenger count or a coupon asks the server for a
 * new price, sending the coupon id and the count. The pay button checks the time and phone fields,
 * then opens a bottom pay dialog with the basic price, a discount figure and the final price.
 * Choosing a payment type there creates the order and passes the reply to PayUtil; a broadcast
 * receiver registered in initView and removed in onDestroy then waits for the payment result.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.model.IntercityPriceBean;
import com.quaralix.jiajiaclient.model.PassengerBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.PayUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能:跨城确认页面
 */
public class IntercityAffirmActivity extends BaseActivity {
    @BindView(R.id.intercity_affirm_title_bar)
    TitleBar intercityAffirmTitleBar;
    @BindView(R.id.intercity_affirm_start_time)
    TextView intercityAffirmStartTime;//出发时间
    @BindView(R.id.intercity_affirm_remarks)
    TextView intercityAffirmRemarks;//备注
    @BindView(R.id.intercity_affirm_discounts)
    TextView intercityAffirmDiscounts;//优惠券
    @BindView(R.id.intercity_affirm_money)
    TextView intercityAffirmMoney;//预估金额
    @BindView(R.id.intercity_affirm_number_text)
    TextView intercityAffirmNumberText;//乘车人数
    @BindView(R.id.intercity_affirm_start_text)
    TextView intercityAffirmStartText;//出发地
    @BindView(R.id.intercity_affirm_end_text)
    TextView intercityAffirmEndText;//目的地
    @BindView(R.id.intercity_affirm_phone_number)
    EditText intercityAffirmPhoneNumber;//电话号码，

    /**
     * Written only by getOrderUnitMoney and shown in the amount view there; later price updates
     * show orderPrice instead.
     */
    private String price;//单价金额
    /**
     * Stays null until a coupon is picked, so the pay branch shows the server's discount figure
     * until then. It also becomes null when a coupon result carries no bean.
     */
    private DiscountBean.getList discount = null;//折扣券
    /**
     * Stays null until a coupon result arrives. It is sent with getOrderMoney's price requests and
     * with the pay request, and getOrderMoney updates the coupon label only when it is set.
     */
    private String discountId;//优惠券ID
    private String userName;//用户名
    /**
     * Starts at 1 and is replaced by the count picked in the people dialog; getOrderMoney sends
     * this field, while paymentOrder sends the count label's text.
     */
    private int number = 1;//乘车人数
    /**
     * Holds only the pay dialog, so that getOrderMoney can push new figures into it after a coupon
     * is picked from inside it; null until the pay button passes validation.
     */
    private BottomDialogUtil bottomDialogUtil;//底部Dialog弹窗

    private LatLng startLatLng;//起点
    private LatLng endLatLng;//终点
    private String startCityAreaCode;//起点区县编码
    private String endCityAreaCode;//终点区县编码
    private String startLocation;//具体地址
    private String endLocation;//具体地址
    private String startCityName;//起点城市名称
    private String endCityName;//终点城市名称
    private String startCityCode;//起点城市code
    private String endCityCode;//终点城市code

    /**
     * Both come from the time dialog's date and second time string and are sent by paymentOrder;
     * the label itself shows the first and second time strings.
     */
    private String startDate;//日期
    private String startTime;//时间

    /**
     * Final price from the latest price response; also passed to the coupon picker as order_money.
     */
    private String orderPrice;//订单金额
    private String orderPriceBasics;//订单基础价格
    private String orderPriceDiscount;//订单优惠金额

    /**
     * Kept so that showErrorDialog can tell whether an error dialog is already on screen.
     */
    private UniversalDialogUtil universalDialogUtil;//通用Dialog弹窗
    /**
     * Set from the pay response before payment starts, so the receiver can open the matching order
     * detail.
     */
    private String intercityOrderId;//跨城订单ID

    /**
     * Replaced wholesale by the remark response and empty until then; the remark dialog gets
     * whatever list is current when it opens.
     */
    private List<String> remarkList = new ArrayList<>();//标签备注集合

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intercity_affirm;
    }

    /**
     * Reacts to PayUtil.PAY_ACTION broadcasts, which it receives once initView has registered it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // pay_type defaults to 0 when the extra is missing, which matches no case, so only
                // 1000 does anything.
                int id = intent.getIntExtra("pay_type", 0);
                switch (id) {
                    case 1000:
                        //支付成功，跳转到订单详情
                        startActivity(new Intent(IntercityAffirmActivity.this,
                                IntercityOrderDetailActivity.class).putExtra("id", intercityOrderId));
                        // Closing here means going back from the detail screen does not return to
                        // this confirmation page.
                        finish();
                        break;
                }
            }
        }
    };

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void initView() {
        IntentFilter intentFilter = new IntentFilter(PayUtil.PAY_ACTION);
        // Registered before anything else in initView and unregistered in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter);

        startLocation = StringUtil.getString(getIntent().getStringExtra("start_city_pio"));
        endLocation = StringUtil.getString(getIntent().getStringExtra("end_city_pio"));
        startCityAreaCode = StringUtil.getString(getIntent().getStringExtra("start_city_pio_code"));
        endCityAreaCode = StringUtil.getString(getIntent().getStringExtra("end_city_pio_code"));
        startCityName = StringUtil.getString(getIntent().getStringExtra("start_city"));
        endCityName = StringUtil.getString(getIntent().getStringExtra("end_city"));
        startCityCode = StringUtil.getString(getIntent().getStringExtra("start_city_code"));
        endCityCode = StringUtil.getString(getIntent().getStringExtra("end_city_code"));
        // getParcelableExtra returns null when a key is missing, and these coordinates go into the
        // price and pay requests as they are.
        startLatLng = getIntent().getParcelableExtra("start_lat_lng");
        endLatLng = getIntent().getParcelableExtra("end_lat_lng");

        intercityAffirmStartText.setText(startLocation);
        intercityAffirmEndText.setText(endLocation);
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so their responses can arrive in either order.
        getOrderRemark();
        // This first price request carries no coupon id and no passenger count.
        getOrderUnitMoney();
    }

    @Override
    protected void initListener() {
        intercityAffirmTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The right title button opens the web view with type 5.
                startActivity(new Intent(IntercityAffirmActivity.this, WebViewActivity.class)
                        .putExtra("type", 5));
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    /**
     * Dispatches clicks on the bound views by id; an id that matches no case reaches default and
     * does nothing.
     */
    @OnClick({2131296683, 2131296674, 2131296685, 2131296678, 2131296681, 2131296673, 2131296682, 2131296676})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intercity_affirm_start_time:
                //出发时间
                new BottomDialogUtil(this, 1).setOnTimeViewClickListener(
                        new BottomDialogUtil.OnTimeViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String time, String date, String time2) {
                                startDate = date;
                                startTime = time2;
                                // The pay check reads this label, so payment is blocked until a
                                // time has been confirmed.
                                intercityAffirmStartTime.setText(new StringBuffer().append(time).append(" ").append(
                                        time2));
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });
                break;
            case R.id.intercity_affirm_remarks:
                //备注
                new BottomDialogUtil(this, 3)
                        .setTagList(remarkList)
                        .setOnRemarkViewClickListener(
                                new BottomDialogUtil.OnRemarkViewClickListener() {
                                    @Override
                                    public void setOnConfirmClickListener(Dialog dialog, String s) {
                                        intercityAffirmRemarks.setText(s);
                                    }

                                    @Override
                                    public void setOnCancelClickListener(Dialog dialog) {

                                    }
                                });
                break;
            case R.id.intercity_affirm_discounts:
                //优惠券
                startActivityForResult(new Intent(IntercityAffirmActivity.this,
                        DiscountSelectActivity.class).putExtra("type", 1)
                        .putExtra("order_money", orderPrice), 1100);
                break;
            case R.id.intercity_affirm_goto_pay:
                //支付
                if (intercityAffirmStartTime.getText().toString().isEmpty()) {
                    showToast("请选择预约时间");
                } else if (intercityAffirmPhoneNumber.getText().toString().isEmpty()) {
                    showToast("请输入或选择乘车人联系方式");
                } else if (!StringUtil.isPhoneNo(intercityAffirmPhoneNumber.getText().toString())) {
                    showToast("请输入完整的乘车人联系方式");
                } else {

                    // Picks the discount figure for the pay dialog: a type-2 coupon passes
                    // getDiscount, any other coupon type passes getAmount, and with no coupon the
                    // server's orderPriceDiscount is used.
                    if (discount != null) {
                        if (discount.getType() == 2) {
                            //折扣券
                            bottomDialogUtil = new BottomDialogUtil(this,
                                    5).setPayData(orderPriceBasics,
                                    discount.getDiscount(), orderPrice);
                        } else {
                            //现金券
                            bottomDialogUtil = new BottomDialogUtil(this,
                                    5).setPayData(orderPriceBasics,
                                    discount.getAmount(), orderPrice);
                        }
                    } else {
                        // No coupon chosen yet, so the figures come straight from the latest price
                        // response.
                        bottomDialogUtil = new BottomDialogUtil(this,
                                5).setPayData(orderPriceBasics,
                                orderPriceDiscount, orderPrice);
                    }

                    // A new pay dialog is built on each valid press, and the field now refers to
                    // the newest one.
                    bottomDialogUtil.setOnPayClickListener(new BottomDialogUtil.OnPayClickListener() {

                        @Override
                        public void setOnSelectDiscountsClickListener(Dialog dialog) {
                            // The pay dialog stays open while the picker runs, so getOrderMoney
                            // can refresh it through bottomDialogUtil.
                            startActivityForResult(new Intent(IntercityAffirmActivity.this,
                                    DiscountSelectActivity.class).putExtra("type", 1)
                                    .putExtra("order_money", orderPrice), 1100);
                        }

                        @Override
                        public void setOnCancelClickListener(Dialog dialog) {

                        }

                        @Override
                        public void setOnPayClickListener(Dialog dialog, int type, String price) {
                            // The payment type chosen in the dialog goes unchanged to
                            // paymentOrder, which branches on 1 or 2.
                            dialog.dismiss();
                            //下单 type：1支付宝 2微信支付
                            paymentOrder(type);
                        }

                        @Override
                        public void setOnCostClickListener(Dialog dialog) {

                        }
                    });
                }

                break;
            case R.id.intercity_affirm_number_lin:
                //人数
                new BottomDialogUtil(this, 2).setPeopleSelect(Integer.parseInt(intercityAffirmNumberText.getText().toString())).setOnPeopleViewClickListener(new BottomDialogUtil.OnPeopleViewClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog, int i) {
                        number = i;
                        intercityAffirmNumberText.setText(String.valueOf(number));
                        //加载金额
                        getOrderMoney();
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog dialog) {

                    }
                });
                break;
            case R.id.intercity_affirm_phone_number_select:
                //电话号码，选取乘车人
                startActivityForResult(new Intent(this, PassengerActivity.class), 1020);
                break;
            default:
                break;
        }
    }

    //接收回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled; any other result, cancel included, leaves every field
        // as it was.
        if (resultCode == 1000) {
            if (requestCode == 1020) {
                //乘车人信息,乘车人，选择乘车人进行回调
                if (data != null) {
                    // The name is kept for the pay request, and the mobile fills the phone field,
                    // where the pay button's checks apply to it.
                    PassengerBean.getList list = (PassengerBean.getList) data.getSerializableExtra("data");
                    userName = StringUtil.getString(list.getName());
                    intercityAffirmPhoneNumber.setText(StringUtil.getString(list.getMobile()));
                }
            } else if (requestCode == 1100) {
                //优惠券 返回结果
                DiscountBean.getList list = (DiscountBean.getList) data.getSerializableExtra("data");
                discount = list;
                // With no coupon in the result, discountId and the shown price keep their earlier
                // values.
                if (discount != null) {
                    discountId = list.getId();
                    getOrderMoney();
                } else {
                    showToast("优惠券获取失败");
                }
            }
        }
    }

    //获取单价金额
    private void getOrderUnitMoney() {
        // Shows the loading dialog until one of the three callbacks hides it.
        showLoadDialog();
        MyRequest.getIntercityOrderPrice(this, startCityCode, endCityCode, startLocation, endLocation,
                startLatLng, endLatLng, startCityAreaCode, endCityAreaCode, new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        hideLoading();
                        try {
                            // Sets all three price fields, plus price, from one response; any
                            // parse or display failure opens an error dialog that closes the page.
                            IntercityPriceBean priceBean = JSON.parseObject(msg, IntercityPriceBean.class);
                            price = priceBean.getOrderPrice();//原总价
                            orderPrice = priceBean.getOrderPrice();//最终价格
                            orderPriceBasics = priceBean.getOrderPriceBasics();//基础价格
                            orderPriceDiscount = priceBean.getOrderPriceDiscount();//基础优惠价格
                            // Draws " ¥ " at the sp_14 size and then the price at the sp_22 size
                            // in the amount view.
                            SpanUtils.with(intercityAffirmMoney).append(" ¥ ").setFontSize(
                                    (int) getResources().getDimension(R.dimen.sp_14)).append(price).setFontSize(
                                    (int) getResources().getDimension(R.dimen.sp_22)).create();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorDialog("单价获取出错！请重试！");
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                        // Code 500 gets a fixed message saying the route is not open yet, and
                        // other codes show the server's message; either way showErrorDialog closes
                        // the page once the dialog is dismissed.
                        if (code == 500) {
                            showErrorDialog("当前线路暂未开通，敬请期待！");
                        } else {
                            showErrorDialog(msg);
                        }
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        hideLoading();
                        showErrorDialog(msg);
                    }
                });
    }

    //获取预估金额
    private void getOrderMoney() {
        // Unlike getOrderUnitMoney, this sends discountId and number, and its failures only show a
        // toast, so the page stays open.
        showLoadDialog();
        MyRequest.getIntercityOrderPrice(this, discountId, number, startCityCode, endCityCode,
                startLocation, endLocation, startLatLng, endLatLng, startCityAreaCode,
                endCityAreaCode, new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        hideLoading();
                        try {
                            IntercityPriceBean priceBean = JSON.parseObject(msg, IntercityPriceBean.class);
                            orderPrice = priceBean.getOrderPrice();
                            orderPriceBasics = priceBean.getOrderPriceBasics();
                            orderPriceDiscount = priceBean.getOrderPriceDiscount();

                            // The coupon label and the pay dialog are updated only when a coupon
                            // id is set; the amount view is updated either way.
                            if (discountId != null) {
                                if (discount.getType() == 2) {
                                    //折扣券
                                    intercityAffirmDiscounts.setText(String.format("%s折",
                                            (discount.getDiscount() / 10.0)));
                                    if (bottomDialogUtil != null) {
                                        bottomDialogUtil.setPayData(orderPriceBasics,
                                                discount.getDiscount(), orderPrice);
                                    }
                                } else {
                                    //现金券
                                    intercityAffirmDiscounts.setText(String.format("-%s元",
                                            discount.getAmount()));
                                    if (bottomDialogUtil != null) {
                                        bottomDialogUtil.setPayData(orderPriceBasics,
                                                discount.getAmount(), orderPrice);
                                    }
                                }
                            }

                            SpanUtils.with(intercityAffirmMoney).append(" ¥ ").setFontSize(
                                    (int) getResources().getDimension(R.dimen.sp_14)).append(orderPrice).setFontSize(
                                    (int) getResources().getDimension(R.dimen.sp_22)).create();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Shows the exception's message as a toast.
                            showToast(e.getMessage());
                        }

                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    //获取跨城备注信息
    private void getOrderRemark() {
        // No loading dialog here; if parsing fails, remarkList keeps its earlier contents.
        MyRequest.getIntercityOrderRemark(this, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                try {
                    remarkList = JSON.parseArray(msg, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                showToast(msg);
            }
        });
    }

    //支付订单
    private void paymentOrder(final int type) {
        showLoadDialog();
        // Sends the count label's text, the stored date and time, the remark text, the payment
        // type, the passenger name and the phone field.
        MyRequest.getIntercityOrderPay(this, discountId, startCityCode, endCityCode,
                startLocation, endLocation, startLatLng, endLatLng, startCityAreaCode, endCityAreaCode,
                intercityAffirmNumberText.getText().toString(), startDate, startTime,
                intercityAffirmRemarks.getText().toString(), type,
                StringUtil.getString(userName), intercityAffirmPhoneNumber.getText().toString(),
                new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            Log.e("createdOrderWx: ", msg);
                            // Stored before payment starts so the broadcast receiver can open this
                            // order afterwards.
                            intercityOrderId = jsonObject.getString("intercityOrderId");
                            if (type == 1) {
                                // Type 1 passes only the orderInfo string, and type 2 passes the
                                // whole response; any other type creates the order but starts no
                                // payment.
                                PayUtil.PayZhiFuBao(IntercityAffirmActivity.this, jsonObject.getString("orderInfo"));
                            } else if (type == 2) {
                                PayUtil.PayWeiXin(IntercityAffirmActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, so the user sees nothing after the
                            // loading dialog closes.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    //显示错误信息
    private void showErrorDialog(String message) {
        // A new dialog is built only when none exists or the last one is no longer showing; while
        // one is showing, its message is not replaced.
        if (universalDialogUtil == null) {
            universalDialogUtil = showDialogs("温馨提示", message, true);
        } else {
            if (!universalDialogUtil.getDialog().isShowing()) {
                universalDialogUtil = showDialogs("温馨提示", message, true);
            }
        }
        // The listener is set again on every call, and both buttons dismiss the dialog and finish
        // the activity.
        universalDialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }
}

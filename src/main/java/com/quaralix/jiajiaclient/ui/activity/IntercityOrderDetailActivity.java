/*
 * Shows one intercity order, fetched by the id in the intent extra "id", and offers the next
 * action its state allows. initData starts two independent requests: the order request fills the
 * bound views and sets up the bottom button, police button, refund note and driver panel by order
 * state, and the tag request stores the labels used by the evaluation dialog. The bottom button
 * then routes, by the same state, to a refund flow, a boarding confirmation, a prefilled rebooking
 * page or a return to ride hailing. After boarding or a refund succeeds, the activity sets result
 * 1090 and reloads the order so the views match the new state.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.IntercityOrderDetailBean;
import com.quaralix.jiajiaclient.model.RefundRuleBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 城际订单详情页
 */
public class IntercityOrderDetailActivity extends BaseActivity implements MyRatingBar.OnRatingChangeListener {

    @BindView(R.id.intercity_order_detail_title_bar)
    TitleBar intercityOrderDetailTitleBar;
    @BindView(R.id.intercity_order_detail_order_number)
    TextView intercityOrderDetailOrderNumber;
    @BindView(R.id.intercity_order_detail_create_time)
    TextView intercityOrderDetailCreateTime;
    @BindView(R.id.intercity_order_detail_order_time)
    TextView intercityOrderDetailOrderTime;
    @BindView(R.id.intercity_order_detail_order_start)
    TextView intercityOrderDetailOrderStart;
    @BindView(R.id.intercity_order_detail_order_end)
    TextView intercityOrderDetailOrderEnd;
    @BindView(R.id.intercity_order_detail_order_price_and_amount)
    TextView intercityOrderDetailOrderPriceAndAmount;
    @BindView(R.id.intercity_order_detail_order_discount)
    TextView intercityOrderDetailOrderDiscount;
    @BindView(R.id.intercity_order_detail_order_total_prices)
    TextView intercityOrderDetailOrderTotalPrices;
    @BindView(R.id.intercity_order_detail_order_remarks)
    TextView intercityOrderDetailOrderRemarks;
    @BindView(R.id.intercity_order_detail_status)
    TextView intercityOrderDetailStatus;
    @BindView(R.id.intercity_order_detail_driver_photo)
    ImageView intercityOrderDetailDriverPhoto;
    @BindView(R.id.intercity_order_detail_driver_name)
    TextView intercityOrderDetailDriverName;
    @BindView(R.id.intercity_order_detail_driver_rating_bar)
    MyRatingBar intercityOrderDetailDriverRatingBar;
    @BindView(R.id.intercity_order_detail_driver_score)
    TextView intercityOrderDetailDriverScore;
    @BindView(R.id.intercity_order_detail_car_plate_no)
    TextView intercityOrderDetailCarPlateNo;
    @BindView(R.id.intercity_order_detail_car_color_type)
    TextView intercityOrderDetailCarColorType;
    @BindView(R.id.intercity_order_detail_order_remark_lin)
    LinearLayout intercityOrderDetailOrderRemark_lin;
    @BindView(R.id.intercity_order_detail_bottom_cancel_orders_lin)
    LinearLayout intercityOrderDetailBottomCancelOrdersLin;
    @BindView(R.id.intercity_order_detail_bottom_take_orders_line)
    View intercityOrderDetailBottomTakeOrdersLine;
    @BindView(R.id.intercity_order_detail_police)
    TextView intercityOrderDetailPolice;
    @BindView(R.id.intercity_order_detail_refund)
    TextView intercityOrderDetailRefund;
    @BindView(R.id.intercity_order_detail_button)
    TextView intercityOrderDetailButton;
    @BindView(R.id.intercity_order_detail_driver_score_evaluate_rating_bar)
    MyRatingBar intercityOrderDetailDriverScoreEvaluateRatingBar;
    @BindView(R.id.intercity_order_detail_bottom_evaluate_orders_title)
    TextView intercityOrderDetailBottomEvaluateOrdersTitle;
    @BindView(R.id.intercity_order_detail_bottom_evaluate_flow_layout)
    TagFlowLayout intercityOrderDetailBottomEvaluateFlowLayout;
    @BindView(R.id.intercity_order_detail_bottom_evaluate_text)
    TextView intercityOrderDetailBottomEvaluateText;
    @BindView(R.id.intercity_order_detail_driver_lin)
    LinearLayout intercityOrderDetailDriverLin;
    @BindView(R.id.intercity_order_detail_bottom_evaluate_lin)
    LinearLayout intercityOrderDetailBottomEvaluateLin;
    @BindView(R.id.intercity_order_detail_evaluate_lin)
    LinearLayout intercityOrderDetailEvaluateLin;


    /**
     * Stays null until the first order response parses. onViewClicked checks it before use, and
     * the request methods that read its order id are reached only through that checked branch.
     */
    private IntercityOrderDetailBean intercityOrderDetailBean;
    /**
     * Starts as an empty list, so the evaluation dialog still opens with no tags if the tag
     * request fails or its parsing throws.
     */
    private List<String> evaluateTagList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intercity_order_detail;
    }


    /**
     * Nothing is set up here; all visible content is written later by the order response callback.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The page content comes entirely from the order request. Nothing is shown from intent
        // extras besides the id. The tag list is fetched for the evaluation dialog.
        getOrderInfo();
        getEvaluateTagList();
    }

    @Override
    protected void initListener() {
        // The right title bar icon opens the service page and passes on the same order id this
        // page was started with, not the id from the parsed order.
        intercityOrderDetailTitleBar.getTitleBarImageRight().setOnClickListener(v -> startActivity(new Intent(IntercityOrderDetailActivity.this, ServiceActivity.class)
                .putExtra("id", getIntent().getStringExtra("id"))));
    }

    /**
     * 根据订单id获取订单内容
     */
    private void getOrderInfo() {
        showLoadDialog();
        // This is also called again after a boarding confirmation or a refund, so each call
        // redraws every field from a fresh response.
        MyRequest.getIntercityOrderInfo(this, getIntent().getStringExtra("id"), new RequestCallBack() {
            @Override
            public void response(int what, String response) {
                hideLoading();
                // Any exception from parsing or from a field below is caught here. This stops the
                // views at the point of failure, and later fields keep their previous text.
                // A null or non-numeric discount is shown as none.
                try {
                    // Parsing throws into the catch below on malformed JSON, which leaves every
                    // field unchanged.
                    intercityOrderDetailBean = JSON.parseObject(response, IntercityOrderDetailBean.class);
                    /*订单编号*/
                    intercityOrderDetailOrderNumber.setText(String.format("订单编号：%s", StringUtil.getString(intercityOrderDetailBean.getOrderNum())));
                    /*下单时间*/
                    intercityOrderDetailCreateTime.setText(String.format("下单时间：%s", StringUtil.getString(intercityOrderDetailBean.getCreateTime())));
                    /*用车时间*/
                    intercityOrderDetailOrderTime.setText(String.format("%s %s", StringUtil.getString(intercityOrderDetailBean.getDepartData())
                            , StringUtil.getString(intercityOrderDetailBean.getDepartTimeStr())));
                    /*上车点*/
                    intercityOrderDetailOrderStart.setText(StringUtil.getString(intercityOrderDetailBean.getGetOnPoint()));
                    /*下车点*/
                    intercityOrderDetailOrderEnd.setText(StringUtil.getString(intercityOrderDetailBean.getGetOffPoint()));
                    /*价格和数量*/
                    intercityOrderDetailOrderPriceAndAmount.setText(String.format("¥ %sX%s张", StringUtil.getString(intercityOrderDetailBean.getOneAmount())
                            , StringUtil.getString(intercityOrderDetailBean.getTicketNum())));
                    /*优惠金额*/
                    if (parseAmount(intercityOrderDetailBean.getPreferentialAmount()) != 0) {
                        intercityOrderDetailOrderDiscount.setTextColor(getResources().getColor(R.color.colorAccent));
                        intercityOrderDetailOrderDiscount.setText(String.format("¥ -%s", intercityOrderDetailBean.getPreferentialAmount()));
                    } else {
                        intercityOrderDetailOrderDiscount.setTextColor(getResources().getColor(R.color.color_999999));
                        intercityOrderDetailOrderDiscount.setText("无");
                    }
                    /*订单费用*/
                    intercityOrderDetailOrderTotalPrices.setText(String.format("¥ %s", StringUtil.getString(intercityOrderDetailBean.getPayAmount())));
                    /*用户备注*/
                    if (StringUtil.isEmpty(intercityOrderDetailBean.getOrderRemarks())) {
                        intercityOrderDetailOrderRemarks.setVisibility(View.GONE);
                    } else {
                        intercityOrderDetailOrderRemarks.setVisibility(View.VISIBLE);
                        intercityOrderDetailOrderRemarks.setText(intercityOrderDetailBean.getOrderRemarks());
                    }
                    /*订单状态文字*/
                    intercityOrderDetailStatus.setText(StringUtil.getString(intercityOrderDetailBean.getOrderStateText()));
                    /*根据订单状态设置页面*/
                    switch (intercityOrderDetailBean.getOrderState()) {
                        // State 1 offers a refund, hides the police button and shows no driver.
                        case 1://待调度
                            /*底部按钮状态*/
                            setButtonText("申请退票", View.VISIBLE, View.GONE);
                            /*退款界面状态*/
                            setStatusLayout("", View.GONE);
                            /*司机信息栏状态*/
                            intercityOrderDetailDriverLin.setVisibility(View.GONE);
                            break;
                        // State 2 also offers a refund, but shows the police button and the
                        // assigned driver.
                        case 2://已调度
                            /*底部按钮状态*/
                            setButtonText("申请退票", View.VISIBLE, View.VISIBLE);
                            /*退款界面状态*/
                            setStatusLayout("", View.GONE);
                            /*设置司机*/
                            setDriverLayout();
                            break;
                        case 3://已接单待上车
                            /*底部按钮状态*/
                            setButtonText("确认上车", View.VISIBLE, View.VISIBLE);
                            /*退款界面状态*/
                            setStatusLayout("", View.GONE);
                            /*设置司机*/
                            setDriverLayout();
                            break;
                        // State 4 hides the bottom button entirely, so onViewClicked has no case
                        // for it, while the police button and driver panel stay visible.
                        case 4:
                            /*底部按钮状态*/
                            setButtonText("", View.GONE, View.VISIBLE);
                            /*退款界面状态*/
                            setStatusLayout("", View.GONE);
                            /*设置司机*/
                            setDriverLayout();
                            break;
                        // State 5 shows a rebook button that opens a prefilled booking page, and
                        // hides the driver panel.
                        case 5://已完成
                            /*底部按钮状态*/
                            setButtonText("再下一单", View.VISIBLE, View.VISIBLE);
                            /*退款界面状态*/
                            setStatusLayout("", View.GONE);
                            /*设置司机*/
                            intercityOrderDetailDriverLin.setVisibility(View.GONE);
                            break;
                        // States 9 and 10 differ only in the refund note text; both hide the
                        // police button and driver panel and offer a new booking.
                        case 9: //退款中
                            /*底部按钮状态*/
                            setButtonText("重新下单", View.VISIBLE, View.GONE);
                            /*退款界面状态*/
                            setStatusLayout("您已经成功发起退款申请，1~3个工作日资金将原路退回。请耐心等待系统处理！", View.VISIBLE);
                            /*设置司机*/
                            intercityOrderDetailDriverLin.setVisibility(View.GONE);
                            break;
                        case 10://已退款
                            /*底部按钮状态*/
                            setButtonText("重新下单", View.VISIBLE, View.GONE);
                            /*退款界面状态*/
                            setStatusLayout("资金已原路退回您的付款账户中，请注意查收，如有疑问，请联系客服！", View.VISIBLE);
                            /*设置司机*/
                            intercityOrderDetailDriverLin.setVisibility(View.GONE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int what, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * Double.parseDouble throws NullPointerException for null and NumberFormatException for text
     * such as "" or "abc"; both map to 0. Leading and trailing spaces are trimmed by parseDouble,
     * so " 3 " gives 3.0.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取评价标签
     */
    private void getEvaluateTagList() {
        // No loading dialog is shown for this request, and it runs alongside the order request, so
        // the evaluation dialog uses whatever list has arrived by the time it opens.
        MyRequest.getEvaluateTagList(this, new RequestCallBack() {
            @Override
            public void response(int what, String response) {
                try {
                    evaluateTagList = JSON.parseArray(response, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int what, String error) {
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String error) {
                showToast(error);
            }
        });
    }

    /**
     * Renders a submitted evaluation in the bottom panel: the tags in the flow layout, the text
     * only when it is non-empty, and the star count. The rating bar is then locked so the shown
     * score can no longer change.
     */
    private void setFlowLayoutData(List<String> tagList, final String evaluateText, final int evaluateStarNum) {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the flow layout as parent but attachToRoot false gives the tag
                // its layout params while leaving it to the adapter to add the view.
                TextView tv = (TextView) LayoutInflater.from(IntercityOrderDetailActivity.this).inflate(R.layout.layout_dialog_remark_tag_show_item,
                        intercityOrderDetailBottomEvaluateFlowLayout, false);
                tv.setText(StringUtil.getString(s));
                return tv;
            }
        };
        intercityOrderDetailBottomEvaluateFlowLayout.setAdapter(tagAdapter);
        if (!StringUtil.getString(evaluateText).isEmpty()) {
            intercityOrderDetailBottomEvaluateText.setVisibility(View.VISIBLE);
            intercityOrderDetailBottomEvaluateText.setText(evaluateText);
        } else {
            intercityOrderDetailBottomEvaluateText.setVisibility(View.GONE);
        }
        intercityOrderDetailBottomEvaluateLin.setVisibility(View.VISIBLE);
        // The stars are set before the click handling and listener are removed, so this value is
        // the one left showing.
        intercityOrderDetailDriverScoreEvaluateRatingBar.setStar(evaluateStarNum);
        intercityOrderDetailBottomEvaluateOrdersTitle.setText("已评价");
        /*修改评价状态*/
        intercityOrderDetailDriverScoreEvaluateRatingBar.setClickable(false);
        // Clearing the listener stops this activity's onRatingChange from being called for the
        // locked bar.
        intercityOrderDetailDriverScoreEvaluateRatingBar.setOnRatingChangeListener(null);
    }

    /**
     * 点击评价
     */
    @Override
    public void onClickListener() {
        // Opens the bottom evaluation dialog with the current tag list. On confirm, the text, star
        // count and chosen tags it returns are passed to setFlowLayoutData; cancel does nothing.
        new BottomDialogUtil(this, 8)
                .setEvaluateTagData(evaluateTagList)
                .setOnEvaluateClickListener(new BottomDialogUtil.OnEvaluateClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog, String estimate, int star, String driver_tip, List<String> estimateTag) {
                        setFlowLayoutData(estimateTag, estimate, star);
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog dialog) {

                    }
                });
    }

    /**
     * Rating changes are not acted on here; the evaluation dialog supplies the star count instead.
     */
    @Override
    public void onRatingChange(float rating) {

    }

    /**
     * One handler serves the call, police and bottom buttons, dispatched by view id.
     */
    @OnClick({R.id.intercity_order_detail_call, R.id.intercity_order_detail_police, R.id.intercity_order_detail_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intercity_order_detail_call:
                /*联系司机*/
                if (intercityOrderDetailBean != null) {
                    // Only a null number is rejected, so a non-null empty string is still passed
                    // to callPhone.
                    if (intercityOrderDetailBean.getDriverTelephone() != null)
                        callPhone(intercityOrderDetailBean.getDriverTelephone());
                    else
                        showToast("暂未获取到司机手机信息");
                } else
                    showToast("暂未获取到司机信息");
                break;
            case R.id.intercity_order_detail_police:
                /*报警*/
                if (intercityOrderDetailBean != null)
                    startActivity(new Intent(this, CallPoliceActivity.class)
                            .putExtra("id", intercityOrderDetailBean.getOrderId()));
                else
                    startActivity(new Intent(this, CallPoliceActivity.class));
                break;
            case R.id.intercity_order_detail_button:
                /*订单内容未加载完成时不处理*/
                if (intercityOrderDetailBean == null)
                    break;
                // The cases follow the button text chosen in getOrderInfo: 1 and 2 show the refund
                // button, 3 confirms boarding, 5 rebooks, and 9 and 10 start a new booking.
                switch (intercityOrderDetailBean.getOrderState()) {
                    case 1:
                    case 2:
                        getIntercityGetCancelReturnMessage();
                        break;
                    case 3:
                        getIntercityGetCar();
                        break;
                    case 5:
                        // City names go as empty strings, while the city codes, area codes,
                        // coordinates and point names are copied from this order, so the booking
                        // page opens with the same route filled in.
                        startActivity(new Intent(this, IntercityAffirmActivity.class)
                                .putExtra("start_city", "")
                                .putExtra("start_city_code", intercityOrderDetailBean.getStartCityCode())
                                .putExtra("start_lat_lng", new LatLng(intercityOrderDetailBean.getGetOnLat(), intercityOrderDetailBean.getGetOnLon()))
                                .putExtra("start_city_pio_code", intercityOrderDetailBean.getStartCityAreaCode())
                                .putExtra("start_city_pio", intercityOrderDetailBean.getGetOnPoint())
                                .putExtra("end_city", "")
                                .putExtra("end_city_code", intercityOrderDetailBean.getEndCityCode())
                                .putExtra("end_lat_lng", new LatLng(intercityOrderDetailBean.getGetOffLat(), intercityOrderDetailBean.getGetOffLon()))
                                .putExtra("end_city_pio_code", intercityOrderDetailBean.getEndCityAreaCode())
                                .putExtra("end_city_pio", intercityOrderDetailBean.getGetOffPoint()));
                        break;
                    case 9:
                    case 10:
                        // The event is posted before the journey list and this page are closed, so
                        // it is already sent when they finish.
                        EventBus.getDefault().post(new EventMessage(1000, "重新打车"));
                        MyApp.getInstance().finishActivity(MyJourneyActivity.class);
                        finish();
                        break;
                }
                break;
        }
    }


    /**
     * 确认上车
     */
    private void getIntercityGetCar() {
        showLoadDialog();
        // On success the order is reloaded to redraw the page for its new state, and result code
        // 1090 is set so the caller receives it when this page closes.
        MyRequest.getIntercityGetCar(this, intercityOrderDetailBean.getOrderId(), new RequestCallBack() {
            @Override
            public void response(int what, String response) {
                hideLoading();
                getOrderInfo();
                setResult(1090);

            }

            @Override
            public void error(int what, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String error) {
                hideLoading();
                showToast(error);
            }
        });

    }

    /**
     * 获取退款说明并申请退票
     */
    private void getIntercityGetCancelReturnMessage() {
        showLoadDialog();
        // Refunding takes two steps: this request fetches the refund notice and the fee, and only
        // the dialog's confirm button sends the actual refund in userOrderRefund. Cancel just
        // dismisses the dialog.
        MyRequest.getIntercityGetCancelReturnMessage(this, intercityOrderDetailBean.getOrderId(), new RequestCallBack() {
            @Override
            public void response(int what, String response) {
                hideLoading();
                // Unlike the order response, this parse is not inside a try block.
                RefundRuleBean refundRuleBean = JSON.parseObject(response, RefundRuleBean.class);
                UniversalDialogUtil showRefundRuleDialog = showRefundRuleDialogs("退款说明",
                        refundRuleBean.getTipMsg(),
                        refundRuleBean.getUserCancelPrice(),
                        true);
                showRefundRuleDialog.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelListener() {

                    }

                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        userOrderRefund();
                    }
                });
                showRefundRuleDialog.setOnRefundRuleClickListener(new UniversalDialogUtil.onRefundRuleListener() {
                    @Override
                    public void setOnCancelListener() {
                        // Tapping the rule text opens the cancellation rule link from the same
                        // response in a web view, under the extra "data".
                        startActivity(new Intent(IntercityOrderDetailActivity.this, WebViewActivity.class).putExtra("data", refundRuleBean.getCancelOrderRuleLink()));
                    }
                });
            }

            @Override
            public void error(int what, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    private void userOrderRefund() {
        showLoadDialog();
        // On success the result is set to 1090 and the order is reloaded, so the page redraws for
        // whatever state the server now reports.
        MyRequest.userOrderRefund(this, intercityOrderDetailBean.getOrderId(), new RequestCallBack() {
            @Override
            public void response(int what, String response) {
                hideLoading();
                showToast("退票成功");
                setResult(1090);
                getOrderInfo();
            }

            @Override
            public void error(int what, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * 设置底部按钮文字及状态
     *
     * @param text          文字
     * @param buttonVisible 按钮状态
     * @param policeVisible 报警按钮状态
     */
    private void setButtonText(String text, int buttonVisible, int policeVisible) {
        // Visibility is set together with the text, so a hidden button also has its text replaced,
        // by an empty string in state 4.
        intercityOrderDetailButton.setVisibility(buttonVisible);
        intercityOrderDetailButton.setText(text);
        intercityOrderDetailPolice.setVisibility(policeVisible);
    }

    /**
     * 设置退款页面状态
     *
     * @param refundText    退款页面文字
     * @param refundVisible 退款页面状态
     */
    private void setStatusLayout(String refundText, int refundVisible) {
        // The note text is replaced even when it is hidden, so an earlier refund message does not
        // linger.
        intercityOrderDetailRefund.setVisibility(refundVisible);
        intercityOrderDetailRefund.setText(refundText);
    }

    /**
     * 设置司机信息
     */
    private void setDriverLayout() {
        // Reads the parsed order directly, so it must only run after intercityOrderDetailBean is
        // set, as it is in the order response.
        intercityOrderDetailDriverLin.setVisibility(View.VISIBLE);
        /*设置司机头像*/
        MyGlide.loadCircleImage(this, StringUtil.getString(intercityOrderDetailBean.getDriverPhoto()), intercityOrderDetailDriverPhoto);
        /*设置司机姓名*/
        intercityOrderDetailDriverName.setText(StringUtil.formatDriverName(intercityOrderDetailBean.getDriverName()));
        /*设置车牌号*/
        intercityOrderDetailCarPlateNo.setText(StringUtil.getString(intercityOrderDetailBean.getCarPlateNo()));
        /*设置车型*/
        intercityOrderDetailCarColorType.setText(String.format("%s｜%s %s",
                StringUtil.getString(intercityOrderDetailBean.getCarColor()).isEmpty() ? "未知" : StringUtil.getString(intercityOrderDetailBean.getCarColor()),
                StringUtil.getString(intercityOrderDetailBean.getCarBrand()),
                StringUtil.getString(intercityOrderDetailBean.getCarType())));
    }

    /**
     * These three overrides set up the base class top bar: it is shown, uses the accent colour,
     * and the text colour flag is false.
     */
    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return R.color.colorAccent;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }

    /**
     * Location updates passed in by the base class are ignored on this page.
     */
    @Override
    protected void initLocation(AMapLocation location) {

    }
}

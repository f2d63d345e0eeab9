/*
 * Declares an order-detail screen for a driving-service order. Its layout holds status, driver,
 * rating, route, plate, timing, price, refund, remark and evaluation views, all bound by
 * ButterKnife when onCreate runs. The order button, the refund text and the evaluation row are
 * wired to onViewClicked, which switches on the clicked view's id. The screen shows its top bar in
 * colorAccent.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SubstituteOrderDetailActivity extends BaseActivity {

    /* 订单状态 */
    @BindView(R.id.substitute_order_detail_status)
    TextView substituteOrderDetailStatus;
    /* 司机头像 */
    @BindView(R.id.substitute_order_detail_driver_photo)
    ImageView substituteOrderDetailDriverPhoto;
    @BindView(R.id.substitute_order_detail_police)
    TextView substituteOrderDetailPolice;
    /* 司机代驾分数 */
    @BindView(R.id.substitute_order_detail_driver_score)
    TextView substituteOrderDetailDriverScore;
    /* 司机代驾评分 */
    @BindView(R.id.substitute_order_detail_driver_rating_bar)
    MyRatingBar substituteOrderDetailDriverRatingBar;
    /* 司机栏  */
    @BindView(R.id.substitute_order_detail_driver_lin)
    LinearLayout substituteOrderDetailDriverLin;
    /* 起点 */
    @BindView(R.id.substitute_order_detail_order_start)
    TextView substituteOrderDetailOrderStart;
    /* 终点 */
    @BindView(R.id.substitute_order_detail_order_end)
    TextView substituteOrderDetailOrderEnd;
    /* 车牌号 */
    @BindView(R.id.substitute_order_detail_car_plate_no)
    TextView substituteOrderDetailCarPlateNo;
    /* 订单编号 */
    @BindView(R.id.substitute_order_detail_order_number)
    TextView substituteOrderDetailOrderNumber;
    /* 创建时间 */
    @BindView(R.id.substitute_order_detail_create_time)
    TextView substituteOrderDetailCreateTime;
    /* 下单时间 */
    @BindView(R.id.substitute_order_detail_order_time)
    TextView substituteOrderDetailOrderTime;
    /* 订单金额 */
    @BindView(R.id.substitute_order_detail_order_total_prices)
    TextView substituteOrderDetailOrderTotalPrices;
    /* 优惠金额 */
    @BindView(R.id.substitute_order_detail_order_discount)
    TextView substituteOrderDetailOrderDiscount;
    /* 支付金额 */
    @BindView(R.id.substitute_order_detail_order_price_and_amount)
    TextView substituteOrderDetailOrderPriceAndAmount;
    /* 退款 */
    @BindView(R.id.substitute_order_detail_refund)
    TextView substituteOrderDetailRefund;
    /* 评价 */
    @BindView(R.id.substitute_order_detail_evaluate_lin)
    LinearLayout substituteOrderDetailEvaluateLin;
    /* 备注栏 */
    @BindView(R.id.substitute_order_detail_order_remark_lin)
    LinearLayout substituteOrderDetailOrderRemarkLin;
    /* 备注内容 */
    @BindView(R.id.substitute_order_detail_order_remarks)
    TextView substituteOrderDetailOrderRemarks;
    /* 按钮 */
    @BindView(R.id.substitute_order_detail_button)
    TextView substituteOrderDetailButton;
    /* 底部布局栏(评价订单) */
    @BindView(R.id.substitute_order_detail_bottom_evaluate_lin)
    LinearLayout substituteOrderDetailBottomEvaluateLin;
    /* 底部布局栏(取消订单) */
    @BindView(R.id.substitute_order_detail_bottom_cancel_orders_lin)
    LinearLayout substituteOrderDetailBottomCancelOrdersLin;
    /* 底部布局栏(待接单) */
    @BindView(R.id.substitute_order_detail_bottom_take_orders_line)
    View substituteOrderDetailBottomTakeOrdersLine;
    /* 标题 */
    @BindView(R.id.substitute_order_detail_bottom_evaluate_orders_title)
    TextView substituteOrderDetailBottomEvaluateOrdersTitle;
    /* 评价 */
    @BindView(R.id.substitute_order_detail_bottom_evaluate_text)
    TextView substituteOrderDetailBottomEvaluateText;
    /* 流体布局 */
    @BindView(R.id.substitute_order_detail_bottom_evaluate_flow_layout)
    TagFlowLayout substituteOrderDetailBottomEvaluateFlowLayout;
    /* 车主评分 */
    @BindView(R.id.substitute_order_detail_driver_score_evaluate_rating_bar)
    MyRatingBar substituteOrderDetailDriverScoreEvaluateRatingBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_substitute_order_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    /**
     * Views are bound after super.onCreate returns, and the view fields stay null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Only these three ids get click handling, and each one has a matching case in the switch
     * below.
     */
    @OnClick({R.id.substitute_order_detail_button, R.id.substitute_order_detail_refund,
            R.id.substitute_order_detail_evaluate_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.substitute_order_detail_button:
                break;
            case R.id.substitute_order_detail_refund:
                break;
            case R.id.substitute_order_detail_evaluate_lin:
                break;
        }
    }

    /**
     * Unlike SubstituteOrderActivity, this screen colours its top bar with colorAccent and passes
     * false for the text-colour flag.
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
}

/*
 * Shows one in-city ride order on a map, with a bottom panel that changes with the order's state,
 * and runs the follow-up actions for that state: cancel, call the driver, share, pay and evaluate.
 * The flow starts in initView, which sets up the map and registers for EventBus events and the
 * payment broadcast, and initData, which calls userCityOrderDetail. That request parses
 * CityAffirmBean, draws the route and the start and end markers, and calls showLayoutState to
 * switch panels; for states 9 to 11 it also calls userCityOrderPayMoney to load the fare. Later
 * changes arrive through onMessageEvent (status changes reload the detail, driver positions move
 * the driver marker) and through the broadcast receiver (payment and share results). Many click
 * handlers read cityAffirmBean directly, so they assume a detail load has already succeeded.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InfoWinAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.CityAffirmBean;
import com.quaralix.jiajiaclient.model.CityPayMoneyBean;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.GetWebSocketBean;
import com.quaralix.jiajiaclient.model.ShareWxBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.CentralDialogUtil;
import com.quaralix.jiajiaclient.util.ImageUtil;
import com.quaralix.jiajiaclient.util.MapPathPlanningUtil;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.PayUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.WeiXinShareUtil;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 市内单程详情
 */

public class CityOrderDetailActivity extends BaseActivity implements MyRatingBar.OnRatingChangeListener {
    @BindView(R.id.city_order_detail_title_bar)
    TitleBar cityOrderDetailTitleBar;
    @BindView(R.id.city_order_detail_map_view)
    MapView cityOrderDetailMapView;
    @BindView(R.id.city_order_detail_bottom_hint_orders_detail)
    TextView cityOrderDetailBottomHintOrdersDetail;
    @BindView(R.id.city_order_detail_bottom_hint_orders_title)
    TextView cityOrderDetailBottomHintOrdersTitle;
    @BindView(R.id.city_order_detail_bottom_hint_orders_lin)
    LinearLayout cityOrderDetailBottomHintOrdersLin;
    @BindView(R.id.city_order_detail_bottom_cancel_orders_time)
    TextView cityOrderDetailBottomCancelOrdersTime;
    @BindView(R.id.city_order_detail_bottom_cancel_orders_start)
    TextView cityOrderDetailBottomCancelOrdersStart;
    @BindView(R.id.city_order_detail_bottom_cancel_orders_end)
    TextView cityOrderDetailBottomCancelOrdersEnd;
    @BindView(R.id.city_order_detail_bottom_cancel_orders_lin)
    LinearLayout cityOrderDetailBottomCancelOrdersLin;
    @BindView(R.id.city_order_detail_bottom_overtime_orders_lin)
    LinearLayout cityOrderDetailBottomOvertimeOrdersLin;
    /**
     * Title over the evaluation rating bar. setFlowLayoutData changes it to "已评价" once the order
     * has been evaluated.
     */
    @BindView(R.id.city_order_detail_bottom_evaluate_orders_title)
    TextView cityOrderDetailBottomEvaluateOrdersOrdersTitle;
    @BindView(R.id.city_order_detail_bottom_evaluate_orders_rating_bar)
    MyRatingBar cityOrderDetailBottomEvaluateOrdersOrdersRatingBar;
    @BindView(R.id.city_order_detail_bottom_evaluate_orders_lin)
    LinearLayout cityOrderDetailBottomEvaluateOrdersLin;
    @BindView(R.id.city_order_detail_bottom_pay_orders_money)
    TextView cityOrderDetailBottomPayOrdersMoney;
    @BindView(R.id.city_order_detail_bottom_pay_orders_discounts)
    TextView cityOrderDetailBottomPayOrdersDiscounts;
    @BindView(R.id.city_order_detail_bottom_pay_orders_share)
    LinearLayout cityOrderDetailBottomPayOrdersShare;
    @BindView(R.id.city_order_detail_bottom_pay_orders_lin)
    LinearLayout cityOrderDetailBottomPayOrdersLin;
    /**
     * One button that does two jobs. showLayoutState labels it "立即支付" in state 9 and "行程分享" in
     * states 10 and 11. onViewClicked checks the current state to decide whether a tap pays or
     * shares.
     */
    @BindView(R.id.city_order_detail_bottom_underway_orders_pay)
    TextView cityOrderDetailBottomUnderwayOrdersPay;
    @BindView(R.id.city_order_detail_bottom_underway_orders_lin)
    LinearLayout cityOrderDetailBottomUnderwayOrdersLin;
    @BindView(R.id.city_order_detail_bottom_take_orders_head)
    ImageView cityOrderDetailBottomTakeOrdersHead;
    @BindView(R.id.city_order_detail_bottom_take_orders_plate_number)
    TextView cityOrderDetailBottomTakeOrdersPlateNumber;
    @BindView(R.id.city_order_detail_bottom_take_orders_color)
    TextView cityOrderDetailBottomTakeOrdersPlateColor;
    @BindView(R.id.city_order_detail_bottom_take_orders_name)
    TextView cityOrderDetailBottomTakeOrdersName;
    @BindView(R.id.city_order_detail_bottom_take_orders_rating_bar)
    MyRatingBar cityOrderDetailBottomTakeOrdersRatingBar;
    @BindView(R.id.city_order_detail_bottom_take_orders_score)
    TextView cityOrderDetailBottomTakeOrdersScore;
    @BindView(R.id.city_order_detail_bottom_take_orders_call)
    ImageView cityOrderDetailBottomTakeOrdersCall;
    @BindView(R.id.city_order_detail_bottom_take_orders_lin)
    LinearLayout cityOrderDetailBottomTakeOrdersLin;
    /**
     * Divider under the driver card. States 7 and 8 hide it, and states 9 to 11 show it again.
     */
    @BindView(R.id.city_order_detail_bottom_take_orders_line)
    View cityOrderDetailBottomTakeOrdersLine;
    @BindView(R.id.city_order_detail_bottom_evaluate_on_flow_layout)
    TagFlowLayout cityOrderDetailBottomEvaluateOnFlowLayout;
    @BindView(R.id.city_order_detail_bottom_evaluate_on_lin)
    LinearLayout cityOrderDetailBottomEvaluateOnLin;
    @BindView(R.id.city_order_detail_bottom_evaluate_on_text)
    TextView cityOrderDetailBottomEvaluateOnText;
    /**
     * Cancel-order button. States 4 to 6 show it and states 15, 1 and 2 hide it. States 3 and 7 to
     * 11 do not set it, so it keeps the visibility it last had.
     */
    @BindView(R.id.city_order_detail_bottom_send_cancel)
    TextView cityOrderDetailBottomSendCancel;

    /**
     * Layout params of the map view, read once in initView. setMapViewSize changes only
     * bottomMargin and reapplies the object, so this field must be set before the first
     * setMapViewSize call.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Pay dialog helper. It stays null until showPayDialog runs. Once it is set, each fare reload
     * in userCityOrderPayMoney pushes the new amounts into this dialog instead of opening a new
     * one.
     */
    private BottomDialogUtil dialogUtil;
    /**
     * A new instance is built on each share tap. The broadcast receiver dismisses its dialog when
     * a share result arrives.
     */
    private CentralDialogUtil centralDialogUtil;//微信分享对话框

    /**
     * Order id from the intent extra "id". The detail, share, customer-service and police requests
     * use it, while the evaluate, fare, pay and cost requests use cityAffirmBean.getOrderId().
     */
    private String orderId;
    /**
     * From the intent extra "type". When it is true and the order is in state 9, the first fare
     * load opens the pay dialog by itself, and only while dialogUtil is still null.
     */
    private boolean isShowPay;//是否弹出支付对话框

    /**
     * Replaced on every successful detail response and null until the first one. showLayoutState,
     * setDriverMessage and most click cases read it.
     */
    private CityAffirmBean cityAffirmBean;
    /**
     * Replaced on every successful fare response. showPayDialog refuses to open and fetches again
     * while this is null.
     */
    private CityPayMoneyBean cityPayMoneyBean;
    /**
     * Evaluation tags for the rating dialog. The list starts empty and getEvaluateTagList fills it
     * only in state 10. A dialog opened before that response arrives shows no tags.
     */
    private List<String> evaluateTagList = new ArrayList<>();

    /**
     * Coupon id chosen in DiscountSelectActivity. It is set in onActivityResult and sent with both
     * the fare request and the pay request, so the amount charged matches the amount displayed.
     */
    private String couponId = "";//选择的优惠券ID

    private AMap aMap;
    /**
     * Latest own position from onMyLocationChangeListener. It is updated only when the fix carries
     * error code 0.
     */
    private LatLng MylatLng;
    /**
     * The start and end markers are created once and moved on later reloads. The driver marker is
     * created on the first position event in showMarkerRotate.
     */
    private Marker driverMarker, startMarker, endMarker;
    /**
     * polyline is the full route. polylineFinish is the part already driven, drawn on top at
     * zIndex 1001 with a different texture, and it is removed on every detail reload.
     */
    private Polyline polyline, polylineFinish;
    private Bitmap bitmap;
    /**
     * latLngs is replaced on each detail load and is also used to fit the camera. finishLatLng
     * grows as driver positions move along polyline.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private List<LatLng> finishLatLng = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_order_detail;
    }

    /**
     * Order matters here. MapView.onCreate must run before getMap, and layoutParams must be read
     * before setMapViewSize. The EventBus and broadcast registrations made here are undone in
     * onDestroy.
     */
    @Override
    protected void initView() {
        bitmap = ImageUtil.idFormatBitmap(this, R.mipmap.hc_s);
        EventBus.getDefault().register(this);

        // Listens for PayUtil.PAY_ACTION broadcasts. broadcastReceiver handles both payment
        // results and share results from them.
        IntentFilter filter = new IntentFilter(PayUtil.PAY_ACTION);
        registerReceiver(broadcastReceiver, filter);

        orderId = StringUtil.getString(getIntent().getStringExtra("id"));
        isShowPay = getIntent().getBooleanExtra("type", false);

        // MapView needs the activity lifecycle forwarded to it. onResume, onPause and onDestroy
        // below forward the remaining calls.
        cityOrderDetailMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = cityOrderDetailMapView.getMap();
        }
        // showMarkerRotate fills the driver marker's title and snippet for the info window this
        // adapter draws.
        InfoWinAdapter infoWinAdapter = new InfoWinAdapter(this, 2);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        // Turns off the zoom buttons and the rotate and tilt gestures, so the map can only be
        // panned and pinch-zoomed.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        layoutParams = (RelativeLayout.LayoutParams) cityOrderDetailMapView.getLayoutParams();
        // Starting bottom margin; it matches the one showLayoutState uses for state 3.
        setMapViewSize(R.dimen.dp_30);

    }

    /**
     * The loading dialog opened here is closed by the detail response when no fare is needed, by
     * the fare response in states 9 to 11, or by any error callback.
     */
    @Override
    protected void initData() {
        showLoadDialog();
        userCityOrderDetail(false);
    }

    /**
     * Wires the title bar's right icon to customer service with the order id. showLayoutState
     * makes that icon visible only in states 4 to 11.
     */
    @Override
    protected void initListener() {
        //客服
        cityOrderDetailTitleBar.getTitleBarImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CityOrderDetailActivity.this, ServiceActivity.class)
                        .putExtra("id", orderId));
            }
        });
    }

    /**
     * Moves the camera to the fix at zoom 16 only when the location error code is 0. Any other fix
     * leaves the camera where it is.
     */
    @Override
    protected void initLocation(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude()), 16);
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Does nothing when the rating changes; the score is collected in the evaluation dialog, whose
     * confirm handler sends it through userCityEvaluate.
     */
    @Override
    public void onRatingChange(float ratingCount) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        cityOrderDetailMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cityOrderDetailMapView.onPause();
    }

    /**
     * Keeps MylatLng in step with the map's own-location updates. A null location is ignored.
     */
    private AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            if (location == null) {
                return;
            }

            Bundle bundle = location.getExtras();
            // The -1 default makes a bundle without an errorCode key count as a failed fix, so
            // only an explicit 0 updates MylatLng.
            if (bundle != null && bundle.getInt("errorCode", -1) == 0) {
                Log.e("onMyLocationChange: ", location.getLatitude() + "=====" +
                        location.getLongitude());
                MylatLng = new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                Log.e("onMyLocationChange: ", location.toString());
                if (bundle != null) {
                    int errCode = bundle.getInt("errorCode");
                }
            }
        }
    };


    /**
     * Configures the own-location dot with a transparent accuracy circle and a 5000 ms update
     * interval, then attaches onMyLocationChangeListener.
     */
    private void mapLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);

        // Location display is turned off when no order is loaded or the order is in state 7 or 8,
        // and turned on for every other state.
        if (cityAffirmBean != null && cityAffirmBean.getOrderStateInside() != 7 &&
                cityAffirmBean.getOrderStateInside() != 8) {
            aMap.setMyLocationEnabled(true);
        } else {
            aMap.setMyLocationEnabled(false);
        }


        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
    }


    /**
     * Destroys the MapView, then unregisters the receiver and the EventBus subscriber added in
     * initView.
     */
    @Override
    protected void onDestroy() {
        cityOrderDetailMapView.onDestroy();
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the order state into UI. Each case sets the visibility of each bottom section, the
     * title text, the customer-service icon and the map's bottom margin. States with no case, such
     * as 12 to 14, leave the UI unchanged. cityAffirmBean must be non-null, which holds because
     * only the detail response calls this. Example: state 9 shows the driver card, the underway
     * section with "立即支付" and the pay section, and sets the margin to dp_60.
     */
    public void showLayoutState() {
        switch (cityAffirmBean.getOrderStateInside()) {
            // Timed-out order: hides the driver card and the cancel button, and shows the overtime
            // section whose buttons cancel the order or request dispatch again.
            case 15://已超时
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomHintOrdersTitle.setText("订单已超时");
                cityOrderDetailBottomHintOrdersDetail.setText("抱歉，当前暂无司机接单");

                cityOrderDetailBottomSendCancel.setVisibility(View.GONE);
                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("派单超时");
                cityOrderDetailBottomPayOrdersShare.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.GONE);
                setMapViewSize(R.dimen.dp_40);
                break;
            // States 1 and 2 share the cancelled layout. It fills in the creation time and the
            // pickup and drop-off points from the bean.
            case 1:
            case 2://订单已取消
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomHintOrdersTitle.setText("订单取消成功");
                cityOrderDetailBottomHintOrdersDetail.setText("订单已取消，您可以重新打车");

                cityOrderDetailBottomSendCancel.setVisibility(View.GONE);
                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("已取消");
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersShare.setVisibility(View.GONE);
                setMapViewSize(R.dimen.dp_70);
                cityOrderDetailBottomCancelOrdersTime.setText(StringUtil.getString(cityAffirmBean.getCreateTime()));
                cityOrderDetailBottomCancelOrdersStart.setText(StringUtil.getString(cityAffirmBean.getGetOnPoint()));
                cityOrderDetailBottomCancelOrdersEnd.setText(StringUtil.getString(cityAffirmBean.getGetOffPoint()));
                break;
            // Waiting for a driver. The cancel button is not set here, so it keeps its earlier
            // visibility.
            case 3://订单已创建
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomHintOrdersTitle.setText("排队中...");
                cityOrderDetailBottomHintOrdersDetail.setText("司机马上接单了，请耐心等待");
                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("派单中");
                cityOrderDetailBottomPayOrdersShare.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.GONE);
                setMapViewSize(R.dimen.dp_30);
                break;
            // States 4, 5 and 6 use the same layout and differ only in their texts. Each shows the
            // driver card, the call button, share, cancel and customer service, and fills the card
            // through setDriverMessage.
            case 4://司机已接单
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomHintOrdersTitle.setText("司机已接单");
                cityOrderDetailBottomHintOrdersDetail.setText("请准时前往上车点");

                cityOrderDetailBottomSendCancel.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("司机已接单");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.VISIBLE);
                setMapViewSize(R.dimen.dp_45);

                setDriverMessage();
                break;
            case 5://司机收单，正在前往
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomHintOrdersTitle.setText("司机正在前往");
                cityOrderDetailBottomHintOrdersDetail.setText("请准时前往上车点");

                cityOrderDetailBottomSendCancel.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("司机正在前往");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.VISIBLE);
                setMapViewSize(R.dimen.dp_45);

                setDriverMessage();
                break;
            case 6://司机已到
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomHintOrdersTitle.setText("司机已到达");
                cityOrderDetailBottomHintOrdersDetail.setText("请准时前往上车点");

                cityOrderDetailBottomSendCancel.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("司机已到达");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.VISIBLE);
                setMapViewSize(R.dimen.dp_45);

                setDriverMessage();
                break;
            // Trip in progress: the hint and the divider are hidden, and the underway section is
            // shown without its pay or share button.
            case 7:
            case 8://7、8两个状态都表示行程中
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.GONE);

                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLine.setVisibility(View.GONE);

                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setVisibility(View.GONE);
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("行程开始");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.VISIBLE);

                setMapViewSize(R.dimen.dp_45);

                setDriverMessage();
                break;
            // Awaiting payment. The underway button becomes "立即支付", and a tap opens showPayDialog
            // because onViewClicked checks for state 9.
            case 9://待支付
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.GONE);

                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLine.setVisibility(View.VISIBLE);

                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setText("立即支付");
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitle().setText("待支付");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.VISIBLE);
                setMapViewSize(R.dimen.dp_60);

                setDriverMessage();
                break;
            // Trip finished but not yet evaluated. The evaluate section is shown without the part
            // that displays an existing evaluation, and the call button is hidden. The detail
            // response fetches tags for this state.
            case 10://行程完成
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.GONE);

                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLine.setVisibility(View.VISIBLE);

                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setText("行程分享");
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitle().setText("行程已完成");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomEvaluateOnLin.setVisibility(View.GONE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.GONE);

                cityOrderDetailBottomEvaluateOrdersOrdersRatingBar.setOnRatingChangeListener(this);
                setMapViewSize(R.dimen.dp_100);

                setDriverMessage();
                break;
            // Already evaluated. StringUtil.stringShiftList turns the bean's tag string into a
            // list, and setFlowLayoutData then shows the tags, comment and score and sets the
            // margin to dp_130.
            case 11://用户已评价
                cityOrderDetailBottomHintOrdersLin.setVisibility(View.GONE);

                cityOrderDetailBottomTakeOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersLine.setVisibility(View.VISIBLE);

                cityOrderDetailBottomOvertimeOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomCancelOrdersLin.setVisibility(View.GONE);
                cityOrderDetailBottomUnderwayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setVisibility(View.VISIBLE);
                cityOrderDetailBottomUnderwayOrdersPay.setText("行程分享");
                cityOrderDetailBottomPayOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailBottomEvaluateOrdersLin.setVisibility(View.VISIBLE);
                cityOrderDetailTitleBar.getTitle().setText("行程已完成");

                cityOrderDetailBottomPayOrdersShare.setVisibility(View.GONE);
                cityOrderDetailTitleBar.getTitleBarImageRight().setImageResource(R.mipmap.kf);
                cityOrderDetailTitleBar.getTitleBarImageRight().setVisibility(View.VISIBLE);
                cityOrderDetailBottomTakeOrdersCall.setVisibility(View.GONE);

                setDriverMessage();
                setFlowLayoutData(StringUtil.stringShiftList(cityAffirmBean.getEvaluateTag()),
                        cityAffirmBean.getEvaluateMsg(), cityAffirmBean.getEvaluateScore());
                break;
        }
    }

    /**
     * 设置司机信息
     */
    private void setDriverMessage() {
        // Fills the driver card from cityAffirmBean. The car line follows "%s | %s · %s", so
        // colour "白", brand "A" and type "B" give "白 | A · B". A score of 4.8 sets 4.8 stars and
        // the text "4.8分".
        MyGlide.loadCircleImage(this, cityAffirmBean.getDriverPhoto(), cityOrderDetailBottomTakeOrdersHead);
        cityOrderDetailBottomTakeOrdersPlateNumber.setText(StringUtil.getString(cityAffirmBean.getCarPlateNo()));
        cityOrderDetailBottomTakeOrdersPlateColor.setText(String.format("%s | %s · %s", StringUtil.getString
                (cityAffirmBean.getCarColor()), StringUtil.getString(cityAffirmBean.getCarBrand()),
                StringUtil.getString(cityAffirmBean.getCarType())));
        cityOrderDetailBottomTakeOrdersName.setText(StringUtil.formatDriverName(cityAffirmBean.getDriverName()));
        cityOrderDetailBottomTakeOrdersRatingBar.setStar(cityAffirmBean.getDriverScore());
        cityOrderDetailBottomTakeOrdersScore.setText(String.format("%s分", cityAffirmBean.getDriverScore()));
    }

    /**
     * 设置地图view大小
     *
     * @param bottom
     */
    private void setMapViewSize(int bottom) {
        // The argument is a dimension resource id, not a dp number. Its pixel size is used as the
        // margin directly.
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(bottom);
        // Reapplying the changed params makes the layout use the new margin, so the map shrinks
        // above whichever bottom panel is showing, for example dp_45 in states 4 to 8.
        cityOrderDetailMapView.setLayoutParams(layoutParams);
    }


    /**
     * One handler for every bottom-panel button. The cancel, location and pay-or-share cases check
     * cityAffirmBean for null, while the overtime-cancel, cost and call cases read it directly and
     * rely on an earlier detail load.
     */
    @OnClick({R.id.city_order_detail_bottom_cancel_orders_again,
            R.id.city_order_detail_bottom_overtime_orders_site,
            R.id.city_order_detail_bottom_overtime_orders_again,
            R.id.city_order_detail_bottom_pay_orders_cost, R.id.city_order_detail_bottom_pay_orders_share,
            R.id.city_order_detail_bottom_underway_orders_pay, R.id.city_order_detail_bottom_underway_orders_police,
            R.id.city_order_detail_bottom_send_cancel, R.id.city_order_detail_bottom_security,
            R.id.city_order_detail_bottom_location, R.id.city_order_detail_bottom_take_orders_call,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_order_detail_bottom_cancel_orders_again://再次打车
                // Posts an EventMessage of type 1010 for another subscriber, then closes
                // MyJourneyActivity and this screen.
                EventBus.getDefault().post(new EventMessage(1010, "重新打车"));
                MyApp.getInstance().finishActivity(MyJourneyActivity.class);
                finish();
                break;
            case R.id.city_order_detail_bottom_send_cancel:
                if (cityAffirmBean == null) {//判断挂载的订单是否存在
                    showToast("暂未找到该订单信息，请重试");
                    return;
                }
                // Passes the order id, its current state and the driver's phone to
                // CancelOrderActivity.
                startActivity(new Intent(this, CancelOrderActivity.class)
                        .putExtra("id", cityAffirmBean.getOrderId())
                        .putExtra("type", cityAffirmBean.getOrderStateInside())
                        .putExtra("phone", cityAffirmBean.getDriverTelephone()));
                break;
            // Opens the same cancel screen from the timed-out layout, with the same three extras.
            case R.id.city_order_detail_bottom_overtime_orders_site://直接取消
                startActivity(new Intent(this, CancelOrderActivity.class)
                        .putExtra("id", cityAffirmBean.getOrderId())
                        .putExtra("type", cityAffirmBean.getOrderStateInside())
                        .putExtra("phone", cityAffirmBean.getDriverTelephone()));
                break;
            // Same sequence as the again-button above, with a different message text.
            case R.id.city_order_detail_bottom_overtime_orders_again://继续派单
                EventBus.getDefault().post(new EventMessage(1010,
                        "订单超时，继续叫车"));
                MyApp.getInstance().finishActivity(MyJourneyActivity.class);
                finish();
                break;
            case R.id.city_order_detail_bottom_pay_orders_cost://费用明细
                startActivity(new Intent(this,
                        CostDetailActivity.class).putExtra("id", cityAffirmBean.getOrderId()));
                break;
            // Builds a type-2 share dialog. The Pyq button shares a fixed app download page with a
            // fixed title and description through WinXinShareUrl, passing 1 as the last argument.
            // The Wx button fetches per-order share data through userShareWx(0).
            case R.id.city_order_detail_bottom_pay_orders_share:
                centralDialogUtil = new CentralDialogUtil.Builder().setType(2)
                        .setContext(this)
                        .build();
                centralDialogUtil.setOnShareListener(new CentralDialogUtil.OnShareListener() {
                    @Override
                    public void setOnSharePyqClickListener(AlertDialog alertDialog) {
                        WeiXinShareUtil.getInstance(CityOrderDetailActivity.this).WinXinShareUrl
                                ("http://api.app.example:8888/app/downch.html",
                                        "示例打车",
                                        "示例打车通过向用户提供安全、便捷专业的绿色品质出行服务，实现绿色共享出行优选品牌的目标。 立刻下载来体验吧！",
                                        null, 1);
                    }

                    @Override
                    public void setOnShareWxClickListener(AlertDialog alertDialog) {
                        userShareWx(0);
                    }

                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {

                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;
            case R.id.city_order_detail_bottom_security:
                startActivity(new Intent(this, SecurityCenterActivity.class));
                break;

            case R.id.city_order_detail_bottom_location:
                // Before any order has loaded, this falls back to getPermissionsLocation.
                if (cityAffirmBean == null) {
                    getPermissionsLocation();
                    return;
                }
                // In states 7 to 11 the button centres on the driver marker at zoom 16, or fits
                // latLngs with 200 padding when no driver marker exists yet. Every other state
                // uses getPermissionsLocation.
                switch (cityAffirmBean.getOrderStateInside()) {
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        if (driverMarker != null) {
                            MapPathPlanningUtil.onCentreRatio(driverMarker.getPosition(), aMap, 16);
                        } else {
                            MapPathPlanningUtil.showLineCenter(this, latLngs, aMap, 200);
                        }
                        break;
                    default:
                        getPermissionsLocation();
                        break;
                }
                break;
            // Pays in state 9 and shows the same share dialog as the share button in every other
            // state.
            case R.id.city_order_detail_bottom_underway_orders_pay:
                if (cityAffirmBean == null) return;
                if (cityAffirmBean.getOrderStateInside() == 9) {
                    showPayDialog();
                } else {
                    centralDialogUtil = new CentralDialogUtil.Builder().setType(2)
                            .setContext(this)
                            .build();
                    centralDialogUtil.setOnShareListener(new CentralDialogUtil.OnShareListener() {
                        @Override
                        public void setOnSharePyqClickListener(AlertDialog alertDialog) {

                            WeiXinShareUtil.getInstance(CityOrderDetailActivity.this).WinXinShareUrl
                                    ("http://api.app.example:8888/app/downch.html",
                                            "示例打车",
                                            "示例打车通过向用户提供安全、便捷专业的绿色品质出行服务，实现绿色共享出行优选品牌的目标。 立刻下载来体验吧！",
                                            null, 1);
                        }

                        @Override
                        public void setOnShareWxClickListener(AlertDialog alertDialog) {
                            userShareWx(0);
                        }

                        @Override
                        public void setOnCancelClickListener(AlertDialog alertDialog) {

                        }

                        @Override
                        public void setOnCancelListener() {

                        }
                    });
                }
                break;
            case R.id.city_order_detail_bottom_underway_orders_police:
                // Sends the intent's order id, not the bean's.
                startActivity(new Intent(this, CallPoliceActivity.class).putExtra("id", orderId));
                break;

            case R.id.city_order_detail_bottom_take_orders_call:
                // Reads the driver's phone from cityAffirmBean without a null check.
                callPhone(cityAffirmBean.getDriverTelephone());
                break;
        }
    }

    /**
     * Request code 1100 comes from the discount button in the pay dialog, and result code 1000
     * means a coupon was chosen. The chosen coupon's id replaces couponId. The fare is then
     * reloaded, and because dialogUtil already exists, the open pay dialog receives the discounted
     * amounts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1100 优惠点击 1000 优惠券回调
        if (requestCode == 1100 && resultCode == 1000) {//选择优惠券请求
            DiscountBean.getList list = (DiscountBean.getList) data.getSerializableExtra("data");
            couponId = list.getId();
            showLoadDialog();
            userCityOrderPayMoney();
        }
    }

    /**
     * 评价界面
     */
    @Override
    public void onClickListener() {
        //对话框
        new BottomDialogUtil(CityOrderDetailActivity.this, 8)
                .setEvaluateTagData(evaluateTagList)
                .setOnEvaluateClickListener(new BottomDialogUtil.OnEvaluateClickListener() {
                    // The evaluation dialog is bottom dialog type 8 and is built with
                    // evaluateTagList as its tag choices. Confirming sends the evaluation, and
                    // cancelling does nothing.
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog, String remark, int score, String tags,
                                                          List<String> labels) {
                        // Only the joined tags, score and comment text are sent. The labels list
                        // from the dialog is not used.
                        userCityEvaluate(tags, score, remark);
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog dialog) {

                    }
                });
    }

    /**
     * 获取服务器评价标签
     */
    private void getEvaluateTagList() {
        // Replaces evaluateTagList with the server's string array. If parsing fails, the old list
        // stays. Errors only show a toast, because this request opens no loading dialog.
        MyRequest.getEvaluateTagList(CityOrderDetailActivity.this, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    evaluateTagList = JSON.parseArray(result, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String error) {
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String error) {
                showToast(error);
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void userCityOrderDetail(final boolean isSocket) {
        // Central refresh, used at start, after evaluating or paying, and on push events. isSocket
        // is true only for status-change pushes; it lets a reload that lands in state 2 be
        // reported as a driver cancellation.
        MyRequest.userCityOrderDetail(CityOrderDetailActivity.this, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    // A fresh list on every load, so a changed route replaces the old one instead
                    // of adding to it.
                    latLngs = new ArrayList<>();//每次获取清空数据，重新获取路线
                    cityAffirmBean = JSON.parseObject(result, CityAffirmBean.class);
                    int orderState = cityAffirmBean.getOrderStateInside();

                    // Drops the travelled overlay, so progress restarts on the newly loaded route.
                    if (polylineFinish != null) {
                        finishLatLng.clear();
                        polylineFinish.remove();
                        polylineFinish = null;
                    }

                    // In state 5 the route comes from getPolylineDrivergo; all other states use
                    // getPolyline.
                    if (orderState == 5) {
                        for (int i = 0; i < cityAffirmBean.getPolylineDrivergo().size(); i++) {
                            latLngs.add(cityAffirmBean.getPolylineDrivergo().get(i).getLatLng());
                        }
                    } else {
                        int length = cityAffirmBean.getPolyline().size();
                        for (int i = 0; i < length; i++) {
                            latLngs.add(cityAffirmBean.getPolyline().get(i).getLatLng());
                        }
                    }

                    if (polyline != null)
                        polyline.remove();

                    // Replaces the route line, 90 wide and drawn with the wenli_lv texture.
                    polyline = aMap.addPolyline(new PolylineOptions()
                            .addAll(latLngs)
                            .width(90) //线条宽度
                            .transparency(1) //设置透明度
                            .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv))); //设置纹理贴图

                    // Runs after the line is drawn, so for an empty route the pickup and drop-off
                    // points affect only camera fitting and the location button, not the drawn
                    // line. Example: no route points gives latLngs of exactly two points, pickup
                    // and drop-off.
                    if (latLngs.size() == 0) {
                        latLngs.add(new LatLng(cityAffirmBean.getGetOnLat(), cityAffirmBean.getGetOnLon()));
                        latLngs.add(new LatLng(cityAffirmBean.getGetOffLat(), cityAffirmBean.getGetOffLon()));
                    }

                    // States 5 and 8 centre on the driver's current position at zoom 16. Other
                    // states fit the whole route with 200 padding.
                    if (orderState == 5 || orderState == 8) {
                        MapPathPlanningUtil.onCentreRatio(cityAffirmBean.getDriverNowLatLon(), aMap, 16);
                    } else {
                        MapPathPlanningUtil.showLineCenter(CityOrderDetailActivity.this, latLngs, aMap, 200);
                    }

                    // Markers are created on the first load and only moved afterwards. Their
                    // snippets are set only at creation.
                    if (startMarker == null) {
                        startMarker = aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qd))
                                .position(cityAffirmBean.getStartLatLng()));
                        startMarker.setSnippet(cityAffirmBean.getGetOnPoint());
                    } else {
                        startMarker.setPosition(cityAffirmBean.getStartLatLng());
                    }

                    if (endMarker == null) {
                        endMarker = aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.zd))
                                .position(cityAffirmBean.getEndLatLng()));
                        endMarker.setSnippet(cityAffirmBean.getGetOffPoint());
                    } else {
                        endMarker.setPosition(cityAffirmBean.getEndLatLng());
                    }

                    // Updates the panel after the map so both show the same loaded state.
                    showLayoutState();

                    // Loads tags only while the order awaits evaluation, ready for the evaluation
                    // dialog.
                    if (cityAffirmBean.getOrderStateInside() == 10) {
                        getEvaluateTagList();
                    }

                    // In states 9 to 11 the fare response closes the loading dialog. In other
                    // states it is closed here.
                    if (cityAffirmBean.getOrderStateInside() == 9 || cityAffirmBean.getOrderStateInside() == 10 ||
                            cityAffirmBean.getOrderStateInside() == 11) {
                        userCityOrderPayMoney();
                    } else {
                        hideLoading();
                    }

                    // A push-triggered reload that finds state 2 is shown as a driver
                    // cancellation. The driver marker and the travelled overlay are removed.
                    if (isSocket && cityAffirmBean.getOrderStateInside() == 2) {
                        showToast("司机已取消");
                        if (driverMarker != null) {
                            driverMarker.remove();
                        }

                        if (polylineFinish != null) {
                            finishLatLng.clear();
                            polylineFinish.remove();
                            polylineFinish = null;
                        }
                    }
                } catch (Exception e) {
                    // Parse or map errors close the loading dialog and show the exception message.
                    hideLoading();
                    e.printStackTrace();
                    showToast(e.getMessage());
                }

            }

            @Override
            public void error(int code, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * Moves the driver marker for a pushed position, but only in states 4 to 8. In other states it
     * removes the marker and stops. The position is snapped to the route, and finishLatLng grows
     * from its current size along the route's points. Example: with route points P0 to P9, three
     * points already travelled and a snapped point equal to P5, it adds P3, P4 and P5, then stops
     * when the list already contains P5.
     */
    private void showMarkerRotate(GetWebSocketBean getWebSocketBean) {
        if (cityAffirmBean == null) {
            return;
        }
        if (cityAffirmBean.getOrderStateInside() == 4 || cityAffirmBean.getOrderStateInside() == 5 ||
                cityAffirmBean.getOrderStateInside() == 6 || cityAffirmBean.getOrderStateInside() == 7 ||
                cityAffirmBean.getOrderStateInside() == 8) {
        } else {
            if (driverMarker != null) {
                driverMarker.remove();
            }
            return;
        }

        LatLng position = new LatLng(getWebSocketBean.getDriverNowLat(), getWebSocketBean.getDriverNowLon());
        if (polyline != null) {
            // Snapping keeps the marker on the drawn route. Without a route line, the raw pushed
            // coordinates are used.
            position = polyline.getNearestLatLng(position);

            for (int i = finishLatLng.size(); i < polyline.getPoints().size(); i++) {
                if (finishLatLng.contains(position)) {
                    break;
                }
                finishLatLng.add(polyline.getPoints().get(i));

                if (position == polyline.getPoints().get(i)) {
                    break;
                }
            }

            // Reuses the overlay when it exists. Otherwise it creates it with the wenli_hui
            // texture at zIndex 1001, so it covers the route line.
            if (polylineFinish != null) {
                polylineFinish.setPoints(finishLatLng);
            } else {
                polylineFinish = aMap.addPolyline(new PolylineOptions()
                        .addAll(finishLatLng)
                        .width(90) //线条宽度
                        .transparency(1) //设置透明度
                        .zIndex(1001)
                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_hui))); //设置纹理贴图
            }

        }

        // The first position creates the marker and centres on it at zoom 16. Later positions only
        // move it, so the user's panning is kept.
        if (driverMarker == null) {
            driverMarker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.hc_s))
                    .position(position));
            MapPathPlanningUtil.onCentreRatio(position, aMap, 16);
        } else {
            driverMarker.setPosition(position);
        }
        // Stores the order state in the pushed bean, then puts it in the marker's snippet as JSON
        // under the WebSocket_Cost title for the info window.
        getWebSocketBean.setOrderType(cityAffirmBean.getOrderStateInside());
        driverMarker.setTitle(InfoWinAdapter.WebSocket_Cost);
        driverMarker.setSnippet(new Gson().toJson(getWebSocketBean));
        driverMarker.showInfoWindow();
        // Converts the car angle for the marker's rotation; an angle of 90 gives 270.
        driverMarker.setRotateAngle(360 - getWebSocketBean.getCarAngle());
    }

    private void settingDriverMarker(LatLng position) {
    }


    /**
     * 订单评价
     *
     * @param labels      标签
     * @param score       评分
     * @param evaluateMsg 评论内容
     */
    private void userCityEvaluate(String labels, float score, String evaluateMsg) {
        // On success it sets result 1090 and reloads the detail. The loading dialog opened here is
        // closed by that reload, or here on error.
        showLoadDialog();
        MyRequest.userCityEvaluate(CityOrderDetailActivity.this, cityAffirmBean.getOrderId(), labels, score,
                evaluateMsg, new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        setResult(1090);
                        userCityOrderDetail(false);
                    }

                    @Override
                    public void error(int code, String error) {
                        hideLoading();
                        showToast(error);
                    }

                    @Override
                    public void noNetwork(int code, String error) {
                        hideLoading();
                        showToast(error);
                    }
                });
    }


    /**
     * 设置评论UI
     *
     * @param data           标签
     * @param evaluateMsg    评论
     * @param evaluateRating 评分
     */
    private void setFlowLayoutData(List<String> data, String evaluateMsg, float evaluateRating) {
        // Read-only display of an existing evaluation. It sets the tag adapter, shows the comment
        // only when it is non-empty, fixes the stars at the stored score and removes the rating
        // listener so taps cannot change it.
        setMapViewSize(R.dimen.dp_130);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(CityOrderDetailActivity.this)
                        .inflate(R.layout.layout_dialog_remark_tag_show_item,
                                cityOrderDetailBottomEvaluateOnFlowLayout, false);
                textView.setText(StringUtil.getString(s));
                return textView;
            }
        };
        cityOrderDetailBottomEvaluateOnFlowLayout.setAdapter(tagAdapter);
        if (!StringUtil.getString(evaluateMsg).isEmpty()) {
            cityOrderDetailBottomEvaluateOnText.setVisibility(View.VISIBLE);
            cityOrderDetailBottomEvaluateOnText.setText(evaluateMsg);
        } else {
            cityOrderDetailBottomEvaluateOnText.setVisibility(View.GONE);
        }
        cityOrderDetailBottomEvaluateOnLin.setVisibility(View.VISIBLE);
        cityOrderDetailBottomEvaluateOrdersOrdersRatingBar.setStar(evaluateRating);
        cityOrderDetailBottomEvaluateOrdersOrdersTitle.setText("已评价");
        cityOrderDetailBottomEvaluateOrdersOrdersRatingBar.setClickable(false);
        cityOrderDetailBottomEvaluateOrdersOrdersRatingBar.setOnRatingChangeListener(null);
    }

    /**
     * 获取支付信息
     */
    private void userCityOrderPayMoney() {
        // Loads the fare for the order with the current couponId. The total is drawn in large bold
        // red followed by " 元". The discount line appears only when the discount is non-zero, so
        // "5.00" gives "已优惠 5.00 元" while "0" hides it. A non-numeric amount throws and is caught.
        MyRequest.userCityOrderPayMoney(CityOrderDetailActivity.this, couponId, cityAffirmBean.getOrderId(),
                new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        hideLoading();
                        try {
                            cityPayMoneyBean = JSON.parseObject(result,
                                    CityPayMoneyBean.class);
                            SpanUtils.with(cityOrderDetailBottomPayOrdersMoney)
                                    .append(cityPayMoneyBean.getPayAmount())
                                    .setForegroundColor(getResources().getColor(R.color.color_FF2626))
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                                    .setBold()
                                    .append(" 元")
                                    .setForegroundColor(getResources().getColor(R.color.color_666666))
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_14))
                                    .create();
                            if (Double.parseDouble(cityPayMoneyBean.getPreferentialAmount()) != 0) {
                                cityOrderDetailBottomPayOrdersDiscounts.setVisibility(View.VISIBLE);
                                SpanUtils.with(cityOrderDetailBottomPayOrdersDiscounts)
                                        .append("已优惠 ")
                                        .setForegroundColor(getResources().getColor(R.color.color_333333))
                                        .setFontSize((int) getResources().getDimension(R.dimen.sp_14))
                                        .append(cityPayMoneyBean.getPreferentialAmount())
                                        .setForegroundColor(getResources().getColor(R.color.color_FF2626))
                                        .setFontSize((int) getResources().getDimension(R.dimen.sp_17))
                                        .setBold()
                                        .append(" 元")
                                        .setForegroundColor(getResources().getColor(R.color.color_333333))
                                        .setFontSize((int) getResources().getDimension(R.dimen.sp_14))
                                        .create();
                            } else {
                                cityOrderDetailBottomPayOrdersDiscounts.setVisibility(View.GONE);
                            }
                            // After the pay dialog has been opened once, every fare reload updates
                            // it in place. Before that, the dialog opens on its own only when
                            // isShowPay is set and the state is 9.
                            if (dialogUtil != null) {
                                dialogUtil.setPayData(cityPayMoneyBean.getOrderAmount(), cityPayMoneyBean.getPreferentialAmount(),
                                        cityPayMoneyBean.getPayAmount());
                            } else if (isShowPay && cityAffirmBean.getOrderStateInside() == 9) {
                                showPayDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(int code, String error) {
                        hideLoading();
                        showToast(error);
                    }

                    @Override
                    public void noNetwork(int code, String error) {
                        hideLoading();
                        showToast(error);
                    }
                });
    }


    /**
     * 支付对话框
     */
    private void showPayDialog() {
        // Without fare data it shows a toast and fetches the fare instead. That fetch opens the
        // dialog by itself only when isShowPay is set and the order is in state 9.
        if (cityPayMoneyBean == null) {
            showToast("暂未获取到支付信息，请重试！");
            userCityOrderPayMoney();
            return;
        }
        // Bottom dialog type 6 shows the order, discount and pay amounts. Paying dismisses it and
        // starts userCityOrderPay with the chosen type, and the discount button starts
        // DiscountSelectActivity with request code 1100.
        dialogUtil = new BottomDialogUtil(CityOrderDetailActivity.this, 6)
                .setPayData(cityPayMoneyBean.getOrderAmount(), cityPayMoneyBean.getPreferentialAmount(),
                        cityPayMoneyBean.getPayAmount());
        dialogUtil.setOnPayClickListener(new BottomDialogUtil.OnPayClickListener() {
            @Override
            public void setOnPayClickListener(Dialog dialog, int type, String pass) {
                dialog.dismiss();
                userCityOrderPay(type);
            }

            @Override
            public void setOnSelectDiscountsClickListener(Dialog dialog) {
                startActivityForResult(new Intent(CityOrderDetailActivity.this,
                        DiscountSelectActivity.class), 1100);
            }

            @Override
            public void setOnCancelClickListener(Dialog dialog) {

            }

            @Override
            public void setOnCostClickListener(Dialog dialog) {
                startActivity(new Intent(CityOrderDetailActivity.this,
                        CostDetailActivity.class).putExtra("id", cityAffirmBean.getOrderId()));
            }
        });
    }

    /**
     * 支付
     *
     * @param type
     */
    private void userCityOrderPay(final int type) {
        // Requests payment parameters. Type 1 passes the response's "orderInfo" to
        // PayUtil.PayZhiFuBao, and type 2 passes the whole response to PayUtil.PayWeiXin. Any
        // other type only closes the loading dialog. The payment outcome comes back through
        // broadcastReceiver.
        showLoadDialog();
        MyRequest.userCityOrderPay(CityOrderDetailActivity.this, couponId, cityAffirmBean.getOrderId(), type,
                new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        hideLoading();
                        try {
                            JSONObject obj = new JSONObject(result);
                            Log.e("createdOrderWx: ", result);
                            if (type == 1) {
                                PayUtil.PayZhiFuBao(CityOrderDetailActivity.this, obj.getString("orderInfo"));
                            } else if (type == 2) {
                                PayUtil.PayWeiXin(CityOrderDetailActivity.this, result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        hideLoading();
                        showToast(error);
                    }

                    @Override
                    public void noNetwork(int code, String error) {
                        hideLoading();
                        showToast(error);
                    }
                });
    }


    /**
     * Runs on the main thread because it touches views and the map. Type 1100 falls through into
     * 1140. Both set result 1090 and reload with isSocket true. Type 1130 parses a driver position
     * for showMarkerRotate, 1150 only logs, and 1160 reloads with isSocket false, so no
     * driver-cancel toast appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        LogUtils.e(eventMessage);
        switch (eventMessage.getType()) {
            case 1100:
                Log.e("长连接: ", "取消订单");
                // 取消订单同样按状态改变刷新
            case 1140:
                Log.e("长连接: ", "订单状态改变");
                setResult(1090);
                userCityOrderDetail(true);
                break;
            case 1130:
                Log.e("长连接: ", "司机位置");
                try {
                    Log.e("长连接: ", eventMessage.getMessage());
                    showMarkerRotate(JSON.parseObject(eventMessage.getMessage(), GetWebSocketBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1150:
                LogUtils.e("订单实时费用");
                break;
            case 1160:
                userCityOrderDetail(false);
                Log.e("长连接: ", "订单线路改变");
                break;
        }
    }

    /**
     * For types 5598 and 5599, only a pay_type of 1000 reloads the order, after setting result
     * 1090 and opening the loading dialog. For 5560, only a share_type of 1000 dismisses the open
     * share dialog. Other values are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getIntExtra("type", 0)) {
                    case 5598:
                    case 5599:
                        if (intent.getIntExtra("pay_type", 0) != 1000) {
                            break;
                        }
                        showLoadDialog();
                        CityOrderDetailActivity.this.setResult(1090);
                        userCityOrderDetail(false);
                        break;
                    case 5560:
                        if (intent.getIntExtra("share_type", 0) != 1000) break;
                        if (centralDialogUtil != null) {
                            centralDialogUtil.getDialog().dismiss();
                        }
                        break;
                }
            }

        }
    };

    /**
     * 微信分享
     */
    private void userShareWx(final int type) {
        // Fetches per-order share data, downloads its image through ImageUtil.urlReturnBitMap,
        // then shares the data through WinXinShareApplet. When the first download returns null, it
        // waits 1000 ms and downloads once more before sharing, even if the second download also
        // returns null.
        showLoadDialog();
        MyRequest.userShareWx(CityOrderDetailActivity.this, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    final ShareWxBean shareWxBean = JSON.parseObject(result, ShareWxBean.class);
                    Bitmap bitmap = ImageUtil.urlReturnBitMap(StringUtil.getString(shareWxBean.getImgUrl()));
                    if (bitmap != null) {
                        hideLoading();
                        WeiXinShareUtil.getInstance(CityOrderDetailActivity.this)
                                .WinXinShareApplet
                                        ("http://www.app.example",
                                                shareWxBean.getWxxcxOriginalId(),
                                                shareWxBean.getWxxcxPageUrl(),
                                                StringUtil.getString(shareWxBean.getTitle()),
                                                StringUtil.getString(shareWxBean.getContent()),
                                                bitmap, type);

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                WeiXinShareUtil.getInstance(CityOrderDetailActivity.this)
                                        .WinXinShareApplet
                                                ("http://www.app.example",
                                                        shareWxBean.getWxxcxOriginalId(),
                                                        shareWxBean.getWxxcxPageUrl(),
                                                        StringUtil.getString(shareWxBean.getTitle()),
                                                        StringUtil.getString(shareWxBean.getContent()),
                                                        ImageUtil.urlReturnBitMap(StringUtil.getString(shareWxBean
                                                                .getImgUrl())), type);
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }

            // The error paths close the loading dialog opened at the start and show the message.
            @Override
            public void error(int code, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String error) {
                hideLoading();
                showToast(error);
            }
        });

    }

    /**
     * Top bar settings for BaseActivity: the bar is shown, its colour value is 0 and the
     * text-colour flag is true.
     */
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

}

/*
 * Tracks one ride order: it loads the order detail by the intent's order id and switches the
 * title, bottom-sheet panels and fare breakdown on the order state string. Push messages arrive as
 * JSON strings over EventBus on the main thread. State changes re-fetch the detail, while route,
 * driver-position and remaining-trip messages become handler messages 10535, 10536 and 10537,
 * which update an AMap route line and markers. The field orderStatus, written only by the detail
 * response, decides what each handler message draws. Payment runs a pre-settle request, then a
 * broadcast or handler callback, and success opens the rating dialog.
 */
package com.quaralix.jiajiaclient.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InfoWinAdapter;
import com.quaralix.jiajiaclient.adapter.OrderMoneyAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.RealTimeMoneyBean;
import com.quaralix.jiajiaclient.model.EvaluateTagBean;
import com.quaralix.jiajiaclient.model.LineBean;
import com.quaralix.jiajiaclient.model.MarkerInfoWindowBean;
import com.quaralix.jiajiaclient.model.OrderDetailBean;
import com.quaralix.jiajiaclient.model.PayBean;
import com.quaralix.jiajiaclient.model.SettleMoneyBean;
import com.quaralix.jiajiaclient.model.WebSocketBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.CallPoliceActivity;
import com.quaralix.jiajiaclient.ui.activity.CancelOrderActivity;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;
import com.quaralix.jiajiaclient.util.BottomSheetDialogUtil;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.OnMyLocationChangeListener;
import com.quaralix.jiajiaclient.util.PayUtil;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;
import com.quaralix.jiajiaclient.util.UnitUtil;
import com.quaralix.jiajiaclient.widget.MyListView;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.quaralix.jiajiaclient.widget.RatingOrderDialog;
import com.quaralix.jiajiaclient.widget.TitleBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle hooks from BaseActivity (initView, initData, initListener) set up the map, adapter and
 * listeners. After that, every screen change is driven by orderDetail responses and EventBus
 * pushes, never by local timers.
 */
public class AcceptOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TitleBar topTitle;
    @BindView(R.id.real_time_money)
    TextView realTimeMoney;
    @BindView(R.id.accept_order_map)
    MapView acceptOrderMap;
    @BindView(R.id.iv_driver_head)
    ImageView ivDriverHead;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.rb_describeRating)
    MyRatingBar rbDescribeRating;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.lin_call_driver)
    LinearLayout linCallDriver;
    @BindView(R.id.order_tv_status)
    TextView orderTvStatus;
    @BindView(R.id.lin_driver_order)
    LinearLayout linDriverOrder;
    @BindView(R.id.lin_order_cancel)
    LinearLayout linOrderCancel;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.accept_order_call)
    LinearLayout acceptOrderCall;
    @BindView(R.id.accept_order_police)
    LinearLayout acceptOrderPolice;
    @BindView(R.id.accept_order_cancel)
    LinearLayout acceptOrderCancel;
    private String TAG = "AcceptOrderActivity";
    /**
     * Acquired in onResume and released in onPause, so the screen is held on only while the
     * activity is in front. It stays null if the power service is missing, and both calls then
     * skip it.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Read from the "orderId" intent extra in initData and sent with every request made here:
     * detail, route, phone, pay, fare, evaluation and the cancel and police screens.
     */
    private String orderId;
    @BindView(R.id.order_list_money)
    MyListView orderListMoney;
    @BindView(R.id.order_tv_payment_money)
    TextView orderTvPaymentMoney;
    /**
     * Rebuilt on every detail response that carries money data. It is cleared first so that
     * repeated pushes do not stack duplicate fee rows, then handed to moneyAdapter.
     */
    private List<SettleMoneyBean> moneyBeanList = new ArrayList<>();
    private OrderMoneyAdapter moneyAdapter;
    @BindView(R.id.order_tv_payment)
    TextView orderTvPayment;
    @BindView(R.id.order_bottom_finish_lin)
    LinearLayout orderBottomFinishLin;
    /**
     * The pattern "######0.00" always prints two decimals and at least one integer digit, for
     * example 3.5 becomes "3.50" and 0.5 becomes "0.50".
     */
    private DecimalFormat decimalFormat;
    /**
     * Holds the last parsed detail response and is null until the first one arrives. The handler,
     * the click handlers and evaluateOrder read it, which is why most of them check it for null
     * first.
     */
    private OrderDetailBean orderDetailBean;
    @BindView(R.id.order_finish_rating_bar)
    MyRatingBar orderFinishRatingBar;
    @BindView(R.id.order_finish_tv_evaluate)
    TextView orderFinishTvEvaluate;
    @BindView(R.id.order_finish_lin)
    LinearLayout orderFinishLin;
    @BindView(R.id.order_cancel_time)
    TextView orderCancelTime;
    @BindView(R.id.order_cancel_start_site)
    TextView orderCancelStartSite;
    @BindView(R.id.order_cancel_end_site)
    TextView orderCancelEndSite;
    private AMap aMap;
    /**
     * Bottom-sheet behaviour of bottomSheet. orderDetail resets its peek height to the height of
     * the panel shown for the current state, plus a margin.
     */
    private BottomSheetBehavior behavior;
    private InfoWinAdapter infoWinAdapter;
    /**
     * Relay number returned by virtualPhone. Once it is set, later taps on the call button dial it
     * directly, without asking the server again.
     */
    private String relationNum;
    /**
     * Pay option picked in the bottom-sheet dialog. beforehandPay sends it and also uses it to
     * choose how to parse the response. Only 1 and 2 have a response branch.
     */
    private int pay_type;
    /**
     * Static, so one value is shared by every instance and outlives the activity. realMoney writes
     * the latest real-time amount and getMoney reads it.
     */
    private static double money;
    /**
     * Cached tag lists for the rating dialog. The first evaluateTag call fetches them, and later
     * calls reuse them without a request.
     */
    private EvaluateTagBean evaluateTagBean;
    /**
     * Reused holder for the result Intent. Each state push creates a fresh one carrying a "state"
     * extra before calling setResult(1030, ...).
     */
    private Intent intent;
    /**
     * Reassigned to a new Message before each send, so a message already queued on the handler is
     * never altered by a later push.
     */
    private Message message;
    /**
     * Route overlay drawn by orderLine. Together with markerStart and markerEnd it is removed and
     * set to null in state "1", so that the next orderLine call adds them again instead of
     * updating removed objects.
     */
    private Polyline polyline;
    private Marker markerStart;
    private Marker markerEnd;
    /**
     * Driver car marker. Only the 10536 handler branch creates it, once, and DRIVER_POINT pushes
     * then move and rotate it. Its info window content is chosen by the object passed to
     * setObject.
     */
    private Marker markers;
    /**
     * Starts as an empty string so that the equals checks in the handler and the click code work
     * before the first detail response sets the real state.
     */
    private String orderStatus = "";//当前订单状态
    /**
     * Created during activity construction on the main thread, so its messages run on the main
     * looper. Map objects are therefore only touched there, even when the work is posted from a
     * network callback.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Redraw request. Every state except "1" fetches and draws the route; state "1" clears
            // the route line and both end markers. The driver marker's info window is then set by
            // state: "1" uses object 1, "3" uses 3 with the actual price as title, "5" uses 6 and
            // "6" uses 5, both with the cancel fee as title.
            if (msg.what == 10535) {//当前订单完整路线，和订单开始的起始点，订单结束的终点
                LogUtils.e("orderStatus：" + "============" + orderStatus + "======1");
                if (!orderStatus.equals("1")) {//不等于已接驾的状态，需画行驶位置线路
                    // orderLine is asynchronous, so the route appears later. The info-window
                    // switch below runs right away against whatever markers holds at this moment.
                    orderLine();
                } else {
                    LogUtils.e("orderStatus：" + "============" + orderStatus + "======44444444");
                    // Setting the fields to null matters as much as removing the objects.
                    // orderLine checks for null to decide between adding new overlays and moving
                    // existing ones.
                    if (polyline != null) {
                        polyline.remove();
                        polyline = null;
                    }
                    if (markerStart != null) {
                        markerStart.remove();
                        markerStart = null;
                    }
                    if (markerEnd != null) {
                        markerEnd.remove();
                        markerEnd = null;
                    }
                }
                // States missing from this switch, such as "-1", "0", "2" and "4", leave the info
                // window as it is. Those states get their info window from the 10536 and 10537
                // branches instead.
                switch (orderStatus) {
                    case "1":
                        LogUtils.e("orderStatus：" + "============" + orderStatus + "======2");
                        if (markers != null) {
                            markers.setObject(1);
                            markers.showInfoWindow();
                        }
                        break;
                    case "3":
                        LogUtils.e("orderStatus：" + "============" + orderStatus + "======3");
                        // The price title needs both the detail and its money block. Before the
                        // first detail response, or when the money block is missing, the window is
                        // left untouched.
                        if (markers != null && orderDetailBean != null && orderDetailBean.getMoney() != null) {
                            markers.setTitle(StringUtil.getString(orderDetailBean.getMoney().getActualprice()));
                            markers.setObject(3);
                            markers.showInfoWindow();
                        }
                        break;
                    case "5":
                        if (markers != null && orderDetailBean != null && orderDetailBean.getMoney() != null) {
                            markers.setTitle(StringUtil.getString(orderDetailBean.getMoney().getCancelMoney()));
                            markers.setObject(6);
                            markers.showInfoWindow();
                        }
                        break;
                    case "6":
                        if (markers != null && orderDetailBean != null && orderDetailBean.getMoney() != null) {
                            markers.setTitle(StringUtil.getString(orderDetailBean.getMoney().getCancelMoney()));
                            markers.setObject(5);
                            markers.showInfoWindow();
                        }
                        break;
                }
            }
            // Creates the driver marker at the LatLng in msg.obj. The marker is kept in markers,
            // and a request queued while one already exists keeps the existing marker.
            if (msg.what == 10536) {
                if (markers != null) {
                    return;
                }
                //画出司机当前位置点
                markers = aMap.addMarker(markerOptions((LatLng) msg.obj));
                // In state "2" the first info window shows the straight-line distance from the
                // order's origin to its destination, as the float from calculateLineDistance
                // turned into a string (1234.5f becomes "1234.5"), plus the last stored remaining
                // time.
                if (orderStatus.equals("2")) {
                    if (orderDetailBean == null) {
                        // This return comes after the marker has been added, so without a detail
                        // the car shows on the map with no info window until a 10537 message
                        // arrives.
                        return;
                    }
                    DPoint s = new DPoint(orderDetailBean.getOrder().getFromlatitude(), orderDetailBean.getOrder().getFromlongitude());
                    DPoint r = new DPoint(orderDetailBean.getOrder().getTolatitude(), orderDetailBean.getOrder().getTolongitude());
                    float distance = CoordinateConverter.calculateLineDistance(r, s);
                    // SpHelper.getCarTime holds the remaining time saved by the last ROUTENNEWS
                    // push. When it is empty, the snippet keeps whatever it had.
                    if (!SpHelper.getCarTime().isEmpty()) {
                        markers.setSnippet(SpHelper.getCarTime());
                    }
                    markers.setTitle(String.valueOf(distance));
                    markers.setObject(2);
                    markers.showInfoWindow();
                }
            }
            // Applies a remaining distance and time built by the ROUTENNEWS push. The state is
            // checked again because it may have changed while the message was queued. If no marker
            // exists yet, the update is dropped and the next push fills it in.
            if (msg.what == 10537) {
                if (orderStatus.equals("0") || orderStatus.equals("2")) {
                    if (markers != null) {
                        MarkerInfoWindowBean markerInfoWindowBean = (MarkerInfoWindowBean) msg.obj;
                        LogUtils.e(new Gson().toJson(markerInfoWindowBean));
                        markers.setTitle(markerInfoWindowBean.getDistance());
                        markers.setSnippet(markerInfoWindowBean.getTime());
                        markers.setObject(markerInfoWindowBean.getType());
                        markers.showInfoWindow();
                    }
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // "0.00" keeps two decimal places and "0" forces a leading zero before the point.
        decimalFormat = new DecimalFormat("######0.00");
        // The MapView has to receive onCreate with the saved state before getMap is used. The
        // later onResume, onPause and onDestroy forwards complete that lifecycle.
        acceptOrderMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = acceptOrderMap.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Sets up the location style and listener before the info window adapter is installed.
        // Both steps only need aMap to exist.
        initMap();
        infoWinAdapter = new InfoWinAdapter();
        aMap.setInfoWindowAdapter(infoWinAdapter);
        PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (mPowerManager != null) {
            // FULL_WAKE_LOCK keeps the screen and keyboard backlight at full brightness while it
            // is held. Creating it here does not acquire it.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }
        // Registered here and unregistered in onDestroy. Every String posted on the default
        // EventBus reaches onMessageEvent while the activity exists.
        EventBus.getDefault().register(this);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the layout gives
        // bottomSheet a bottom-sheet behaviour inside a CoordinatorLayout.
        behavior = BottomSheetBehavior.from(bottomSheet);
    }

    @Override
    protected void initView() {
        // Forwards to the Bundle overload with the inherited savedInstanceState field, so the map
        // always gets its saved state.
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
        // Reads the order id before orderDetail sends it. The adapter is attached first so the
        // detail response can fill the fee list at once.
        orderId = getIntent().getStringExtra("orderId");
        moneyAdapter = new OrderMoneyAdapter(this);
        orderListMoney.setAdapter(moneyAdapter);
        orderDetail();
    }

    @Override
    protected void initListener() {
        // Tapping the money area of a marker's info window opens the fee rules page, the same page
        // opened by the real-time fare view.
        infoWinAdapter.setonMoneyClickListener(new InfoWinAdapter.OnMoneyClickListener() {
            @Override
            public void onMoneyClick() {
                startActivity(new Intent(AcceptOrderActivity.this, WebViewActivity.class)
                        .putExtra("title", "费用规则")
                        .putExtra("data", "http://api.taxi.example:8888/admin/views/lscx/app/lscxapp.html?id=11"));
            }
        });
    }


    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // acquire without a timeout holds the lock until the release in onPause, so each resume is
        // matched by one pause.
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        if (acceptOrderMap != null) {
            acceptOrderMap.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (acceptOrderMap != null) {
            acceptOrderMap.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (acceptOrderMap != null) {
            acceptOrderMap.onDestroy();
        }
        // Paired with the register call in initView, so pushes stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        // The payment receiver is registered only after a pay-type-1 pre-settle and unregisters
        // itself once a result arrives. unregisterReceiver throws IllegalArgumentException when it
        // is not registered, which the catch absorbs.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String jsonStr) {
        LogUtils.e("透传消息已收到：" + jsonStr);
        try {
            WebSocketBean webSocketBean = JSON.parseObject(jsonStr, WebSocketBean.class);
            switch (webSocketBean.getmSG_TYPE()) {
                // Each state push reports progress to the caller with result code 1030 and a
                // "state" extra (0, 1, 2, 3 or 5), then re-fetches the detail so the screen
                // follows the server state instead of the push content.
                case "ACCEPT_ORDER"://已接驾
                    intent = new Intent();
                    intent.putExtra("state", 0);
                    setResult(1030, intent);
                    orderDetail();
                    break;
                case "REACH_ORDER"://已到达
                    intent = new Intent();
                    intent.putExtra("state", 1);//已到达
                    setResult(1030, intent);
                    orderDetail();
                    break;
                case "START_ORDER"://订单开始
                    intent = new Intent();
                    intent.putExtra("state", 2);//订单开始
                    setResult(1030, intent);
                    orderDetail();
                    break;
                case "END_ORDER"://订单结束
                    intent = new Intent();
                    intent.putExtra("state", 3);//订单结束
                    setResult(1030, intent);
                    orderDetail();
                    break;
                case "CANCEL_ORDER"://订单取消
                    intent = new Intent();
                    intent.putExtra("state", 5);//订单取消
                    setResult(1030, intent);
                    orderDetail();
                    break;
                // Only triggers a redraw; the route points are fetched again by orderLine inside
                // the handler.
                case "ROUTE"://完整的行驶路线
                    message = new Message();
                    message.what = 10535;
                    handler.sendMessage(message);
                    break;
                // The order was handed to another driver: re-fetching the detail reloads the
                // driver's name, car and rating.
                case "CHANGE_ORDER"://改派订单通知
                    orderDetail();
                    break;
                case "SSFEE"://  实时订单金额
                    if (webSocketBean.getmSG_CONTENT() != null) {
                        // The distance2 and lowFeeTime fields go to realMoney as its day and night
                        // arguments. The amount it returns is only stored in money.
                        realMoney(StringUtil.getString(webSocketBean.getmSG_CONTENT().getDistance2()),
                                StringUtil.getString(webSocketBean.getmSG_CONTENT().getLowFeeTime()));
                    }
                    break;
                case "ROUTENNEWS"://剩余里程和时间
                    if (webSocketBean.getmSG_CONTENT() != null) {
                        String distance = StringUtil.getString(webSocketBean.getmSG_CONTENT().getRouteRemainDistance());
                        String time = StringUtil.getString(webSocketBean.getmSG_CONTENT().getRouteRemainTime());
                        // The remaining time is saved even outside states "0" and "2", so the
                        // 10536 branch can show it when the car marker is created later in state
                        // "2".
                        SpHelper.setCarTime(time);
                        if (orderStatus.equals("0") || orderStatus.equals("2")) {
                            MarkerInfoWindowBean markerInfoWindowBean = new MarkerInfoWindowBean();
                            markerInfoWindowBean.setDistance(distance);
                            markerInfoWindowBean.setTime(time);
                            // The info window type follows the state: 0 while the driver is on the
                            // way in state "0", and 2 during the trip in state "2".
                            if (orderStatus.equals("0")) {
                                markerInfoWindowBean.setType(0);
                            } else {
                                markerInfoWindowBean.setType(2);
                            }
                            message = new Message();
                            message.what = 10537;
                            message.obj = markerInfoWindowBean;
                            handler.sendMessage(message);
                        }
                    }
                    break;
                case "DRIVER_POINT"://司机位置信息
                    if (webSocketBean.getmSG_CONTENT() != null) {
                        // While the 10536 message is still queued, markers stays null, so a second
                        // point can queue another create request. The handler ignores it once the
                        // marker exists.
                        if (markers == null) {
                            message = new Message();
                            message.what = 10536;
                            message.obj = new LatLng(webSocketBean.getmSG_CONTENT().getLatitude(), webSocketBean.getmSG_CONTENT().getLongitude());
                            handler.sendMessage(message);
                        } else {
                            markers.setPosition(new LatLng(webSocketBean.getmSG_CONTENT().getLatitude(), webSocketBean.getmSG_CONTENT().getLongitude()));
                            // The heading is turned by half a turn: values strictly between 0 and
                            // 180 get 180 added, values strictly between 180 and 360 get 180 taken
                            // away. For example 90 gives 270 and 270 gives 90. Exactly 0, 180, 360
                            // or values outside that range are used unchanged.
                            if (0 < webSocketBean.getmSG_CONTENT().getDirection() && webSocketBean.getmSG_CONTENT().getDirection() < 180) {
                                markers.setRotateAngle(webSocketBean.getmSG_CONTENT().getDirection() + 180);
                            } else if (360 > webSocketBean.getmSG_CONTENT().getDirection() && webSocketBean.getmSG_CONTENT().getDirection() > 180) {
                                markers.setRotateAngle(webSocketBean.getmSG_CONTENT().getDirection() - 180);
                            } else {
                                markers.setRotateAngle(webSocketBean.getmSG_CONTENT().getDirection());
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.accept_order_call, R.id.accept_order_police, R.id.accept_order_bt, R.id.accept_order_cancel, R.id.order_tv_payment, R.id.order_finish_lin, R.id.real_time_money, 2131230995})
    public void onViewClicked(View view) {
        // Both cancel buttons only work once the order has a driver. Before that the tap does
        // nothing.
        switch (view.getId()) {
            case R.id.accept_order_bt:
            case R.id.accept_order_cancel:
                if (orderDetailBean != null && orderDetailBean.getDriver() != null) {
                    // 取消页按市内订单状态显示标题: 3 派单中, 5 司机正在前往, 6 司机已到达
                    startActivityForResult(new Intent(this, CancelOrderActivity.class)
                                    .putExtra("id", orderId)
                                    .putExtra("type", orderStatus.equals("-1") ? 3 : orderStatus.equals("1") ? 6 : 5)
                                    .putExtra("phone", StringUtil.getString(orderDetailBean.getDriver().getAccount())),
                            1000);
                }
                break;
            case R.id.accept_order_call:
                // Calling is allowed only in states "0", "1" and "2". In any other state the user
                // is pointed to platform support.
                if (StringUtil.getString(orderStatus).equals("0")
                        || StringUtil.getString(orderStatus).equals("1")
                        || StringUtil.getString(orderStatus).equals("2")) {
                    // Request code 1030 has to match the one that onRequestPermissionsResult
                    // passes back to PermissionManager.
                    PermissionManager.getInstance().get(this).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"允许程序拨打电话，用于联系司机"}).requestCodes(1030).request(new PermissionManager.RequestPermissionCallBack() {
                        @Override
                        public void noM() {
                            // The noM and granted callbacks do the same thing: dial the cached
                            // relay number, or fetch one through virtualPhone, which then dials
                            // it.
                            if (StringUtil.isEmpty(relationNum)) {
                                virtualPhone();
                            } else {
                                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + relationNum)));
                            }
                        }

                        @Override
                        public void granted() {
                            if (StringUtil.isEmpty(relationNum)) {
                                virtualPhone();
                            } else {
                                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + relationNum)));
                            }
                        }

                        @Override
                        public void denied() {
                            showToast("请手动开启相关权限");
                        }
                    });
                } else {
                    showToast("如有问题，请联系平台客服");
                }
                break;
            case R.id.accept_order_police:
                startActivity(new Intent(this, CallPoliceActivity.class).putExtra("id", orderId));
                break;
            case R.id.order_tv_payment:
                // The option picked in the dialog must be stored in pay_type before beforehandPay
                // runs, because both the request and the response parsing read that field.
                new BottomSheetDialogUtil(this, 1).setOnClickListener(new BottomSheetDialogUtil.OnClickListener() {
                    @Override
                    public void onClick(int checkedInt) {
                        pay_type = checkedInt;
                        beforehandPay();
                    }
                });
                break;
            case R.id.order_finish_lin:
                try {
                    // Reopens the rating dialog only while the evaluation state is "-1". Once the
                    // order is rated, tapping the finished area does nothing.
                    if (orderDetailBean != null && orderDetailBean.getEvalute() != null &&
                            StringUtil.getString(orderDetailBean.getEvalute().getState()).equals("-1")) {
                        evaluateTag();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
                break;
            case R.id.real_time_money:
                // Opens the same fee rules page as the info-window money click.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "费用规则")
                        .putExtra("data", "http://api.taxi.example:8888/admin/views/lscx/app/lscxapp.html?id=11"));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded under code 1030, whatever requestCode the system
        // reports.
        PermissionManager.getInstance().onRequestPermissionsResult(this, 1030, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed cancel with result 1010 mirrors the CANCEL_ORDER message by returning state 5.
        // The cancel screen started with request code 1000 (ui.activity) closes without a result,
        // so the order is reloaded whenever it comes back.
        if (requestCode == 1000 && resultCode == 1010) {
            intent = new Intent();
            intent.putExtra("state", 5);
            setResult(1030, intent);
        }
        if (requestCode == 1000) {
            orderDetail();
        }
    }

    //订单详情
    private void orderDetail() {
        // Central refresh. On success it sets orderStatus, updates the panels for that state,
        // posts a redraw, then fills in the driver and fee sections. error and noNetwork do
        // nothing, so the screen keeps its last state.
        MyRequest.orderDetail(this, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                try {
                    // A null parse result makes the next call throw. The outer catch ends the
                    // update, but orderDetailBean is then null, which the null checks elsewhere
                    // guard against.
                    orderDetailBean = JSON.parseObject(response, OrderDetailBean.class);
                    if (orderDetailBean.getOrder() != null) {
                        // The only place orderStatus is written. Every handler branch and click
                        // check depends on this assignment happening before the redraw messages it
                        // posts.
                        orderStatus = StringUtil.getString(orderDetailBean.getOrder().getState());
                        switch (orderStatus) {
                            case "-1"://正在呼叫
                                // While the order is still calling for a driver, the passenger's
                                // own location dot is shown. orderLine turns it off again once a
                                // route is drawn.
                                aMap.setMyLocationEnabled(true);
                                topTitle.getTitle().setText("正在呼叫");
                                linCallDriver.setVisibility(View.VISIBLE);
                                // Peek height is the measured panel height plus 40dp, so the
                                // collapsed sheet shows the whole panel; the cancelled panel below
                                // uses 60dp.
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linCallDriver, true) + UnitUtil.dip2px(40));
                                break;
                            case "0":
                            // "0" and "1" share this panel. In the handler, "0" draws the route
                            // while "1" clears it and marks the car's info window.
                            case "1"://已接驾
                                topTitle.getTitle().setText("等待接驾");
                                linCallDriver.setVisibility(View.GONE);
                                linDriverOrder.setVisibility(View.VISIBLE);
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linDriverOrder, true) + UnitUtil.dip2px(40));
                                message = new Message();
                                message.what = 10535;
                                handler.sendMessage(message);
                                break;
                            case "2"://开始行程
                                topTitle.getTitle().setText("行驶中");
                                DPoint s = new DPoint(orderDetailBean.getOrder().getFromlatitude(), orderDetailBean.getOrder().getFromlongitude());
                                DPoint r = new DPoint(orderDetailBean.getOrder().getTolatitude(), orderDetailBean.getOrder().getTolongitude());
                                CoordinateConverter.calculateLineDistance(r, s);
                                linCallDriver.setVisibility(View.GONE);
                                linDriverOrder.setVisibility(View.VISIBLE);
                                // Once the trip has started, the cancel entry is hidden; it stays
                                // hidden in every later state too.
                                acceptOrderCancel.setVisibility(View.GONE);
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linDriverOrder, true) + UnitUtil.dip2px(40));
                                message = new Message();
                                message.what = 10535;
                                handler.sendMessage(message);
                                break;
                            case "3"://订单结束，未付款
                                // The live fare view is hidden once the trip is over; the final
                                // amount is shown in the fee section instead.
                                if (realTimeMoney.getVisibility() == View.VISIBLE) {
                                    realTimeMoney.setVisibility(View.GONE);
                                }
                                topTitle.getTitle().setText("未付款");
                                orderTvStatus.setText("未付款");
                                linCallDriver.setVisibility(View.GONE);
                                linDriverOrder.setVisibility(View.VISIBLE);
                                orderBottomFinishLin.setVisibility(View.VISIBLE);
                                acceptOrderCancel.setVisibility(View.GONE);
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linDriverOrder, true) + UnitUtil.dip2px(40));
                                message = new Message();
                                message.what = 10535;
                                handler.sendMessage(message);
                                break;
                            case "4"://已付款
                                if (realTimeMoney.getVisibility() == View.VISIBLE) {
                                    realTimeMoney.setVisibility(View.GONE);
                                }
                                topTitle.getTitle().setText("已付款");
                                orderTvStatus.setText("已付款");
                                linCallDriver.setVisibility(View.GONE);
                                linDriverOrder.setVisibility(View.VISIBLE);
                                orderBottomFinishLin.setVisibility(View.VISIBLE);
                                // A paid order hides the pay button. The evaluation block below
                                // decides whether to prompt for a rating or to show the stored
                                // one.
                                orderTvPayment.setVisibility(View.GONE);
                                acceptOrderCancel.setVisibility(View.GONE);
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linDriverOrder, true) + UnitUtil.dip2px(40));
                                message = new Message();
                                message.what = 10535;
                                handler.sendMessage(message);
                                // An evaluation state of "-1" opens the rating flow. Any other
                                // state shows the stored rating and marks the order as rated.
                                // Without an evaluation neither is done.
                                if (orderDetailBean.getEvalute() != null && StringUtil.getString(orderDetailBean.getEvalute().getState()).equals("-1")) {
                                    evaluate();
                                } else if (orderDetailBean.getEvalute() != null) {
                                    orderTvPayment.setVisibility(View.GONE);
                                    orderFinishLin.setVisibility(View.VISIBLE);
                                    orderFinishRatingBar.setStar(orderDetailBean.getEvalute().getValue());
                                    orderFinishTvEvaluate.setText("已评价");
                                }
                                break;
                            case "5"://订单取消
                                linCallDriver.setVisibility(View.GONE);
                                topTitle.getTitle().setText("已取消");
                                linOrderCancel.setVisibility(View.VISIBLE);
                                linDriverOrder.setVisibility(View.GONE);
                                orderBottomFinishLin.setVisibility(View.GONE);
                                acceptOrderCancel.setVisibility(View.GONE);
                                // Appending "000" turns the seconds value into milliseconds, for
                                // example "12345" becomes "12345000". A null createdate becomes
                                // "null000", which parseLong rejects, and the catch then skips the
                                // addresses, driver and fee sections.
                                orderCancelTime.setText(TimeUtil.dateToStampData3(Long.parseLong(StringUtil.getString(orderDetailBean.getOrder().getCreatedate() + "000"))));
                                orderCancelStartSite.setText(StringUtil.getString(orderDetailBean.getOrder().getFromaddress()));
                                orderCancelEndSite.setText(StringUtil.getString(orderDetailBean.getOrder().getToaddress()));
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linOrderCancel, true) + UnitUtil.dip2px(60));
                                message = new Message();
                                message.what = 10535;
                                handler.sendMessage(message);
                                break;
                            case "6"://未付款状态
                                if (realTimeMoney.getVisibility() == View.VISIBLE) {
                                    realTimeMoney.setVisibility(View.GONE);
                                }
                                topTitle.getTitle().setText("未付款");
                                orderTvStatus.setText("未付款");
                                linCallDriver.setVisibility(View.GONE);
                                linDriverOrder.setVisibility(View.VISIBLE);
                                orderBottomFinishLin.setVisibility(View.VISIBLE);
                                orderTvPayment.setVisibility(View.VISIBLE);
                                acceptOrderCancel.setVisibility(View.GONE);
                                behavior.setPeekHeight(UnitUtil.getViewHeight(linDriverOrder, true) + UnitUtil.dip2px(40));
                                message = new Message();
                                message.what = 10535;
                                handler.sendMessage(message);
                                break;
                        }
                        // After any state with an order block, a collapsed sheet is expanded so
                        // the new panel is visible. A sheet that is already expanded or being
                        // dragged is left alone.
                        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                    if (orderDetailBean.getDriver() != null) {
                        tvCarId.setText(StringUtil.getString(orderDetailBean.getDriver().getCarno()) + "  " + StringUtil.getString(orderDetailBean.getDriver().getBrandmodel()));
                        // Only the first character of the driver's name is kept, followed by 师傅: a
                        // name starting with X shows as "X师傅". An empty name makes substring
                        // throw, and the catch skips the money section.
                        tvDriverName.setText(StringUtil.getString(orderDetailBean.getDriver().getName()).substring(0, 1) + "师傅");
                        rbDescribeRating.setStar(orderDetailBean.getDriver().getStar());
                        MyGlide.loadCircleImage(AcceptOrderActivity.this, StringUtil.getString(orderDetailBean.getDriver().getHeadimg()), ivDriverHead);
                    }
                    if (orderDetailBean.getMoney() != null) {
                        moneyBeanList.clear();
                        // A positive cancel fee replaces the whole breakdown with a single row and
                        // sets the total to that fee. Otherwise each component above zero gets its
                        // own row and zero components are left out.
                        if (orderDetailBean.getMoney().getCancelMoney() > 0) {
                            orderTvPaymentMoney.setText(orderDetailBean.getMoney().getCancelMoney() + "元");
                            SettleMoneyBean moneyBean = new SettleMoneyBean();
                            moneyBean.setTitle("订单取消费用");
                            moneyBean.setMoney(orderDetailBean.getMoney().getCancelMoney());
                            moneyBeanList.add(moneyBean);
                        } else {
                            if (orderDetailBean.getMoney().getCouponsprice() > 0) {
                                // With a coupon, the total reads, for example, "30元(已优惠5元)".
                                // SpanUtils applies setFontSize to the last appended part, so only
                                // the discount note is drawn at dp_12.
                                SpanUtils.with(orderTvPaymentMoney)
                                        .append(StringUtil.getString(orderDetailBean.getMoney().getActualprice()) + "元")
                                        .append(String.format(Locale.getDefault(), "(已优惠%s元)", StringUtil.getString(orderDetailBean.getMoney().getCouponsprice())))
                                        .setFontSize(getResources().getDimensionPixelSize(R.dimen.dp_12))
                                        .create();
                            } else {
                                // The total shown is the server's actual price. It is never the
                                // sum of the rows below it.
                                orderTvPaymentMoney.setText(StringUtil.getString(orderDetailBean.getMoney().getActualprice()) + "元");
                            }
                            if (orderDetailBean.getMoney().getStartprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("起步价");
                                moneyBean.setDetail(String.format(Locale.getDefault(), "含时长%s分钟,含里程%s公里", StringUtil.getString(orderDetailBean.getMoney().getIncludeminutes()), StringUtil.getString(orderDetailBean.getMoney().getIncludemiles())));
                                moneyBean.setMoney(orderDetailBean.getMoney().getStartprice());
                                moneyBeanList.add(moneyBean);
                            }
                            if (orderDetailBean.getMoney().getMillionprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("里程费");
                                moneyBean.setDetail(String.format(Locale.getDefault(), "%s公里", StringUtil.getString(orderDetailBean.getMoney().getDistance())));
                                moneyBean.setMoney(orderDetailBean.getMoney().getMillionprice());
                                moneyBeanList.add(moneyBean);
                            }
                            if (orderDetailBean.getMoney().getWaitprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("超时等待费");
                                moneyBean.setDetail(String.format(Locale.getDefault(), "等待时间%s分钟", StringUtil.getString(orderDetailBean.getMoney().getWaittime())));
                                moneyBean.setMoney(orderDetailBean.getMoney().getWaitprice());
                                moneyBeanList.add(moneyBean);
                            }
                            if (orderDetailBean.getMoney().getLowfeeprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("低速费");
                                moneyBean.setDetail(String.format(Locale.getDefault(), "低速时长%s分钟", StringUtil.getString(orderDetailBean.getMoney().getLowfeetime())));
                                moneyBean.setMoney(orderDetailBean.getMoney().getLowfeeprice());
                                moneyBeanList.add(moneyBean);
                            }
                            if (orderDetailBean.getMoney().getDistanceprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("长途费");
                                moneyBean.setDetail(String.format(Locale.getDefault(), "长途费起征%s公里", StringUtil.getString(orderDetailBean.getMoney().getLongdistance())));
                                moneyBean.setMoney(orderDetailBean.getMoney().getDistanceprice());
                                moneyBeanList.add(moneyBean);
                            }
                            if (orderDetailBean.getMoney().getTimeprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("时长费");
                                moneyBean.setMoney(orderDetailBean.getMoney().getTimeprice());
                                moneyBeanList.add(moneyBean);
                            }
                            if (orderDetailBean.getMoney().getOtherprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("其他");
                                moneyBean.setMoney(orderDetailBean.getMoney().getOtherprice());
                                moneyBeanList.add(moneyBean);
                            }
                            // The coupon row lists the discount as its own line, so the rows
                            // together explain the gap between the listed fees and the total.
                            if (orderDetailBean.getMoney().getCouponsprice() > 0) {
                                SettleMoneyBean moneyBean = new SettleMoneyBean();
                                moneyBean.setTitle("优惠券抵扣");
                                moneyBean.setMoney(orderDetailBean.getMoney().getCouponsprice());
                                moneyBeanList.add(moneyBean);
                            }
                        }
                        // The adapter receives the same list instance every time, so the clear at
                        // the top of this block also empties what it had shown before the refill.
                        moneyAdapter.setMoneyData(moneyBeanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String response) {

            }

            @Override
            public void noNetwork(int code, String response) {

            }
        });
    }

    //拨打虚拟号
    private void virtualPhone() {
        // The loading view is hidden on every outcome, including a response that fails to parse.
        showLoadingNotMessage();
        MyRequest.virtualPhone(this, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                LogUtils.e(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "relationNum" is missing. In that case
                    // no call is placed and the cached number stays as it was.
                    relationNum = jsonObject.getString("relationNum");
                    // ACTION_CALL needs the CALL_PHONE permission; this method is only reached
                    // from the permission callbacks of the call button.
                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + relationNum)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String response) {
                hideLoading();
                showToast(response);
            }

            @Override
            public void noNetwork(int code, String response) {
                hideLoading();
                showToast(response);
            }
        });
    }

    private void orderLine() {
        MyRequest.orderLine(this, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                try {
                    // Route points come back as an array of LineBean. With 3 or fewer points
                    // nothing on the map changes, so a short track keeps the previous overlays.
                    List<LineBean> bean = JSON.parseArray(response, LineBean.class);
                    List<LatLng> latLngs = new ArrayList<>();
                    if (bean != null && bean.size() > 3) {
                        for (int i = 0; i < bean.size(); i++) {
                            latLngs.add(new LatLng(bean.get(i).getLatitude(), bean.get(i).getLongitude()));
                        }
                        // Adds each overlay the first time and moves it afterwards. For five
                        // points p0 to p4, the line covers all five, the start marker sits at p0
                        // and the end marker at p4.
                        if (polyline == null) {
                            polyline = aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(20).color(Color.parseColor(getString(R.color.header_login))));
                        } else {
                            polyline.setPoints(latLngs);
                        }
                        if (markerStart == null) {
                            markerStart = aMap.addMarker(markerOptions(new LatLng(bean.get(0).getLatitude(), bean.get(0).getLongitude()), R.drawable.dw_qidian));
                        } else {
                            markerStart.setPosition(new LatLng(bean.get(0).getLatitude(), bean.get(0).getLongitude()));
                        }
                        if (markerEnd == null) {
                            markerEnd = aMap.addMarker(markerOptions(new LatLng(bean.get(bean.size() - 1).getLatitude(), bean.get(bean.size() - 1).getLongitude()), R.drawable.dw_zhongdian));
                        } else {
                            markerEnd.setPosition(new LatLng(bean.get(bean.size() - 1).getLatitude(), bean.get(bean.size() - 1).getLongitude()));
                        }
                        // orderStatus is read when the response arrives, not when the request was
                        // sent. In state "0" or "2" the car is first placed at the first point, in
                        // state "1" at the last point, and in other states no car marker is
                        // created here.
                        if (markers == null) {
                            if (orderStatus.equals("0") || orderStatus.equals("2")) {
                                Message message = new Message();
                                message.what = 10536;
                                message.obj = new LatLng(bean.get(0).getLatitude(), bean.get(0).getLongitude());
                                handler.sendMessage(message);
                            } else if (orderStatus.equals("1")) {
                                Message message = new Message();
                                message.what = 10536;
                                message.obj = new LatLng(bean.get(bean.size() - 1).getLatitude(), bean.get(bean.size() - 1).getLongitude());
                                handler.sendMessage(message);
                            }
                        }
                        // The camera fits only the first and last points, with 350 px padding.
                        // Points between them can fall outside the view if the route bulges.
                        LatLngBounds.Builder b = LatLngBounds.builder();
                        b.include(new LatLng(bean.get(0).getLatitude(), bean.get(0).getLongitude()));
                        b.include(new LatLng(bean.get(bean.size() - 1).getLatitude(), bean.get(bean.size() - 1).getLongitude()));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 350));
                        // Hides the passenger's location dot once a route is on the map, so only
                        // the route and its markers are shown.
                        aMap.setMyLocationEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String response) {

            }

            @Override
            public void noNetwork(int code, String response) {

            }
        });
    }

    /**
     * Builds a draggable marker with the given drawable as its icon. The resource is decoded into
     * a fresh bitmap on every call.
     */
    private MarkerOptions markerOptions(LatLng mLocLatLng, int res) {
        MarkerOptions mCarMarkerOptions = new MarkerOptions();
        mCarMarkerOptions.position(mLocLatLng);
        mCarMarkerOptions.draggable(true);//设置可拖拽
        mCarMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), res)));
        return mCarMarkerOptions;
    }

    /**
     * Same as the two-argument overload, but with the car icon; it is used only for the driver
     * marker.
     */
    private MarkerOptions markerOptions(LatLng mLocLatLng) {
        MarkerOptions mCarMarkerOptions = new MarkerOptions();
        mCarMarkerOptions.position(mLocLatLng);
        mCarMarkerOptions.draggable(true);//设置可拖拽
        mCarMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.carsharing_driver_car)));
        return mCarMarkerOptions;
    }

    //预结算，并支付
    private void beforehandPay() {
        // Pre-settles the order with the chosen pay type. The response is parsed as a payment
        // payload for that type, and a pay type outside 1 and 2 finishes with nothing more than
        // the loading view hidden.
        showLoadingNotMessage();
        MyRequest.beforehandPay(this, orderId, pay_type, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                try {
                    switch (pay_type) {
                        case 1://微信支付
                            PayBean.PayWeiXin payWeiXin = JSON.parseObject(response, PayBean.PayWeiXin.class);
                            PayUtil.PayWeiXin(AcceptOrderActivity.this, new Gson().toJson(payWeiXin));
                            // The receiver has to be registered before the payment result
                            // broadcast arrives. From API 33, registerReceiver needs an export
                            // flag, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent
                            // from within the app.
                            IntentFilter filter = new IntentFilter(PayUtil.PAY_ACTION);
                            if (Build.VERSION.SDK_INT >= 33) registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                            else registerReceiver(broadcastReceiver, filter);
                            break;
                        case 2://支付宝支付
                            PayBean.PayZhiFuBao payZhiFuBao = JSON.parseObject(response, PayBean.PayZhiFuBao.class);
                            // The pay-type-2 result comes back through this handler as a Map under
                            // the "resultStatus" key. A value that is not a Map makes the cast
                            // throw, and the inner catch absorbs it.
                            PayUtil.PayZhiFuBao(AcceptOrderActivity.this, payZhiFuBao.getTradeNo(), new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    if (msg.what == PayUtil.SDK_PAY_FLAG) {
                                        LogUtils.e("支付宝回调：" + msg.obj.toString());
                                        try {
                                            switch ((String) ((Map) msg.obj).get("resultStatus")) {
                                                case "9000"://支付成功
                                                    showToast("订单支付成功");
                                                    try {
                                                        // On success the stored in-progress order is cleared
                                                        // before the rating flow starts. An error during the
                                                        // rating flow is caught here, so the success toast
                                                        // still stands.
                                                        SpHelper.setUnderwayOrder("");
                                                        evaluate();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                case "8000"://正在处理中
                                                    showToast("正在处理中");
                                                    break;
                                                case "4000"://订单支付失败
                                                    showToast("订单支付失败");
                                                    break;
                                                case "5000"://重复请求
                                                    showToast("重复请求");
                                                    break;
                                                case "6001"://取消
                                                    showToast("已取消");
                                                    break;
                                                case "6002"://网络连接错误
                                                    showToast("网络繁忙，请稍后再试");
                                                    break;
                                                case "6004"://支付结果未知
                                                    showToast("未知错误");
                                                    break;
                                                default://其他支付错误
                                                    showToast("未知错误");
                                                    break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String response) {
                hideLoading();
                showToast(response);
            }

            @Override
            public void noNetwork(int code, String response) {
                hideLoading();
                showToast(response);
            }
        });
    }

    //广播接收支付结果
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int code = intent.getIntExtra("code", 2);//code 为支付结果，-2代表取消支付，-1支付失败，0支付成功
                Log.e("onReceive: ", "支付结果:" + code);
                switch (code) {
                    case 0:
                        try {
                            SpHelper.setUnderwayOrder("");
                            evaluate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case -1:
                        showToast("支付失败");
                        break;
                    case -2:
                        showToast("支付已取消");
                        break;
                    default:
                        showToast("未知错误");
                        break;
                }
                unregisterReceiver(broadcastReceiver);
            }
        }
    };


    /**
     * Returns the last real-time amount from realMoney, or 0.0 before any has arrived. Because the
     * field is static, the value can come from an earlier order.
     */
    public static double getMoney() {
        return money;
    }

    //行程中费用实时订单金额
    private void realMoney(String day, String night) {
        // The fetched amount only updates the static money field and no view is refreshed here;
        // failures show the server's message as a toast.
        MyRequest.orderRealTimeMoney(this, orderId, day, night, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                try {
                    RealTimeMoneyBean realTimeMoneyBean = JSON.parseObject(response, RealTimeMoneyBean.class);
                    money = realTimeMoneyBean.getAmount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String response) {
                showToast(response);
            }

            @Override
            public void noNetwork(int code, String response) {
                showToast(response);
            }
        });
    }

    //支付完成后 订单评价
    private void evaluate() {
        // setResult without data replaces any earlier result intent, so after payment the caller
        // gets code 1030 with no "state" extra.
        setResult(1030);
        orderTvStatus.setText("已付款");
        orderTvPayment.setVisibility(View.GONE);
        orderFinishLin.setVisibility(View.VISIBLE);
        evaluateTag();
    }

    //订单评价标签
    private void evaluateTag() {
        // Uses the cached tags when present, so only the first rating fetches them. A failed fetch
        // leaves the cache null and shows no dialog, and the next tap tries again.
        if (evaluateTagBean != null) {
            RatingOrderDialog ratingOrderDialog = new RatingOrderDialog(this, evaluateTagBean);
            ratingOrderDialog.Show(this);
            ratingOrderDialog.setOnClickListener(new RatingOrderDialog.OnClickListener() {
                @Override
                public void onCommitClick(int star, String contentStr) {
                    // Only a 5-star rating may be sent without tags: star 3 with empty content
                    // shows a toast and keeps the dialog open, while star 5 with empty content is
                    // submitted.
                    if (star != 5 && contentStr.isEmpty()) {
                        showToast("请至少选择一项标签");
                        return;
                    }
                    evaluateOrder(ratingOrderDialog, star, contentStr);
                }

                @Override
                public void onCloseClick() {
                    ratingOrderDialog.dismiss();
                }
            });
        } else {
            MyRequest.evaluateTag(this, new RequestCallBack() {
                @Override
                public void response(int code, String response) {
                    try {
                        evaluateTagBean = new EvaluateTagBean();
                        // The response is an object keyed "1" to "5", one tag array per star
                        // level. optString returns an empty string for a missing key, so that
                        // level keeps an empty list instead of null.
                        JSONObject jsonObject = new JSONObject(response);
                        List<EvaluateTagBean._$Bean> tagList1 = new ArrayList<>();
                        List<EvaluateTagBean._$Bean> tagList2 = new ArrayList<>();
                        List<EvaluateTagBean._$Bean> tagList3 = new ArrayList<>();
                        List<EvaluateTagBean._$Bean> tagList4 = new ArrayList<>();
                        List<EvaluateTagBean._$Bean> tagList5 = new ArrayList<>();
                        if (!StringUtil.isEmpty(jsonObject.optString("1"))) {
                            tagList1 = JSON.parseArray(jsonObject.optString("1"), EvaluateTagBean._$Bean.class);
                        }
                        if (!StringUtil.isEmpty(jsonObject.optString("2"))) {
                            tagList2 = JSON.parseArray(jsonObject.optString("2"), EvaluateTagBean._$Bean.class);
                        }
                        if (!StringUtil.isEmpty(jsonObject.optString("3"))) {
                            tagList3 = JSON.parseArray(jsonObject.optString("3"), EvaluateTagBean._$Bean.class);
                        }
                        if (!StringUtil.isEmpty(jsonObject.optString("4"))) {
                            tagList4 = JSON.parseArray(jsonObject.optString("4"), EvaluateTagBean._$Bean.class);
                        }
                        if (!StringUtil.isEmpty(jsonObject.optString("5"))) {
                            tagList5 = JSON.parseArray(jsonObject.optString("5"), EvaluateTagBean._$Bean.class);
                        }
                        evaluateTagBean.set_$1(tagList1);
                        evaluateTagBean.set_$2(tagList2);
                        evaluateTagBean.set_$3(tagList3);
                        evaluateTagBean.set_$4(tagList4);
                        evaluateTagBean.set_$5(tagList5);
                        // Built from the freshly cached tags with the same commit and close rules
                        // as the cached branch above.
                        RatingOrderDialog dialog = new RatingOrderDialog(AcceptOrderActivity.this, evaluateTagBean);
                        dialog.Show(AcceptOrderActivity.this);
                        dialog.setOnClickListener(new RatingOrderDialog.OnClickListener() {
                            @Override
                            public void onCommitClick(int star, String contentStr) {
                                if (star != 5 && contentStr.isEmpty()) {
                                    showToast("请至少选择一项标签");
                                    return;
                                }
                                evaluateOrder(dialog, star, contentStr);
                            }

                            @Override
                            public void onCloseClick() {
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(int code, String response) {

                }

                @Override
                public void noNetwork(int code, String response) {

                }
            });
        }
    }

    //订单评价
    private void evaluateOrder(RatingOrderDialog dialog, int star, String contentStr) {
        showLoadingNotMessage();
        // Needs a detail with a driver: getDriver is read before the request is sent. The dialog
        // stays open on error or no network, so the user can submit again.
        MyRequest.evaluateOrder(this, orderId, StringUtil.getString(orderDetailBean.getDriver().getDriverId()), contentStr, star, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                showToast("评价成功");
                // The rating shown on the screen is the star the user chose, not a value read back
                // from the server.
                orderFinishRatingBar.setStar(star);
                dialog.dismiss();
                orderFinishTvEvaluate.setText("已评价");
            }

            @Override
            public void error(int code, String response) {
                hideLoading();
                showToast(response);
            }

            @Override
            public void noNetwork(int code, String response) {
                hideLoading();
                showToast(response);
            }
        });
    }

    private void initMap() {
        //初始化定位
        AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.app_theme_transparent)); //设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);//设置圆形的边框粗细
        // The map's location dot refreshes every 2000 ms while it is enabled; orderDetail and
        // orderLine switch it on and off by state.
        myLocationStyle.interval(2000);//设置定位的间隔时间
        myLocationStyle.myLocationType(5);//设置定位蓝点的展现模式
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(new OnMyLocationChangeListener(aMap, true));
    }

}

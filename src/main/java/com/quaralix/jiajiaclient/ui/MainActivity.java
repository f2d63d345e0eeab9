/*
 * Runs the main ride-booking screen: it shows a map, takes one location fix to fill in the city
 * and origin, and lets the user pick a car type, immediate or scheduled booking, an origin and a
 * destination. Origin and destination come back from OriginActivity as Tip results, and once both
 * tips exist jumpToPlanRout copies them into startEndPointMsg and opens PlanRouteActivity, or
 * LoginActivity when no user id is stored. The city codes, coordinates, tips and startEndPointMsg
 * are shared fields written by the location listener, the radio listeners, the picker and
 * onActivityResult. Each onResume asks the server for an unfinished order, and while one exists
 * isOrder refuses new origin or destination picks. Activity request codes: 1000 origin, 1010
 * destination, 1070 login, 1120 city selection.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.TimePickerView;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.BaseApp;
import com.quaralix.jiajiaclient.model.StartEndPointBean;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.network.VersionUpdatingUtil;
import com.quaralix.jiajiaclient.util.GPSSettingsUtil;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.OnMyLocationChangeListener;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.PickerTool;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends BaseActivity {

    private String TAG = "MainActivity";

    @BindView(R.id.main_map)
    MapView mainMap;
    @BindView(R.id.main_top_car_radio_group)
    RadioGroup mainTopCarRadioGroup;
    @BindView(R.id.main_bottom_type_radio_group)
    RadioGroup mainBottomTypeRadioGroup;
    @BindView(R.id.main_tv_select_city)
    TextView mainTvSelectCity;
    @BindView(R.id.main_tv_origin)
    TextView mainTvOrigin;
    @BindView(R.id.main_tv_terminus)
    TextView mainTvTerminus;
    @BindView(R.id.main_tv_now)
    TextView mainTvNow;
    @BindView(R.id.main_tv_make)
    TextView mainTvMake;
    @BindView(R.id.main_iv_personal_center)
    ImageView mainIvPersonalCenter;
    @BindView(R.id.main_tv_timer)
    TextView mainTvTimer;
    @BindView(R.id.main_lin_origin)
    LinearLayout mainLinOrigin;
    @BindView(R.id.main_lin_terminus)
    LinearLayout mainLinTerminus;
    /**
     * Panel shown or hidden by underwayOrder depending on whether the server reports an unfinished
     * order.
     */
    @BindView(R.id.main_lin_under_way_order)
    LinearLayout mainLinUnderWayOrder;

    /**
     * Fetched once from the MapView in initView; used for camera moves and the my-location layer.
     */
    private AMap aMap;

    /**
     * Despite the names, startPointX holds the origin latitude and startPointY its longitude;
     * jumpToPlanRout passes them as from-latitude and from-longitude.
     */
    private double startPointX;
    private double startPointY;

    /**
     * Both codes are set together by a location fix or a city selection; an origin or destination
     * result then overwrites only its own code.
     */
    private String startCityCode;
    private String endCityCode;

    private String startAddress;
    private String endAddress;

    /**
     * Route planning starts only when both are non-null; startTip may be built from the location
     * fix, in which case it has a name but no point.
     */
    private Tip startTip;
    private Tip endTip;

    /**
     * Holds the last parsed unfinished order; an empty server reply hides the panel but leaves
     * this value as it was.
     */
    private UnderWayOrderBean underWayOrderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before getMap; the other lifecycle
        // calls are forwarded in onResume, onPause and onDestroy.
        mainMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mainMap.getMap();
        }

        // Defaults "1"/"1" match the fast-car branch and the "now" branch in initListener, so the
        // bean is valid before any radio is touched.
        startEndPointMsg = new StartEndPointBean();
        startEndPointMsg.setCartype("1");
        startEndPointMsg.setSubscribe("1");

        orderServices();

        // Permission request code 1000 must match the code forwarded in
        // onRequestPermissionsResult; it is separate from activity request 1000, so the two don't
        // collide. Both noM and granted start location.
        PermissionManager.getInstance().get(this).requestCodes(1000).request(new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void noM() {
                initGPSLocation();
            }
            @Override
            public void granted() {
                initGPSLocation();
            }
            @Override
            public void denied() {
                showToast("请手动开启相关权限");
            }
        });
    }


    /**
     * Starts and binds the order service only when the app-wide orderService is null, so calling
     * it again at creation and after login does not bind twice.
     */
    private void orderServices() {
        if (BaseApp.getBaseApp().orderService == null) {
            startJWebSClientService();
            bindBaseService();
        }
    }


    @Override
    protected void initData() {
        VersionUpdatingUtil.post(this);
    }

    @Override
    protected void initListener() {
        // Maps the checked radio id to the car type code: fast "1", special "2", taxi "3".
        mainTopCarRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.main_top_fast_car:
                        startEndPointMsg.setCartype("1");
                        break;
                    case R.id.main_top_special_car:
                        startEndPointMsg.setCartype("2");
                        break;
                    case R.id.main_top_taxi_car:
                        startEndPointMsg.setCartype("3");
                        break;
                }
            }
        });
        // Subscribe "0" means scheduled and shows the timer label; "1" means immediate and hides
        // it. A time chosen earlier stays in the bean after switching back to immediate.
        mainBottomTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.main_tv_make:
                        startEndPointMsg.setSubscribe("0");
                        mainTvTimer.setVisibility(View.VISIBLE);
                        break;
                    case R.id.main_tv_now:
                        startEndPointMsg.setSubscribe("1");
                        mainTvTimer.setVisibility(View.GONE);
                        break;
                }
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
    protected void onResume() {
        super.onResume();
        // Re-querying on every resume lets the unfinished-order block lift once an order is
        // finished on another screen; the avatar is reloaded as well.
        underwayOrder();
        MyGlide.loadCircleImage(this, SpHelper.getHeadphoto(), mainIvPersonalCenter);
        if (mainMap != null) mainMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainMap != null) mainMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainMap != null) mainMap.onDestroy();
        // The location client lives outside the map, so it is destroyed separately.
        if (mClient != null) mClient.onDestroy();
    }

    /**
     * 0 or 1; 1 means a first back press happened within the last two seconds.
     */
    private int mBackKeyPressedTimes;

    @Override
    public void onBackPressed() {
        if (mBackKeyPressedTimes == 0) {
            showToast("再次返回退出程序");
            mBackKeyPressedTimes = 1;
            // The background thread resets the flag after 2000 ms, in finally so it resets even if
            // interrupted; a second press before then takes the exit branch.
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mBackKeyPressedTimes = 0;
                    }
                }

            }.start();
        } else {
            // The service is unbound before finish, because System.exit(0) then ends the whole
            // process.
            if (BaseApp.getBaseApp().getBaseOrderService() != null) {
                doUnbindService();
            }
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards with the fixed code 1000 used in requestCodes(1000) in initView.
        PermissionManager.getInstance().onRequestPermissionsResult(this, 1000, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Origin result: the tip must carry a point, since its latitude and longitude are copied
        // into startPointX and startPointY here.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            startTip = data.getParcelableExtra("tip");
            startCityCode = data.getStringExtra("cityCode");
            mainTvOrigin.setText(startTip.getName());
            startPointY = startTip.getPoint().getLongitude();
            startPointX = startTip.getPoint().getLatitude();
            startAddress = startTip.getAddress();
            // If the destination was chosen first, returning from the origin pick is what triggers
            // route planning.
            if (startTip != null && endTip != null) {
                jumpToPlanRout();
            }
        }
        // Destination result: coordinates are not copied to fields; jumpToPlanRout reads them
        // directly from endTip.getPoint().
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            endTip = data.getParcelableExtra("tip");
            endCityCode = data.getStringExtra("cityCode");
            mainTvTerminus.setText(endTip.getName());
            endAddress = endTip.getAddress();
            if (startTip != null && endTip != null) {
                jumpToPlanRout();
            }
        }
        // Checked regardless of resultCode, so after returning from the GPS settings screen the
        // check runs again and the dialog reappears if GPS is still off.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation();
        }

        // The city picker reports success with resultCode 1010 and returns the city name and code.
        if (requestCode == 1120 && resultCode == 1010) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            siteOrLocation(name, code);
        }

        // Login reports success with resultCode 1100; only the service is ensured, and route
        // planning is not resumed automatically.
        if (requestCode == 1070 && resultCode == 1100) {
            orderServices();
        }
    }

    /**
     * Looks up coordinates for the chosen city and centers the map. The reply is read as
     * "longitude,latitude": "116.40,39.90" becomes LatLng(39.90, 116.40) at zoom 15. With any
     * other number of parts nothing changes, not even the city label, and number parse errors are
     * caught and printed.
     */
    private void siteOrLocation(String name, String codes) {
        MyRequest.siteOrLocation(this, name, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                try {
                    String[] ss = message.split(",");
                    if (ss.length == 2) {
                        mainTvSelectCity.setText(name);
                        startCityCode = codes;
                        endCityCode = codes;
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0])), 15));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String message) {
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Builds a draggable marker at the given position with the car drawable as its icon.
     */
    private MarkerOptions markerOptions(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.carsharing_driver_car)));
        return options;
    }

    private Marker marker;

    /**
     * One Intent field reused by every navigation branch.
     */
    private Intent intent;

    private StartEndPointBean startEndPointMsg;

    /**
     * The avatar opens login (request 1070) when no user id is stored, otherwise the personal
     * center. Origin and destination go through isOrder's guards, the order panel opens
     * AcceptOrderActivity with the order id, and the timer label opens a date-time picker.
     */
    @OnClick({R.id.main_text_under_way_order, R.id.main_lin_origin, R.id.main_iv_personal_center, R.id.main_lin_terminus, R.id.main_lin_select_city, R.id.main_tv_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_iv_personal_center:
                if (SpHelper.getId().isEmpty()) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 1070);
                } else {
                    intent = new Intent(this, PersonCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.main_lin_terminus:
                isOrder(false);
                break;
            case R.id.main_lin_origin:
                isOrder(true);
                break;
            case R.id.main_text_under_way_order:
                if (underWayOrderBean != null) {
                    startActivity(new Intent(this, AcceptOrderActivity.class).putExtra("orderId", StringUtil.getString(underWayOrderBean.getId())));
                } else showToast("获取订单数据失败");
                break;
            case R.id.main_lin_select_city:
                startActivityForResult(new Intent(this, SelectCityActivity.class), 1120);
                break;
            case R.id.main_tv_timer:
                // The picker starts at the current time; the chosen date is formatted once for the
                // bean and once for the label.
                Calendar calendar = Calendar.getInstance();
                PickerTool.showDMYHI(this, calendar, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startEndPointMsg.setOrderTime(TimeUtil.dateToStampDatas(date));
                        mainTvTimer.setText(TimeUtil.dateToStampDatas(date));
                    }
                });
                break;
        }
    }

    /**
     * Set only by underwayOrder responses; false until the first response arrives.
     */
    private boolean isUnderWay;

    /**
     * isClick true opens OriginActivity for the origin with startCityCode and request 1000; false
     * opens the same screen for the destination with endCityCode and request 1010.
     */
    private void isOrder(boolean isClick) {
        if (isUnderWay) {
            showToast("您有未完成订单，请先去结束订单后再次下单！");
            return;
        }
        // A scheduled booking (subscribe "0") needs a time chosen through the timer before either
        // end can be picked.
        if (startEndPointMsg.getSubscribe().equals("0") && startEndPointMsg.getOrderTime().isEmpty()) {
            showToast("请先选择预约时间后进行操作");
            return;
        }
        if (isClick) {
            intent = new Intent(this, OriginActivity.class);
            intent.putExtra("name", mainTvSelectCity.getText().toString());
            intent.putExtra("code", startCityCode);
            startActivityForResult(intent, 1000);
        } else {
            intent = new Intent(this, OriginActivity.class);
            intent.putExtra("name", mainTvSelectCity.getText().toString());
            intent.putExtra("code", endCityCode);
            startActivityForResult(intent, 1010);
        }
    }

    /**
     * Only a fix with error code 0 updates state; other codes are logged and a null location is
     * ignored. Because the client is started with once-location, this normally runs once per
     * startMyLocation.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.i(TAG, "当前定位结果来源-----" + aMapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    Log.i(TAG, "纬度 ----------------" + aMapLocation.getLatitude());//获取纬度
                    Log.i(TAG, "经度-----------------" + aMapLocation.getLongitude());//获取经度
                    Log.i(TAG, "精度信息-------------" + aMapLocation.getAccuracy());//获取精度信息
                    Log.i(TAG, "地址-----------------" + aMapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    Log.i(TAG, "国家信息-------------" + aMapLocation.getCountry());//国家信息
                    Log.i(TAG, "省信息---------------" + aMapLocation.getProvince());//省信息
                    Log.i(TAG, "城市信息-------------" + aMapLocation.getCity());//城市信息
                    Log.i(TAG, "城区信息-------------" + aMapLocation.getDistrict());//城区信息
                    Log.i(TAG, "街道信息-------------" + aMapLocation.getStreet());//街道信息
                    Log.i(TAG, "街道门牌号信息-------" + aMapLocation.getStreetNum());//街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + aMapLocation.getCityCode());//城市编码
                    Log.i(TAG, "地区编码-------------" + aMapLocation.getAdCode());//地区编码
                    Log.i(TAG, "当前定位点的信息-----" + aMapLocation.getAoiName());//获取当前定位点的AOI信息

                    // Both city codes take the fix's code, so the destination search defaults to
                    // the current city.
                    mainTvSelectCity.setText(aMapLocation.getCity());
                    startCityCode = aMapLocation.getCityCode();
                    endCityCode = aMapLocation.getCityCode();

                    mainTvOrigin.setText(aMapLocation.getAoiName());
                    startAddress = aMapLocation.getAoiName();
                    startPointY = aMapLocation.getLongitude();
                    startPointX = aMapLocation.getLatitude();
                    // Building a tip from the fix lets a destination pick alone trigger
                    // jumpToPlanRout. The tip has no point, which is why jumpToPlanRout reads
                    // startPointX and startPointY instead.
                    startTip = new Tip();
                    startTip.setName(startAddress);
                    startTip.setDistrict(aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * GPS定位
     */
    private void initGPSLocation() {
        // When GPS is off a settings dialog is shown; coming back arrives in onActivityResult
        // under GPS_REQUEST_CODE, which calls this again.
        if (GPSSettingsUtil.checkGPSIsOpen(this)) {
            startMyLocation();
        } else {
            GPSSettingsUtil.ShowAlertDialog(this);
        }
    }

    private AMapLocationClient mClient;

    /**
     * 开始定位
     */
    private void startMyLocation() {
        //初始化client
        if (mClient != null) mClient.onDestroy();
        // Any earlier client was destroyed just above, so repeated calls from permission and GPS
        // callbacks leave only one client delivering to mLocationListener.
        mClient = new AMapLocationClient(getApplicationContext());
        mClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true); //设置是否返回地址信息（默认返回地址信息）
        option.setOnceLocation(true);  //设置是否只定位一次,默认为false
        option.setMockEnable(false); //设置是否允许模拟位置,默认为false，不允许模拟位置
        mClient.setLocationOption(option);
        mClient.startLocation();

        // The blue-dot style is separate from the one-shot client; the map layer keeps updating
        // its own position every 2000 ms.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.app_theme_transparent));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(1.0f);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new OnMyLocationChangeListener(aMap, true));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Requires endTip to carry a point; origin coordinates come from the fields, because startTip
     * may lack one. Without a stored user id, the user is sent to login and the filled bean waits
     * for the next pick.
     */
    private void jumpToPlanRout() {
        startEndPointMsg.setFormcityid(startCityCode);
        startEndPointMsg.setFromaddress(StringUtil.getString(startTip.getName()));
        startEndPointMsg.setFromlatitude(startPointX);
        startEndPointMsg.setFromlongitude(startPointY);
        startEndPointMsg.setTocityid(endCityCode);
        startEndPointMsg.setToaddress(StringUtil.getString(endTip.getName()));
        startEndPointMsg.setTolatitude(endTip.getPoint().getLatitude());
        startEndPointMsg.setTolongitude(endTip.getPoint().getLongitude());
        LogUtils.e("起点：" + startPointX + "===" + startPointY + "\n终点：" + endTip.getPoint().getLatitude() + "===" + endTip.getPoint().getLongitude());

        if (SpHelper.getId().isEmpty()) {
            intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 1070);
        } else {
            intent = new Intent(this, PlanRouteActivity.class);
            intent.putExtra("StartEndMsg", startEndPointMsg);
            startActivity(intent);
        }
    }

    /**
     * An empty reply clears the stored order id, hides the panel and unblocks booking. Otherwise
     * the reply is parsed as JSON into the bean, its id is stored, the panel is shown and booking
     * is blocked. A parse failure is caught and leaves the previous state, error replies are
     * ignored, and a network failure shows a toast.
     */
    private void underwayOrder() {
        MyRequest.underwayOrder(this, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                try {
                    if (StringUtil.isEmpty(message)) {
                        SpHelper.setUnderwayOrder("");
                        mainLinUnderWayOrder.setVisibility(View.GONE);
                        isUnderWay = false;
                    } else {
                        underWayOrderBean = new Gson().fromJson(message, UnderWayOrderBean.class);
                        SpHelper.setUnderwayOrder(StringUtil.getString(underWayOrderBean.getId()));
                        mainLinUnderWayOrder.setVisibility(View.VISIBLE);
                        isUnderWay = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String message) {
            }

            @Override
            public void noNetwork(int code, String message) {
                showToast(message);
            }
        });
    }
}

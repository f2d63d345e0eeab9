/*
 * Confirms a ride between two places before it is ordered. It reads the endpoints, city codes and
 * booking time from the starting intent, then asks the server for a price and a route. It draws
 * that route with start and end markers on an AMap map, and on confirm submits the order and opens
 * the order detail screen. initView has to run before initData, because the price request and its
 * response use the fields and aMap that initView sets. Every price or route failure ends in a
 * dialog whose buttons close the screen. The MapView lifecycle is forwarded from the activity
 * callbacks at the end.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InfoWinAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.CityAffirmBean;
import com.quaralix.jiajiaclient.model.CityOrderPriceBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MapPathPlanningUtil;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CityAffirmActivity extends BaseActivity {

    @BindView(R.id.city_affirm_map_view)
    MapView cityAffirmMapView;
    @BindView(R.id.city_affirm_money)
    TextView cityAffirmMoney;
    @BindView(R.id.city_affirm_discount)
    TextView cityAffirmDiscount;
    @BindView(R.id.city_affirm_distance)
    TextView cityAffirmDistance;
    @BindView(R.id.city_affirm_hint)
    TextView cityAffirmHint;
    @BindView(R.id.city_affirm_time)
    TextView cityAffirmTime;

    private boolean isSubscribe = false;//true为预约
    /**
     * Raw booking time from the "time" extra, sent with the order; the text shown to the user
     * comes from the separate "time_show" extra.
     */
    private String subscribeTime;
    /**
     * Place text from the start_city_pio and end_city_pio extras, sent only when the order is
     * submitted.
     */
    private String startLocation, endLocation;
    /**
     * City codes are sent both in the price request and in the order request.
     */
    private String startCityCode, endCityCode;
    /**
     * Area codes are used only by the order request.
     */
    private String startCityAreaCode, endCityAreaCode;
    private String startCityName, endCityName;
    /**
     * Read with getParcelableExtra, so they are null when the extras are absent. They go to both
     * requests and are passed on to the detail screen.
     */
    private LatLng startLatLng, endLatLng;
    /**
     * Taken once from the MapView in initView; every drawing and camera call uses it.
     */
    private AMap aMap;
    private Marker startMarker;
    private Marker endMarker;
    private MapPathPlanningUtil mapPathPlanningUtil;

    /**
     * 获取计价规则订单
     */
    private void getCityOrderPrice() {
        // Each of the three callbacks below hides this loading dialog before doing anything else.
        showLoadDialog();
        MyRequest.getCityOrderPrice(this, startCityCode, endCityCode, startLatLng, endLatLng, new RequestCallBack() {
            @Override
            public void response(int status, String message) {
                hideLoading();
                try {
                    // Any exception while parsing or updating the views below lands in the catch,
                    // which shows the generic price error and closes the screen.
                    CityOrderPriceBean cityOrderPriceBean = JSON.parseObject(message, CityOrderPriceBean.class);
                    // Only the first service price entry is used. An empty or null list shows an
                    // error dialog and skips the route block below.
                    if (cityOrderPriceBean.getServicePriceList() != null && cityOrderPriceBean.getServicePriceList().size() != 0) {
                        SpanUtils.with(cityAffirmMoney)
                                .append("约 ")
                                .setFontSize(((int) getResources().getDimension(R.dimen.sp_14)))
                                .setForegroundColor(getResources().getColor(R.color.color_333333))
                                .append(StringUtil.getString(cityOrderPriceBean.getServicePriceList().get(0).getOrderPrice()))
                                .setFontSize(((int) getResources().getDimension(R.dimen.sp_32)))
                                .setForegroundColor(getResources().getColor(R.color.color_FF2626))
                                .setBold()
                                .append(" 元")
                                .setFontSize(((int) getResources().getDimension(R.dimen.sp_14)))
                                .setForegroundColor(getResources().getColor(R.color.color_333333))
                                .create();
                        // The "saved" line appears only for a discount above zero; zero or
                        // negative hides it completely.
                        if (cityOrderPriceBean.getServicePriceList().get(0).getOrderPriceDiscount() > 0) {
                            cityAffirmDiscount.setVisibility(View.VISIBLE);
                            cityAffirmDiscount.setText(String.format("已省 %s 元", StringUtil.getString(cityOrderPriceBean.getServicePriceList().get(0).getOrderPriceDiscount())));
                        } else {
                            cityAffirmDiscount.setVisibility(View.GONE);
                        }
                        // Mileage under 1000 is shown as metres, e.g. 999 gives "全程 999 米". From
                        // 1000 up it is divided by 1000 and shown in kilometres with exactly one
                        // decimal, e.g. 1000 gives "1.0" and 2560 gives "2.6".
                        if (cityOrderPriceBean.getServicePriceList().get(0).getEstimateMileage() < 1000) {
                            cityAffirmDistance.setText(String.format("(全程 %s 米)", cityOrderPriceBean.getServicePriceList().get(0).getEstimateMileage()));
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                            cityAffirmDistance.setText(String.format("(全程 %s 公里)", decimalFormat.format(cityOrderPriceBean.getServicePriceList().get(0).getEstimateMileage() / 1000f)));
                        }
                        // A positive toll amount switches the hint to the highway-fee warning;
                        // otherwise the general price-may-vary notice is shown.
                        if (cityOrderPriceBean.getServicePriceList().get(0).getTolls() > 0) {
                            cityAffirmHint.setText("本行程可能经过收费路段，若产生高速费需另行支付");
                        } else {
                            cityAffirmHint.setText("实际费用可能因交通情况、天气因素而不同");
                        }

                    } else {
                        moneyError("预算金额错误，请稍后再试！");
                        return;
                    }
                    // A route needs at least one point. The start marker goes on the first point
                    // and the end marker on the last, so a one-point route puts both markers in
                    // the same place.
                    if (cityOrderPriceBean.getPolylineList() != null && cityOrderPriceBean.getPolylineList().size() != 0) {
                        // The field is replaced rather than appended to, so the location button
                        // always recentres on the latest route.
                        latLngs = new ArrayList<>();
                        for (CityOrderPriceBean.PolyLine polyline : cityOrderPriceBean.getPolylineList()) {
                            // A latitude or longitude that is not a number throws here and is
                            // reported through the catch as a price error, not a route error.
                            latLngs.add(new LatLng(Double.parseDouble(polyline.getLat()), Double.parseDouble(polyline.getLon())));
                        }
                        // The polyline is stored in the static MyApp.polylineDistance, so it is
                        // shared state that outlives this screen's own fields.
                        MyApp.polylineDistance = aMap.addPolyline(new PolylineOptions().
                                addAll(latLngs).width(90).transparency(1)
                                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv)));
                        MapPathPlanningUtil.showLineCenter(latLngs, aMap);
                        startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.qd)).position(latLngs.get(0)));
                        endMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.zd)).position(latLngs.get(latLngs.size() - 1)));
                        endMarker.setInfoWindowEnable(false);       //不显示Info Window
                        // Title and snippet carry the raw mileage and duration numbers as text;
                        // the info-window adapter installed in initView renders them.
                        startMarker.setTitle(String.valueOf(cityOrderPriceBean.getServicePriceList().get(0).getEstimateMileage()));
                        startMarker.setSnippet(String.valueOf(cityOrderPriceBean.getServicePriceList().get(0).getEstimateDuration()));
                        startMarker.showInfoWindow();       //单独显示出Info Window
                    } else {
                        // The price texts are already filled in at this point, but the dialog's
                        // buttons still close the screen.
                        moneyError("路线规划错误，请稍后再试！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    moneyError("预算金额错误，请稍后再试！");
                }
            }

            @Override
            public void error(int status, String message) {
                // Server and network failures show the given message in the same dialog that
                // closes the screen.
                hideLoading();
                moneyError(message);
            }

            @Override
            public void noNetwork(int status, String message) {
                hideLoading();
                moneyError(message);
            }
        });
    }

    /**
     * Empty until a route arrives, so pressing the location button before the price response
     * passes an empty list.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    /**
     * 温馨提示
     *
     * @param message
     */
    private void moneyError(String message) {
        // Both dialog buttons dismiss and finish the activity, so every path through this method
        // leaves the screen; the cancel-listener hook does nothing.
        showDialogs("温馨提示", StringUtil.getString(message), true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_affirm;
    }

    @Override
    protected void initView() {
        // MapView.onCreate must run before getMap and before the other map calls below; it
        // receives the saved state held by the base activity.
        cityAffirmMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = cityAffirmMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮

        // Installs the adapter that draws the start marker's info window with the mileage and
        // duration set later.
        InfoWinAdapter infoWindowAdapter = new InfoWinAdapter(this, 1);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        isSubscribe = getIntent().getBooleanExtra("type", false);
        subscribeTime = StringUtil.getString(getIntent().getStringExtra("time"));
        startLocation = StringUtil.getString(getIntent().getStringExtra("start_city_pio"));
        endLocation = StringUtil.getString(getIntent().getStringExtra("end_city_pio"));
        startCityAreaCode = StringUtil.getString(getIntent().getStringExtra("start_city_pio_code"));
        endCityAreaCode = StringUtil.getString(getIntent().getStringExtra("end_city_pio_code"));
        startCityName = StringUtil.getString(getIntent().getStringExtra("start_city"));
        endCityName = StringUtil.getString(getIntent().getStringExtra("end_city"));
        startCityCode = StringUtil.getString(getIntent().getStringExtra("start_city_code"));
        endCityCode = StringUtil.getString(getIntent().getStringExtra("end_city_code"));
        startLatLng = getIntent().getParcelableExtra("start_lat_lng");
        endLatLng = getIntent().getParcelableExtra("end_lat_lng");
        // Only booked rides show a time label; rides that leave now show a fixed text.
        if (isSubscribe) {
            cityAffirmTime.setText(String.format("预约时间：%s", StringUtil.getString(getIntent().getStringExtra("time_show"))));
        } else {
            cityAffirmTime.setText("现在出发");
        }
    }

    @Override
    protected void initData() {
        // Starts the price and route load; it depends on the intent fields that initView has
        // already set.
        getCityOrderPrice();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation location) {
        // Each location update moves the camera to the user's position at zoom 16, which can pull
        // the view away from the route framing.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16);
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * 按钮点击
     *
     * @param view
     */
    @OnClick({R.id.city_affirm_location, R.id.city_affirm_security, R.id.city_affirm_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_affirm_security:
                startActivity(new Intent(this, SecurityCenterActivity.class));
                break;
            case R.id.city_affirm_location:
                // Recentres the map on the last route received.
                MapPathPlanningUtil.showLineCenter(latLngs, aMap);
                break;
            case R.id.city_affirm_confirm:
                // A recording flag of 0 sends the user to the authorization screen first, with
                // request code 1100. Any other value submits the order straight away.
                if (SpHelper.getUserInfo().getIsRecordingAudioVideo() == 0) {
                    startActivityForResult(new Intent(this, AuthorizationActivity.class), 1100);
                } else {
                    subInsideOrder();
                }
                break;
        }
    }

    /**
     * 确认订单
     */
    private void subInsideOrder() {
        showLoadDialog();
        // The booking flag and raw time are sent so the server can tell a booked ride from one
        // that leaves now.
        MyRequest.getSubInsideOrder(this, isSubscribe, startCityCode, endCityCode, startLocation, endLocation, startLatLng, endLatLng, startCityAreaCode, endCityAreaCode, subscribeTime, new RequestCallBack() {
            @Override
            public void response(int status, String message) {
                hideLoading();
                try {
                    CityAffirmBean insideAffirmBean = JSON.parseObject(message, CityAffirmBean.class);
                    Log.e("response: ", insideAffirmBean.toString());
                    // Passes the coordinates and the new order id to the detail screen. finish()
                    // then removes this screen so that going back does not return to it.
                    Intent intent = new Intent(CityAffirmActivity.this, CityOrderDetailActivity.class)
                            .putExtra("start_lat_lng", startLatLng)
                            .putExtra("end_lat_lng", endLatLng)
                            .putExtra("id", insideAffirmBean.getOrderId());
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure only shows a toast; the screen stays open and the user can
                    // confirm again.
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int status, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int status, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order is submitted only when the 1100 request comes back with result 1090. Any other
        // result, such as the user backing out, leaves the user here without an order.
        if (requestCode == 1100) {
            if (resultCode == 1090) {
                subInsideOrder();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AMap MapView needs the activity's resume, pause and destroy calls forwarded to it to
        // manage its map rendering.
        cityAffirmMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cityAffirmMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the base activity's own destroy runs.
        cityAffirmMapView.onDestroy();
        super.onDestroy();
    }
}

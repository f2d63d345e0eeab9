/*
 * Shows a driving route between a pickup and a drop-off point on an AMap map, lets the rider pick
 * one of three car types, shows fare estimates and places the order. initData reads a
 * StartEndPointBean from the launching Intent, and that one object is the shared state: the
 * car-type clicks write its cartype, the route search reads its coordinates, and both the fare
 * request and the order request send it to the server. The route search answers asynchronously
 * through onDriveRouteSearched, which draws the first returned path and hands it to the DriveView.
 * A successful order, or a server answer reporting an unfinished order, opens AcceptOrderActivity
 * with the order id and closes this screen.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.MoneyBean;
import com.quaralix.jiajiaclient.model.StartEndPointBean;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.DrivingRouteOverlay;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.DriveView;
import com.quaralix.jiajiaclient.widget.TitleBar;

import java.util.List;

/**
 *
 * <pre>
 *     desc   : 规划路线
 * </pre>
 */
public class PlanRouteActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.top_title)
    TitleBar topTitle;
    @BindView(R.id.plan_route_map)
    MapView planRouteMap;
    @BindView(R.id.plan_order_driverview)
    DriveView planOrderDriverview;
    @BindView(R.id.kuai_price)
    TextView kuaiPrice;
    @BindView(R.id.plan_route_car_lin_1)
    LinearLayout planRouteCarLin1;
    @BindView(R.id.zhuan_price)
    TextView zhuanPrice;
    @BindView(R.id.plan_route_car_lin_2)
    LinearLayout planRouteCarLin2;
    @BindView(R.id.chuzu_price)
    TextView chuzuPrice;
    @BindView(R.id.plan_route_car_lin_3)
    LinearLayout planRouteCarLin3;
    @BindView(R.id.plan_route_bt)
    Button planRouteBt;

    /**
     * Read from the "StartEndMsg" Intent extra in initData; every later method dereferences it, so
     * nothing may use it before initData runs.
     */
    private StartEndPointBean startEndMsg;
    private AMap aMap;
    /**
     * Created on first use in initMapLine and reused, with this activity registered as its
     * listener so results arrive in onDriveRouteSearched.
     */
    private RouteSearch routeSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_route;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView gets the saved state before getMap is called so the map is restored with the
        // view; onResume, onPause and onDestroy below forward the rest of the lifecycle to it.
        planRouteMap.onCreate(savedInstanceState);
        aMap = planRouteMap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void initView() {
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
        // Order matters: the bean must be loaded before initCarBar, initMapLine and PredictMoney,
        // which all read it.
        startEndMsg = (StartEndPointBean) getIntent().getSerializableExtra("StartEndMsg");
        initCarBar();
        // Starts the asynchronous drive search; the map and DriveView are filled only when the
        // callback arrives.
        initMapLine(startEndMsg.getFromlatitude(), startEndMsg.getFromlongitude(), startEndMsg.getTolatitude(), startEndMsg.getTolongitude());
        PredictMoney();
    }

    @Override
    protected void onResume() {
        super.onResume();
        planRouteMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        planRouteMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the base class finishes destroying the activity.
        planRouteMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each car row overwrites cartype on the shared bean and repaints the bar, so the type sent by
     * downOrder is whichever row was tapped last, or the one from the Intent if none was.
     */
    @OnClick({R.id.plan_route_car_lin_1, R.id.plan_route_car_lin_2, R.id.plan_route_car_lin_3, R.id.plan_route_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plan_route_car_lin_1:
                startEndMsg.setCartype("1");
                initCarBar();
                break;
            case R.id.plan_route_car_lin_2:
                startEndMsg.setCartype("2");
                initCarBar();
                break;
            case R.id.plan_route_car_lin_3:
                startEndMsg.setCartype("3");
                initCarBar();
                break;
            case R.id.plan_route_bt:
                downOrder();
                break;
        }
    }

    /**
     * 初始化车型栏
     * 1.快车   2.专车  3.出租车
     */
    private void initCarBar() {
        // Converts the stored cartype into a row index; a value other than "1", "2" or "3" leaves
        // type at -1, and the second switch then changes nothing. For example cartype "2" gives
        // type 1, so the second row is drawn at full opacity, the other two at 0.3, and the title
        // reads 专车.
        String cartype = StringUtil.getString(startEndMsg.getCartype());
        int type = -1;
        switch (cartype) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
        }
        switch (type) {
            case 0:
                planRouteCarLin1.setAlpha(1);
                planRouteCarLin2.setAlpha(0.3f);
                planRouteCarLin3.setAlpha(0.3f);
                topTitle.getTitle().setText("快车");
                break;
            case 1:
                planRouteCarLin1.setAlpha(0.3f);
                planRouteCarLin2.setAlpha(1);
                planRouteCarLin3.setAlpha(0.3f);
                topTitle.getTitle().setText("专车");
                break;
            case 2:
                planRouteCarLin1.setAlpha(0.3f);
                planRouteCarLin2.setAlpha(0.3f);
                planRouteCarLin3.setAlpha(1);
                topTitle.getTitle().setText("出租车");
                break;
        }
    }


    // 起始点
    private void initMapLine(double lat1, double lng1, double lat2, double lng2) {
        // Lazy creation means repeated calls share one RouteSearch and one listener registration.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(lat1, lng1), new LatLonPoint(lat2, lng2));

        // Only the start and end points vary here; no waypoints or avoid areas are passed.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 1, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Runs before the result is checked so an earlier route never stays on screen under a new
        // search.
        aMap.clear();
        // Any code other than success leaves the map empty.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the first returned path is drawn; a null result, a null or empty path list, or
            // a null first path all return with nothing drawn.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && !driveRouteResult.getPaths().isEmpty()) {
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(PlanRouteActivity.this, aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.setIsColorfulline(false);
                // The overlay removes its own items before adding them, then zooms the camera so
                // the whole route fits.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                // A subscribe value of "0" passes the stored order time to the DriveView along
                // with the path; any other value passes the path alone.
                if (StringUtil.getString(startEndMsg.getSubscribe()).equals("0")) {
                    planOrderDriverview.setPath(drivePath, StringUtil.getString(startEndMsg.getOrderTime()));
                } else {
                    planOrderDriverview.setPath(drivePath);
                }
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    // 费用预估
    private void PredictMoney() {
        // The whole bean is posted; the reply is parsed as a list of MoneyBean and each entry
        // fills the price label for its type, 1 for 快车, 2 for 专车, 3 for 出租车, the same codes
        // initCarBar uses.
        MyRequest.predictMoney(this, startEndMsg, new RequestCallBack() {
            @Override
            public void response(int code, String json) {
                try {
                    List<MoneyBean> moneyBeans = JSON.parseArray(json, MoneyBean.class);
                    for (MoneyBean moneyBean : moneyBeans) {
                        int type = moneyBean.getType();
                        // Entries with any other type are skipped, and a type missing from the
                        // reply leaves its label unchanged.
                        switch (type) {
                            case 1:
                                kuaiPrice.setText("预估:" + moneyBean.getMoney() + "元");
                                break;
                            case 2:
                                zhuanPrice.setText("预估:" + moneyBean.getMoney() + "元");
                                break;
                            case 3:
                                chuzuPrice.setText("预估:" + moneyBean.getMoney() + "元");
                                break;
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; labels already set earlier in this loop keep
                    // their text and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String json) {
                showToast(json);
            }

            @Override
            public void noNetwork(int code, String json) {
                showToast(json);
            }
        });
    }


    // 下单
    private void downOrder() {
        // The loading dialog is closed first in each of the three callbacks.
        showLoadDialog("正在下单...");
        MyRequest.downOrder(this, startEndMsg, new RequestCallBack() {
            @Override
            public void response(int code, String json) {
                hideLoading();
                try {
                    // The trip duration shown by the DriveView is stored through SpHelper only
                    // when it is non-empty, so a stored value is never overwritten with an empty
                    // one.
                    if (!StringUtil.isEmpty(planOrderDriverview.getMyDuration())) {
                        SpHelper.setCarTime(StringUtil.getString(planOrderDriverview.getMyDuration()));
                    }
                    // The reply is read as an UnderWayOrderBean and only its id is forwarded;
                    // finishing removes this screen so back does not return to it.
                    UnderWayOrderBean bean = JSON.parseObject(json, UnderWayOrderBean.class);
                    Intent intentOrder = new Intent(PlanRouteActivity.this, AcceptOrderActivity.class);
                    intentOrder.putExtra("orderId", StringUtil.getString(bean.getId()));
                    startActivity(intentOrder);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails, the exception message is shown and the user stays on this
                    // screen.
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String json) {
                hideLoading();
                try {
                    // Code 1111 is treated as an existing unfinished order: the error body is
                    // parsed as that order and the user is taken to it, the same way as after a
                    // fresh order.
                    if (code == 1111) {
                        showToast("您有未结束订单");
                        UnderWayOrderBean bean = JSON.parseObject(json, UnderWayOrderBean.class);
                        Intent intentOrder = new Intent(PlanRouteActivity.this, AcceptOrderActivity.class);
                        intentOrder.putExtra("orderId", StringUtil.getString(bean.getId()));
                        startActivity(intentOrder);
                        finish();
                    } else {
                        showToast(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If that body cannot be parsed, the raw text is shown instead.
                    showToast(json);
                }
            }

            @Override
            public void noNetwork(int code, String json) {
                hideLoading();
                showToast(json);
            }
        });
    }
}

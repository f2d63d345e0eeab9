/*
 * Runs the city-ride booking screen. Each tap is gated on login and on whether the stored user
 * info shows an unpaid or in-progress trip. The screen then collects a start point, an optional
 * reservation time and a destination, and opens CityAffirmActivity with all of them as extras.
 * Start and destination picks go out through startActivityForResult with request codes 1050 and
 * 1060, and home and company setup use 1070 and 1080; onActivityResult routes the returned PoiItem
 * by that code. Start-location data is shared by reading fields of the host MainActivity captured
 * in initView, so that must run before any click handling. Reservation state lives in isSubscribe
 * and time, switched by the radio group.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.CityAffirmActivity;
import com.quaralix.jiajiaclient.ui.activity.CityOrderDetailActivity;
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.ui.activity.SelectAddressActivity;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

public class CityFragment extends BaseFragment {
    /**
     * These annotated fields are assigned by CityFragment_ViewBinding's constructor and set back
     * to null by its unbind, so they are only usable in between.
     */
    @BindView(R.id.fragment_city_underway_lin)
    LinearLayout fragmentCityUnderwayLin;
    @BindView(R.id.fragment_city_underway_message)
    TextView fragmentCityUnderwayMessage;
    @BindView(R.id.fragment_city_start_poi)
    TextView fragmentCityStartPoi;
    @BindView(R.id.fragment_city_end_poi)
    TextView fragmentCityEndPoi;
    @BindView(R.id.fragment_city_home_site)
    TextView fragmentCityHomeSite;
    @BindView(R.id.fragment_city_company_site)
    TextView fragmentCityCompanySite;
    @BindView(R.id.fragment_city_radio_group)
    RadioGroup fragmentCityRadioGroup;
    @BindView(R.id.fragment_city_subscribe_time)
    TextView fragmentCitySubscribeTime;
    @BindView(R.id.fragment_city_subscribe_lin)
    LinearLayout fragmentCitySubscribeLin;

    /**
     * Host activity, read for startCityName, startCityCode, startCityAreaCode, startLatLng and
     * startPoi whenever an address is picked or an order is started.
     */
    private MainActivity activity;
    /**
     * Built in the time dialog's confirm callback as date, space, hour:minute:00; for example date
     * D, hour 09, minute 30 gives "D 09:30:00". It is passed to the confirmation page as the extra
     * "time".
     */
    private String time;//预约时间
    /**
     * True while the reservation radio button is checked; it makes the destination pick and
     * startOrderActivity refuse to continue until a reservation time is shown.
     */
    private boolean isSubscribe = false;//是否是预约

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is hosted by anything other than MainActivity,
        // and every later click path dereferences this field.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void initListener() {
        // Checking reservation shows the time row. Checking real-time hides the row and blanks the
        // shown time text, which is what the emptiness checks elsewhere test.
        fragmentCityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.fragment_city_radio_button_subscribe: //预约
                        isSubscribe = true;
                        fragmentCitySubscribeLin.setVisibility(View.VISIBLE);
                        break;
                    case R.id.fragment_city_radio_button_new:      //实时
                        isSubscribe = false;
                        fragmentCitySubscribeLin.setVisibility(View.GONE);
                        fragmentCitySubscribeTime.setText("");
                        break;
                }
            }
        });
    }

    /**
     * Returns true after a toast when the stored user info has a nonzero unpaid order id, checked
     * first, or a nonzero in-progress value. Callers break out so no new order can be started
     * while either is set.
     */
    private boolean isHaveOrder() {
        if (SpHelper.getUserInfo().getIsNotPayOrderId() != 0) {
            showToast("您有一个行程未支付，请先支付~");
            return true;
        } else if (SpHelper.getUserInfo().getIsOrderInside() != 0) {
            showToast("您有一个行程进行中，完成后可继续操作~");
            return true;
        }
        return false;
    }

    /**
     * Single handler for six views. Each case stops at the first failed check via break, so the
     * order of checks decides which message the user sees: login, then existing order, then the
     * case's own requirements.
     */
    @OnClick({R.id.fragment_city_start_Lin, R.id.fragment_city_end_Lin, R.id.fragment_city_home,
            R.id.fragment_city_company, R.id.fragment_city_subscribe_lin, R.id.fragment_city_underway_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*起点*/
            case R.id.fragment_city_start_Lin:
                // Login is judged by an empty user id here, whereas the underway button judges it
                // by an empty access token.
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) { //未登录
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    break;
                }

                if (isHaveOrder()) {
                    break;
                }

                // The extra data=true marks this as the start pick; the result returns under
                // request code 1050.
                startActivityForResult(
                        new Intent(getActivity(), SelectAddressActivity.class)
                                .putExtra("city", activity.startCityName)
                                .putExtra("city_code", activity.startCityCode)
                                .putExtra("data", true), 1050);
                break;
            /*终点*/
            case R.id.fragment_city_end_Lin:
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) { //未登录
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    break;
                }

                if (isHaveOrder()) {
                    break;
                }

                // In reservation mode a time must be chosen before the destination;
                // startOrderActivity repeats this check because the home and company paths reach
                // it without passing through here.
                if (isSubscribe) {
                    /*预约*/
                    if (fragmentCitySubscribeTime.getText().toString().isEmpty()) { //没有预约时间
                        showToast("请选择预约时间");
                        break;
                    }
                }
                /*起点位置*/
                if (fragmentCityStartPoi.getText().toString().isEmpty()) {
                    showToast("请先选择起点位置");
                    break;
                }
                // The extra data=false marks this as the destination pick; the result returns
                // under request code 1060.
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class)
                        .putExtra("city", activity.startCityName)
                        .putExtra("city_code", activity.startCityCode)
                        .putExtra("data", false), 1060);
                break;
            // The reservation-time row has no login check, only the existing-order check.
            case R.id.fragment_city_subscribe_lin:/*预约时间*/
                if (isHaveOrder()) {
                    break;
                }

                BottomDialogUtil bottomDialogUtil = new BottomDialogUtil(getActivity(), 10);
                bottomDialogUtil.setOnCityTimeViewClickListener(new BottomDialogUtil.OnCityTimeViewClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog, String day, String week, String timeShow, String date, String hour, String minute) {
                        // Only this string reaches the order; the displayed text below is built
                        // from the other callback arguments.
                        time = String.format("%s %s:%s:00", date, hour, minute);
                        // The emptiness checks test this displayed text, not time.
                        fragmentCitySubscribeTime.setText(day + " " + week + timeShow);

                        Log.e("setOnConfirmListener: ", time);
                        Log.e("setClickListener: ", date + "===" + hour + "===" + minute);
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog dialog) {

                    }
                });

                break;

            case R.id.fragment_city_home: /*家的位置*/
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) { //未登录
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    break;
                }

                if (isHaveOrder()) {
                    break;
                }

                /*起点位置*/
                if (fragmentCityStartPoi.getText().toString().isEmpty()) {
                    showToast("请先选择起点位置");
                    break;
                }
                // A flag of 0 means no home address is stored, so the user is asked to add one
                // instead of ordering; otherwise setGoingTo(false) orders a ride to the stored
                // home address.
                if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0) { //没有设置家的地址
                    addAddress(1);
                    break;
                }

                setGoingTo(false);
                break;
            case R.id.fragment_city_company: /*公司的位置*/
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) { //未登录
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    break;
                }

                if (isHaveOrder()) {
                    break;
                }

                /*起点位置*/
                if (fragmentCityStartPoi.getText().toString().isEmpty()) {
                    showToast("请先选择起点位置");
                    break;
                }
                // Same flow as home, with addAddress(2) for setup and setGoingTo(true) to order to
                // the stored company address.
                if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0) { //没有设置公司的地址
                    addAddress(2);
                    break;
                }

                setGoingTo(true);
                break;
            case R.id.fragment_city_underway_button: /*进行中的订单*/
                // Unpaid takes priority over in-progress, matching setAddress(). Only the unpaid
                // case adds type=true, and either id is sent as a string.
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken())) { //未登录
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    break;
                }

                if (SpHelper.getUserInfo().getIsNotPayOrderId() != 0) {  /*未支付*/
                    startActivity(new Intent(getActivity(), CityOrderDetailActivity.class)
                            .putExtra("id", String.valueOf(SpHelper.getUserInfo().getIsNotPayOrderId()))
                            .putExtra("type", true));
                } else { /*进行中*/
                    startActivity(new Intent(getActivity(), CityOrderDetailActivity.class)
                            .putExtra("id", String.valueOf(SpHelper.getUserInfo().getIsOrderInside())));
                }
                break;
        }
    }

    /**
     * 设置地址
     *
     * @param addressType 地址类型 1-家 2-公司
     */
    private void addAddress(final int addressType) {
        // Title and message stay empty strings for any addressType other than 1 or 2.
        String title = "";
        String  message = "";

        switch (addressType) {
            case 1:
                title = "设置家位置";
                message = "您还没有添加您家的位置，立即去添加？";
                break;
            case 2:
                title = "设置公司位置";
                message = "您还没有添加您公司的位置，立即去添加？";
                break;
        }

        // On confirm, SelectAddressActivity opens with type=true. Home uses data=true and request
        // 1070, company uses data=false and request 1080, and onActivityResult turns these into a
        // setAddress request.
        showDialogs(title, message, true, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();

                Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                intent.putExtra("city", activity.startCityName);
                intent.putExtra("city_code", activity.startCityCode);
                intent.putExtra("type", true);
                switch (addressType) {
                    case 1:
                        intent.putExtra("data", true);
                        startActivityForResult(intent, 1070);
                        break;
                    case 2:
                        intent.putExtra("data", false);
                        startActivityForResult(intent, 1080);
                        break;
                }

            }

            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 设置起点
     */
    public void setStartSite() {
        // Copies the host's startPoi into the start text, which the destination, home and company
        // checks read to decide that a start exists.
        fragmentCityStartPoi.setText(activity.startPoi);
    }

    /**
     * 设置地址
     */
    public void setAddress() {
        // The trip banner shows when either value is nonzero; when both are set the unpaid message
        // wins, consistent with the underway button's branch order.
        if (SpHelper.getUserInfo().getIsOrderInside() == 0
                && SpHelper.getUserInfo().getIsNotPayOrderId() == 0) { //没有行程
            fragmentCityUnderwayLin.setVisibility(View.GONE);
        } else {
            if (SpHelper.getUserInfo().getIsNotPayOrderId() != 0) {  /*未支付*/
                fragmentCityUnderwayLin.setVisibility(View.VISIBLE);
                fragmentCityUnderwayMessage.setText("您有一个行程未支付...");
            } else if (SpHelper.getUserInfo().getIsOrderInside() != 0) { /*进行中*/
                fragmentCityUnderwayLin.setVisibility(View.VISIBLE);
                fragmentCityUnderwayMessage.setText("您有一个行程进行中...");
            }
        }

        // Button labels follow the stored flags: a flag of 0 shows a set-address prompt, and
        // anything else shows the one-tap ride label.
        if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0) { //没有设置公司的地址
            fragmentCityCompanySite.setText("请设置公司地址");
        } else {
            fragmentCityCompanySite.setText("一键回公司");
        }
        if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0) { //没有设置家的地址
            fragmentCityHomeSite.setText("请设置家的地址");
        } else {
            fragmentCityHomeSite.setText("一键回家");
        }
    }

    /**
     * 设置信息并开启订单确认页
     */
    private void startOrderActivity(String endCityName, String endCityCode, LatLng latLng, String endCityPioCode, String endCityPio) {
        // Reservation time is checked again here because setGoingTo calls this directly, bypassing
        // the destination-click check.
        if (isSubscribe) {
            /*预约*/
            if (fragmentCitySubscribeTime.getText().toString().isEmpty()) { //没有预约时间
                showToast("请选择预约时间");
                return;
            }
        }

        // Start details come from the host activity except the start POI name, which is the
        // trimmed start text. The extra type carries isSubscribe, time_show carries the shown text
        // and time carries the formatted string.
        startActivity(new Intent(getActivity(), CityAffirmActivity.class)
                .putExtra("start_city", activity.startCityName)
                .putExtra("start_city_code", activity.startCityCode)
                .putExtra("start_lat_lng", activity.startLatLng)
                .putExtra("start_city_pio_code", activity.startCityAreaCode)
                .putExtra("start_city_pio", fragmentCityStartPoi.getText().toString().trim())

                .putExtra("end_city", endCityName)
                .putExtra("end_city_code", endCityCode)

                .putExtra("type", isSubscribe)
                .putExtra("time_show", fragmentCitySubscribeTime.getText().toString())
                .putExtra("time", time)

                .putExtra("end_lat_lng", latLng)
                .putExtra("end_city_pio_code", endCityPioCode)
                .putExtra("end_city_pio", endCityPio)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no returned intent there is nothing to read, so the method returns before touching
        // poiItem.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only result code 1120 is processed; any other result code is ignored for every request.
        if (resultCode == 1120) {
            // Read before the switch for all cases. The type=true branches of 1050 and 1060 do not
            // use it.
            PoiItem poiItem = data.getParcelableExtra("data");
            switch (requestCode) {
                case 1050://起点位置设置回调
                    // When the picker returns type=true, the pick is treated as going home or to
                    // the company, with line choosing which (true means company), rather than
                    // using a POI.
                    if (data.getBooleanExtra("type", false)) { //有地址
                        setGoingTo(data.getBooleanExtra("line", false));
                        break;
                    }

                    // Besides the start text, the POI and its city are passed to the host's
                    // getStartPoi, so later orders and setGoingTo read the updated start fields
                    // from the activity.
                    fragmentCityStartPoi.setText(poiItem.getTitle());
                    activity.getStartPoi(poiItem, data.getStringExtra("city"), data.getStringExtra("city_code"));

                    break;
                case 1060://终点位置设置回调
                    if (data.getBooleanExtra("type", false)) { //有地址
                        setGoingTo(data.getBooleanExtra("line", false));
                        break;
                    }
                    // The destination LatLng is rebuilt from the POI's LatLonPoint, and its adCode
                    // is sent as the end area code.
                    startOrderActivity(data.getStringExtra("city"), data.getStringExtra("city_code"),
                            new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()),
                            poiItem.getAdCode(), poiItem.getTitle());
                    break;
                case 1070://设置家的地址
                    // Returned home and company picks are stored through a network request with
                    // type 1 or 2.
                    setAddress(poiItem, data.getStringExtra("city_code"), 1);
                    break;
                case 1080://设置公司的地址
                    setAddress(poiItem, data.getStringExtra("city_code"), 2);
                    break;
            }
        }
    }

    /**
     * 设置回去公司或家的地址
     *
     * @param line TRUE-去公司；FALSE-去家
     */
    private void setGoingTo(boolean line) {
        // All five host start fields must be present: any empty string or a null startLatLng
        // aborts with a toast asking the user to check location permission.
        if (activity.startPoi.isEmpty() ||
                activity.startCityName.isEmpty() ||
                activity.startCityCode.isEmpty() ||
                activity.startCityAreaCode.isEmpty() ||
                activity.startLatLng == null) {
            showToast("暂未获取到您的位置，请检查定位相关权限是否开启后进行下单！");
            return;
        }

        if (line) {
            LoginVerificationBean.UserAddress userAddress = SpHelper.getUserInfo().getUserAddressCompany();
            // A stored address supplies only a city code, coordinates and a name, so the end city
            // name and end area code are sent as empty strings.
            startOrderActivity("", userAddress.getCityCode(), new LatLng(userAddress.getGetOnLat(), userAddress.getGetOnLon()), "", userAddress.getName());
        } else {
            LoginVerificationBean.UserAddress userAddress = SpHelper.getUserInfo().getUserAddressHome();
            startOrderActivity("", userAddress.getCityCode(), new LatLng(userAddress.getGetOnLat(), userAddress.getGetOnLon()), "", userAddress.getName());
        }
    }

    /**
     * 添加地址
     */
    private void setAddress(PoiItem poiItem, String cityCode, final int type) {
        // The loading dialog shown here is hidden in each of the three callbacks, so every outcome
        // closes it.
        showLoadDialog();
        MyRequest.setAddress(getActivity(), cityCode, type, poiItem.getTitle(), poiItem.getLatLonPoint(), new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();

                // The success toast depends only on type (1 home, 2 company); the code and message
                // of the response are not used.
                switch (type) {
                    case 1:
                        showToast("家添加成功");
                        break;
                    case 2:
                        showToast("公司添加成功");
                        break;
                }

            }

            @Override
            public void error(int code, String message) {
                // The error and no-network paths both show the message supplied by the request
                // layer.
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the BindView and OnClick annotations refer to.
        return R.layout.fragment_city;
    }
}

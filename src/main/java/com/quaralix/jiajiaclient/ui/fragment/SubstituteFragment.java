/*
 * Lets a logged-in user pick a start point and a destination, then opens SubstituteOrderActivity
 * with them. onViewClicked checks login on each tap, then either opens SelectAddressActivity for a
 * result (request codes 1050, 1060, 1070, 1080) or starts the order screen. onActivityResult
 * accepts only result code 1120 with non-null data, and by request code it updates the start
 * point, opens the order screen, or saves a home or company address through MyRequest. The start
 * city, codes, coordinates and POI live on the hosting MainActivity, which initView caches, so the
 * fragment must be hosted there before any click or result arrives.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.ui.activity.SelectAddressActivity;
import com.quaralix.jiajiaclient.ui.activity.SubstituteOrderActivity;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

/**
 * Function: 代驾
 */

public class SubstituteFragment extends BaseFragment {


    /**
     * Filled by SubstituteFragment_ViewBinding and set back to null by its unbind, so these views
     * are only usable between those two calls.
     */
    @BindView(R.id.fragment_substitute_underway_lin)
    LinearLayout fragmentSubstituteUnderwayLin;
    @BindView(R.id.fragment_substitute_underway_message)
    TextView fragmentSubstituteUnderwayMessage;
    /**
     * Its text serves as the "start chosen" flag: the end, subscribe, home and company taps stop
     * while it is empty, and its trimmed text is sent as start_city_pio.
     */
    @BindView(R.id.fragment_substitute_start_poi)
    TextView fragmentSubstituteStartPoi;
    @BindView(R.id.fragment_substitute_end_poi)
    TextView fragmentSubstituteEndPoi;
    @BindView(R.id.fragment_substitute_home_site)
    TextView fragmentSubstituteHomeSite;
    @BindView(R.id.fragment_substitute_company_site)
    TextView fragmentSubstituteCompanySite;

    /**
     * Holds the shared start state (startCityName, startCityCode, startCityAreaCode, startLatLng,
     * startPoi) that this fragment reads and updates through getStartPoi.
     */
    private MainActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_substitute;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast throws ClassCastException if any activity other than MainActivity hosts this
        // fragment.
        activity = (MainActivity) getActivity();
    }

    @OnClick({R.id.fragment_substitute_underway_button, R.id.fragment_substitute_subscribe,
            R.id.fragment_substitute_start_Lin, R.id.fragment_substitute_end_Lin,
            R.id.fragment_substitute_home, R.id.fragment_substitute_company})
    public void onViewClicked(View view) {
        // Each branch first sends a user without login to LoginVerificationActivity and returns
        // before any picker or order screen opens.
        switch (view.getId()) {
            case R.id.fragment_substitute_start_Lin:
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {//未登录，去登录界面
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                if (isHaveOrder()) {
                    return;
                }
                // Start picker with data=true under request 1050; onActivityResult either sets the
                // start point or, if the picker reports a home or company shortcut, goes there
                // directly.
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class)
                        .putExtra("city", activity.startCityName)
                        .putExtra("city_code", activity.startCityCode)
                        .putExtra("data", true), 1050);
                break;
            case R.id.fragment_substitute_end_Lin://仅代驾
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {//未登录，去登录界面
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                if (isHaveOrder()) {
                    return;
                }
                // An end point or order needs a start point first; an empty start label shows a
                // toast and stops here.
                if (fragmentSubstituteStartPoi.getText().toString().isEmpty()) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u8d77\u70b9\u4f4d\u7f6e");
                    return;
                }
                // End picker with data=false under request 1060; its result opens the order screen
                // with the picked point as the end.
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class)
                        .putExtra("city", activity.startCityName)
                        .putExtra("city_code", activity.startCityCode)
                        .putExtra("data", false), 1060);
                break;
            case R.id.fragment_substitute_subscribe://仅代驾
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {//未登录，去登录界面
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                if (isHaveOrder()) {
                    return;
                }
                if (fragmentSubstituteStartPoi.getText().toString().isEmpty()) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u8d77\u70b9\u4f4d\u7f6e");
                    return;
                }
                // Books with only a start point: sends type=true and no end_* extras, unlike
                // startOrderActivity, which sends end data and no type.
                startActivity(new Intent(getActivity(), SubstituteOrderActivity.class)
                        .putExtra("type", true)
                        .putExtra("start_city", activity.startCityName)
                        .putExtra("start_city_code", activity.startCityCode)
                        .putExtra("start_lat_lng", activity.startLatLng)
                        .putExtra("start_city_pio_code", activity.startCityAreaCode)
                        .putExtra("start_city_pio", fragmentSubstituteStartPoi.getText().toString().trim()));
                break;
            case R.id.fragment_substitute_underway_button://正在代驾
                // This branch checks the stored access token, where the other branches check the
                // user id.
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken())) {//未登陆，去登陆
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                break;
            case R.id.fragment_substitute_home://仅代驾 是否已添加家地址，没添加，去添加
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {//未登录，去登录界面
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                if (isHaveOrder()) {
                    return;
                }
                if (fragmentSubstituteStartPoi.getText().toString().isEmpty()) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u8d77\u70b9\u4f4d\u7f6e");
                    return;
                }
                // A flag of 0 means no home address is stored, so the user is offered to add one
                // (type 1); any other value orders a trip home at once.
                if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0) {
                    addAddress(1);
                } else {
                    setGoingTo(false);
                }
                break;
            case R.id.fragment_substitute_company://仅代驾 是否已添加公司，没添加，去添加
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {//未登录，去登录界面
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                if (isHaveOrder()) {
                    return;
                }
                if (fragmentSubstituteStartPoi.getText().toString().isEmpty()) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u8d77\u70b9\u4f4d\u7f6e");
                    return;
                }
                // Same rule for the company: 0 offers to add it (type 2), any other value orders a
                // trip there.
                if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0) {
                    addAddress(2);
                } else {
                    setGoingTo(true);
                }
                break;
        }
    }

    /**
     * Type 1 means home and 2 means company; any other value leaves title and message empty, and
     * confirming then starts no picker.
     */
    private void addAddress(final int type) {
        String title = "";
        String message = "";
        switch (type) {
            case 1:
                title = "\u8bbe\u7f6e\u5bb6\u4f4d\u7f6e";
                message = "\u60a8\u8fd8\u6ca1\u6709\u6dfb\u52a0\u60a8\u5bb6\u7684\u4f4d\u7f6e\uff0c\u7acb\u5373\u53bb\u6dfb\u52a0\uff1f";
                break;
            case 2:
                title = "\u8bbe\u7f6e\u516c\u53f8\u4f4d\u7f6e";
                message = "\u60a8\u8fd8\u6ca1\u6709\u6dfb\u52a0\u60a8\u516c\u53f8\u7684\u4f4d\u7f6e\uff0c\u7acb\u5373\u53bb\u6dfb\u52a0\uff1f";
                break;
        }
        showDialogs(title, message, true, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                // Confirm opens the picker with type=true. Home sends data=true under request 1070
                // and company sends data=false under 1080, and onActivityResult uses those codes
                // to know which address to save.
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                intent.putExtra("city", activity.startCityName);
                intent.putExtra("city_code", activity.startCityCode);
                intent.putExtra("type", true);
                switch (type) {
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
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 设置起点地址
     */
    public void setStartSite() {
        // Copies MainActivity's current start POI into the label, so the click checks treat the
        // start as set once it is non-empty.
        fragmentSubstituteStartPoi.setText(activity.startPoi);
    }

    public void setAddress() {
        // A stored flag of 0 puts a "set address" prompt on the label; any other value puts the
        // other text there.
        if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0) {
            fragmentSubstituteCompanySite.setText("\u8bf7\u8bbe\u7f6e\u516c\u53f8\u5730\u5740");
        } else {
            fragmentSubstituteCompanySite.setText("\u4e00\u952e\u56de\u516c\u53f8");
        }
        if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0) {
            fragmentSubstituteHomeSite.setText("\u8bf7\u8bbe\u7f6e\u5bb6\u7684\u5730\u5740");
        } else {
            fragmentSubstituteHomeSite.setText("\u4e00\u952e\u56de\u5bb6");
        }
    }


    /**
     * 判断是否是行程中
     *
     * @return （true：表示有行程）
     */
    private boolean isHaveOrder() {
        //TODO 在行程中不可进行操作
        return false;
    }

    /**
     * 跳转填单
     *
     * @param endCity        终点城市名称
     * @param endCityCode    终点城市code
     * @param endLatLng      终点经纬度
     * @param endCityPioCode 终点城市区域code
     * @param endCityPio     终点位置
     */
    private void startOrderActivity(String endCity,
                                    String endCityCode,
                                    LatLng endLatLng,
                                    String endCityPioCode,
                                    String endCityPio) {
        // Combines MainActivity's start data and the trimmed start label with the given end data.
        // The receiving screen reads all of these under the extra names below.
        startActivity(new Intent(getActivity(), SubstituteOrderActivity.class)
                .putExtra("start_city", activity.startCityName)//起点城市名称
                .putExtra("start_city_code", activity.startCityCode)//起点城市CODE
                .putExtra("start_lat_lng", activity.startLatLng)//起点经纬度
                .putExtra("start_city_pio_code", activity.startCityAreaCode)//起点城市区域code
                .putExtra("start_city_pio", fragmentSubstituteStartPoi.getText().toString().trim())//起点位置
                .putExtra("end_city", endCity)//终点城市名称
                .putExtra("end_city_code", endCityCode)//终点城市code
                .putExtra("end_lat_lng", endLatLng)//终点经纬度
                .putExtra("end_city_pio_code", endCityPioCode)//终点城市区域code
                .putExtra("end_city_pio", endCityPio));//终点位置
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data, or with a result code other than 1120, are ignored; this includes
        // a picker closed with the standard cancel code.
        if (data == null) {
            return;
        }
        if (resultCode != 1120) {
            return;
        }
        // Every path that goes past the shortcut check reads this PoiItem, so the picker has to
        // return it under "data" for those requests.
        PoiItem poiItem = data.getParcelableExtra("data");
        switch (requestCode) {
            case 1050:
                // type=true from the picker means the home or company shortcut was picked;
                // line=true selects company and false selects home, as setGoingTo expects.
                if (data.getBooleanExtra("type", false)) {//回公司或回家
                    setGoingTo(data.getBooleanExtra("line", false));
                    return;
                }
                // Shows the POI title and passes the POI with the returned city name and code to
                // MainActivity, which updates the shared start state.
                fragmentSubstituteStartPoi.setText(poiItem.getTitle());
                activity.getStartPoi(poiItem, data.getStringExtra("city"),
                        data.getStringExtra("city_code"));
                break;
            case 1060:
                if (data.getBooleanExtra("type", false)) {//回公司或回家
                    setGoingTo(data.getBooleanExtra("line", false));
                    return;
                }
                // The end LatLng comes from the POI's LatLonPoint; for example, a point at 39.9,
                // 116.4 becomes new LatLng(39.9, 116.4), and the POI's ad code is sent as
                // end_city_pio_code.
                startOrderActivity(data.getStringExtra("city"),
                        data.getStringExtra("city_code"),
                        new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude()),
                        poiItem.getAdCode(),
                        poiItem.getTitle());
                break;
            case 1070:
                // Request 1070 saves the picked POI as home (type 1) and 1080 saves it as company
                // (type 2), using the city code the picker returned.
                setAddress(poiItem, data.getStringExtra("city_code"), 1);
                break;
            case 1080:
                setAddress(poiItem, data.getStringExtra("city_code"), 2);
                break;
        }
    }

    private void setGoingTo(boolean line) {
        // Any missing part of the start state blocks the order with a toast. The String fields are
        // read with isEmpty(), so each must be non-null when this runs.
        if (activity.startPoi.isEmpty() ||
                activity.startCityName.isEmpty() ||
                activity.startCityCode.isEmpty() ||
                activity.startCityAreaCode.isEmpty() ||
                activity.startLatLng == null) {
            showToast("\u6682\u672a\u83b7\u53d6\u5230\u60a8\u7684\u4f4d\u7f6e\uff0c\u8bf7\u68c0\u67e5\u5b9a\u4f4d\u76f8\u5173\u6743\u9650\u662f\u5426\u5f00\u542f\u540e\u8fdb\u884c\u4e0b\u5355\uff01");
            return;
        }
        if (line) {//回公司
            showToast("\u56de\u516c\u53f8");
            // The stored company address supplies the city code, the coordinates from getGetOnLat
            // and getGetOnLon, and the name; the end city name and area code go out as empty
            // strings.
            LoginVerificationBean.UserAddress companyAddress = SpHelper.getUserInfo().getUserAddressCompany();
            startOrderActivity(
                    "",
                    companyAddress.getCityCode(),
                    new LatLng(companyAddress.getGetOnLat(), companyAddress.getGetOnLon()),
                    "",
                    companyAddress.getName());
        } else {//回家
            showToast("\u56de\u5bb6");
            // The home branch builds its order in the same way from the stored home address.
            LoginVerificationBean.UserAddress homeAddress = SpHelper.getUserInfo().getUserAddressHome();
            startOrderActivity(
                    "",
                    homeAddress.getCityCode(),
                    new LatLng(homeAddress.getGetOnLat(), homeAddress.getGetOnLon()),
                    "",
                    homeAddress.getName());
        }
    }

    private void setAddress(PoiItem poiItem, String cityCode, final int type) {
        // Shows a loading dialog that all three callbacks hide, so it is cleared on success, on
        // error and without a network.
        showLoadDialog();
        MyRequest.setAddress(getActivity(), cityCode, type, poiItem.getTitle(), poiItem.getLatLonPoint(), new RequestCallBack() {
            @Override
            public void response(int responseCode, String msg) {
                // Success only shows a toast by type; this callback updates neither the stored
                // user info nor the home and company labels.
                hideLoading();
                switch (type) {
                    case 1:
                        showToast("\u5bb6\u6dfb\u52a0\u6210\u529f");
                        break;
                    case 2:
                        showToast("\u516c\u53f8\u6dfb\u52a0\u6210\u529f");
                        break;
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                // The error and no-network paths each show the message passed to the callback.
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void noNetwork(int netCode, String networkMsg) {
                hideLoading();
                showToast(networkMsg);
            }
        });
    }

}

/*
 * Lets the user pick an origin and a destination for an intercity trip, then opens the order
 * confirmation screen with both ends. A click on the origin or destination row sends a user with
 * no stored id to login; otherwise it starts an address or city picker for a result.
 * onActivityResult reads the picked PoiItem or a saved home/company choice, and either updates the
 * origin or calls startOrderActivity. The start city, code, area code, coordinates and POI text
 * live on the host MainActivity, so the fragment must be attached to a MainActivity.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.ui.activity.IntercityAffirmActivity;
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.ui.activity.SelectAddressActivity;
import com.quaralix.jiajiaclient.ui.activity.SelectCityActivity;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.lihang.ShadowLayout;

public class IntercityFragment extends BaseFragment {
    @BindView(R.id.fragment_intercity_shadow_under_way_order)
    ShadowLayout fragmentIntercityShadowUnderWayOrder;
    @BindView(R.id.fragment_intercity_tv_site_origin)
    TextView fragmentIntercityTvSiteOrigin;
    @BindView(R.id.fragment_intercity_tv_site_terminus)
    TextView fragmentIntercityTvSiteTerminus;
    /**
     * Set once in initView. Every click and result handler reads the shared start-location fields
     * through it, so none of them may run before initView; the cast throws ClassCastException
     * under any other host.
     */
    private MainActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intercity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.fragment_intercity_text_under_way_order,
            R.id.fragment_intercity_lin_site_origin, R.id.fragment_intercity_lin_site_terminus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Origin row: the address picker gets the current start city and code with "data"
            // true, and answers under request code 1000.
            case R.id.fragment_intercity_lin_site_origin:
                //出发地
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class)
                        .putExtra("city", activity.startCityName)
                        .putExtra("city_code", activity.startCityCode)
                        .putExtra("data", true), 1000);
                break;
            // Destination row: besides the login check, a toast refuses when the host reports
            // intercity service off for the start city. The city picker gets "type" true and
            // "data" false, and answers under request code 1100.
            case R.id.fragment_intercity_lin_site_terminus:
                //目的地
                if (StringUtil.isEmpty(SpHelper.getUserInfo().getId())) {
                    startActivity(new Intent(getActivity(), LoginVerificationActivity.class));
                    return;
                }
                if (!activity.isIntercityOpen) {
                    showToast(String.format("%s暂未开通城际，敬请期待", StringUtil.getString(activity.startCityName)));
                    return;
                }
                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class)
                        .putExtra("city", activity.startCityName)
                        .putExtra("city_code", activity.startCityCode)
                        .putExtra("type", true)
                        .putExtra("data", false), 1100);
                break;
        }
    }

    /**
     * Shows the host's current start POI text as the origin. startOrderActivity later reads the
     * origin back from this label.
     */
    public void setStartSite() {
        fragmentIntercityTvSiteOrigin.setText(activity.startPoi);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning an Intent ends here, leaving origin and destination
        // unchanged.
        if (data == null) {
            return;
        }
        // Only result code 1120 is acted on. When the "type" extra is true the pick is a saved
        // address, and "line" selects company (true) or home (false) through setGoingTo; the
        // PoiItem is not read in that case.
        if (resultCode == 1120) {
            PoiItem poiItem = data.getParcelableExtra("data");
            if (requestCode == 1000) {
                final boolean type = data.getBooleanExtra("type", false);
                if (type) {
                    final boolean line = data.getBooleanExtra("line", false);
                    setGoingTo(line);
                } else {
                    // Origin picked from the list: its title becomes the label, and the POI with
                    // its city and code goes to the host to update the shared start fields.
                    fragmentIntercityTvSiteOrigin.setText(poiItem.getTitle());
                    activity.getStartPoi(poiItem, data.getStringExtra("city"),
                            data.getStringExtra("city_code"));
                }
            } else if (requestCode == 1100) {
                final boolean type = data.getBooleanExtra("type", false);
                if (type) {
                    final boolean line = data.getBooleanExtra("line", false);
                    setGoingTo(line);
                } else {
                    // A destination picked from the list goes straight to confirmation, with the
                    // POI's LatLonPoint converted to a map LatLng.
                    startOrderActivity(data.getStringExtra("city"),
                            data.getStringExtra("city_code"),
                            new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude()),
                            poiItem.getAdCode(),
                            poiItem.getTitle());
                }
            }
        }
    }

    /**
     * 是否有进行中订单
     */
    public void setIsOrder() {
        // A stored flag of 0 hides the in-progress order card; any other value shows it.
        if (SpHelper.getUserInfo().getIsOrderIntercity() == 0) {
            fragmentIntercityShadowUnderWayOrder.setVisibility(View.GONE);
        } else {
            fragmentIntercityShadowUnderWayOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Orders to the saved company address when line is true, otherwise to the saved home address.
     * End city name and end area code go out as empty strings, because only the saved city code,
     * boarding coordinates and name are used.
     */
    private void setGoingTo(boolean line) {
        // Any empty start field or a null start LatLng means the location is not ready. The user
        // gets a toast to check location permissions, and nothing is opened.
        if (activity.startPoi.isEmpty()
                || activity.startCityName.isEmpty()
                || activity.startCityCode.isEmpty()
                || activity.startCityAreaCode.isEmpty()
                || activity.startLatLng == null) {
            showToast("暂未获取到您的位置，请检查定位相关权限是否开启后进行下单！");
            return;
        }
        if (line) {
            LoginVerificationBean.UserAddress company
                    = SpHelper.getUserInfo().getUserAddressCompany();
            startOrderActivity("",
                    company.getCityCode(),
                    new LatLng(company.getGetOnLat(),
                            company.getGetOnLon()),
                    "",
                    company.getName());
        } else {
            LoginVerificationBean.UserAddress home
                    = SpHelper.getUserInfo().getUserAddressHome();
            startOrderActivity("", home.getCityCode(),
                    new LatLng(home.getGetOnLat(), home.getGetOnLon()),
                    "", home.getName());
        }
    }

    private void startOrderActivity(String endCity, String endCityCode,
                                    LatLng endLatLng, String endCityPioCode, String endCityPio) {
        // The start POI name comes from the trimmed origin label, not from the host's startPoi, so
        // a title set in onActivityResult is what gets sent. The other start values come from the
        // host.
        startActivity(new Intent(getActivity(), IntercityAffirmActivity.class)
                .putExtra("start_city", activity.startCityName)
                .putExtra("start_city_code", activity.startCityCode)
                .putExtra("start_lat_lng", activity.startLatLng)
                .putExtra("start_city_pio_code", activity.startCityAreaCode)
                .putExtra("start_city_pio", fragmentIntercityTvSiteOrigin.getText().toString().trim())
                .putExtra("end_city", endCity)
                .putExtra("end_city_code", endCityCode)
                .putExtra("end_lat_lng", endLatLng)
                .putExtra("end_city_pio_code", endCityPioCode)
                .putExtra("end_city_pio", endCityPio));
    }
}

/*
 * Lets the user set a home or company address, saves it to the server, and mirrors it in the
 * cached user info. Tapping a row opens SelectAddressActivity for a result, with request code 1080
 * for home and 1090 for company. A result with code 1120 carries the chosen PoiItem and a city
 * code, and setAddress sends them through MyRequest.setAddress. On success the
 * LoginVerificationBean cached by SpHelper is updated, and setShowAddress re-reads that cache to
 * refresh both labels, so the labels show what SpHelper holds rather than the server reply.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

public class CommonAddressActivity extends BaseActivity {
    @BindView(R.id.common_address_home_site)
    TextView commonAddressHomeSite;
    @BindView(R.id.common_address_company_site)
    TextView commonAddressCompanySite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_address;
    }

    @Override
    protected void initView() {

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
    protected void initData() {
        // The labels are filled from cached user info at start, before any network call is made.
        setShowAddress();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @OnClick({R.id.common_address_home, R.id.common_address_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_address_home://家
                // The city and city_code extras are passed through from this activity's own
                // intent, with StringUtil.getString applied to each one because it may be absent.
                // Both rows send type true, and only the data flag (true here) tells the picker
                // which slot is being set.
                startActivityForResult(
                        new Intent(this, SelectAddressActivity.class)
                                .putExtra("city", StringUtil.getString(getIntent().getStringExtra("city")))
                                .putExtra("city_code", StringUtil.getString(getIntent().getStringExtra("city_code")))
                                .putExtra("type", true)
                                .putExtra("data", true)
                        , 1080);
                break;
            case R.id.common_address_company://公司
                // The extras are the same as for the home row except that data is false. Request
                // code 1090 sends the result to the company slot.
                startActivityForResult(
                        new Intent(this, SelectAddressActivity.class)
                                .putExtra("city", StringUtil.getString(getIntent().getStringExtra("city")))
                                .putExtra("city_code", StringUtil.getString(getIntent().getStringExtra("city_code")))
                                .putExtra("type", true)
                                .putExtra("data", false)
                        , 1090);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1120 is handled, and any other code, cancel included, is ignored. For
        // 1120, data is used without a null check, so it must carry a PoiItem under "data".
        if (resultCode == 1120) {
            PoiItem item = data.getParcelableExtra("data");
            if (requestCode == 1080) {
                // Request 1080 maps to address type 1 and request 1090 to type 2. Both the server
                // call and the cache update switch on this number.
                setAddress(item, data.getStringExtra("city_code"), 1);
            } else if (requestCode == 1090) {
                setAddress(item, data.getStringExtra("city_code"), 2);
            }
        }
    }

    /**
     * Sends the place's title and LatLonPoint with the city code. item, cityCode and type are
     * final because the callback reads them after the request completes.
     */
    private void setAddress(final PoiItem item, final String cityCode,final int type) {
        showLoadDialog();
        MyRequest.setAddress(this, cityCode, type, item.getTitle(), item.getLatLonPoint(),new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();
                // The cached bean is changed in place: the flag is set to 1, the nested address
                // fields are overwritten, and the bean is written back. This needs the nested home
                // or company object to already exist in the cache.
                LoginVerificationBean bean=SpHelper.getUserInfo();
                // A type other than 1 or 2 changes no cached data, but the labels are still
                // refreshed below.
                switch (type){
                    case 1:
                        showToast("家添加成功");
                        bean.setIsSetUserAddressHome(1);
                        bean.getUserAddressHome().setCityCode(cityCode);
                        bean.getUserAddressHome().setGetOnLat(item.getLatLonPoint().getLatitude());
                        bean.getUserAddressHome().setGetOnLon(item.getLatLonPoint().getLongitude());
                        bean.getUserAddressHome().setName(item.getTitle());
                        SpHelper.setUserInfo(bean);
                        break;
                    case 2:
                        showToast("公司添加成功");
                        bean.setIsSetUserAddressCompany(1);
                        bean.getUserAddressCompany().setCityCode(cityCode);
                        bean.getUserAddressCompany().setGetOnLat(item.getLatLonPoint().getLatitude());
                        bean.getUserAddressCompany().setGetOnLon(item.getLatLonPoint().getLongitude());
                        bean.getUserAddressCompany().setName(item.getTitle());
                        SpHelper.setUserInfo(bean);
                        break;
                }
                // Redraws both labels from the cache that was just written.
                setShowAddress();
            }

            @Override
            public void error(int code, String message) {
                // On failure the cache is left unchanged, and the user only sees the message.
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

    /**
     * Each label shows a prompt while its flag is 0 and the saved name for any other value. The
     * cached user info is fetched again for every read.
     */
    public void setShowAddress() {
        if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0) {
            commonAddressCompanySite.setText("请设置公司地址");
        } else {
            commonAddressCompanySite.setText(SpHelper.getUserInfo().getUserAddressCompany().getName());
        }
        if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0) {
            commonAddressHomeSite.setText("请设置家的地址");
        } else {
            commonAddressHomeSite.setText(SpHelper.getUserInfo().getUserAddressHome().getName());
        }
    }
}

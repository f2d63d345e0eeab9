/*
 * Lets the user choose a starting place by typing into a search view. Each text change requests
 * AMap input tips for the current city, the results are shown in a list, and the tapped tip is
 * returned with the city code as RESULT_OK. The city name and code come from the intent extras
 * "name" and "code". If either is empty, the activity asks for location permission and runs a
 * one-shot location fix, whose callback fills in the city, the code and the label. mQueryText
 * holds the latest text so that responses for older text are dropped. The location client is
 * destroyed in onDestroy.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InputTipsAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.util.GPSSettingsUtil;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.List;

public class OriginActivity extends BaseActivity implements
        SearchView.OnQueryTextListener,
        Inputtips.InputtipsListener,
        AdapterView.OnItemClickListener {
    @BindView(R.id.origin_city)
    TextView originCity;
    @BindView(R.id.origin_searchView)
    SearchView originSearchView;
    @BindView(R.id.origin_rec)
    ListView originRec;

    private InputTipsAdapter inputTipsAdapter;
    /**
     * Passed as the city of every tip query. It keeps the value from the extras until a successful
     * location fix replaces it.
     */
    private String cityName;
    private String TAG = "TAG";
    /**
     * Last list delivered with a success code. onItemClick indexes into it by the row position, so
     * it has to match what the adapter shows.
     */
    private List<Tip> mCurrentTipList;
    private String cityCode;
    /**
     * At most one client is alive at a time; getGPSCity destroys the old one before creating
     * another.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Most recent search text, compared against each tip response so that only the response for
     * the current text is shown.
     */
    private String mQueryText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_origin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        inputTipsAdapter = new InputTipsAdapter(getApplicationContext());
        originRec.setAdapter(inputTipsAdapter);
        cityName = StringUtil.getString(getIntent().getStringExtra("name"));
        cityCode = StringUtil.getString(getIntent().getStringExtra("code"));
        // Both the name and the code must be non-empty to skip locating. Otherwise permission is
        // requested with code 1000, the same code that onRequestPermissionsResult forwards.
        if (!StringUtil.isEmpty(cityName)
                && !StringUtil.isEmpty(cityCode)) {
            originCity.setText(cityName);
        } else PermissionManager.getInstance().get(this)
                .requestCodes(1000)
                .requestPermissions(PermissionManager.permissions1, PermissionManager.permissionTips1)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        // noM and granted both start locating. denied only shows a toast, which
                        // leaves the city as the extras gave it.
                        initGPSLocation();
                    }

                    @Override
                    public void granted() {
                        initGPSLocation();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启定位权限");
                    }
                });
        // The search view and item clicks are set up on both branches, so searching can start
        // before any location fix arrives.
        initSearchView();
        originRec.setOnItemClickListener(this);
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

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.origin_cancle)
    public void onClick(View view) {
        if (view.getId() == R.id.origin_cancle) {
            finish();
        }
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    //开始定位
    public void initGPSLocation() {
        // When GPS is off, GPSSettingsUtil shows its dialog and no location request starts from
        // this call.
        if (GPSSettingsUtil.checkGPSIsOpen(this)) {
            getGPSCity();
        } else {
            GPSSettingsUtil.ShowAlertDialog(this);
        }
    }

    public void getGPSCity() {
        // A new client is created on each call after the previous one is destroyed. Once-location
        // mode means it reports a single fix.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        //设置定位模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        locationClientOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        locationClientOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationClientOption.setMockEnable(false);
        mLocationClient.setLocationOption(locationClientOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Destroying the client here stops a fix that is still pending from calling the listener
        // after the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Assigned when the activity is constructed, so it is already set when getGPSCity attaches it
     * to a new client.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    Log.i(TAG, "当前定位结果来源-----" + location.getLocationType());    //获取当前定位结果来源，如网络定位结果，详见定位类型表
                    Log.i(TAG, "纬度 ----------------" + location.getLatitude());    //获取纬度
                    Log.i(TAG, "经度-----------------" + location.getLongitude());    //获取经度
                    Log.i(TAG, "精度信息-------------" + location.getAccuracy());      //获取精度信息
                    Log.i(TAG, "地址-----------------" + location.getAddress());    //地址，如果option中设置isNeedAddress为false，则没有此结果
                    Log.i(TAG, "国家信息-------------" + location.getCountry());      //国家信息
                    Log.i(TAG, "省信息---------------" + location.getProvince());      //省信息
                    Log.i(TAG, "城市信息-------------" + location.getCity());    //城市信息
                    Log.i(TAG, "城区信息-------------" + location.getDistrict());     //城区信息
                    Log.i(TAG, "街道信息-------------" + location.getStreet());   //街道信息
                    Log.i(TAG, "街道门牌号信息-------" + location.getStreetNum());   //街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + location.getCityCode());   //城市编码
                    Log.i(TAG, "地区编码-------------" + location.getAdCode());    //地区编码
                    Log.i(TAG, "当前定位点的信息-----" + location.getAoiName());//获取当前定位点的AOI信息

                    // These values overwrite the ones from the extras, so tip queries made after
                    // this point search the located city, and its code is the one returned on
                    // selection.
                    cityName = location.getCity();
                    cityCode = location.getCityCode();
                    originCity.setText(cityName);
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        }
    };

    private void initSearchView() {
        originSearchView.setOnQueryTextListener(this);
        originSearchView.setIconified(true);
        // Expanding the action view opens the text field right away, so the user can type without
        // tapping the icon first.
        originSearchView.onActionViewExpanded();
        originSearchView.setIconifiedByDefault(true);
        originSearchView.setSubmitButtonEnabled(false);
        //1.获取到TextView的id
        int textViewID = originSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        //2.获取到TextView的控件
        TextView mTextView = (TextView) originSearchView.findViewById(textViewID);
        //3.设置文字大小
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; tips are driven only
        // by text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every non-empty change starts a new asynchronous request, and results arrive in
        // onGetInputtips only while the text they were requested for is still current.
        mQueryText = newText;
        if (!TextUtils.isEmpty(newText)) {
            // The text is captured per request. Example: if the user types "a" and then "ab", a
            // response for "a" that arrives after the change fails the equals check and is
            // dropped.
            final String keyword = newText;
            InputtipsQuery inputquery = new InputtipsQuery(newText, cityName); //(String keyWord, String city)
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    if (keyword.equals(mQueryText)) {
                        OriginActivity.this.onGetInputtips(tipList, rCode);
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
        } else {
            // Clearing text empties the stored list and refreshes the adapter, so no stale tips
            // stay visible.
            if (inputTipsAdapter != null && mCurrentTipList != null) {
                mCurrentTipList.clear();
                inputTipsAdapter.notifyDataSetChanged();
            }
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any code other than success is shown raw in a toast and the previous list is kept.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            mCurrentTipList = tipList;
            if (inputTipsAdapter != null) {
                inputTipsAdapter.setListTipData(tipList);
            }
        } else Toast.makeText(this, "错误码 :" + rCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCurrentTipList != null) {
            // The row position maps straight to mCurrentTipList, the list last passed to the
            // adapter.
            Tip tip = mCurrentTipList.get(position);
            // A tip with no coordinates cannot serve as a starting point, so the user is asked to
            // pick a specific place and the activity stays open.
            if (tip.getPoint() == null) showToast("请选择详细地点");
            else {
                Intent intent = new Intent();
                // The caller receives the chosen tip under "tip" and the city code under
                // "cityCode", the code being from the extras or from the location fix.
                intent.putExtra("tip", tip);
                intent.putExtra("cityCode", cityCode);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards with the fixed code 1000 that initView used when it asked for location
        // permission.
        PermissionManager.getInstance().onRequestPermissionsResult(this,
                1000, permissions, grantResults);
    }
}

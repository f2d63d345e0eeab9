/*
 * Lets the user search for a place inside a city and return the chosen point to the caller, or use
 * the home and company shortcuts to return or set those saved addresses. The intent extras set the
 * mode. With "type" true the screen only picks a home or company address and hides the shortcut
 * row. Otherwise it picks a boarding or drop-off point and shows that row. Each edit of the input
 * starts an asynchronous place search, and a sequence counter lets only the newest reply fill the
 * list. Setting a missing home or company address opens this same screen in setup mode, sends the
 * pick to the server, then updates the cached user info and the shortcut labels.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.SelectAddressAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.select_address_city)
    TextView selectAddressCity;
    @BindView(R.id.select_address_input)
    EditText selectAddressInput;
    @BindView(R.id.select_address_type_lin)
    LinearLayout selectAddressTypeLin;
    @BindView(R.id.select_address_home_text)
    TextView selectAddressHomeText;
    @BindView(R.id.select_address_company_text)
    TextView selectAddressCompanyText;
    @BindView(R.id.select_address_recycler)
    RecyclerView selectAddressRecycler;
    @BindView(R.id.select_address_null)
    TextView selectAddressNull;

    private SelectAddressAdapter selectAddressAdapter;
    /**
     * Both are read from the starting intent through StringUtil.getString and replaced when a city
     * comes back from the city screen. cityName also limits every search and has isEmpty called on
     * it directly.
     */
    private String cityName, cityCode; // 城市名、城市编码

    // 搜索
    private List<PoiItem> mCurrentTipList = new ArrayList<>();
    /**
     * Raised by one before each search starts, and each reply compares it with the value it
     * captured. Example: typing "a" then "ab" starts searches 1 and 2, so a reply for search 1
     * that arrives after search 2 began is discarded.
     */
    private int mSearchSeq; // 最近一次搜索的序号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        // The extras are read once here. "type" chooses between setup mode and trip mode, and
        // "data" then chooses which of that mode's two hints is shown.
        cityName = StringUtil.getString(getIntent().getStringExtra("city"));
        cityCode = StringUtil.getString(getIntent().getStringExtra("city_code"));
        if (getIntent().getBooleanExtra("type", false)) {
            selectAddressTypeLin.setVisibility(View.GONE);
            if (getIntent().getBooleanExtra("data", false))
                selectAddressInput.setHint("请输入家的地址");
            else
                selectAddressInput.setHint("请输入公司地址");
        } else {
            if (getIntent().getBooleanExtra("data", false))
                selectAddressInput.setHint("您在哪上车");
            else
                selectAddressInput.setHint("您在哪下车");
            selectAddressTypeLin.setVisibility(View.VISIBLE);
            // The labels only matter while the row is visible, so they are filled in only in trip
            // mode. setAddress refreshes them again after a save.
            setShowAddress();
        }
        // initListener attaches the item listener to this adapter, so it must exist before that
        // runs.
        selectAddressAdapter = new SelectAddressAdapter(this);
        selectAddressRecycler.setAdapter(selectAddressAdapter);
    }

    @Override
    protected void initData() {
        // With no city passed in, the label shows a no-location text. The first search then uses
        // an empty keyword, whose reply is dropped, so the empty-list text appears.
        selectAddressCity.setText(cityName.isEmpty() ? "暂无定位" : cityName);
        // Using the city name as the keyword gives an initial list of places for that city before
        // the user types.
        poiSearch(cityName, cityName);
        showSoftInput();
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initListener() {
        selectAddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field falls back to the city-name search, so the list returns to
                // the initial suggestions instead of staying on the last query.
                if (!TextUtils.isEmpty(s.toString()))
                    poiSearch(s.toString(), cityName);
                else {
                    poiSearch(cityName, cityName);
                }
            }
        });
        selectAddressAdapter.setOnItemClickListener(new SelectAddressAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(PoiItem data, int position) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                // When no city was known, the chosen place's own city name is returned instead.
                // The city code is returned as stored, without that fallback.
                if (StringUtil.getString(cityName).isEmpty())
                    intent.putExtra("city", data.getCityName());
                else
                    intent.putExtra("city", StringUtil.getString(cityName));
                intent.putExtra("city_code", StringUtil.getString(cityCode));
                // 1120 is also the code this class's onActivityResult checks when this screen was
                // opened for a home or company pick.
                setResult(1120, intent);
                finish();
            }
        });
    }

    private void poiSearch(final String keyWord, String city) {
        Log.e("poiSearch: ", keyWord);
        Log.e("poiSearch: ", city);
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);//keyWord表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.requireSubPois(true);
        // setCityLimit keeps results inside the given city, "all" asks for the detailed POI
        // fields, and sub-POIs are included.
        query.setCityLimit(true);
        query.setExtensions("all");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        try {
            // The counter is raised before the PoiSearch is built. A search whose setup throws
            // still makes replies from earlier searches stale.
            final int seq = ++mSearchSeq;
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Replies from searches started before the latest one are ignored.
                    if (seq != mSearchSeq) return;
                    // Results for an empty keyword or a failed search are dropped, so the
                    // empty-list text shows. Otherwise the field is replaced by the list from the result.
                    if (keyWord.isEmpty() || poiResult == null) {
                        mCurrentTipList.clear();
                    } else {
                        mCurrentTipList = poiResult.getPois();
                    }
                    selectAddressAdapter.setNewData(mCurrentTipList, keyWord);
                    if (mCurrentTipList.size() == 0) {
                        selectAddressNull.setVisibility(View.VISIBLE);
                    } else {
                        selectAddressNull.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // This call returns at once. The list and the empty text change only when the listener
            // above runs.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A failed setup is only logged, so the previous list stays on screen.
            e.printStackTrace();
        }
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * 延迟弹出软键盘
     */
    private void showSoftInput() {
        // The field takes focus first so that the delayed request has a focused view to open the
        // keyboard for.
        selectAddressInput.setFocusable(true);
        selectAddressInput.setFocusableInTouchMode(true);
        selectAddressInput.requestFocus();
        // 设置Timer定时时间
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's own thread about 200 ms after scheduling, once the screen
                // has had time to lay out.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(selectAddressInput, 0);
            }
        }, 200);
    }

    @OnClick({R.id.select_address_city_lin, R.id.select_address_cancel, R.id.select_address_home, R.id.select_address_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address_city_lin: // 选择城市
                // With "is_city" set, tapping the city only closes this screen. Otherwise the city
                // picker opens with the current city and replies under request code 1020.
                if (getIntent().getBooleanExtra("is_city", false))
                    finish();
                else
                    startActivityForResult(new Intent(this, SelectCityActivity.class)
                            .putExtra("city", cityName)
                            .putExtra("city_code", cityCode)
                            .putExtra("is_address", true), 1020);
                break;
            case R.id.select_address_cancel: // 取消
                finish();
                break;
            case R.id.select_address_home: // 家
                // A zero flag in the cached user info means no home address is saved, so the user
                // is asked to set one. Otherwise the screen finishes with 1120, "type" true and
                // "line" false. The company case sends "line" true.
                if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0)
                    addAddress(1);
                else {
                    Intent intent = new Intent();
                    intent.putExtra("type", true);
                    intent.putExtra("line", false);
                    setResult(1120, intent);
                    finish();
                }
                break;
            case R.id.select_address_company: // 公司
                if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0)
                    addAddress(2);
                else {
                    Intent intent = new Intent();
                    intent.putExtra("type", true);
                    intent.putExtra("line", true);
                    setResult(1120, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Offers to set a missing home (type 1) or company (type 2) address. On confirm, this activity
     * opens itself in setup mode, with "data" true for home and false for company, under request
     * 1070 or 1080. onActivityResult saves the result. Any other type leaves the title and message
     * empty.
     */
    private void addAddress(int type) {
        String title = "", msg = "";
        switch (type){
            case 1:
                title = "设置家位置";
                msg = "您还没有添加您的家，立即去添加？";
                break;
            case 2:
                title = "设置公司位置";
                msg = "您还没有添加您的公司家，立即去添加？";
                break;
        }
        showDialogs(title, msg, true, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(SelectAddressActivity.this, SelectAddressActivity.class);
                        intent.putExtra("city", cityName);
                        intent.putExtra("city_code", cityCode);
                        intent.putExtra("type", true);
                        switch (type) {
                            case 1: // 家
                                intent.putExtra("data", true);
                                startActivityForResult(intent, 1070);
                                break;
                            case 2: // 公司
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city result counts only with a non-null intent and result 1060. It replaces both city
        // fields and restarts the search for the new city.
        if (data != null && requestCode == 1020) { // 选择城市
            if (resultCode == 1060) {
                cityName = StringUtil.getString(data.getStringExtra("city"));
                cityCode = StringUtil.getString(data.getStringExtra("city_code"));
                selectAddressCity.setText(cityName);
                poiSearch(cityName, cityName);
            }
        }
        // In setup mode the nested screen can only finish through an item click. Its 1120 intent
        // therefore holds the chosen PoiItem under "data" and the city code.
        if (resultCode == 1120) {
            switch (requestCode) {
                case 1070: // 选择家
                    // Example: confirming the home dialog starts request 1070, the user picks a
                    // place, and this case saves it as type 1.
                    setAddress((PoiItem) data.getParcelableExtra("data"), data.getStringExtra("city_code"), 1);
                    break;
                case 1080: // 选择公司
                    setAddress((PoiItem) data.getParcelableExtra("data"), data.getStringExtra("city_code"),2);
                    break;
            }
        }
    }

    /**
     * The cityCode parameter is the one returned by the nested screen, not this screen's field. In
     * the response callback the cached user info mirrors the pick. The flag becomes 1 and the
     * saved address takes the city code, latitude, longitude and title. The info is then written
     * back and the labels switch to the one-tap text.
     */
    private void setAddress(PoiItem poiItem, String cityCode, int type) {
        showLoadDialog();
        MyRequest.setAddress(this, cityCode, type, poiItem.getTitle(), poiItem.getLatLonPoint(), new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                LoginVerificationBean info = SpHelper.getUserInfo();
                switch (type) {
                    case 1:
                        showToast("家添加成功");
                        info.setIsSetUserAddressHome(1);
                        info.getUserAddressHome().setCityCode(cityCode);
                        info.getUserAddressHome().setGetOnLat(poiItem.getLatLonPoint().getLatitude());
                        info.getUserAddressHome().setGetOnLon(poiItem.getLatLonPoint().getLongitude());
                        info.getUserAddressHome().setName(poiItem.getTitle());
                        SpHelper.setUserInfo(info);
                        break;
                    case 2:
                        showToast("公司添加成功");
                        info.setIsSetUserAddressCompany(1);
                        info.getUserAddressCompany().setCityCode(cityCode);
                        info.getUserAddressCompany().setGetOnLat(poiItem.getLatLonPoint().getLatitude());
                        info.getUserAddressCompany().setGetOnLon(poiItem.getLatLonPoint().getLongitude());
                        info.getUserAddressCompany().setName(poiItem.getTitle());
                        SpHelper.setUserInfo(info);
                        break;
                }
                setShowAddress();
            }

            @Override
            public void error(int code, String msg) {
                // Both failure callbacks close the loading dialog and show the message. The cached
                // info and the labels stay unchanged.
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Each label reads the cached user info, so it reflects whatever setAddress last stored. A
     * flag of 0 shows a prompt to set the address, and any other value shows the one-tap text.
     */
    public void setShowAddress() {// 设置文字
        if (SpHelper.getUserInfo().getIsSetUserAddressCompany() == 0)
            selectAddressCompanyText.setText("请设置公司地址");
        else
            selectAddressCompanyText.setText("一键回公司");
        if (SpHelper.getUserInfo().getIsSetUserAddressHome() == 0)
            selectAddressHomeText.setText("请设置家的地址");
        else
            selectAddressHomeText.setText("一键回家");
    }
}

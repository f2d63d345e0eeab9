/*
 * Lets the user pick a city from a server-provided list grouped by letter. The user can scroll the
 * grouped list, jump to a letter with the side bar, or type a name and search. getCityList fills
 * cityBeans once, optionally putting a hot-city group in front, and both the letter bar and the
 * grouped list are fed from it. searchCity filters that same data into a second list. A chosen
 * city is either returned to the caller at once with result code 1060, or passed to
 * SelectAddressActivity, whose 1120 result is relayed back before this screen closes.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.SelectCityAdapter;
import com.quaralix.jiajiaclient.adapter.SelectCityResultAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.SelectCityBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.city.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.select_city_input)
    EditText selectCityInput;
    @BindView(R.id.select_city_all_city_list)
    ListView selectCityAllCityList;
    @BindView(R.id.select_city_letter_tv)
    TextView selectCityLetterTv;
    @BindView(R.id.select_city_result_city_list)
    ListView selectCityResultCityList;
    @BindView(R.id.select_city_letter_overlay)
    TextView selectCityLetterOverlay;
    @BindView(R.id.select_city_letter_bar)
    SideLetterBar selectCityLetterBar;
    @BindView(R.id.select_city_result_null)
    TextView selectCityResultNull;
    private SelectCityAdapter selectCityAdapter;
    private SelectCityResultAdapter selectCityResultAdapter;
    /**
     * Read once from the "is_address" extra in initView; every city click handler branches on it.
     */
    private boolean isAddress;//true直接返回所选城市  false进入地址选择
    /**
     * Replaced by the parsed response in getCityList, after which index 0 holds the hot-city group
     * whenever getHotCityCount is above zero; the scroll listener and searchCity both read group
     * positions from it.
     */
    private SelectCityBean cityBeans = new SelectCityBean();
    /**
     * Match list for the current search: it is cleared at the start of each searchCity and handed
     * to the result adapter, so it only ever holds the latest query's cities.
     */
    private List<SelectCityBean.CityList> SequenceBeans = new ArrayList<>();
    private boolean type;//是否按传入的城市编码查询城市列表
    /**
     * Taken from the "city_code" and "city" extras; the code is sent with the city-list request
     * only when type is true.
     */
    private String mCityCode, mCityName;

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        // All extras are read before the adapters are built, so the click handlers and getCityList
        // see their final values.
        isAddress = getIntent().getBooleanExtra("is_address", false);
        type = getIntent().getBooleanExtra("type", false);
        mCityCode = StringUtil.getString(getIntent().getStringExtra("city_code"));
        mCityName = StringUtil.getString(getIntent().getStringExtra("city"));
        selectCityAdapter = new SelectCityAdapter(this);
        selectCityAllCityList.setAdapter(selectCityAdapter);
        selectCityLetterBar.setOverlay(selectCityLetterOverlay);

        // The result list has its own adapter, so search results never overwrite the grouped data
        // held by selectCityAdapter.
        selectCityResultAdapter = new SelectCityResultAdapter(this);
        selectCityResultCityList.setAdapter(selectCityResultAdapter);
    }

    @Override
    protected void initData() {
        // The request is asynchronous; until its response arrives, the grouped list and the letter
        // bar have no data.
        getCityList();
    }

    @Override
    protected void initListener() {

        // Relies on initView having created the adapters. Hot-city and ordinary city clicks are
        // handled the same way. With isAddress, the name and code go straight back to the caller
        // under result code 1060. Otherwise SelectAddressActivity is opened for that city with
        // request code 1060, and its answer arrives in onActivityResult.
        selectCityAdapter.setOnCityClickListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onHotCityClickListener(String cityName, String cityCode) {
                if (isAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("city", cityName);
                    intent.putExtra("city_code", cityCode);
                    setResult(1060, intent);
                    finish();
                } else
                    startActivityForResult(new Intent(SelectCityActivity.this, SelectAddressActivity.class)
                            .putExtra("city", cityName)
                            .putExtra("city_code", cityCode)
                            .putExtra("is_city", true)
                            .putExtra("data", false), 1060);
            }

            @Override
            public void onAllCityClickListener(String cityName, String cityCode) {
                if (isAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("city", cityName);
                    intent.putExtra("city_code", cityCode);
                    setResult(1060, intent);
                    finish();
                } else
                    startActivityForResult(new Intent(SelectCityActivity.this, SelectAddressActivity.class)
                            .putExtra("city", cityName)
                            .putExtra("city_code", cityCode)
                            .putExtra("is_city", true)
                            .putExtra("data", false), 1060);
            }
        });

        // Search result clicks follow the same two paths as clicks in the grouped list.
        selectCityResultAdapter.setOnCityClickListener(new SelectCityResultAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, String cityCode) {
                if (isAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("city", cityName);
                    intent.putExtra("city_code", cityCode);
                    setResult(1060, intent);
                    finish();
                } else
                    startActivityForResult(new Intent(SelectCityActivity.this, SelectAddressActivity.class)
                            .putExtra("city", cityName)
                            .putExtra("city_code", cityCode)
                            .putExtra("is_city", true)
                            .putExtra("data", false), 1060);

            }
        });

        selectCityLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Moves the grouped list to the row the adapter reports for the chosen letter; the
                // -2 pixel offset puts that row slightly above the list's top edge.
                int position = selectCityAdapter.getLetterPosition(letter);
                selectCityAllCityList.setSelectionFromTop(position, -2);
            }
        });

        selectCityAllCityList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Guards the lookup below while no groups are loaded.
                if (cityBeans.getOpenCityList().size() == 0) {
                    return;
                }
                // Uses the first visible row position as an index into the group list, so the
                // pinned label shows that group's letter; for example, a first visible position of
                // 2 shows the letter of the third group.
                selectCityLetterTv.setText(cityBeans.getOpenCityList().get(selectCityAllCityList.getFirstVisiblePosition()).getLetter());
            }
        });

        selectCityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the input brings back the grouped list and the letter bar; non-empty
                // edits change nothing until a search is run.
                if (editable.toString().isEmpty())
                    showCityUi(1);
            }
        });

        selectCityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An unspecified action is treated the same as the search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (selectCityInput.getText().toString().isEmpty()) {
                        showToast("请输入后进行搜索~");
                        // Returning false leaves the action unconsumed, so default editor handling
                        // still applies; searchCity would also reject empty input, but with a
                        // different message.
                        return false;
                    }
                    searchCity();
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * The search button and the keyboard search action share searchCity.
     */
    @OnClick(R.id.select_city_search)
    public void onViewClicked() {
        searchCity();
    }


    /**
     * Finds every city whose name contains the typed text as a case-sensitive substring, across
     * all letter groups. For example, the input "州" matches both 广州 and 杭州. Any match shows the
     * result list, with the input passed along to the adapter; no match shows the empty-result
     * view.
     */
    private void searchCity() {
        String input = selectCityInput.getText().toString();
        if (input.isEmpty()) {
            showToast("请输入您想要找的城市");
            return;
        }
        if (SequenceBeans.size() != 0)
            SequenceBeans.clear();

        if (cityBeans != null)
            for (int i = 0; i < cityBeans.getOpenCityList().size(); i++) {
                // When getCityList finds hot cities, it inserts them as group 0, so skipping index
                // 0 in that case keeps hot cities out of the matches.
                if (i == 0 && cityBeans.getHotCityCount() > 0)
                    continue;
                // Cities are scanned group by group in stored order, so results keep the order of
                // the grouped list.
                for (int i1 = 0; i1 < cityBeans.getOpenCityList().get(i).getCityList().size(); i1++) {
                    if (cityBeans.getOpenCityList().get(i).getCityList().get(i1).getCityName().contains(input))
                        SequenceBeans.add(cityBeans.getOpenCityList().get(i).getCityList().get(i1));
                }
            }
        if (SequenceBeans.size() != 0) {
            showCityUi(2);
            selectCityResultAdapter.setData(SequenceBeans, input);
        } else
            showCityUi(3);
    }


    /**
     * Requests the city data, passing mCityCode only when type is true and an empty code
     * otherwise. On success the response is parsed into cityBeans. When there are hot cities, a
     * group lettered 热 is built from them and inserted at index 0. Each group's letter is then
     * collected in the same order for the side bar, so bar letters line up with the adapter's
     * groups.
     */
    private void getCityList() {
        MyRequest.getIntercityData(this, "", type ? mCityCode : "", new RequestCallBack() {
            @Override
            public void response(int msgId, String data) {
                try {
                    cityBeans = JSON.parseObject(data, SelectCityBean.class);
                    List<String> letter = new ArrayList<>();
                    if (cityBeans.getHotCityCount() > 0) {
                        SelectCityBean.OpenCityList hotCity = new SelectCityBean.OpenCityList();
                        List<SelectCityBean.CityList> hotCityBean = new ArrayList<>();
                        hotCity.setLetter("热");
                        hotCity.setCityList(hotCityBean);
                        hotCityBean.addAll(cityBeans.getHotCityList());
                        cityBeans.getOpenCityList().add(0, hotCity);
                    }
                    for (int i = 0; i < cityBeans.getOpenCityList().size(); i++)
                        letter.add(cityBeans.getOpenCityList().get(i).getLetter());
                    selectCityLetterBar.setData(letter);
                    selectCityAdapter.setData(cityBeans.getOpenCityList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Request errors and missing network are ignored, leaving the screen without a city
            // list.
            @Override
            public void error(int msgId, String msg) {

            }

            @Override
            public void noNetwork(int msgId, String msg) {

            }
        });
    }

    /**
     * @param type 1正常页面；2搜索结果页面；3无数据页面
     */
    private void showCityUi(int type) {
        // Any value other than 1, 2 or 3 changes no visibility.
        switch (type) {
            case 1:
                selectCityResultNull.setVisibility(View.GONE);
                selectCityResultCityList.setVisibility(View.GONE);
                selectCityAllCityList.setVisibility(View.VISIBLE);
                selectCityLetterBar.setVisibility(View.VISIBLE);
                break;

            case 2:
                selectCityResultNull.setVisibility(View.GONE);
                selectCityResultCityList.setVisibility(View.VISIBLE);
                selectCityAllCityList.setVisibility(View.GONE);
                selectCityLetterBar.setVisibility(View.GONE);
                break;

            case 3:
                selectCityResultNull.setVisibility(View.VISIBLE);
                selectCityResultCityList.setVisibility(View.GONE);
                selectCityAllCityList.setVisibility(View.GONE);
                selectCityLetterBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles SelectAddressActivity's answer to request 1060; only result code 1120 with an Intent
     * is acted on. In both branches a fresh Intent is relayed with code 1120 and this screen
     * closes. When the returned "type" flag is set, only the "type" and "line" flags go back;
     * otherwise the city name, the code and the chosen PoiItem are passed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored and this screen stays open.
        if (data == null)
            return;
        if (requestCode == 1060 && resultCode == 1120) {
            if (data.getBooleanExtra("type", false)) {
                Intent intent = new Intent();
                // Within this branch the copied "type" flag is always true.
                intent.putExtra("type", data.getBooleanExtra("type", false));
                intent.putExtra("line", data.getBooleanExtra("line", false));
                setResult(1120, intent);
                finish();
            } else {
                PoiItem info = data.getParcelableExtra("data");
                Intent intent = new Intent();
                intent.putExtra("city", data.getStringExtra("city"));
                intent.putExtra("city_code", data.getStringExtra("city_code"));
                intent.putExtra("data", info);
                setResult(1120, intent);
                finish();
            }
        }

    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

}

/*
 * Lets the user pick a city from a bundled list and returns the choice to the caller. The city
 * data is read once from the city.json asset into cityBeans and shown grouped in one list, with a
 * side letter bar for jumping between groups. Typing in the search box filters city names by
 * substring into SequenceBeans and shows them in a second list. A click in either list goes
 * through selectCityNext, and showCityUi decides which of the full list, the results list and the
 * no-result view is visible.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.CityPickerHttpAdapter;
import com.quaralix.jiajiaclient.adapter.CityResultListAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.SelectCityBean;
import com.quaralix.jiajiaclient.util.GetJsonDataUtil;
import com.quaralix.jiajiaclient.widget.city.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.select_all_city)
    ListView selectAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.loaction_edit)
    EditText loactionEdit;
    @BindView(R.id.select_result_city)
    ListView selectResultCity;
    @BindView(R.id.select_result_null)
    LinearLayout selectResultNull;
    private CityPickerHttpAdapter cityPickerHttpAdapter;
    private CityResultListAdapter cityResultListAdapter;
    /**
     * City groups parsed from the asset; each group holds its own list of cities.
     */
    private List<SelectCityBean.CityBean> cityBeans;
    /**
     * Search matches, reused across keystrokes and cleared and refilled for each new query.
     */
    private List<SelectCityBean.CityBean.ListBean> SequenceBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Reads and parses the whole asset on the UI thread while the view is built. The search
        // loop checks cityBeans for null before using it.
        String json = GetJsonDataUtil.getJson(this, "city.json");
        cityBeans = GetJsonDataUtil.newGson(json);
        cityPickerHttpAdapter = new CityPickerHttpAdapter(this);
        selectAllCity.setAdapter(cityPickerHttpAdapter);
        cityResultListAdapter = new CityResultListAdapter(this);
        selectResultCity.setAdapter(cityResultListAdapter);
        cityPickerHttpAdapter.setData(cityBeans);
        sideLetterBar.setOverlay(tvLetterOverlay);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the touched letter to the list position of its group and scrolls the full
                // list there.
                int position = cityPickerHttpAdapter.getLetterPosition(letter);
                selectAllCity.setSelection(position);
            }
        });
        loactionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty search box brings back the full list and the letter bar.
                if (s.toString().length() == 0) {
                    showCityUi(1);
                } else {
                    // Compares the text with the adapter's getResult(). When they are equal, the
                    // current results are shown again without a rescan.
                    if (!cityResultListAdapter.getResult().equals(s.toString())) {
                        if (SequenceBeans.size() != 0) {
                            SequenceBeans.clear();
                        }
                        if (cityBeans != null) {
                            for (int i = 0; i < cityBeans.size(); i++) {
                                for (int j = 0; j < cityBeans.get(i).getList().size(); j++) {
                                    SelectCityBean.CityBean.ListBean cityInfoBean = cityBeans.get(i).getList().get(j);
                                    String location = cityInfoBean.getOrgName();
                                    // Case-sensitive substring match on getOrgName, checked for
                                    // every city in every group. For example, the query "an"
                                    // collects every org name containing "an", in group order.
                                    if (location.contains(s.toString())) {
                                        SequenceBeans.add(cityBeans.get(i).getList().get(j));
                                    }
                                }
                            }
                        }
                        // Shows the results view when at least one city matched, otherwise the
                        // no-result view.
                        if (SequenceBeans.size() != 0) {
                            showCityUi(2);
                            cityResultListAdapter.setData(SequenceBeans, s.toString());
                        } else {
                            showCityUi(3);
                        }
                    } else {
                        showCityUi(2);
                    }
                }
            }
        });
        cityPickerHttpAdapter.setOnCityClickListener(new CityPickerHttpAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String code) {
                selectCityNext(name, code);
            }
        });
        cityResultListAdapter.setOnCityClickListener(new CityResultListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String code) {
                selectCityNext(name, code);
            }
        });
    }

    /**
     * Returns result code 1010 with the "name" and "code" extras, so the caller must check for
     * that code when it handles the result.
     */
    private void selectCityNext(String name, String code) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        setResult(1010, intent);
        finish();
    }

    // 1: full city list, 2: search results, 3: no search results
    private void showCityUi(int type) {
        switch (type) {
            case 1:
                selectResultNull.setVisibility(View.GONE);
                selectResultCity.setVisibility(View.GONE);
                selectAllCity.setVisibility(View.VISIBLE);
                sideLetterBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectResultNull.setVisibility(View.GONE);
                selectResultCity.setVisibility(View.VISIBLE);
                selectAllCity.setVisibility(View.GONE);
                sideLetterBar.setVisibility(View.GONE);
                break;
            case 3:
                selectResultNull.setVisibility(View.VISIBLE);
                selectResultCity.setVisibility(View.GONE);
                selectAllCity.setVisibility(View.GONE);
                sideLetterBar.setVisibility(View.GONE);
                break;
            // Any other value leaves visibility unchanged.
            default:
                break;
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
}

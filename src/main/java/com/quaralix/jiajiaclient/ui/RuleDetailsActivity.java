/*
 * Shows rule entries in tabs, one tab per category passed in the launching intent, and opens a
 * tapped entry's URL in WebViewActivity. initView builds the tabs and the adapter, initData loads
 * the starting tab, and later tab selections call getDetailData. getDetailData fills the shared
 * per-tab cache map, so a loaded category is not requested again while this activity lives. A
 * reply that arrives after the user has moved to another tab is cached but not shown.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.RuleDetailsAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.RuleBean;
import com.quaralix.jiajiaclient.model.RuleDetailBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleDetailsActivity extends BaseActivity {

    @BindView(R.id.home_page_tablayout)
    TabLayout homePageTablayout;
    @BindView(R.id.rule_detail_recycler_view)
    RecyclerView ruleDetailRecyclerView;
    /**
     * Categories from the "sort" extra: entry i belongs to tab i, and its getSort() value is the
     * id sent to the server.
     */
    private List<RuleBean.RuleeBean> ruleBeans;
    private RuleDetailsAdapter ruleDetailsAdapter;
    /**
     * Index of the tab to open first, from the "number" extra, defaulting to 0.
     */
    private int number;
    /**
     * Parsed rule lists keyed by tab index. A key holding null counts as not loaded, so a tab
     * whose reply parsed to null is requested again the next time it is selected.
     */
    private Map<Integer, List<RuleDetailBean>> bean = new HashMap<>();
    @BindView(R.id.rule_detail_lin_null)
    LinearLayout ruleDetailLinNull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_detail;
    }

    @Override
    protected void initView(Bundle bundle) {
        number = getIntent().getIntExtra("number", 0);
        // Unchecked cast from the intent; if the extra is missing, ruleBeans stays null and no
        // tabs are added.
        ruleBeans = (List<RuleBean.RuleeBean>) getIntent().getSerializableExtra("sort");
        if (ruleBeans != null) {
            for (int i = 0; i < ruleBeans.size(); i++) {
                homePageTablayout.addTab(homePageTablayout.newTab().setText(ruleBeans.get(i).getName()));
            }
        }
        // The start tab is selected 100 ms later. If a listener is registered by then and the tab
        // was not already selected, this fires onTabSelected and loads the tab. Tab 0 is already
        // selected by TabLayout and is only loaded by initData.
        homePageTablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                homePageTablayout.getTabAt(number).select();
            }
        }, 100);
        ruleDetailsAdapter = new RuleDetailsAdapter(this);
        ruleDetailRecyclerView.setAdapter(ruleDetailsAdapter);
    }

    @Override
    protected void initView() {
        // Forwards to the Bundle overload with the inherited savedInstanceState.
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
        // Loads the tab chosen by the "number" extra. Nothing is requested when no categories were
        // passed.
        if (ruleBeans != null) {
            getDetailData(ruleBeans.get(number).getSort(), number);
        }
    }

    @Override
    protected void initListener() {
        homePageTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is both the index into ruleBeans and the cache key.
                getDetailData(ruleBeans.get(tab.getPosition()).getSort(), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tapping an entry opens WebViewActivity with its name as "title" and its URL as "data",
        // each passed through StringUtil.getString.
        ruleDetailsAdapter.setOnItemClickListener(new RuleDetailsAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, RuleDetailBean data) {
                RuleDetailsActivity.this
                        .startActivity(new Intent(RuleDetailsActivity.this, WebViewActivity.class)
                                .putExtra("title", StringUtil.getString(data.getName()))
                                .putExtra("data", StringUtil.getString(data.getUrl())));
            }
        });
    }

    // Serves a tab's rules from the cache, loading them from the server on first use
    private void getDetailData(int sort, final int number) {
        // On a cache hit the stored list is shown at once, with no request, and the empty view is
        // hidden.
        if (bean.get(number) != null) {
            ruleDetailLinNull.setVisibility(View.GONE);
            ruleDetailsAdapter.setNewData(bean.get(number));
        } else {
            MyRequest.ruleDetail(this, sort, new RequestCallBack() {
                @Override
                public void response(int code, String data) {
                    try {
                        List<RuleDetailBean> listBean = JSON.parseArray(data, RuleDetailBean.class);
                        // The list is cached before the tab check, so a late reply is kept for
                        // when the user returns to that tab.
                        bean.put(number, listBean);
                        // The UI is left alone if the user switched tabs while the request was in
                        // flight. For example, a reply for tab 2 that arrives while tab 0 is shown
                        // only fills the cache.
                        if (homePageTablayout.getSelectedTabPosition() != number) {
                            return;
                        }
                        if (listBean != null) {
                            ruleDetailLinNull.setVisibility(View.GONE);
                        } else {
                            ruleDetailLinNull.setVisibility(View.VISIBLE);
                        }
                        ruleDetailsAdapter.setNewData(bean.get(number));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (homePageTablayout.getSelectedTabPosition() == number) {
                            // On a parse failure the current tab is emptied and the empty view is
                            // shown. Nothing is cached, so the next selection tries again.
                            ruleDetailsAdapter.setNewData(new ArrayList<RuleDetailBean>());
                            ruleDetailLinNull.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void error(int code, String msg) {
                    // Server and network errors only show a toast, and the list keeps whatever it
                    // showed before.
                    showToast(msg);
                }

                @Override
                public void noNetwork(int what, String tip) {
                    RuleDetailsActivity.this.showToast(tip);
                }
            });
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

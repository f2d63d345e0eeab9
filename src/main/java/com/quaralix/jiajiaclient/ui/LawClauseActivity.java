/*
 * Shows the clause entries of a rule chosen by the "sort" int extra and opens a tapped entry in
 * WebViewActivity. initView creates the adapter, initData asks MyRequest.ruleDetail for the
 * entries, and the callback parses the response with fastjson and hands the result to the adapter.
 * A tap passes the entry's name and url on as the "title" and "data" extras.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.LawClauseAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.RuleDetailBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 条文明细
 */
public class LawClauseActivity extends BaseActivity {

    @BindView(R.id.law_clause_recycler)
    RecyclerView lawClauseRecycler;

    /**
     * Created in initView; initListener and the request callback both rely on it already existing.
     */
    private LawClauseAdapter lawClauseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_law_clause;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lawClauseAdapter = new LawClauseAdapter(this);
        lawClauseRecycler.setAdapter(lawClauseAdapter);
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
        // A missing extra falls back to 0, and 0 is then sent as the rule id.
        getDetailData(getIntent().getIntExtra("sort", 0));
    }

    @Override
    protected void initListener() {
        lawClauseAdapter.setOnItemClickListener(new LawClauseAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, RuleDetailBean item) {
                // The entry name becomes the page title and its url goes in the "data" extra, both
                // passed through StringUtil.getString.
                startActivity(new Intent(LawClauseActivity.this, WebViewActivity.class)
                        .putExtra("title", StringUtil.getString(item.getName()))
                        .putExtra("data", StringUtil.getString(item.getUrl())));
            }
        });
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    private void getDetailData(int id) {
        MyRequest.ruleDetail(this, id, new RequestCallBack() {
            @Override
            public void response(int resultCode, String data) {
                try {
                    // A null parse result is swapped for an empty list, so setNewData always gets
                    // a list.
                    List<RuleDetailBean> list = JSON.parseArray(data, RuleDetailBean.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    lawClauseAdapter.setNewData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // Failures only show the message; nothing retries the request.
                showToast(msg);
            }

            @Override
            public void noNetwork(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }
}

/*
 * Shows a paged list of wallet records in a RecyclerView inside a SmartRefreshLayout. The first
 * load, pull-to-refresh and load-more all go through walletData, which requests the page held in
 * the page field and hands the parsed records to the adapter. Pull-to-refresh resets page to 1
 * before requesting, load-more requests the current value, and each non-null parsed response
 * advances it, so the field names the next page to fetch. Every callback, success or failure,
 * hides the loading dialog and stops the refresh layout before doing anything else.
 */
package com.quaralix.jiajiaclient.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.WalletDetailAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.WalletDetailBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.wallet_null)
    LinearLayout walletNull;
    @BindView(R.id.wallet_rec)
    RecyclerView walletRec;
    @BindView(R.id.wallet_smart)
    SmartRefreshLayout walletSmart;
    /**
     * Created in initView; the null check in the response callback guards against a response
     * arriving before that.
     */
    private WalletDetailAdapter walletDetailAdapter;
    /**
     * Next page to request, starting at 1. Example: the first load asks for page 1 and leaves 2, a
     * load-more then asks for 2 and leaves 3, and a pull-to-refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        walletDetailAdapter = new WalletDetailAdapter(WalletDetailActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WalletDetailActivity.this);
        walletRec.setLayoutManager(linearLayoutManager);
        walletRec.setAdapter(walletDetailAdapter);
    }

    /**
     * Delegates to the Bundle overload with the base class's saved state, so both entry points
     * build the same list setup.
     */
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
        // The dialog opened here is closed by whichever walletData callback runs.
        showLoadDialog();

        walletData();
    }

    @Override
    protected void initListener() {
        walletSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(walletSmart);
                // Reset before the request so the response takes the page-1 branch and replaces
                // the list instead of appending to it.
                page = 1;
                walletData();
            }
        });
        walletSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onLoading(walletSmart);
                walletData();
            }
        });
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * Requests the wallet records for the current page; the result arrives asynchronously in one
     * of the callbacks below.
     */
    private void walletData() {
        MyRequest.lookWalletDetail(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                hideLoading();
                PublicVariate.smartStop(walletSmart);
                try {
                    StringUtil.isEmpty(body);
                    // A body that is not a JSON array throws and lands in the catch, which shows
                    // the exception message; page is left unchanged, so the next load-more retries
                    // the same page.
                    List<WalletDetailBean> walletDetailBeans = JSON.parseArray(body, WalletDetailBean.class);
                    if (walletDetailBeans != null) {
                        if (walletDetailAdapter != null) {
                            // Page 1 replaces the adapter data and shows the empty-state view only
                            // when it has no records; later pages append.
                            if (page == 1) {
                                walletNull.setVisibility(walletDetailBeans.isEmpty() ? View.VISIBLE : View.GONE);
                                walletDetailAdapter.setNewData(walletDetailBeans);
                            } else {
                                walletDetailAdapter.setAddData(walletDetailBeans);
                            }
                            // Advanced after any non-null parse, including an empty one, so a
                            // load-more after an empty page asks for the page after it.
                            page++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String error) {
                hideLoading();
                PublicVariate.smartStop(walletSmart);
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String noNetwork) {
                hideLoading();
                PublicVariate.smartStop(walletSmart);
                showToast(noNetwork);
            }
        });
    }
}

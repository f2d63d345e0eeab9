/*
 * Shows a single, unpaged list of invoice help items that getOrderList fetches on first load and
 * on each pull-to-refresh. Each successful response replaces the whole list and toggles the empty
 * text. Failures stop the indicators and show the message from the callback.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InvoiceHelpAdapter;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.InvoiceHelpBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHelpFragment extends BaseFragment {

    @BindView(R.id.invoice_help_recycler)
    RecyclerView invoiceHelpRecycler;
    @BindView(R.id.invoice_help_smart)
    SmartRefreshLayout invoiceHelpSmart;
    @BindView(R.id.invoice_help_null)
    TextView invoiceHelpNull;

    private InvoiceHelpAdapter invoiceHelpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Load-more is off because the request takes no page and the whole list is replaced each
        // time.
        invoiceHelpSmart.setEnableLoadMore(false);
        invoiceHelpAdapter = new InvoiceHelpAdapter(getActivity());
        invoiceHelpRecycler.setAdapter(invoiceHelpAdapter);
    }

    @Override
    protected void initData() {
        // Only the first load shows the loading dialog; refreshes show the pull indicator instead.
        showLoadDialog();
        getOrderList();
    }

    @Override
    protected void initListener() {
        invoiceHelpSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(invoiceHelpSmart);
                getOrderList();
            }
        });
    }

    private void getOrderList() {
        MyRequest.userInvoiceHelp(getActivity(), new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                // The indicators stop before parsing, so they also stop on a bad body.
                hideLoading();
                PublicVariate.smartStop(invoiceHelpSmart);
                try {
                    List<InvoiceHelpBean> list = JSON.parseArray(body, InvoiceHelpBean.class);
                    // An empty or null list shows the empty text. The adapter drops any rows
                    // it already had.
                    if (list != null && list.size() > 0) {
                        invoiceHelpNull.setVisibility(View.GONE);
                        invoiceHelpAdapter.setNewData(list);
                    } else {
                        invoiceHelpNull.setVisibility(View.VISIBLE);
                        invoiceHelpAdapter.setNewData(new ArrayList<InvoiceHelpBean>());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String message) {
                // Errors keep the current rows, and the message from the callback is shown.
                hideLoading();
                PublicVariate.smartStop(invoiceHelpSmart);
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                PublicVariate.smartStop(invoiceHelpSmart);
                showToast(message);
            }
        });
    }
}

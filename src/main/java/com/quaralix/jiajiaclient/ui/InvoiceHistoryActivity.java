/*
 * Shows a paged list of invoices already issued, following the same paging scheme as the order
 * list: getData requests the page held in page, the reply replaces the adapter's list on page 1 or
 * is appended otherwise, and page is then incremented. Pull-to-refresh resets page to 1 before
 * requesting, while load-more reuses the current value. Unlike the order list, the reply is a JSON
 * object whose list is read through getList.
 */
package com.quaralix.jiajiaclient.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InvoiceHistoryAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.InvoiceHistoryBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已开发票列表
 */
public class InvoiceHistoryActivity extends BaseActivity {

    @BindView(R.id.invoice_recycler_view)
    RecyclerView invoiceRecyclerView;
    @BindView(R.id.invoice_smart)
    SmartRefreshLayout invoiceSmart;
    @BindView(R.id.invoice_null)
    LinearLayout invoiceNull;

    private InvoiceHistoryAdapter invoiceHistoryAdapter;
    /**
     * Only incremented after a reply yields a non-null list, so a failed or empty page is
     * requested again on the next load-more.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.acativity_invoice_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        invoiceHistoryAdapter = new InvoiceHistoryAdapter(this);
        invoiceRecyclerView.setAdapter(invoiceHistoryAdapter);
    }

    @Override
    protected void initView() {
        // Delegates to the Bundle overload, so both overrides create and attach the adapter the
        // same way.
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
        showLoadingNotMessage();
        // The first request uses page 1; each callback of getData hides this loading indicator.
        getData();
    }

    @Override
    protected void initListener() {
        invoiceSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(invoiceSmart);
                // Reset before the request, so the reply replaces the list instead of appending.
                page = 1;
                getData();
            }
        });
        invoiceSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(invoiceSmart);
                // Uses page as advanced by the last successful reply.
                getData();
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
     * 获取开票历史记录
     */
    private void getData() {
        // Each callback hides the loading indicator and stops the refresh layout, so the spinner
        // ends whatever the outcome.
        MyRequest.invoiceHistory(this, page, new RequestCallBack() {
            @Override
            public void response(int what, String msg) {
                hideLoading();
                PublicVariate.smartStop(invoiceSmart);
                try {
                    // An empty body on page 1 empties the list and shows the empty view. On later
                    // pages it only ends load-more.
                    if (StringUtil.isEmpty(msg)) {
                        if (page == 1) {
                            invoiceHistoryAdapter.setNewData(new ArrayList<InvoiceHistoryBean.getList>());
                            invoiceNull.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // The body is parsed as a single InvoiceHistoryBean, and its list holds the
                    // rows; a null list returns without advancing page.
                    List<InvoiceHistoryBean.getList> beans = JSON.parseObject(msg, InvoiceHistoryBean.class).getList();
                    if (beans == null){
                        return;
                    }
                    // The empty view is hidden only once a page-1 list has parsed, so a failed
                    // parse leaves its visibility as it was.
                    if (page == 1) {
                        invoiceNull.setVisibility(View.GONE);
                        invoiceHistoryAdapter.setNewData(beans);
                    } else {
                        invoiceHistoryAdapter.setAddData(beans);
                    }
                    // After pages 1 and 2 have loaded, page is 3, and the next load-more asks for
                    // page 3.
                    page++;
                } catch (Exception e) {
                    // Malformed JSON or adapter errors end up here and are shown as a toast with
                    // the exception message.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int what, String msg) {
                // On error or with no network the message is shown and both the list and page stay
                // unchanged.
                hideLoading();
                showToast(msg);
                PublicVariate.smartStop(invoiceSmart);
            }

            @Override
            public void noNetwork(int what, String msg) {
                hideLoading();
                showToast(msg);
                PublicVariate.smartStop(invoiceSmart);
            }
        });
    }
}

/*
 * Shows the user's invoice history as a paged list with pull-to-refresh and load-more. initView
 * registers with EventBus and attaches the adapter, initData shows a loading dialog and fetches
 * the first page, and initListener wires refresh, load-more and item taps. Each of these paths
 * ends in getOrderList, whose callback fills the list and moves the shared page counter. An event
 * of type 1110, or an activity result with request 1080 and result 1090, reloads from page 1.
 * onDestroy unregisters from EventBus.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InvoiceHistoryAdapter;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.InvoiceHistoryBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.InvoiceHistoryDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceHistoryFragment extends BaseFragment {

    @BindView(R.id.invoice_history_recycler)
    RecyclerView invoiceHistoryRecycler;
    @BindView(R.id.invoice_history_smart)
    SmartRefreshLayout invoiceHistorySmart;
    private InvoiceHistoryAdapter invoiceHistoryAdapter;
    @BindView(R.id.invoice_history_null)
    TextView invoiceHistoryNull;
    /**
     * Next page to request. It is set to 1 before each reload and advanced by getOrderList's
     * response only while more pages remain.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; onMessageEvent receives events only while this
        // registration stands.
        EventBus.getDefault().register(this);
        invoiceHistoryAdapter = new InvoiceHistoryAdapter(getActivity());
        invoiceHistoryRecycler.setAdapter(invoiceHistoryAdapter);

    }

    @Override
    protected void initData() {
        showLoadDialog();
        getOrderList();
    }

    @Override
    protected void initListener() {
        // Load-more keeps page as the last response left it, so it fetches the following page and
        // appends. Refresh resets page to 1 so the response replaces the list.
        invoiceHistorySmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(invoiceHistorySmart);
                getOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(invoiceHistorySmart);
                page = 1;
                getOrderList();
            }
        });

        invoiceHistoryAdapter.setOnItemClickListener(new InvoiceHistoryAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, InvoiceHistoryBean.getList getList) {
                // Opens the detail screen, passing the tapped item's id as the "id" extra.
                startActivity(new Intent(getActivity(), InvoiceHistoryDetailActivity.class).putExtra("id", getList.getId()));
            }
        });
    }

    /**
     * Requests one page of invoice history for the current page value. Every outcome (response,
     * error, no network) first hides the loading dialog and calls PublicVariate.smartStop on the
     * refresh layout.
     */
    private void getOrderList() {
        MyRequest.userInvoiceHistory(getActivity(), page, new RequestCallBack() {
            @Override
            public void response(int code, String json) {
                hideLoading();
                PublicVariate.smartStop(invoiceHistorySmart);
                try {
                    InvoiceHistoryBean invoiceHistoryBean = JSON.parseObject(json, InvoiceHistoryBean.class);

                    // Page 1 replaces the adapter's data and shows the empty-state text when the
                    // list is null or empty, hiding it otherwise. Later pages append.
                    if (page == 1) {
                        invoiceHistoryAdapter.setNewData(invoiceHistoryBean.getList());
                        if (invoiceHistoryBean.getList() == null || invoiceHistoryBean.getList().size() <= 0) {
                            invoiceHistoryNull.setVisibility(View.VISIBLE);
                        } else {
                            invoiceHistoryNull.setVisibility(View.GONE);
                        }

                    } else {
                        invoiceHistoryAdapter.setAddData(invoiceHistoryBean.getList());
                    }

                    // With lastPage 3: the page 1 response moves page to 2, and the page 2
                    // response moves it to 3. The page 3 response then marks no more data and
                    // leaves page at 3. Any other response clears the no-more-data flag so
                    // load-more stays available.
                    if (page == invoiceHistoryBean.getLastPage()) {
                        //显示加载到底的提示
                        invoiceHistorySmart.finishLoadMoreWithNoMoreData();
                    } else {
                        //恢复没有更多数据的原始状态
                        invoiceHistorySmart.setNoMoreData(false);
                        page++;
                    }
                } catch (Exception e) {
                    // A parse failure is only printed: the list keeps its content, page is not
                    // advanced, and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String error_msg) {
                hideLoading();
                PublicVariate.smartStop(invoiceHistorySmart);
                showToast(error_msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(invoiceHistorySmart);
                showToast(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        LogUtils.e(eventMessage);
        // Only type 1110 triggers a reload. It calls PublicVariate.onRefresh and restarts at page
        // 1.
        if (eventMessage.getType() == 1110) {
            PublicVariate.onRefresh(invoiceHistorySmart);
            page = 1;
            getOrderList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request 1080 with result 1090. Unlike refresh and the event
        // handler, it does not call PublicVariate.onRefresh first.
        if (requestCode == 1080 && resultCode == 1090) {
            page = 1;
            getOrderList();
        }
    }
}

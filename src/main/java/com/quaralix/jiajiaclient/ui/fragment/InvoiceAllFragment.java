/*
 * Lists the user's invoiceable trips page by page and lets the user tick single rows or all rows.
 * It shows the count and total of the ticked rows, and passes those rows to the invoice details
 * screen. userInvoiceList fetches the page held in page: pull-to-refresh and an EventBus message
 * of type 1110 reset it to 1, while load-more asks for the next page. The "all" CheckBox and the
 * adapter keep each other in step, so the box's listener is detached whenever code sets the box
 * without meaning to change the rows.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InvoiceAdapter;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.InvoiceBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.InvoiceMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceAllFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.invoice_all_recycler)
    RecyclerView invoiceAllRecycler;
    @BindView(R.id.invoice_all_smart)
    SmartRefreshLayout invoiceAllSmart;
    @BindView(R.id.invoice_all_null)
    TextView invoiceAllNull;
    @BindView(R.id.invoice_all_check)
    CheckBox invoiceAllCheck;
    @BindView(R.id.invoice_all_order_money)
    TextView invoiceAllOrderMoney;

    private InvoiceAdapter invoiceAdapter;
    /**
     * Next page to request, starting at 1. It is raised only after a successful page that is not
     * the last.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessageEvent can fire only between
        // the two.
        EventBus.getDefault().register(this);
        invoiceAdapter = new InvoiceAdapter(getActivity());
        invoiceAllRecycler.setAdapter(invoiceAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        userInvoiceList();
    }

    @Override
    protected void initListener() {
        // The adapter listener set below needs invoiceAdapter, which only initView creates.
        invoiceAllCheck.setOnCheckedChangeListener(this);
        invoiceAllSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(invoiceAllSmart);
                userInvoiceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the box with its listener attached would run onCheckedChanged and push
                // false into the adapter. Detaching first changes only the box.
                invoiceAllCheck.setOnCheckedChangeListener(null);
                invoiceAllCheck.setChecked(false);
                invoiceAllCheck.setOnCheckedChangeListener(InvoiceAllFragment.this);
                PublicVariate.onRefresh(invoiceAllSmart);
                page = 1;
                userInvoiceList();
            }
        });
        invoiceAdapter.setOnItemClickListener(new InvoiceAdapter.onItemClickListener() {
            @Override
            public void setOnAllCheckedListener(boolean isChecked) {
                // A row was unticked, so the box is cleared silently and the other rows keep their
                // ticks. When the adapter reports all ticked, the box is set with its listener
                // attached, which passes true to the adapter and rebuilds the summary.
                if (!isChecked) {
                    invoiceAllCheck.setOnCheckedChangeListener(null);
                    invoiceAllCheck.setChecked(false);
                    invoiceAllCheck.setOnCheckedChangeListener(InvoiceAllFragment.this);
                } else {
                    invoiceAllCheck.setChecked(true);
                }
                allSelectText();
            }
        });
    }

    /**
     * For two ticked rows and a total string of 35.00, this writes "2个行程，共计35.00元". The count and
     * amount use the red 22sp style, and the other text uses the 333333 14sp style.
     */
    private void allSelectText() {
        SpanUtils.with(invoiceAllOrderMoney)
                .append(String.valueOf(invoiceAdapter.getCheckedSize()))
                .setForegroundColor(getResources().getColor(R.color.color_FF2626))
                .setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                .append("个行程，共计")
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .setFontSize((int) getResources().getDimension(R.dimen.sp_14))
                .append(invoiceAdapter.getAllMoney())
                .setForegroundColor(getResources().getColor(R.color.color_FF2626))
                .setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                .append("元")
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .setFontSize((int) getResources().getDimension(R.dimen.sp_14))
                .create();
    }

    private void userInvoiceList() {
        MyRequest.userInvoiceList(getActivity(), page, new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                // The loading dialog and the refresh/load-more indicators stop before parsing, so
                // they stop even when the body fails to parse.
                hideLoading();
                PublicVariate.smartStop(invoiceAllSmart);
                try {
                    // A parse failure is logged and shown to the user; page, list and empty text
                    // stay as they were.
                    InvoiceBean bean = JSON.parseObject(body, InvoiceBean.class);
                    // Page 1 replaces the list, and a null or empty list shows the empty text. The
                    // summary is rebuilt because the rows changed.
                    if (page == 1) {
                        invoiceAdapter.setNewData(bean.getList());
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            invoiceAllNull.setVisibility(View.GONE);
                        } else {
                            invoiceAllNull.setVisibility(View.VISIBLE);
                        }
                        allSelectText();
                    } else {
                        // Later pages are appended. If the page brought rows, the box is cleared
                        // silently because "all" no longer covers every row, and the existing
                        // ticks stay.
                        invoiceAdapter.setAddData(bean.getList());
                        if (bean.getList().size() > 0) {
                            invoiceAllCheck.setOnCheckedChangeListener(null);
                            invoiceAllCheck.setChecked(false);
                            invoiceAllCheck.setOnCheckedChangeListener(InvoiceAllFragment.this);
                        }
                    }
                    // With lastPage 3, the first two loads leave page at 2 and then 3. The third
                    // load matches, stops load-more and leaves page at 3.
                    if (page == bean.getLastPage()) {
                        invoiceAllSmart.finishLoadMoreWithNoMoreData();
                    } else {
                        invoiceAllSmart.setNoMoreData(false);
                        page += 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void error(int code, String message) {
                // A failure leaves page unchanged, so the next load-more asks for the same page
                // again.
                hideLoading();
                PublicVariate.smartStop(invoiceAllSmart);
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                PublicVariate.smartStop(invoiceAllSmart);
                showToast(message);
            }
        });
    }

    @OnClick(R.id.invoice_all_next)
    public void onViewClicked() {
        // With nothing ticked, a toast is shown and the user stays here. Otherwise the ticked rows
        // go to the next screen as one Serializable extra.
        if (invoiceAdapter.getCheckedSize() == 0) {
            showToast("请先选择开票订单~");
            return;
        }
        startActivity(new Intent(getActivity(), InvoiceMessageActivity.class)
                .putExtra("data", (Serializable) invoiceAdapter.getCheckedData()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        LogUtils.e(message);
        // Type 1110 runs the same reset as pull-to-refresh; other types are only logged.
        if (message.getType() == 1110) {
            invoiceAllCheck.setOnCheckedChangeListener(null);
            invoiceAllCheck.setChecked(false);
            invoiceAllCheck.setOnCheckedChangeListener(InvoiceAllFragment.this);
            PublicVariate.onRefresh(invoiceAllSmart);
            page = 1;
            userInvoiceList();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fired by user taps and by setChecked calls made while the listener is attached. It
        // applies the box state through the adapter and rebuilds the summary.
        invoiceAdapter.setChecked(isChecked);
        allSelectText();
    }
}

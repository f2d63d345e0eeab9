/*
 * Shows a paged list of orders that can be invoiced, lets the user tick orders one by one or all
 * at once, and sends the ticked ones to InvoiceIssueActivity. invoiceOnOrder requests the page
 * held in page, replaces the adapter's list on page 1, appends otherwise, and then advances page.
 * Pull-to-refresh resets page to 1 first, while load-more reuses the current value. The select-all
 * box and item clicks both update the adapter's checked list and rewrite the summary text from its
 * count and money total.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InvoiceAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发票管理
 */
public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.invoice_recycler_view)
    RecyclerView invoiceRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.invoice_smart)
    SmartRefreshLayout invoiceSmart;
    @BindView(R.id.invoice_tv_number)
    TextView invoiceTvNumber;
    @BindView(R.id.invoice_check_box)
    CheckBox invoiceCheckBox;
    @BindView(R.id.invoice_lin_bottom)
    LinearLayout invoiceLinBottom;
    @BindView(R.id.invoice_null)
    LinearLayout invoiceNull;

    /**
     * Created in initView and used by every listener and callback; initListener registers an item
     * listener on it, so initView must have run first.
     */
    private InvoiceAdapter invoiceAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh and only incremented after a reply parses
     * into a non-null list, so an empty or unparsable reply makes the next load-more ask for the
     * same page again.
     */
    private int page = 1;
    /**
     * Gate for the select-all listener. It is false only while an item click unticks the box in
     * code, so that change is not handled as the user clearing select-all.
     */
    private boolean onListener = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        invoiceAdapter = new InvoiceAdapter(this);
        invoiceRecyclerView.setAdapter(invoiceAdapter);

    }

    @Override
    protected void initData() {
        showLoadingNotMessage();
        // The first request uses page 1; every callback of invoiceOnOrder hides this loading
        // indicator.
        invoiceOnOrder();

    }

    @Override
    protected void initListener() {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(InvoiceActivity.this, InvoiceHistoryActivity.class));
            }
        });
        invoiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onListener) {
                    invoiceAdapter.setCheckAll(isChecked);
                    // With 2 checked orders and a money total of 35.5, the text reads
                    // "2个行程，共35.5元".
                    invoiceTvNumber.setText(String.format(Locale.getDefault(), "%d个行程，共%s元", invoiceAdapter.getCheckList().size(), invoiceAdapter.getCheckListMoney()));
                }
            }
        });

        invoiceSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(invoiceSmart);
                // Reset before the request, so the reply replaces the list instead of appending to
                // it.
                page = 1;
                invoiceOnOrder();
            }
        });
        invoiceSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(invoiceSmart);
                // Uses page as advanced by the last successful reply.
                invoiceOnOrder();
            }
        });
        invoiceAdapter.setOnItemClickListener(new InvoiceAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, UnderWayOrderBean underWayOrderBean) {
                // When the clicked row reports itself selected, the box is unticked while
                // onListener is false, so its listener skips setCheckAll and the summary is left
                // to the lines below.
                if (underWayOrderBean.isSelect()) {
                    onListener = false;
                    invoiceCheckBox.setChecked(false);
                    onListener = true;

                }
                invoiceAdapter.setCheckItem(position);
                invoiceTvNumber.setText(String.format(Locale.getDefault(), "%d个行程，共%s元", invoiceAdapter.getCheckList().size(), invoiceAdapter.getCheckListMoney()));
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

    @OnClick(R.id.invoice_tv_next)
    public void onViewClicked() {
        // Guards against a click before initView has created the adapter.
        if (invoiceAdapter == null) {
            return;
        }
        // With nothing checked the user gets a toast and no navigation happens.
        if (invoiceAdapter.getCheckList().size() == 0) {
            showToast("请选择需要开发票的订单后进行操作");
            return;
        }
        // The cast needs the checked list's runtime class to implement Serializable, or a
        // ClassCastException is thrown. The request code 1010 is matched in onActivityResult.
        startActivityForResult(new Intent(this, InvoiceIssueActivity.class)
                .putExtra("data", (Serializable) invoiceAdapter.getCheckList())
                .putExtra("money", +invoiceAdapter.getCheckListMoney()), 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result pair is handled; any other result, including a cancel,
        // leaves the list as it is.
        if (requestCode == 1010 && resultCode == 1020) {
            invoiceAdapter.setStateData();
        }
    }

    /**
     * 获取可开发票列表
     */
    private void invoiceOnOrder() {
        // Each of the three callbacks hides the loading indicator and stops the refresh layout, so
        // the spinner ends on success and on failure alike.
        MyRequest.invoiceOnOrder(this, page, new RequestCallBack() {

            @Override
            public void response(int what, String msg) {
                hideLoading();
                PublicVariate.smartStop(invoiceSmart);
                try {

                    // An empty body on page 1 clears the list, hides the bottom bar and shows the
                    // empty view. On a later page nothing changes and page is not advanced.
                    if (StringUtil.isEmpty(msg)) {
                        if (page == 1) {
                            invoiceAdapter.setNewData(new ArrayList<UnderWayOrderBean>());
                            invoiceLinBottom.setVisibility(View.GONE);
                            invoiceNull.setVisibility(View.VISIBLE);
                        }
                        return;
                    }

                    // The bar is shown before parsing, so a page-1 reply that then fails to parse
                    // still leaves it visible.
                    if (page == 1) {
                        invoiceNull.setVisibility(View.GONE);
                        invoiceLinBottom.setVisibility(View.VISIBLE);
                    }
                    // The body is parsed as a JSON array of orders; a null result returns without
                    // advancing page.
                    List<UnderWayOrderBean> data = JSON.parseArray(msg, UnderWayOrderBean.class);
                    if (data == null) {
                        return;
                    }
                    if (page == 1) {
                        invoiceAdapter.setNewData(data);
                    } else {
                        invoiceAdapter.setAddData(data);
                    }
                    // After pages 1 and 2 have loaded, page is 3, and the next load-more requests
                    // page 3.
                    page++;
                } catch (Exception e) {
                    // Parse or adapter exceptions are shown to the user as a toast with the
                    // exception message.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int what, String msg) {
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

/*
 * Shows one past invoice request. initData sends the launching Intent's "id" extra to
 * MyRequest.userInvoiceHistoryDetail, and the response callback parses the JSON into
 * InvoiceHistoryDetailBean and fills the bound views from it. The bound view fields are set by
 * InvoiceHistoryDetailActivity_ViewBinding. The adapter created in initView must exist before the
 * callback hands it the order list. Each callback path dismisses the loading dialog first, and a
 * parse failure is only printed, which leaves the views as they were.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.InvoiceHistoryDetailAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.InvoiceHistoryDetailBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;

/**
 * 历史详情
 */

public class InvoiceHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.invoice_history_detail_status)
    TextView invoiceHistoryDetailStatus;
    @BindView(R.id.invoice_history_detail_company)
    TextView invoiceHistoryDetailCompany;
    @BindView(R.id.invoice_history_detail_title)
    TextView invoiceHistoryDetailTitle;
    @BindView(R.id.invoice_message_title)
    TextView invoiceMessageTitle;
    @BindView(R.id.invoice_history_detail_paragraph)
    TextView invoiceHistoryDetailParagraph;
    @BindView(R.id.invoice_history_detail_paragraph_lin)
    LinearLayout invoiceHistoryDetailParagraphLin;
    @BindView(R.id.invoice_history_detail_remark)
    TextView invoiceHistoryDetailRemark;
    @BindView(R.id.invoice_history_detail_e_mail)
    TextView invoiceHistoryDetailEMail;
    @BindView(R.id.invoice_history_detail_time)
    TextView invoiceHistoryDetailTime;
    @BindView(R.id.invoice_history_detail_all_money)
    TextView invoiceHistoryDetailAllMoney;
    @BindView(R.id.invoice_history_detail_all_size)
    TextView invoiceHistoryDetailAllSize;
    @BindView(R.id.invoice_history_detail_recycler_view)
    RecyclerView invoiceHistoryDetailRecyclerView;

    /**
     * Created in initView and reused by the response callback, which gives it the bean's order
     * list through setNewData.
     */
    private InvoiceHistoryDetailAdapter invoiceHistoryDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history_detail;
    }

    @Override
    protected void initView() {
        // Vertical scrolling is switched off, so the order list never scrolls by itself.
        invoiceHistoryDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        invoiceHistoryDetailAdapter=new InvoiceHistoryDetailAdapter(this);
        invoiceHistoryDetailRecyclerView.setAdapter(invoiceHistoryDetailAdapter);
    }

    @Override
    protected void initData() {
        // Starts the only network request this screen makes.
        userInvoiceHistoryDetail();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    public boolean showTopBar() {
        return true;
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
     * Loads one invoice record by id. The "id" extra goes through StringUtil.getString before it
     * is sent, so a missing extra is not passed on as raw null.
     */
    private void userInvoiceHistoryDetail(){
        showLoadDialog();
        MyRequest.userInvoiceHistoryDetail(this, StringUtil.getString(getIntent().getStringExtra("id")), new RequestCallBack() {
            @Override
            public void response(int resultCode, String response) {
                hideLoading();
                try {
                    // fastjson maps the body straight onto the bean. A malformed body throws here,
                    // before any view is touched, and ends in the catch below.
                    InvoiceHistoryDetailBean invoiceHistoryDetailBean=JSON.parseObject(response,InvoiceHistoryDetailBean.class);
                    invoiceHistoryDetailStatus.setText(StringUtil.getString(invoiceHistoryDetailBean.getIsStatusStr()));
                    invoiceHistoryDetailCompany.setText(StringUtil.getString(invoiceHistoryDetailBean.getInvoicingCompany()));
                    // invoiceType 1 is shown as a company invoice, and every other value,
                    // including 0, is shown as a personal invoice.
                    invoiceHistoryDetailTitle.setText(invoiceHistoryDetailBean.getInvoiceType()==1?"公司发票":"个人发票");
                    invoiceMessageTitle.setText(StringUtil.getString(invoiceHistoryDetailBean.getCompanyName()));
                    // The duty-paragraph row is only ever made visible here and is never hidden,
                    // so for non-company invoices it keeps the visibility the layout gives it.
                    if (invoiceHistoryDetailBean.getInvoiceType()==1){
                        invoiceHistoryDetailParagraphLin.setVisibility(View.VISIBLE);
                        invoiceHistoryDetailParagraph.setText(StringUtil.getString(invoiceHistoryDetailBean.getDutyParagraph()));
                    }
                    invoiceHistoryDetailRemark.setText(StringUtil.getString(invoiceHistoryDetailBean.getRemarks()));
                    invoiceHistoryDetailEMail.setText(StringUtil.getString(invoiceHistoryDetailBean.getEmail()));
                    invoiceHistoryDetailTime.setText(StringUtil.getString(invoiceHistoryDetailBean.getCreateTime()));

                    // Builds one styled line from three spans: the label and the unit in
                    // color_333333 at the sp_16 dimension, and the amount between them in
                    // color_FF2626 at sp_22.
                    SpanUtils.with(invoiceHistoryDetailAllMoney)
                            .append("发票总额 ").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                            .append(invoiceHistoryDetailBean.getMoneys()==0?"0.00":invoiceHistoryDetailBean.getMoney()).setForegroundColor(getResources().getColor(R.color.color_FF2626)).setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                            .append(" 元").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16)).create();

                    // The count is the length of the order list, not a field of its own. A null
                    // list shows 0, and a list of 3 orders shows 3.
                    SpanUtils.with(invoiceHistoryDetailAllSize)
                            .append("共 ").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                            .append(invoiceHistoryDetailBean.getOrderList()==null?"0":String.valueOf(invoiceHistoryDetailBean.getOrderList().size())).setForegroundColor(getResources().getColor(R.color.color_FF2626)).setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                            .append(" 张").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16)).create();

                    // Hands the same list, null included, to the adapter's setNewData.
                    invoiceHistoryDetailAdapter.setNewData(invoiceHistoryDetailBean.getOrderList());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int resultCode, String response) {
                // The error and no-network paths both dismiss the loader and show the given
                // message as a toast, leaving the detail views unfilled.
                hideLoading();
                showToast(response);
            }

            @Override
            public void noNetwork(int resultCode, String response) {
                hideLoading();
                showToast(response);
            }
        });

    }
}

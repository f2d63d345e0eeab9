/*
 * Collects invoice details for the orders passed in through the intent, checks them, shows a
 * bottom-sheet summary and then sends the invoice request. initData reads the amount and order
 * list and shows them. initListener keeps type and journey in step with the radio group and the
 * check box. onViewClicked checks the form, showInvoice waits for the user to confirm, and
 * upInvoice sends the fields together with type and journey. On success the screen returns result
 * 1020, opens InvoiceSucceedActivity and finishes.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.RoundCheckBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class InvoiceIssueActivity extends BaseActivity {

    @BindView(R.id.invoice_issue_radio_group)
    RadioGroup invoiceIssueRadioGroup;
    @BindView(R.id.invoice_issue_et_head)
    EditText invoiceIssueEtHead;
    @BindView(R.id.invoice_issue_et_code)
    EditText invoiceIssueEtCode;
    @BindView(R.id.invoice_issue_lin)
    LinearLayout invoiceIssueLin;
    @BindView(R.id.invoice_issue_tv_money)
    TextView invoiceIssueTvMoney;
    @BindView(R.id.invoice_issue_tv_number)
    TextView invoiceIssueTvNumber;
    @BindView(R.id.invoice_issue_et_email)
    EditText invoiceIssueEtEmail;
    @BindView(R.id.invoice_issue_check_box)
    RoundCheckBox invoiceIssueCheckBox;
    /**
     * Amount text built from the "money" double extra; the same string is shown on screen and sent
     * unchanged in the request.
     */
    private String money;
    /**
     * Orders taken from the "data" extra; initData guarantees it is non-null, and its size is the
     * count shown on screen.
     */
    private List<UnderWayOrderBean> checkList;

    /**
     * The default of 2 means the tax code field is required until the personal radio button is
     * checked.
     */
    private int type = 2;//1个人 2公司
    /**
     * Starts at 1 and flips between 1 and 2 on each check-box change; it is sent as-is with the
     * request.
     */
    private int journey = 1;//行程单状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_issue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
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
        // A missing extra falls back to 0, which String.valueOf turns into "0.0"; likewise 30
        // becomes "30.0" and 25.5 becomes "25.5".
        money = String.valueOf(getIntent().getDoubleExtra("money", 0));
        // A missing extra yields null here, which the next step replaces with an empty list.
        checkList = (List<UnderWayOrderBean>) getIntent().getSerializableExtra("data");

        if (checkList == null) {
            checkList = new ArrayList<>();
        }

        // Only the amount takes the header_login colour; the colour string is passed to
        // Color.parseColor, which throws if it is not a colour string such as #RRGGBB.
        SpanUtils.with(invoiceIssueTvMoney)
                .append(money)
                .setForegroundColor(Color.parseColor(getString(R.color.header_login)))
                .append("元")
                .create();

        // Only the number is coloured; an empty list shows a count of 0.
        SpanUtils.with(invoiceIssueTvNumber)
                .append("共")
                .append(String.valueOf(checkList.size()))
                .setForegroundColor(Color.parseColor(getString(R.color.header_login)))
                .append("张")
                .create();
    }

    @Override
    protected void initListener() {
        //单位个人
        invoiceIssueRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // The company button shows the tax-code row and sets type 2, and the personal
                // button hides it and sets type 1; any other id leaves both unchanged.
                switch (checkId) {
                    case R.id.invoice_issue_radio_button_company://单位
                        invoiceIssueLin.setVisibility(View.VISIBLE);
                        type = 2;
                        break;

                    case R.id.invoice_issue_radio_button_personage://个人
                        invoiceIssueLin.setVisibility(View.GONE);
                        type = 1;
                        break;
                }
            }
        });

        invoiceIssueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked flag is ignored, so journey tracks how many times the box has
                // changed since the screen opened, starting from 1 (one change gives 2, two
                // changes give 1).
                if (journey == 1) {
                    journey = 2;
                } else {
                    journey = 1;
                }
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

    @OnClick(R.id.invoice_issue_commit)
    public void onViewClicked() {
        // The header field is required for both types.
        if (invoiceIssueEtHead.getText().toString().trim().isEmpty()) {
            showToast("请填写公司名称");
            return;
        }

        // The tax code is checked only for company invoices.
        if (type == 2) {
            if (invoiceIssueEtCode.getText().toString().trim().isEmpty()) {
                showToast("填写纳税人识别号");
                return;
            }
        }

        // The empty check comes first so that a blank field gets its own message before the format
        // check runs.
        if (invoiceIssueEtEmail.getText().toString().trim().isEmpty()) {
            showToast("请填写电子邮箱");
            return;
        }

        // StringUtil.isEmail decides the format check on the trimmed text.
        if (!StringUtil.isEmail(invoiceIssueEtEmail.getText().toString().trim())) {
            showToast("请填写正确的电子邮箱");
            return;
        }

        // Nothing is sent at this point; the request goes out only when the user confirms in the
        // sheet.
        showInvoice();
    }

    private void showInvoice() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_invoice_show, null);
        TextView name = view.findViewById(R.id.layout_invoice_name);
        TextView email = view.findViewById(R.id.layout_invoice_email);
        LinearLayout lin = view.findViewById(R.id.layout_invoice_lin);
        TextView number = view.findViewById(R.id.layout_invoice_number);
        // The summary shows trimmed values.
        name.setText(invoiceIssueEtHead.getText().toString().trim());
        email.setText(invoiceIssueEtEmail.getText().toString().trim());

        // The tax-code row is made visible and filled only for company invoices; otherwise it
        // keeps the visibility set in the layout.
        if (type == 2) {
            lin.setVisibility(View.VISIBLE);
            number.setText(invoiceIssueEtCode.getText().toString().trim());
        }

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        // Cancelling only closes the sheet, so the form keeps its input for editing.
        view.findViewById(R.id.layout_invoice_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.layout_invoice_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is closed before upInvoice shows its loading indicator.
                bottomSheetDialog.dismiss();
                upInvoice();
            }
        });
    }

    //申请发票
    private void upInvoice() {
        showLoadingNotMessage();
        // The request takes the raw field text without trimming, sends the tax code field whatever
        // the type is, and passes money, type and journey as they stand.
        MyRequest.openInvoiceOrder(this, checkList, invoiceIssueEtHead.getText().toString(), type, invoiceIssueEtCode.getText().toString(), invoiceIssueEtEmail.getText().toString(), money, journey, new RequestCallBack() {
            @Override
            public void response(int resultCode, String data) {
                hideLoading();
                // The result code is set before finish so the calling screen gets 1020; the
                // success screen is started first.
                setResult(1020);
                startActivity(new Intent(InvoiceIssueActivity.this, InvoiceSucceedActivity.class));
                finish();
            }

            @Override
            public void error(int errorCode, String msg) {
                // Both failure paths only hide loading and show the message, so the form stays
                // filled for another try.
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int errorCode, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}

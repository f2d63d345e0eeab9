/*
 * Collects invoice details for a set of orders and submits them. initView reads the order ids from
 * the "data" string-list extra, and initData sends them to MyRequest.userInvoiceGetMessage, then
 * shows the returned total and count. The radio group switches the shared type field between
 * company (1) and personal (2); both the checks in onViewClicked and the upload read that field.
 * Submitting checks the form and opens a confirmation dialog. Only the dialog's confirm callback
 * calls userInvoiceUpData, which on success opens InvoiceResultActivity, posts an EventBus message
 * and closes this screen.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 开发票
 */

public class InvoiceMessageActivity extends BaseActivity {
    @BindView(R.id.invoice_message_group)
    RadioGroup invoiceMessageGroup;
    @BindView(R.id.invoice_message_headline)
    TextView invoiceMessageHeadline;
    @BindView(R.id.invoice_message_title)
    EditText invoiceMessageTitle;
    @BindView(R.id.invoice_message_duty_paragraph)
    EditText invoiceMessageDutyParagraph;
    @BindView(R.id.invoice_message_duty_paragraph_lin)
    LinearLayout invoiceMessageDutyParagraphLin;
    @BindView(R.id.invoice_message_remark)
    EditText invoiceMessageRemark;
    @BindView(R.id.invoice_message_e_mail)
    EditText invoiceMessageEMail;
    @BindView(R.id.invoice_message_all_money)
    TextView invoiceMessageAllMoney;
    @BindView(R.id.invoice_message_all_size)
    TextView invoiceMessageAllSize;


    /**
     * Order ids to invoice. initView replaces this list with the launching Intent's "data" list,
     * and both requests send it unchanged.
     */
    private List<String> stringList=new ArrayList<>();
    /**
     * The invoice kind sent with the upload. It starts at 1 (company) and is changed only by the
     * radio listener.
     */
    private int type=1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_message;
    }

    @Override
    protected void initView() {
        // initData sends this list, so it has to be assigned before the first request.
        stringList=getIntent().getStringArrayListExtra("data");
    }

    @Override
    protected void initData() {
        userInvoiceGetMessage();
    }

    @Override
    protected void initListener() {
        invoiceMessageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two buttons are ignored, leaving type and the form
                // unchanged.
                switch (checkedId){
                    case R.id.invoice_message_company:
                        type=1;
                        // Company mode shows the duty-paragraph row and labels the title field as
                        // a company name. Personal mode hides that row, and the check in
                        // onViewClicked then skips it.
                        invoiceMessageDutyParagraphLin.setVisibility(View.VISIBLE);
                        invoiceMessageHeadline.setText("公司名称");
                        break;
                    case R.id.invoice_message_personage:
                        type=2;
                        invoiceMessageDutyParagraphLin.setVisibility(View.GONE);
                        invoiceMessageHeadline.setText("抬头名称");
                        break;
                }
            }
        });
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


    @OnClick(R.id.invoice_message_submit)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure: title, then duty paragraph (company
        // only), then e-mail, then a non-empty order list. Input made only of whitespace counts as
        // empty.
        if (invoiceMessageTitle.getText().toString().trim().isEmpty()){
            showToast("请填写发票抬头");
            return;
        }
        if (type==1&&invoiceMessageDutyParagraph.getText().toString().trim().isEmpty()){
            showToast("请填写纳税人识别号");
            return;
        }
        if (invoiceMessageEMail.getText().toString().trim().isEmpty()){
            showToast("请填写电子邮箱");
            return;
        }
        if (stringList.size()==0){
            showToast("请选择开发票的订单");
            return;
        }
        // Only opens the confirmation dialog with the type, title and duty paragraph. Nothing is
        // sent until its confirm callback runs, and cancel does nothing.
        new BottomDialogUtil(this,11).setInvoiceData(type,invoiceMessageTitle.getText().toString(),invoiceMessageDutyParagraph.getText().toString()).setOnInvoiceViewClickListener(new BottomDialogUtil.OnInvoiceViewClickListener() {
            @Override
            public void setOnConfirmClickListener(Dialog dialog) {
                userInvoiceUpData();
            }

            @Override
            public void setOnCancelClickListener(Dialog dialog) {

            }
        });


    }

    /**
     * 开票获取订单信息
     */
    private void userInvoiceGetMessage(){
        // Fetches the total and the sheet count for the selected orders. A body without "money" or
        // "sheet" makes getString throw JSONException; the catch absorbs it and leaves both lines
        // blank.
        showLoadDialog();
        MyRequest.userInvoiceGetMessage(this, stringList, new RequestCallBack() {
            @Override
            public void response(int resultCode, String response) {
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String money=jsonObject.getString("money");
                    String sheet=jsonObject.getString("sheet");

                    // When StringUtil.isEmpty reports money as empty, 0.00 is shown between label
                    // and unit. An empty sheet is shown as 0 in the same way.
                    SpanUtils.with(invoiceMessageAllMoney)
                            .append("发票总额").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                            .append(StringUtil.isEmpty(money)?"0.00":money).setForegroundColor(getResources().getColor(R.color.color_FF2626)).setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                            .append("元").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16)).create();

                    SpanUtils.with(invoiceMessageAllSize)
                            .append("共 ").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                            .append(StringUtil.isEmpty(sheet)?"0":sheet).setForegroundColor(getResources().getColor(R.color.color_FF2626)).setFontSize((int) getResources().getDimension(R.dimen.sp_22))
                            .append(" 张").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_16)).create();

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void error(int resultCode, String response) {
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

    /**
     * 上传发票信息
     */
    private void userInvoiceUpData(){
        showLoadDialog();
        // The duty-paragraph text is sent whatever the type, so in personal mode any text left in
        // the hidden field is sent too.
        MyRequest.userInvoiceUpData(this, invoiceMessageTitle.getText().toString(), invoiceMessageDutyParagraph.getText().toString(), invoiceMessageEMail.getText().toString(),type, invoiceMessageRemark.getText().toString(), stringList, new RequestCallBack() {
            @Override
            public void response(int resultCode, String response) {
                hideLoading();
                // Success ignores the response body. It opens the result screen, posts an
                // EventMessage to the default EventBus for any subscriber, then finishes this
                // screen.
                startActivity(new Intent(InvoiceMessageActivity.this,InvoiceResultActivity.class));
                EventBus.getDefault().post(new EventMessage(1110,"开发票成功"));
                finish();
            }

            @Override
            public void error(int resultCode, String response) {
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

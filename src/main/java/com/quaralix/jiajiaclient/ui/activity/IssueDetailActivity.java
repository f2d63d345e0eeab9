/*
 * Shows one order together with a problem type chosen for it, both taken from the "data" and
 * "type" intent extras. initView reads the extras. initData fills the order rows at once and
 * requests the type's details from the server, and the response fills the cause labels and the
 * expandable scope panel. The arrow toggles that panel. The feedback button passes the same order
 * and type on to IssueFeedbackActivity. The other-cause button opens a bottom sheet, and a pick
 * there starts a fresh request whose result replaces the type shown.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.ServiceBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.StringUtil;

public class IssueDetailActivity extends BaseActivity {

    @BindView(R.id.issue_detail_time)
    TextView issueDetailTime;
    @BindView(R.id.issue_detail_status)
    TextView issueDetailStatus;
    @BindView(R.id.issue_detail_start)
    TextView issueDetailStart;
    @BindView(R.id.issue_detail_end)
    TextView issueDetailEnd;
    @BindView(R.id.issue_detail_cause)
    TextView issueDetailCause;
    @BindView(R.id.issue_detail_cause_detail)
    TextView issueDetailCauseDetail;
    @BindView(R.id.issue_detail_cause_scope)
    TextView issueDetailCauseScope;
    @BindView(R.id.issue_detail_arrows)
    ImageView issueDetailArrows;
    @BindView(R.id.issue_detail_arrows_detail)
    LinearLayout issueDetailArrowsDetail;
    /**
     * Order from the "data" extra; initData and every request read it directly, so the extra must
     * be present.
     */
    private ServiceBean serviceBean;
    /**
     * Problem type shown now; it starts as the "type" extra and becomes the first entry of each
     * successful detail response.
     */
    private ServiceBean.getServiceTypeList data;
    /**
     * Read by setIssueDetailScope: true shows the scope panel with the up arrow, and false hides
     * it with the down arrow. It starts true, so the panel is open once the first details arrive.
     */
    private boolean isClose = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_detail;
    }

    @Override
    protected void initView() {

        serviceBean = (ServiceBean) getIntent().getSerializableExtra("data");
        data = (ServiceBean.getServiceTypeList) getIntent().getSerializableExtra("type");

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initData() {
        // The request goes out first, and the labels below fill immediately; the type details
        // arrive later through the callback.
        severOrderTypeDetail(data.getTypeId());
        // Order type 1 shows the creation time and orderStateText. Any other type shows the
        // creation time when isAppointment is 0 and the departure time otherwise, with
        // orderStateInsideText as the status.
        if (serviceBean.getOrderType() == 1) {
            issueDetailTime.setText(String.format("下单时间：%s", serviceBean.getCreateTime()));
            issueDetailStatus.setText(StringUtil.getString(serviceBean.getOrderStateText()));
        } else {
            if (serviceBean.getIsAppointment() == 0)
                issueDetailTime.setText(String.format("下单时间：%s", serviceBean.getCreateTime()));
            else
                issueDetailTime.setText(String.format("预约时间：%s", serviceBean.getDepartDatatime()));
            issueDetailStatus.setText(StringUtil.getString(serviceBean.getOrderStateInsideText()));
        }
        issueDetailStart.setText(StringUtil.getString(serviceBean.getGetOnPoint()));
        issueDetailEnd.setText(StringUtil.getString(serviceBean.getGetOffPoint()));
    }

    private void setIssueDetail() {
        issueDetailCause.setText(StringUtil.getString(data.getTitle()));
        issueDetailCauseDetail.setText(StringUtil.getString(data.getTypeDescribe()));
        // An empty range shows a fixed placeholder; otherwise the text passes through
        // StringUtil.replaceString before display.
        issueDetailCauseScope.setText(StringUtil.isEmpty(data.getTypeRange()) ? "无范围说明" : StringUtil.replaceString(data.getTypeRange()));
        // Re-applies the current flag, so a newly loaded type keeps the open or closed state the
        // user chose.
        setIssueDetailScope();
    }

    private void setIssueDetailScope() {
        if (isClose) {
            issueDetailArrowsDetail.setVisibility(View.VISIBLE);
            issueDetailArrows.setImageResource(R.drawable.arrows_up);
        } else {
            issueDetailArrowsDetail.setVisibility(View.GONE);
            issueDetailArrows.setImageResource(R.drawable.arrows_down);
        }
    }

    @Override
    protected void initListener() {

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

    @OnClick({R.id.issue_detail_arrows, R.id.issue_detail_feedback, R.id.issue_detail_other_cause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.issue_detail_arrows:
                // Only this line changes the flag, so the state chosen here carries over to later
                // reloads.
                isClose = !isClose;
                setIssueDetailScope();
                break;
            case R.id.issue_detail_feedback:
                // Passes the type shown now, which may be one picked from the bottom sheet rather
                // than the original extra.
                startActivity(new Intent(this, IssueFeedbackActivity.class).putExtra("data", serviceBean).putExtra("type", data));
                break;
            case R.id.issue_detail_other_cause:
                // Offers the order's own type list. A confirmed pick only starts a request, and
                // the field changes only if that request succeeds.
                new BottomDialogUtil(this, 9).setOrderIssueData(serviceBean.getServiceTypeList()).setOnOrderIssueViewClickListener(new BottomDialogUtil.OnOrderIssueViewClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog d, ServiceBean.getServiceTypeList data) {
                        // This data is the dialog's pick, which shadows the field of the same
                        // name.
                        severOrderTypeDetail(data.getTypeId());
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog d) {
                    }
                });
                break;
        }
    }

    /**
     * Loads one type for this order. A parse failure, a null bean or an empty list is logged and
     * shown as a toast, which leaves the previous data and labels in place.
     */
    private void severOrderTypeDetail(String typeId) {
        // Each of the three callbacks hides the loading dialog, so every outcome clears it.
        showLoadDialog();
        MyRequest.severOrderTypeDetail(this, serviceBean.getOrderId(), typeId, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                try {
                    ServiceBean bean = JSON.parseObject(result, ServiceBean.class);
                    // Assigned before setIssueDetail because the labels and later navigation read
                    // this field.
                    data = bean.getServiceTypeList().get(0);
                    setIssueDetail();

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取问题详情失败");
                }
            }

            @Override
            public void error(int code, String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void noNetwork(int code, String info) {
                hideLoading();
                showToast(info);
            }
        });
    }

}

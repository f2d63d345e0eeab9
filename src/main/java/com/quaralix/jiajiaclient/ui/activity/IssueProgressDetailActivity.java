/*
 * Loads one issue record by the "id" intent extra and fills its type, status, times, remarks and
 * voucher image grid. initView creates the grid adapter, initListener hooks a tap on a grid image
 * to a large-photo viewer, and initData starts the request. The success callback parses the JSON
 * body into IssueProgressDetailBean and writes each view; any exception there is caught and shown
 * as a toast. Every callback path closes the loading dialog first.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.IssueProgressDetailAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.IssueProgressDetailBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyImageUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.MyGridView;

public class IssueProgressDetailActivity extends BaseActivity {

    @BindView(R.id.issue_progress_detail_type)
    TextView issueProgressDetailType;
    @BindView(R.id.issue_progress_detail_type_detail)
    TextView issueProgressDetailTypeDetail;
    @BindView(R.id.issue_progress_detail_status)
    ImageView issueProgressDetailStatus;
    @BindView(R.id.issue_progress_detail_status_image)
    ImageView issueProgressDetailStatusImage;
    @BindView(R.id.issue_progress_detail_result_time)
    TextView issueProgressDetailResultTime;
    @BindView(R.id.issue_progress_detail_result_data)
    TextView issueProgressDetailResultData;
    @BindView(R.id.issue_progress_detail_submit_time)
    TextView issueProgressDetailSubmitTime;
    @BindView(R.id.issue_progress_detail_submit_detail)
    TextView issueProgressDetailSubmitDetail;
    @BindView(R.id.issue_progress_my_grid_view)
    MyGridView issueProgressMyGridView;

    /**
     * Created in initView and then used by initListener and the response callback, so initView has
     * to run before either of them.
     */
    private IssueProgressDetailAdapter issueProgressDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_progress_detail;
    }

    @Override
    protected void initView() {
        issueProgressDetailAdapter = new IssueProgressDetailAdapter(this);
        issueProgressMyGridView.setAdapter(issueProgressDetailAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        severOrderFeedbackDetail();
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initListener() {
        issueProgressDetailAdapter.setOnItemClickListener(new IssueProgressDetailAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String url) {
                // Passes the adapter's whole image list with the tapped position, so the viewer
                // opens at that image and can page through the rest.
                MyImageUtil.lookBigPhoto(IssueProgressDetailActivity.this, issueProgressDetailAdapter.getList(), position);
            }
        });
    }

    private void severOrderFeedbackDetail() {
        showLoadDialog();
        // The record id is read from the "id" string extra and passed through StringUtil.getString
        // before it goes into the request.
        MyRequest.severOrderFeedbackDetail(this, StringUtil.getString(getIntent().getStringExtra("id")), new RequestCallBack() {
            @Override
            public void response(int type, String body) {
                hideLoading();

                try {
                    IssueProgressDetailBean issueProgressDetailBean = JSON.parseObject(body, IssueProgressDetailBean.class);

                    issueProgressDetailType.setText(StringUtil.getString(issueProgressDetailBean.getServiceTypeTitle()));

                    // The extra type description is only made visible and filled when gainDesc is
                    // non-empty; otherwise the view keeps the visibility set in the layout.
                    if (! StringUtil.isEmpty(issueProgressDetailBean.getGainDesc())){
                        issueProgressDetailTypeDetail.setVisibility(View.VISIBLE);
                        issueProgressDetailTypeDetail.setText(issueProgressDetailBean.getGainDesc());
                    }

                    // Only state 0 shows the pending icons; every other value, including
                    // unexpected ones, shows the finished icons.
                    if (issueProgressDetailBean.getFeedbackState() == 0){//待处理
                        issueProgressDetailStatus.setImageResource(R.mipmap.clz_tb);
                        issueProgressDetailStatusImage.setImageResource(R.mipmap.jxz);

                    }else {//已处理
                        issueProgressDetailStatus.setImageResource(R.mipmap.clwc_tb);
                        issueProgressDetailStatusImage.setImageResource(R.mipmap.ytj);
                    }

                    issueProgressDetailResultTime.setText(StringUtil.getString(issueProgressDetailBean.getFeedbackStateTime()));
                    issueProgressDetailResultData.setText(StringUtil.getString(issueProgressDetailBean.getFeedbackReason()));

                    issueProgressDetailSubmitTime.setText(StringUtil.getString(issueProgressDetailBean.getCreateTime()));
                    issueProgressDetailSubmitDetail.setText(StringUtil.getString(issueProgressDetailBean.getRemarks()));

                    // Voucher images come as one string that StringUtil.stringShiftList turns into
                    // a list; with an empty string the grid gets no data.
                    if (!StringUtil.isEmpty(issueProgressDetailBean.getVoucherImages())){
                        issueProgressDetailAdapter.setAddData(StringUtil.stringShiftList(issueProgressDetailBean.getVoucherImages()));
                    }

                } catch (Exception e) {
                    // Catches anything thrown while parsing or filling views, for example a body
                    // that does not match the bean, so one bad response cannot crash the screen.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int type, String error) {
                // Both failure callbacks close the dialog and show the text they were given, and
                // they leave the views empty.
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int type, String no) {
                hideLoading();
                showToast(no);
            }
        });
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
}

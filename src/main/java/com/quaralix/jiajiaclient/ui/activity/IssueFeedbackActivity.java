/*
 * Collects feedback about one order and one problem type: it shows the order summary, lets the
 * user pick photos and uploads them, then submits the text together with the upload results.
 * Picked paths come back through onActivityResult with request code 1000. userUpPhoto uploads them
 * one after another and adds each reply to the adapter. The confirm button sends the adapter's
 * list with the entered text. A successful submit posts an EventBus message with code 1110
 * carrying the returned feedbackId, and the screen stays open.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.IssueFeedbackAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.ServiceBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyImageUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IssueFeedbackActivity extends BaseActivity {

    @BindView(R.id.issue_feedback_title)
    TextView issueFeedbackTitle;
    @BindView(R.id.issue_feedback_time)
    TextView issueFeedbackTime;
    @BindView(R.id.issue_feedback_status)
    TextView issueFeedbackStatus;
    @BindView(R.id.issue_feedback_start)
    TextView issueFeedbackStart;
    @BindView(R.id.issue_feedback_end)
    TextView issueFeedbackEnd;
    @BindView(R.id.issue_feedback_edit)
    EditText issueFeedbackEdit;
    @BindView(R.id.issue_feedback_my_grid_view)
    MyGridView issueFeedbackMyGridView;
    private ServiceBean serviceBean;
    private ServiceBean.getServiceTypeList data;
    /**
     * Size of the current pick batch; userUpPhoto compares its index against it to detect the last
     * upload. Each new batch overwrites it.
     */
    private int pathListSize;
    /**
     * Holds the upload replies; its list is what the submit sends.
     */
    private IssueFeedbackAdapter issueFeedbackAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_feedback;
    }

    @Override
    protected void initView() {

        serviceBean = (ServiceBean) getIntent().getSerializableExtra("data");
        data = (ServiceBean.getServiceTypeList) getIntent().getSerializableExtra("type");
        // initData replaces this title with the type's own title straight away.
        issueFeedbackTitle.setText(StringUtil.getString(getIntent().getStringExtra("type")));
        issueFeedbackAdapter = new IssueFeedbackAdapter(this);
        issueFeedbackMyGridView.setAdapter(issueFeedbackAdapter);
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initData() {
        issueFeedbackTitle.setText(data.getTitle());

        // Order type 1 shows the creation time and orderStateText. Other types show the creation
        // time when isAppointment is 0 and the departure time otherwise, with orderStateInsideText
        // as the status.
        if (serviceBean.getOrderType() == 1) {
            issueFeedbackTime.setText(String.format("下单时间：%s", serviceBean.getCreateTime()));
            issueFeedbackStatus.setText(StringUtil.getString(serviceBean.getOrderStateText()));
        } else {
            if (serviceBean.getIsAppointment() == 0)
                issueFeedbackTime.setText(String.format("下单时间：%s", serviceBean.getCreateTime()));
            else
                issueFeedbackTime.setText(String.format("预约时间：%s", serviceBean.getDepartDatatime()));
            issueFeedbackStatus.setText(StringUtil.getString(serviceBean.getOrderStateInsideText()));
        }
        issueFeedbackStart.setText(StringUtil.getString(serviceBean.getGetOnPoint()));
        issueFeedbackEnd.setText(StringUtil.getString(serviceBean.getGetOffPoint()));

    }

    @Override
    protected void initListener() {
        issueFeedbackAdapter.setOnItemClickListener(new IssueFeedbackAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String path) {
                MyImageUtil.lookBigPhoto(IssueFeedbackActivity.this, issueFeedbackAdapter.getListData(), position);
            }

            @Override
            public void setOnItemAddClickListener(int position, int imageSize) {
                // Opens the picker with request code 1000, which onActivityResult handles. It
                // passes the adapter's maxSize and the current image count.
                MyImageUtil.selectPhoto(IssueFeedbackActivity.this, issueFeedbackAdapter.maxSize, imageSize, 1000, "上传凭证");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                issueFeedbackAdapter.setDeleteData(position);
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

    @OnClick(R.id.issue_feedback_confirm)
    public void onViewClicked() {
        severOrderFeedback();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can deliver a null Intent, so this returns before reading any extras.
        if (data == null) return;
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    List<String> pathList = data.getStringArrayListExtra("result");
                    Log.e("onActivityResult: ", pathList.toString());
                    // Stored before the chain starts because the callbacks only see the index.
                    // Example: three paths give a size of 3, uploads run at 0, 1 and 2, and
                    // loading hides after index 2.
                    pathListSize = pathList.size();
                    showLoadDialog();
                    // A single loading dialog covers the whole chain; it hides after the last
                    // upload or on the first failure.
                    userUpPhoto(pathList, 0);
                }
                break;
        }
    }

    private void userUpPhoto(final List<String> pathList, final int position) {
        MyRequest.userUpPhoto(this, pathList.get(position), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                // Each reply string is added as it comes, so the adapter holds server replies
                // rather than local file paths.
                issueFeedbackAdapter.setAddData(result);

                // Uploads are chained, not parallel: the next one starts only after this reply, so
                // the results keep the pick order.
                if (position == pathListSize - 1) hideLoading();
                else userUpPhoto(pathList, position + 1);

            }

            @Override
            public void error(int code, String info) {
                // A failure ends the chain; replies already added stay in the adapter, and the
                // remaining paths are never sent.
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

    private void severOrderFeedback() {
        showLoadDialog();
        // Sends the adapter's list as it stands, so only photos whose upload has finished are
        // included.
        MyRequest.severOrderFeedback(this, this.serviceBean.getOrderId(), data.getTypeId(), issueFeedbackEdit.getText().toString(), issueFeedbackAdapter.getListData(), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // The feedbackId from the reply becomes the message payload. A reply without
                    // it throws and is only printed, so no message is posted and no toast is
                    // shown.
                    EventBus.getDefault().post(new EventMessage(1110, jsonObject.getString("feedbackId")));

                } catch (Exception e) {
                    e.printStackTrace();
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

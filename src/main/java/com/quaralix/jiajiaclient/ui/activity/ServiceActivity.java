/*
 * Shows the trip summary and the list of service types for one order, and lets the user pick an
 * issue type, switch to another order, view issue progress or call support. initView reads the
 * order id from the "id" extra and registers with EventBus, and initData then fetches the order
 * through severOrderType. That request's callback fills the four TextViews and the adapter and
 * stores the parsed ServiceBean. Tapping a service type sends that stored bean, together with the
 * chosen type, to IssueDetailActivity. Choosing another order re-runs the fetch with the returned
 * id, and an EventBus message of type 1110 opens the progress detail page and closes the issue
 * screens.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.ServiceAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.ServiceBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.service_journey_time)
    TextView serviceJourneyTime;
    @BindView(R.id.service_journey_status)
    TextView serviceJourneyStatus;
    @BindView(R.id.service_journey_start)
    TextView serviceJourneyStart;
    @BindView(R.id.service_journey_end)
    TextView serviceJourneyEnd;
    @BindView(R.id.service_type_recycler_view)
    RecyclerView serviceTypeRecyclerView;
    /**
     * Created in initView, which runs before initListener here, because initListener attaches the
     * item click listener to this instance.
     */
    private ServiceAdapter serviceAdapter;

    /**
     * Normalised through StringUtil.getString on entry and replaced by the id returned from
     * SelectOrderActivity; severOrderType sends whatever value it holds.
     */
    private String orderId;
    /**
     * Null until the first successful parse and set back to null when parsing fails; the item
     * click passes it to IssueDetailActivity as it is at click time.
     */
    private ServiceBean serviceBean;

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

    @Override
    protected void initView() {
        // Registers so that onMessageEvent receives posts; onDestroy unregisters, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        orderId = StringUtil.getString(getIntent().getStringExtra("id"));

        serviceAdapter = new ServiceAdapter(this);
        serviceTypeRecyclerView.setAdapter(serviceAdapter);
    }

    @Override
    protected void initData() {
        severOrderType();
    }

    @Override
    protected void initListener() {
        serviceAdapter.setOnItemClickListener(new ServiceAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(ServiceBean.getServiceTypeList getServiceTypeLists, int i) {
                // The bean and the selected type both travel as intent extras, so the next screen
                // gets the order context without another request.
                startActivity(new Intent(ServiceActivity.this, IssueDetailActivity.class)
                        .putExtra("data", serviceBean)
                        .putExtra("type", getServiceTypeLists));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1080, the one used by the journey-switch button, combined with result
        // code 1030 reloads the page; any other result leaves the current order showing.
        if (requestCode == 1080 && resultCode == 1030) {
            this.orderId = data.getStringExtra("id");
            severOrderType();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        LogUtils.e(message);
        // Other message types are only logged.
        if (message.getType() == 1110) {
            showToast("反馈成功");
            startActivity(new Intent(ServiceActivity.this, IssueProgressDetailActivity.class)
                    .putExtra("id", message.getMessage()));
            // Closes both issue screens by class through the app singleton after the progress page
            // has been started, so the user lands on the new progress detail.
            MyApp.getInstance().finishActivity(IssueDetailActivity.class);
            MyApp.getInstance().finishActivity(IssueFeedbackActivity.class);
        }
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @OnClick({R.id.service_journey_cut, R.id.service_other_progress, R.id.service_other_contact_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_journey_cut:
                startActivityForResult(new Intent(this, SelectOrderActivity.class), 1080);
                break;
            case R.id.service_other_progress:
                startActivity(new Intent(this, IssueProgressActivity.class));
                break;
            case R.id.service_other_contact_us:
                // Confirming dismisses the dialog before calling callServicePhone; cancelling only
                // dismisses it.
                showDialogs("联系客服", "为了更好的服务，您的通话可能会被录音！", true, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        callServicePhone();
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;
        }
    }

    /**
     * Shows the loading dialog, and each of the three callbacks hides it again before doing
     * anything else.
     */
    private void severOrderType() {
        showLoadDialog();
        MyRequest.severOrderType(this, orderId, new RequestCallBack() {
            @Override
            public void response(int i, String s) {
                hideLoading();
                try {
                    serviceBean = JSON.parseObject(s, ServiceBean.class);

                    // Order type 1 always shows the creation time and getOrderStateText. Any other
                    // type shows getOrderStateInsideText and picks the time by isAppointment: 0
                    // gives the creation time, anything else gives the departure time. For
                    // example, type 2 with isAppointment 1 shows "预约时间：" followed by
                    // departDatatime.
                    if (serviceBean.getOrderType() == 1) {
                        serviceJourneyTime.setText(String.format("下单时间：%s", serviceBean.getCreateTime()));
                        serviceJourneyStatus.setText(StringUtil.getString(serviceBean.getOrderStateText()));
                    } else {
                        if (serviceBean.getIsAppointment() == 0) {
                            serviceJourneyTime.setText(String.format("下单时间：%s", serviceBean.getCreateTime()));
                        } else {
                            serviceJourneyTime.setText(String.format("预约时间：%s", serviceBean.getDepartDatatime()));
                        }

                        serviceJourneyStatus.setText(StringUtil.getString(serviceBean.getOrderStateInsideText()));
                    }
                    serviceJourneyStart.setText(StringUtil.getString(serviceBean.getGetOnPoint()));
                    serviceJourneyEnd.setText(StringUtil.getString(serviceBean.getGetOffPoint()));
                    serviceAdapter.setNewData(serviceBean.getServiceTypeList());
                } catch (Exception e) {
                    e.printStackTrace();
                    serviceBean = null;
                    serviceJourneyTime.setText("");
                    serviceJourneyStatus.setText("");
                    serviceJourneyStart.setText("");
                    serviceJourneyEnd.setText("");
                    serviceAdapter.setNewData(new ArrayList<>());
                    showToast("数据加载失败");
                }
            }

            @Override
            public void error(int i, String s) {
                hideLoading();
                showToast(s);
            }

            @Override
            public void noNetwork(int i, String s) {
                hideLoading();
                showToast(s);
            }
        });
    }
}

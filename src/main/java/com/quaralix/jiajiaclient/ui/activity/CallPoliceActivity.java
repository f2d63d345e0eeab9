/*
 * Shows the user's current address from the location callback. When confirmed, it reports an alarm
 * through MyRequest.userSetOneClickPolice with the intent's id extra, the displayed address and
 * the last location. Whatever the outcome (success, error or no network), the loading dialog is
 * hidden and callPhone is invoked with "110", so a failed report never stops the call. The title
 * bar's right image opens a notice dialog whose confirm button calls customer service.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class CallPoliceActivity extends BaseActivity {

    @BindView(R.id.call_police_title_bar)
    TitleBar callPoliceTitleBar;
    @BindView(R.id.call_police_address)
    TextView callPoliceAddress;

    /**
     * Set only by a successful fix in initLocation. If confirm is pressed before one arrives, null
     * is passed with the request.
     */
    private LatLng latLng;// 定位经纬度

    @OnClick(R.id.call_police_confirm)
    public void onViewClicked() {
        onePolice();
    }

    private void onePolice() {
        showLoadDialog();
        // The address sent is whatever the TextView holds at click time, which is the layout's
        // initial text if no fix has arrived yet.
        MyRequest.userSetOneClickPolice(this, getIntent().getStringExtra("id"), callPoliceAddress.getText().toString(),
                latLng, new RequestCallBack() {
                    @Override
                    public void response(int what, String result) {
                        hideLoading();
                        callPhone("110");
                    }

                    @Override
                    public void error(int what, String error) {
                        hideLoading();
                        showToast(error);
                        // Errors and the no-network case below still lead to the call, so the
                        // report never has to succeed first.
                        callPhone("110");
                    }

                    @Override
                    public void noNetwork(int what, String outTime) {
                        hideLoading();
                        showToast(outTime);
                        callPhone("110");
                    }
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getPermissionsLocation();
    }

    @Override
    protected void initListener() {
        // The right image of the TitleBar serves as a customer-service button. The call is placed
        // only after the user confirms the recording notice.
        callPoliceTitleBar.getTitleBarImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogs("联系客服", "为了更好的服务，您的通话可能会被录音！", true, true)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void setOnCancelClickListener(AlertDialog mDialog) {
                                mDialog.dismiss();
                            }

                            @Override
                            public void setOnConfirmClickListener(AlertDialog mDialog) {
                                mDialog.dismiss();
                                callServicePhone();
                            }

                            @Override
                            public void setOnCancelListener() {

                            }
                        });
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {
        // In AMap, error code 0 means a valid fix. On any other code, the previous latLng and
        // address text stay unchanged.
        if (aMapLocation.getErrorCode() == 0) {
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            callPoliceAddress.setText(aMapLocation.getAddress());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police;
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

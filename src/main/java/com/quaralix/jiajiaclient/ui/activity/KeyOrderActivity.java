/*
 * Places a one-click service order from the user's current position. initData shows the stored
 * phone number and starts a chain of steps: location permission, then a GPS check, then
 * getGPSCity. initLocation stores the coordinates and address of a successful fix. The confirm
 * button sends that address and those coordinates to userSetOneClickOrder, and after a successful
 * response it calls callServicePhone. When there is no fix, a dialog lets the user retry locating
 * or close the screen.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.GPSSettingsUtil;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

public class KeyOrderActivity extends BaseActivity {

    @BindView(R.id.key_order_phone)
    TextView keyOrderPhone;
    @BindView(R.id.key_order_start_site)
    TextView keyOrderStartSite;
    @BindView(R.id.key_order_head_image)
    ImageView keyOrderHeadImage;
    /**
     * Stays null until initLocation receives error code 0, and onViewClicked checks it before
     * sending an order.
     */
    private LatLng startLatLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        keyOrderPhone.setText(SpHelper.getUserInfo().getTelephone());
        getPermissionsLocations();
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {
        // Only error code 0 counts as a fix; any other code leaves startLatLng as it was and
        // offers to locate again.
        if (aMapLocation.getErrorCode() == 0) {
            startLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());//起点地址
            keyOrderStartSite.setText(aMapLocation.getAddress());
        } else {
            showLocationMessage("暂未获取到您的位置信息，请重新定位！", true);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 定位提示
     *
     * @param message 提示信息
     * @param type    true重新定位，false返回
     */
    private void showLocationMessage(String message, final boolean type) {
        // Cancel always closes the screen; confirm calls getPermissionsLocation when type is true
        // and closes the screen when it is false.
        showDialogs("温馨提示", message, true, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog mAlertDialog) {
                mAlertDialog.dismiss();
                finish();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog mAlertDialog) {
                mAlertDialog.dismiss();
                if (type) {
                    getPermissionsLocation();
                } else {
                    finish();
                }

            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 获取定位权限
     */
    private void getPermissionsLocations() {
        //需要的权限数组
        String[] permissions = PermissionManager.permissions1;
        String[] permissionTips = PermissionManager.permissionTips1;
        // Passed to PermissionManager together with the permission and tip arrays from its
        // permissions1 and permissionTips1 fields.
        int requestCode = 1010;
        PermissionManager.getInstance()
                .get(this)
                .requestCodes(requestCode)
                .requestPermissions(permissions, permissionTips)
                .request(new PermissionManager.RequestPermissionCallBack() {

                    // Both the pre-6.0 path and the granted path lead to the GPS check; a denial
                    // only shows a toast, so startLatLng stays null.
                    @Override
                    public void noM() {
                        //6.0以下
                        initGPSLocations();
                    }

                    @Override
                    public void granted() {
                        //全部允许，6.0以上
                        initGPSLocations();
                    }

                    @Override
                    public void denied() {
                        //拒绝权限
                        showToast("请手动开启定位权限");
                    }
                });
    }

    /**
     * 检测GPS是否打开
     */
    private void initGPSLocations() {
        // If GPS is off, GPSSettingsUtil shows its settings dialog; coming back with
        // GPS_REQUEST_FINISH_CODE runs this check again through onActivityResult.
        if (GPSSettingsUtil.checkGPSIsOpen(this)) {
            getGPSCity();
        } else
            //弹出提示框是否设置GPS位置服务
            GPSSettingsUtil.ShowAlertDialogFinish(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //GPS位置设置
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_FINISH_CODE) {
            // Runs the check again whatever the resultCode is, so the user stays in the loop until
            // GPS is on or they leave the screen.
            initGPSLocations();
        }
    }

    @OnClick(R.id.key_order_confirm)
    public void onViewClicked() {
        // Missing coordinates and an empty address label both lead to the same retry dialog, so an
        // order needs both.
        if (startLatLng != null) {
            if (keyOrderStartSite.getText().toString().isEmpty()) {
                showLocationMessage("暂未获取到您的位置信息，请重新定位！", true);
            } else {
                userSetOneClickOrder();
            }
        } else {
            showLocationMessage("暂未获取到您的位置信息，请重新定位！", true);
        }
    }

    /**
     * 用户一键下单
     */
    private void userSetOneClickOrder() {
        showLoadDialog();
        // Sends the text currently shown in the start-site label, which initLocation filled from
        // the fix address, together with the stored coordinates.
        MyRequest.userSetOneClickOrder(this, keyOrderStartSite.getText().toString(), startLatLng, new RequestCallBack() {
            @Override
            public void response(int type, String body) {
                hideLoading();
                // The response body is not read; any successful response goes straight to
                // callServicePhone.
                callServicePhone();
            }

            @Override
            public void error(int type, String error) {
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

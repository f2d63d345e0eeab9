/*
 * Emergency screen with three actions behind one click handler: calling the police number, opening
 * EmergencyContactActivity, and opening RecordActivity. A call goes through a confirmation dialog
 * and a CALL_PHONE permission request before callPolice places it. Recording first needs a
 * non-empty underway order from SpHelper and then a permission request. Both requests go through
 * PermissionManager, and their results come back through onRequestPermissionsResult.
 */
package com.quaralix.jiajiaclient.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.SpHelper;

/**
 * 描述：拨打110
 */
public class CallPoliceActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @OnClick({R.id.call_police_bt, R.id.call_lianxi_bt, R.id.call_record_bt})
    public void onClick(View view) {
        // Each case is one of the three bound buttons; the contacts screen opens without any
        // check.
        switch (view.getId()) {
            case R.id.call_police_bt:
                initDialog();
                break;
            case R.id.call_lianxi_bt:
                startActivity(new Intent(CallPoliceActivity.this, EmergencyContactActivity.class));
                break;
            case R.id.call_record_bt:
                //检查是否有进行中订单
                if (SpHelper.getUnderwayOrder().isEmpty()) {
                    showToast("您暂时没有进行中的订单");
                    return;
                }
                // Uses request code 1010 with the permission set and tips that PermissionManager
                // keeps as permissions3 and permissionTips3; the callback that runs decides
                // whether RecordActivity opens.
                PermissionManager.getInstance().get(this).requestPermissions(PermissionManager.permissions3, PermissionManager.permissionTips3).requestCodes(1010).request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        startActivity(new Intent(CallPoliceActivity.this, RecordActivity.class));
                    }

                    @Override
                    public void granted() {
                        startActivity(new Intent(CallPoliceActivity.this, RecordActivity.class));
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启录音权限");
                    }
                });
                break;
        }
    }

    /**
     * Android delivers the outcome of the requests made with codes 1010 in onClick and 1030 in the
     * dialog to this method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the received request code along with the received permissions and results.
        PermissionManager.getInstance().onRequestPermissionsResult(CallPoliceActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Confirmation comes before the permission request, so cancelling the dialog neither asks for
     * CALL_PHONE nor dials; the negative button has no listener and only closes the dialog.
     */
    private void initDialog() {
        //初始化对话框
        new AlertDialog.Builder(this)
                .setTitle("报警")
                .setMessage("呼叫110")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 1030 keeps this request apart from the recording request;
                        // the call is placed only from noM or granted.
                        PermissionManager.getInstance().get(CallPoliceActivity.this).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"允许程序拨打电话，用于紧急报警"}).requestCodes(1030).request(new PermissionManager.RequestPermissionCallBack() {
                            @Override
                            public void noM() {
                                callPolice();
                            }

                            @Override
                            public void granted() {
                                callPolice();
                            }

                            @Override
                            public void denied() {
                                showToast("请手动开启相关权限");
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * 拨打电话
     */
    private void callPolice() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is requested before this runs.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:110");
        intent.setData(data);
        startActivity(intent);
    }
}

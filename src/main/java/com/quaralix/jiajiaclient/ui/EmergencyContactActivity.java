/*
 * Lists the user's emergency contacts and lets the user add, delete or call one. initData loads
 * the list from the server into EmergencyContactAdapter. Adapter callbacks drive three flows: a
 * delete confirmation that calls the server and then drops the row by position, a call
 * confirmation that asks for the CALL_PHONE permission before dialling, and a refresh that shows
 * or hides lianXiView by list size. Adding starts AddContactsActivity with request code 1030, and
 * a result of 1000 reloads the list. Permission results are forwarded to PermissionManager, which
 * completes the call flow.
 */
package com.quaralix.jiajiaclient.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.EmergencyContactAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.EmergencyContactBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.MyListView;

import java.util.List;

/**
 * 紧急联系人
 */
public class EmergencyContactActivity extends BaseActivity {

    @BindView(R.id.lian_xi_list_view)
    MyListView lianXiListView;
    @BindView(R.id.lian_xi_view)
    View lianXiView;

    /**
     * Created in initView; initListener needs initView to have run first, since it registers its
     * callbacks on this adapter.
     */
    private EmergencyContactAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new EmergencyContactAdapter();
        lianXiListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        emergencyContactList();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new EmergencyContactAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClickListener(String name,int position,int ids) {
                // Deletion happens only on the positive button; the negative button has no
                // listener and just closes the dialog.
                new AlertDialog.Builder(EmergencyContactActivity.this)
                        .setTitle("删除紧急联系人"+name)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id identifies the contact to the server, and the position
                                // identifies the row to remove from the adapter afterwards.
                                deleteEmergencyContact(position,ids);
                            }
                        })
                        .setNegativeButton("否",null)
                        .create()
                        .show();
            }

            @Override
            public void OnCallClickListener(String name,String phone) {
                new AlertDialog.Builder(EmergencyContactActivity.this)
                        .setTitle("呼叫紧急联系人")
                        .setMessage("联系人"+name)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("电话号码: ",phone);
                                // Request code 1040 ties the system's answer, forwarded in
                                // onRequestPermissionsResult, back to this callback.
                                PermissionManager.getInstance()
                                        .get(EmergencyContactActivity.this)
                                        .requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                                new String[]{"允许程序拨打电话，用于紧急报警"})
                                        .requestCodes(1040)
                                        .request(new PermissionManager.RequestPermissionCallBack() {
                                            @Override
                                            public void noM() {
                                                // noM and granted both dial; only denied stops, with
                                                // a toast asking the user to enable the permission
                                                // by hand.
                                                callPhone(phone);
                                            }

                                            @Override
                                            public void granted() {
                                                callPhone(phone);
                                            }

                                            @Override
                                            public void denied() {
                                                showToast("请手动开启相关权限");
                                            }
                                        });

                            }
                        })
                        .setNegativeButton("取消",null)
                        .create()
                        .show();
            }

            @Override
            public void OnRefreshListener(List<EmergencyContactBean> bean) {
                // Keeps lianXiView in step with the list the adapter reports, hiding it when that
                // list is empty.
                if (bean.size() == 0){
                    lianXiView.setVisibility(View.GONE);
                }else {
                    lianXiView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }


    @OnClick(R.id.lian_xi_add_contacts)
    public void onViewClicked() {
        startActivityForResult(new Intent(this,AddContactsActivity.class),1030);
    }

    private void emergencyContactList(){
        MyRequest.emergencyContact(this, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                try {

                    // An empty body is treated as no contacts: the view is hidden, a toast says
                    // so, and the adapter keeps its previous data.
                    if (StringUtil.isEmpty(msg)){
                        lianXiView.setVisibility(View.GONE);
                        showToast("紧急联系人为空");
                        return;
                    }
                    // A reply that is not a JSON array of contacts throws, and the catch shows the
                    // exception message as a toast.
                    List<EmergencyContactBean> bean = JSON.parseArray(msg,EmergencyContactBean.class);
                    if (bean.size() == 0){
                        lianXiView.setVisibility(View.GONE);
                    }else {
                        lianXiView.setVisibility(View.VISIBLE);
                    }
                    // Visibility is set before setData, from the same list the adapter receives.
                    adapter.setData(bean);

                }catch (Exception e){
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void deleteEmergencyContact(int position,int id){
        // Only deletion shows a loading indicator; the list load runs without one.
        showLoadingNotMessage();
        MyRequest.emergencyContactDelete(this, id, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                showToast("删除成功");
                if (adapter != null) {
                    // On success the row is removed locally by its position instead of reloading
                    // the list from the server.
                    adapter.RemoveItemData(position);
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }


    ///打电话
    private void callPhone(String phone){
        // ACTION_CALL dials straight away rather than opening the dialler, which is why callPhone
        // runs only after the CALL_PHONE request passes.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or result code, including a cancelled add, leaves the list as it
        // is.
        if (requestCode == 1030 && resultCode == 1000){
            emergencyContactList();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, the PermissionManager callback set up in OnCallClickListener
        // would never receive the user's answer.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance()
                .onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}

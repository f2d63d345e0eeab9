/*
 * Shows the user's emergency contacts and opens the add screen from a button. The list is
 * requested again on every onResume, so it is refreshed both on first display and after returning
 * from EmergencyContactAddActivity. The loading dialog is opened once in initView and closed by
 * whichever request callback runs.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.EmergencyContactAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.EmergencyListBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;

public class EmergencyContactActivity extends BaseActivity {

    private EmergencyContactAdapter emergencyContactAdapter;
    @BindView(R.id.emergency_contact_list_view)
    ListView emergencyContactListView;
    @BindView(R.id.emergency_contact_null)
    TextView emergencyContactNull;

    @Override
    public boolean showTopBar() {return true;}

    @Override
    public boolean topBarTextColor() {return true;}

    @Override
    public int topBarColor() {return 0;}

    @Override
    protected int getLayoutId() {return R.layout.activity_emergency_contact;}

    @Override
    protected void initLocation(AMapLocation location) {}

    @Override
    protected void initView() {
        // The dialog opens only at creation, so later reloads from onResume run without it.
        // hideLoading is still called in their callbacks.
        showLoadDialog();
        emergencyContactAdapter = new EmergencyContactAdapter(this);
        emergencyContactListView.setAdapter(emergencyContactAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        emergencyContactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only place the list is loaded, because initData is empty.
        emergencyContact();
    }

    @OnClick(R.id.emergency_contact_add)
    public void onViewClicked() {
        startActivity(new Intent(this,EmergencyContactAddActivity.class));
    }

    private void emergencyContact(){
        MyRequest.getEmergencyContact(this, new RequestCallBack() {
            @Override
            public void response(int what, String string) {
                hideLoading();
                try {
                    EmergencyListBean emergencyListBean = JSON.parseObject(string,EmergencyListBean.class);
                    // The adapter receives the whole list each time, and the empty-state text
                    // follows the list's size.
                    emergencyContactAdapter.setData(emergencyListBean.getList());
                    if(emergencyListBean.getList().size() == 0){
                        emergencyContactNull.setVisibility(View.VISIBLE);
                    }else{
                        emergencyContactNull.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void error(int what, String string) {hideLoading();showToast(string);}
            @Override
            public void noNetwork(int what, String string) {hideLoading();showToast(string);}
        });
    }
}

/*
 * Collects a passenger's name, phone number and a switch flag, and submits them through
 * MyRequest.addPassenger. The save click checks the two text fields first and only then calls
 * addPassenger. That method shows a loading dialog that every callback path hides. On success the
 * activity returns result code 1030 and closes; on error or no network it stays open and shows a
 * toast, so the user can try again.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;

public class AddPassengerActivity extends BaseActivity {


    @BindView(R.id.passenger_add_name)
    EditText passengerAddName;
    @BindView(R.id.passenger_add_phone)
    EditText passengerAddPhone;
    @BindView(R.id.passenger_add_is_self)
    Switch passengerAddIsSelf;

    @OnClick(R.id.passenger_add_save)
    public void onViewClicked() {
        // An empty-only check: a name of just spaces passes, since the text is not trimmed. The
        // first empty field stops the submit with its own toast.
        if (passengerAddName.getText().toString().isEmpty()) {
            showToast("请输入姓名");
            return;
        }
        if (passengerAddPhone.getText().toString().isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        addPassenger();
    }

    private void addPassenger() {
        showLoadDialog();
        // The switch state is read at submit time and sent as the first flag, ahead of the name
        // and phone.
        MyRequest.addPassenger(this, passengerAddIsSelf.isChecked(), passengerAddName.getText().toString(),
                passengerAddPhone.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int what, String result) {
                        hideLoading();
                        showToast("添加成功");
                        // Result code 1030 reaches the activity that started this screen for a
                        // result, before finish() returns to it.
                        setResult(1030);
                        finish();
                    }

                    @Override
                    public void error(int what, String error) {
                        hideLoading();
                        showToast(error);
                    }

                    @Override
                    public void noNetwork(int what, String outTime) {
                        hideLoading();
                        showToast(outTime);
                    }
                });
    }

    /**
     * The lifecycle hooks below do nothing here; the layout comes from getLayoutId and the views
     * come from binding.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_add;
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

/*
 * Screen that adds one emergency contact. The button's click reaches onClick through the
 * ButterKnife binder, and onClick runs commit. commit checks that both fields are filled and that
 * the phone number matches StringUtil's mobile pattern, then sends MyRequest.emergencyContactAdd.
 * On success the screen sets result code 1000 and closes; on error or no network it only shows the
 * message and keeps the typed text, so the user can correct it and try again.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;

public class EmergencyContactAddActivity extends BaseActivity {

    @BindView(R.id.add_contacts_name)
    EditText mAddContactsName;
    @BindView(R.id.add_contacts_phone)
    EditText mAddContactsPhone;

    @OnClick({R.id.constans_bt})
    public void onClick(View view) {
        if (view.getId() == R.id.constans_bt) {
            commit();
        }
    }

    private void commit() {
        // Emptiness is checked before format, so an empty form gets "请完善联系人信息" rather than the
        // format message.
        if (!TextUtils.isEmpty(mAddContactsName.getText().toString()) && !TextUtils.isEmpty(mAddContactsPhone.getText().toString())) {
            // The number must be 11 digits: 1, then 3 to 9, then nine more, so 13800138000 passes
            // and 12800138000 fails.
            if (StringUtil.isPhoneNo(mAddContactsPhone.getText().toString())) {
                // Every callback below hides this loading view again, whatever the outcome.
                showLoadingNotMessage();
                // The phone is passed before the name in this call.
                MyRequest.emergencyContactAdd(this, mAddContactsPhone.getText().toString(), mAddContactsName.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int taskId, String result) {
                        hideLoading();
                        showToast("添加成功");
                        // Result code 1000 lets the opening screen know a contact was added;
                        // leaving by back press sets no result here.
                        setResult(1000);
                        finish();
                    }

                    @Override
                    public void error(int taskId, String message) {
                        hideLoading();
                        showToast(message);
                    }

                    @Override
                    public void noNetwork(int taskId, String noNetMessage) {
                        hideLoading();
                        showToast(noNetMessage);
                    }
                });
            } else {
                showToast("手机号格式错误，请重新输入");
            }
        } else {
            showToast("请完善联系人信息");
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation(AMapLocation location) {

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

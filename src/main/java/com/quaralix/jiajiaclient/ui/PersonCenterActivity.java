/*
 * Shows the user's profile hub: avatar and nickname from SpHelper, plus entries that open wallet,
 * orders, coupons, safety, settings, rules, a web page, a share sheet or a support dialer.
 * initData fetches the user record once through MyRequest into userInfoBean. The avatar and wallet
 * entries need that record, and they refetch it instead of navigating when it is null. The two
 * support entries first request the CALL_PHONE permission under code 1030 and then show the dial
 * dialog. PersonInfoActivity is opened for result under 1010, and when it returns 1050 the cached
 * record's state is set to 2.
 */
package com.quaralix.jiajiaclient.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.SettingActivity;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;
import com.quaralix.jiajiaclient.util.BottomSheetDialogUtil;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.WeiXinShareUtil;

/**
 * 个人中心
 */
public class PersonCenterActivity extends BaseActivity {


    @BindView(R.id.person_center_name)
    TextView personCenterName;
    @BindView(R.id.person_dengji)
    TextView personDengji;
    @BindView(R.id.person_pb)
    ProgressBar personPb;
    @BindView(R.id.person_jin_du)
    TextView personJinDu;
    @BindView(R.id.person_center_photo)
    ImageView personCenterPhoto;
    @BindView(R.id.person_center_bt)
    Button personCenterBt;
    /**
     * Last parsed user record. It is null until the first getUserInfo response parses, and it is
     * read by the avatar and wallet entries and by onActivityResult.
     */
    private LoginVerificationBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        userInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Avatar and nickname are re-read on every resume, not once, so a head photo that
        // PersonInfoActivity saves after an upload shows when the user comes back.
        MyGlide.loadCircleImage(this, SpHelper.getHeadphoto(), personCenterPhoto);
        personCenterName.setText("(" + StringUtil.formatPhoneNo(SpHelper.getNickname()) + ")");
    }

    /**
     * One handler serves all eleven bound views: the binding class sends each click here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.person_center_event, R.id.person_center_jiameng, R.id.person_center_wallet, R.id.person_center_order,
            R.id.person_you_hui, R.id.person_center_serivce, R.id.person_center_safty, R.id.person_center_setting,
            R.id.person_center_rule, R.id.person_center_share, R.id.person_center_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_center_photo:
                // Needs the fetched record for its state and photo. With no record yet, the tap
                // only starts another fetch, and the user must tap again to navigate.
                if (userInfoBean != null) {
                    // Request code 1010 is matched in onActivityResult, where result 1050 from
                    // PersonInfoActivity marks verification as under review.
                    startActivityForResult(new Intent(this, PersonInfoActivity.class)
                            .putExtra("state", userInfoBean.getState())
                            .putExtra("image", userInfoBean.getPhoto()), 1010);
                } else {
                    userInfo();
                }
                break;
            case R.id.person_center_event:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "活动中心")
                        .putExtra("data", "http://api.ride.example:8888/admin/views/app/activity.html"));
                break;
            // The jiameng and service entries both lead to the support dial dialog, gated by the
            // phone permission.
            case R.id.person_center_jiameng:
                getPermissions();
                break;
            case R.id.person_center_wallet:
                // Passes the integral value from the record. Like the avatar entry, it falls back
                // to a refetch when the record is missing.
                if (userInfoBean != null) {
                    startActivity(new Intent(this, WalletActivity.class)
                            .putExtra("integral", userInfoBean.getIntegral()));
                } else {
                    userInfo();
                }
                break;
            case R.id.person_center_order:
                startActivity(new Intent(this, MyOrderListActivity.class));
                break;
            case R.id.person_you_hui:
                startActivity(new Intent(this, DiscountCouponActivity.class));
                break;
            case R.id.person_center_serivce:
                getPermissions();
                break;
            case R.id.person_center_safty:
                startActivity(new Intent(this, SafetyCenterActivity.class));
                break;
            case R.id.person_center_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.person_center_rule:
                startActivity(new Intent(this, TerraceRuleActivity.class));
                break;
            case R.id.person_center_share:
                // The share sheet reports the chosen target as position, which is passed straight
                // to WeiXinShareUtil together with a fixed link, title and description.
                new BottomSheetDialogUtil(this, 2).setOnClickListener(new BottomSheetDialogUtil.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        WeiXinShareUtil.getInstance(PersonCenterActivity.this)
                                .WinXinShareUrl("http://api.ride.example:8888/app/download.html",
                                        "悦途打车", "悦途打车通过向用户提供安全、便捷专业的绿色品质出行服务，实现绿色共享出行优选品牌的目标。 " +
                                                "立刻下载来体验吧！", null, position);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to PermissionManager under 1030, the code getPermissions registers, so one of
        // the callbacks in getPermissions runs.
        PermissionManager.getInstance().onRequestPermissionsResult(this, 1030, permissions, grantResults);
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // noM and granted both open the dial dialog. Only denied stops, with a toast asking the
        // user to enable the permission by hand.
        PermissionManager.getInstance()
                .get(this)
                .requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        new String[]{"允许程序拨打电话，用于联系司机"})
                .requestCodes(1030)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initDialog();
                    }

                    @Override
                    public void granted() {
                        initDialog();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
    }

    /**
     * Fetches the user record. On success the JSON is parsed into userInfoBean, and a state of 3
     * hides personCenterBt. A parse exception is only printed, which leaves userInfoBean at its
     * previous value. Server and network errors only show their message.
     */
    private void userInfo() {
        MyRequest.getUserInfo(this, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                try {
                    userInfoBean = JSON.parseObject(message, LoginVerificationBean.class);
                    if (userInfoBean != null) {
                        if (userInfoBean.getState() == 3) {
                            personCenterBt.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String message) {
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the PersonInfoActivity result 1050, sent after a real-name submission, is handled.
        // The local record moves to state 2, so the next PersonInfoActivity launch shows it as
        // under review without a refetch.
        if (requestCode == 1010) {
            if (resultCode == 1050) {
                if (userInfoBean != null) {
                    userInfoBean.setState(2);
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        initView(savedInstanceState);
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    /**
     * Builds the support dialog; its positive button hands off to callService, and the negative
     * button just dismisses.
     */
    private void initDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("悦途打车客服热线")
                .setMessage("400 123 4567")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callService();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
        // getButton is read only after show(), because the dialog's buttons exist only once it is
        // shown. The color resource is read as text so that Color.parseColor can parse it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(getString(R.color.header_login)));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(getString(R.color.header_login)));
    }

    private void callService() {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4001234567");
        intent.setData(data);
        startActivity(intent);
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

/*
 * Asks the user to consent to in-car audio and video recording. The confirm click calls
 * consentAudioideo, which tells the server through MyRequest. On success it marks the locally
 * stored user info as consenting, saves it through SpHelper and returns result code 1090 to the
 * caller; on failure it only shows a toast. The protocol click opens WebViewActivity with a type
 * extra of 8. initView colors key phrases in the two title lines and underlines the protocol text.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyTextUtil;
import com.quaralix.jiajiaclient.util.SpHelper;

public class AuthorizationActivity extends BaseActivity {

    @BindView(R.id.authorization_title_top)
    TextView authorizationTitleTop;
    @BindView(R.id.authorization_title_bottom)
    TextView authorizationTitleBottom;

    @BindView(R.id.authorization_protocol)
    TextView authorizationProtocol;

    /**
     * Both are read from the launching intent in initData; either is null if the caller did not
     * supply that extra.
     */
    private LatLng startLatLng;// 开始地址经纬度
    private LatLng endLatLng;// 结束地址经纬度

    /**
     * Shown in initView with chosen substrings colored through MyTextUtil.
     */
    private String titleTop = "录音录像只在车辆上完成，不使用您的流量";
    private String titleBottom = "录音录像加密保存，如无纠纷将于7日后自动删除";

    @OnClick({R.id.authorization_protocol, R.id.authorization_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authorization_protocol:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 8));
                break;
            case R.id.authorization_confirm:
                consentAudioideo();
                break;
        }
    }

    private void consentAudioideo() {
        showLoadDialog();
        MyRequest.consentAudioideo(this, new RequestCallBack() {
            @Override
            public void response(int what, String result) {
                hideLoading();
                // The stored user info is loaded, changed and written back, so later reads from
                // SpHelper see the consent flag set to 1.
                LoginVerificationBean info = SpHelper.getUserInfo();
                info.setIsRecordingAudioVideo(1);
                SpHelper.setUserInfo(info);
                // Result code 1090 reaches the starting activity before finish() closes this one.
                setResult(1090);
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

    @Override
    protected void initView() {
        // Passes the accent color, the full text and the phrases to mark: the top line marks one
        // phrase, and the bottom line marks two.
        authorizationTitleTop.setText(MyTextUtil.matcherSearchTextA(getResources().getColor(R.color.colorAccent),
                titleTop, "车辆"));
        authorizationTitleBottom.setText(MyTextUtil.matcherSearchTextA(getResources().getColor(R.color.colorAccent),
                titleBottom, "加密保存", "7日后"));
        // Underlines the clickable protocol text.
        authorizationProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        this.startLatLng = getIntent().getParcelableExtra("start_lat_lng");
        this.endLatLng = getIntent().getParcelableExtra("end_lat_lng");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization;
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

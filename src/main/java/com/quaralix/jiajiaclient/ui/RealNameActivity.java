/*
 * Collects photos of the front and back of an identity card and uploads both. Tapping either
 * placeholder, or the preview that replaces it, opens the photo picker with its own request code;
 * onActivityResult stores the chosen path for that side and swaps the placeholder for the preview.
 * commit refuses to upload until both paths are set, then sends them together and finishes with
 * result code 1040 on success.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.MyImageUtil;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.List;

/**
 *
 * <pre>
 *     desc   : 实名认证，上传身份证正反面
 * </pre>
 */
public class RealNameActivity extends BaseActivity {

    @BindView(R.id.lin_name_shenz)
    LinearLayout mLinNameShenz;
    @BindView(R.id.lin_name_shenf)
    LinearLayout mLinNameShenf;
    @BindView(R.id.real_name_shenz_success)
    ImageView mRealNameShenzSuccess;
    @BindView(R.id.real_name_shenf_success)
    ImageView mRealNameShenfSuccess;

    /**
     * Paths of the chosen images; each stays null until a picker result arrives for its side and
     * is overwritten by each later pick.
     */
    private String photoShenF;
    private String photoShenZ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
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

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data are ignored, so the stored paths keep their
        // previous values.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first entry of the "result" list is used for either side.
                List<String> images = data.getStringArrayListExtra("result");
                switch (requestCode) {
                    //请求状态码
                    case 1000:
                        photoShenZ = images.get(0);
                        // The placeholder is hidden only the first time; later picks for the same
                        // side just reload the preview.
                        if (mLinNameShenz.getVisibility() == View.VISIBLE) {
                            mLinNameShenz.setVisibility(View.GONE);
                            mRealNameShenzSuccess.setVisibility(View.VISIBLE);
                        }
                        MyGlide.loadImage(this, images.get(0), mRealNameShenzSuccess);
                        break;
                    // 1010 is the back of the card, matching the code passed to the picker in
                    // onClick; 1000 above is the front.
                    case 1010:
                        photoShenF = images.get(0);
                        if (mLinNameShenf.getVisibility() == View.VISIBLE) {
                            mLinNameShenf.setVisibility(View.GONE);
                            mRealNameShenfSuccess.setVisibility(View.VISIBLE);
                        }
                        MyGlide.loadImage(this, images.get(0), mRealNameShenfSuccess);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.lin_name_shenz, R.id.real_name_shenz_success, R.id.lin_name_shenf, R.id.real_name_shenf_success, R.id.real_name_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_name_shenz:
            // The preview image is also clickable, so a chosen photo can be replaced by picking
            // again.
            case R.id.real_name_shenz_success:
                MyImageUtil.selectPhotoAlone(this, 1000, "选择身份证正面");
                break;
            case R.id.lin_name_shenf:
            case R.id.real_name_shenf_success:
                MyImageUtil.selectPhotoAlone(this, 1010, "选择身份证反面");
                break;
            case R.id.real_name_update:
                commit();
                break;
        }
    }


    private void commit() {
        // Front is checked before back, so with neither chosen only the front prompt is shown.
        if (StringUtil.isEmpty(photoShenZ)) {
            showToast("请选择身份证正面");
            return;
        }
        if (StringUtil.isEmpty(photoShenF)) {
            showToast("请选择身份证反面");
            return;
        }
        showLoadDialog("正在上传...");
        MyRequest.approveStatus(this, photoShenZ, photoShenF, new RequestCallBack() {
            @Override
            public void response(int code, String json) {
                hideLoading();
                showToast("上传成功");
                // The caller receives result code 1040 with an empty Intent; the error and
                // no-network paths stay on this screen so the user can retry.
                setResult(1040, new Intent());
                finish();
            }

            @Override
            public void error(int code, String json) {
                hideLoading();
                showToast(json);
            }

            @Override
            public void noNetwork(int code, String json) {
                hideLoading();
                showToast(json);
            }
        });
    }
}

/*
 * Shows the profile details: the phone number from SpHelper, the avatar from the image extra, and
 * a real-name label driven by the state extra. Tapping the avatar opens a single-photo picker
 * under 1010; the picked image is shown circle-cropped and uploaded through MyRequest. Tapping the
 * verification row opens RealNameActivity under 1020, unless state is 2 (review pending) or 3
 * (already verified). A 1040 result marks state 2 and sets this activity's result to 1050 for the
 * caller.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.MyImageUtil;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.List;

/**
 * 个人资料
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.preson_image)
    ImageView mPresonImage;
    @BindView(R.id.preson_phone)
    TextView mPresonPhone;
    @BindView(R.id.person_ren)
    TextView mPersonRen;
    /**
     * Holds 2 for under review and 3 for verified; any other value counts as not verified.
     */
    private int state; //实名认证的状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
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
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which falls into the not-verified case.
        state = getIntent().getIntExtra("state", 0);
        mPresonPhone.setText(StringUtil.getString(SpHelper.getPhone()));
        MyGlide.loadCircleImage(this, StringUtil.getString(getIntent()
                .getStringExtra("image")), mPresonImage);
        attestationStatus();
    }

    @OnClick({R.id.lin_person_approve, R.id.preson_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_person_approve:  //实名认证
                if (state == 2) {
                    showToast("实名认证审核中");
                } else if (state == 3) {
                    showToast("认证成功，请勿重复认证");
                } else {
                    startActivityForResult(new Intent(this, RealNameActivity.class), 1020);
                }
                break;
            case R.id.preson_image:  //更换头像
                MyImageUtil.selectPhotoAlone(this, 1010);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent skips every result.
        if (data != null) {
            switch (requestCode) {
                case 1010:
                    if (resultCode == RESULT_OK) {
                        // The picker returns paths under "result", and only the first is used for
                        // display and upload.
                        final List<String> list = data.getStringArrayListExtra("result");
                        Glide.with(this).load(list.get(0)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mPresonImage);
                        upDataImage(list.get(0));
                    }
                    break;
                case 1020:
                    // 1040 from RealNameActivity means a submission was made. setResult(1050) is
                    // the value PersonCenterActivity checks to update its cached state.
                    if (resultCode == 1040) {
                        state = 2;
                        setResult(1050);
                        attestationStatus();
                    }
                    break;
            }
        }
    }

    /**
     * Maps state to label text and color: only state 3 uses header_login, while states 2 and the
     * rest use red.
     */
    private void attestationStatus() {
        if (state == 2) {
            mPersonRen.setText("审核中");
            mPersonRen.setTextColor(getResources().getColor(R.color.red));
        } else if (state == 3) {
            mPersonRen.setText("认证成功");
            mPersonRen.setTextColor(getResources().getColor(R.color.header_login));
        } else {
            mPersonRen.setText("未认证");
            mPersonRen.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * The loading dialog is hidden in all three callbacks. Only success stores photoPath in
     * SpHelper, and PersonCenterActivity reads that value on resume.
     */
    private void upDataImage(final String photoPath) {
        showLoadDialog("上传中...");
        MyRequest.upDataHeadImage(this, photoPath, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();
                showToast("上传成功");
                SpHelper.setHeadphoto(photoPath);
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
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
}

/*
 * Hosts a QR-code scanner screen and acts on each decoded result, whether it comes from the live
 * camera fragment or from a photo picked from the gallery. Both paths pass the decoded text
 * through matchesScanUrl against each entry of Constants.scan_url. A match on the fixed scan-code
 * URL prefix is rewritten to a mini-program path and opened through WeiXinShareUtil. Any other
 * match opens in WebViewActivity. An unmatched or undecodable code shows an invalid-code toast,
 * and in all of these outcomes the activity then finishes. A toolbar icon toggles the camera
 * flash, and the isOn field keeps the icon and the torch in step.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.network.Constants;
import com.quaralix.jiajiaclient.util.MyImageUtil;
import com.quaralix.jiajiaclient.util.WeiXinShareUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class ScanCodeActivity extends BaseActivity {

    @BindView(R.id.iv_light)
    ImageView ivLight;
    /**
     * Flash state as last set by this activity; starts off and changes only in the iv_light branch
     * of onViewClicked.
     */
    private boolean isOn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        // analyzeCallback is an instance field initialised during construction, so it is already
        // non-null when it is handed to the fragment here, before the commit.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera);
        // 扫码回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // 将捕获二维码的界面控件加入指定的布局
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    @OnClick({R.id.iv_light, R.id.iv_finish, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_light:
                // On devices without a flash only a toast is shown, and isOn stays false.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    // 提示，不支持
                    Toast.makeText(this, "该手机暂不支持此功能", Toast.LENGTH_SHORT).show();
                } else {
                    // The icon and the torch are switched together, so the icon always matches
                    // isOn after a tap.
                    if (isOn) {
                        //关闭闪光灯
                        isOn = false;
                        ivLight.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off_black_24dp));
                        CodeUtils.isLightEnable(false);
                    } else {
                        //打开闪光灯
                        isOn = true;
                        ivLight.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on_black_24dp));
                        CodeUtils.isLightEnable(true);
                    }
                }


                break;
            case R.id.iv_photo:
                // Request code 1000 must match the check in onActivityResult, or the picked image
                // is ignored.
                MyImageUtil.selectPhotoAloneNoNeedCamera(this, 1000, "选择图片");
                break;
        }
    }

    /**
     * Handles results decoded live by the camera fragment; the gallery path repeats the same
     * routing in onActivityResult.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("二维码解析回调Success: ", result);

            // The first matching entry wins; finish plus return skips the invalid-code toast
            // below.
            for (int i = 0; i < Constants.scan_url.length; i++) {
                if (matchesScanUrl(result, Constants.scan_url[i])) {
                    if (result.contains("https://scan.example/scancode")) {
                        // Every occurrence of the prefix is replaced and the rest is kept, e.g.
                        // the prefix followed by "?id=5" becomes "pages/index/caryard?id=5".
                        String appPath = result.replace("https://scan.example/scancode", "pages/index/caryard");
                        WeiXinShareUtil.getInstance(ScanCodeActivity.this).WinXinOpen(ScanCodeActivity.this, appPath);
                    } else {
                        // Non-prefixed matches pass the whole decoded text to the web view as the
                        // "data" extra.
                        startActivity(new Intent(ScanCodeActivity.this, WebViewActivity.class).putExtra("data", result));
                    }
                    finish();
                    return;
                }
            }
            showToast("无效二维码");
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Log.e("二维码解析回调Failed: ", "---------");
            showToast("无效二维码");
            finish();
        }
    };

    private static boolean matchesScanUrl(String result, String allowed) {
        if (result == null || allowed == null || allowed.isEmpty()) {
            return false;
        }
        String host = Uri.parse(result).getHost();
        String allowedHost = Uri.parse(allowed).getHost();
        if (allowedHost != null) {
            return result.startsWith(allowed) && allowedHost.equalsIgnoreCase(host);
        }
        // Plain text with no host cannot match a bare-domain entry.
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase();
        String a = allowed.toLowerCase();
        return h.equals(a) || h.endsWith("." + a);
    }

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
    public boolean showTopBar() {
        return false;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }

    @Override
    public int topBarColor() {
        return R.color.color_AA333333;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery pick started with code 1000 and confirmed with RESULT_OK is decoded;
        // the first path in the "result" list is used.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            List<String> stringList = data.getStringArrayListExtra("result");

            try {
                // get(0) sits inside the try, so an empty list or a decoding exception is only
                // printed and the activity stays open.
                CodeUtils.analyzeBitmap(stringList.get(0), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        for (int i = 0; i < Constants.scan_url.length; i++) {
                            if (matchesScanUrl(result, Constants.scan_url[i])) {
                                if (result.contains("https://scan.example/scancode")) {
                                    String appPath = result.replace("https://scan.example/scancode", "pages/index/caryard");
                                    WeiXinShareUtil.getInstance(ScanCodeActivity.this).WinXinOpen(ScanCodeActivity.this, appPath);
                                } else {
                                    startActivity(new Intent(ScanCodeActivity.this, WebViewActivity.class).putExtra("data", result));
                                }
                                finish();
                                return;
                            }
                        }
                        showToast("无效二维码");
                        finish();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        showToast("无效二维码");
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

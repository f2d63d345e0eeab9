/*
 * Runs the settings screen: a map-road toggle, cache size and clearing, a version check, web pages
 * chosen by a type code, common addresses, and logout. initView and initData fill the toggle, the
 * cache size and the version label. The toggle is stored only when the screen is left through
 * onBackPressed, which also sets result 1020 if the value changed. Logout asks the server to end
 * the session, then clears local state the same way whether the call succeeds, fails or finds no
 * network.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.network.VersionUpdatingUtil;
import com.quaralix.jiajiaclient.util.AppUtils;
import com.quaralix.jiajiaclient.util.DataCleanManager;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.setting_title_bar)
    TitleBar settingTitleBar;
    @BindView(R.id.setting_site)
    TextView settingSite;
    @BindView(R.id.setting_switch)
    Switch settingSwitch;
    @BindView(R.id.setting_cache)
    TextView settingCache;
    @BindView(R.id.setting_update_text)
    TextView settingUpdateText;

    /**
     * Shared by initData, the clear-cache dialog text and the refresh after clearing. It stays
     * empty if the size could not be read, and the dialog then shows no size.
     */
    private String cacheSize = "";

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

    @Override
    protected void initView() {
        // Starts from the stored preference; flipping the switch saves nothing until
        // onBackPressed.
        settingSwitch.setChecked(SpHelper.isOpenMapRoad());
    }

    @Override
    protected void initData() {
        // Both reads share one try block, so if the cache size throws, the version label is left
        // unset too.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            settingCache.setText(cacheSize);

            String version = AppUtils.getAppVersionName(this);
            settingUpdateText.setText(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // The title bar close button goes through onBackPressed so that a changed switch is saved
        // there as well.
        settingTitleBar.getTitleBarClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.setting_site, R.id.setting_clear_cache, R.id.setting_update, R.id.setting_rule_law,
            R.id.setting_privacy_protocol, R.id.setting_user_protocol, R.id.setting_user_inventory,
            R.id.setting_about_us, R.id.setting_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_site:
                // Passes on the city and city_code extras this screen was started with, turning
                // missing values into strings through StringUtil.getString.
                startActivity(new Intent(this, CommonAddressActivity.class)
                        .putExtra("city", StringUtil.getString(getIntent().getStringExtra("city")))
                        .putExtra("city_code", StringUtil.getString(getIntent().getStringExtra("city_code"))));
                break;
            case R.id.setting_clear_cache:
                showDialogs("清除缓存", "确定要清除" + cacheSize + "缓存？", true, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        // The size is read again after clearing instead of being assumed empty; if
                        // that read throws, the label keeps the old size while the toast still
                        // reports completion.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                            settingCache.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showToast("清理完成");
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;
            case R.id.setting_update:
                VersionUpdatingUtil.post(this, true);
                break;
            case R.id.setting_rule_law:
                // WebViewActivity picks its page from the integer "type" extra; each of these five
                // buttons sends its own fixed value.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 13));
                break;
            case R.id.setting_privacy_protocol:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 1));
                break;
            case R.id.setting_user_protocol:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 3));
                break;
            case R.id.setting_user_inventory:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 11));
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 6));
                break;
            case R.id.setting_out_login:
                showDialogs("退出登录", "您确定要退出登录吗？", true, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        outLogin();
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Writes only when the switch differs from the stored value, and only then returns result
        // 1020. For example, stored false with the switch on saves true and sets 1020; an
        // unchanged switch returns no result.
        if (SpHelper.isOpenMapRoad() != settingSwitch.isChecked()) {
            SpHelper.setOpenMapRoad(settingSwitch.isChecked());
            setResult(1020);
        }
        // setResult comes before super.onBackPressed so the result is in place when the activity
        // finishes.
        super.onBackPressed();
    }

    /**
     * All three callbacks run the same steps: toast, clear all preferences, detach the order
     * service callback, post EventMessage 1020, open the login screen and finish. So the user is
     * logged out locally even when the server call fails or there is no network.
     */
    private void outLogin() {
        showLoadDialog();
        MyRequest.outLogin(this, new RequestCallBack() {
            @Override
            public void response(int i, String s) {
                hideLoading();
                showToast("已退出登录");
                SpHelper.clearAll();
                // The order service may be null, and its callback is removed only when it exists.
                if (MyApp.getInstance().getBaseOrderService() != null) {
                    MyApp.getInstance().getBaseOrderService().removeCallback();
                }
                // Type 1020 is posted on the default bus so that registered subscribers elsewhere
                // can react to the logout.
                EventBus.getDefault().post(new EventMessage(1020, "退出登录"));
                startActivity(new Intent(SettingActivity.this, LoginVerificationActivity.class));
                finish();
            }

            @Override
            public void error(int i, String s) {
                hideLoading();
                showToast("已退出登录");
                SpHelper.clearAll();
                if (MyApp.getInstance().getBaseOrderService() != null) {
                    MyApp.getInstance().getBaseOrderService().removeCallback();
                }
                EventBus.getDefault().post(new EventMessage(1020, "退出登录"));
                startActivity(new Intent(SettingActivity.this, LoginVerificationActivity.class));
                finish();
            }

            @Override
            public void noNetwork(int i, String s) {
                hideLoading();
                showToast("已退出登录");
                SpHelper.clearAll();
                if (MyApp.getInstance().getBaseOrderService() != null) {
                    MyApp.getInstance().getBaseOrderService().removeCallback();
                }
                EventBus.getDefault().post(new EventMessage(1020, "退出登录"));
                startActivity(new Intent(SettingActivity.this, LoginVerificationActivity.class));
                finish();
            }
        });
    }
}

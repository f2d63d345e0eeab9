/*
 * Settings screen that shows the current cache size and app version, shows the privacy-policy and
 * service-agreement line through MyTextUtil, and routes taps on five rows. Cache clearing and
 * logout each ask for confirmation in an AlertDialog whose buttons are recolored after it is
 * shown. A confirmed clear recomputes the size text, and a confirmed logout is handed to
 * BaseApp.finishLogin. The version row shows a loading message and then passes the inherited
 * dialog to VersionUpdatingUtil.postShowLoad. The about row opens WebViewActivity with title and
 * url extras, and the rule row opens TerraceRuleActivity.
 */
package com.quaralix.jiajiaclient.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.BaseApp;
import com.quaralix.jiajiaclient.network.VersionUpdatingUtil;
import com.quaralix.jiajiaclient.util.AppUtils;
import com.quaralix.jiajiaclient.util.DataCleanManager;
import com.quaralix.jiajiaclient.util.MyTextUtil;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.setting_clause)
    TextView settingClause;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // MyTextUtil receives the view, this activity, a color string, the full text and the two
        // phrases to be matched inside that text.
        settingClause.setText(MyTextUtil.matcherSearchOnclickLink(settingClause, this, getString(R.color.header_login), "隐私政策  |  服务协议", "隐私政策", "服务协议"));
    }

    @Override
    protected void initData() {
        // Both reads share one try, so if computing the cache size throws, the version text is not
        // set either and only the stack trace is printed.
        try {
            cache.setText(DataCleanManager.getTotalCacheSize(this));
            versions.setText(AppUtils.getAppVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * A single handler serves all five rows and tells them apart by view id. The binding class
     * attaches it to each id listed here.
     */
    @OnClick({R.id.setting_cache, R.id.setting_update, R.id.setting_about, R.id.setting_rule, R.id.setting_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_cache:
                clearCache();
                break;
            case R.id.setting_update:
                detectionVersions();
                break;
            case R.id.setting_about:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "规则总览").putExtra("url", "http://api.ridehail.example:8888/admin/views/lscx/app/lscxapp.html?id=39"));
                break;
            case R.id.setting_rule:
                startActivity(new Intent(this, TerraceRuleActivity.class));
                break;
            case R.id.setting_quit:
                singleOut();
                break;
        }
    }

    private void detectionVersions(){
        // The loading message is shown first, and then the inherited dialog field is passed to the
        // version checker.
        showLoadDialog("正在检测是否有新版本");
        VersionUpdatingUtil.postShowLoad(this,dialog);
    }

    private void clearCache(){
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("清理缓存")
                .setMessage("您确定要清理缓存吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The cache is cleared before the total is read again, so the row shows
                        // what remains after clearing. If the re-read fails, the error is printed
                        // and the toast still appears.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            cache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showToast("清理完成");
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        // AlertDialog creates its buttons only when it is shown, so the getButton recoloring below
        // must follow show().
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(getString(R.color.header_login)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(getString(R.color.header_login)));

    }


    private void singleOut() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("退出登录")
                .setMessage("您确定要退出登录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The logout work itself is left to BaseApp, and the toast is raised on
                        // this activity afterwards.
                        BaseApp.getInstance().finishLogin(SettingActivity.this);
                        showToast("退出登录");
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(getString(R.color.header_login)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(getString(R.color.header_login)));
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }
}

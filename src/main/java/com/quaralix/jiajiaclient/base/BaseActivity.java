/*
 * Base screen that every activity builds on: onCreate inflates the subclass layout, binds views
 * with ButterKnife, registers with MyApp and runs initView, initData and initListener in that
 * order. It then styles the status bar from showTopBar, topBarTextColor and topBarColor. Around
 * that it offers shared helpers: one tracked loading dialog, toasts, permission-gated phone calls,
 * dialog builders, a one-shot AMap location fix handed to initLocation after permission and GPS
 * checks, and starting and binding OrderService into MyApp. onDestroy undoes the binding, cancels
 * OkGo requests tagged with the activity, closes dialogs and destroys the location client.
 */
package com.quaralix.jiajiaclient.base;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.service.OrderService;
import com.quaralix.jiajiaclient.util.GPSSettingsUtil;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.util.system.StatusBarUtil;
import com.quaralix.jiajiaclient.widget.LoadingDialog;
import com.lzy.okgo.OkGo;

/**
 * 这是所有Activity的基类（请注意：所有的Activity都请继承于本BaseActivity）。
 * 本基类继承于<code>AppCompatActivity</code>。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The single loading dialog the show and hide methods manage; a new one is only created after
     * the old one is dismissed, so hideLoading and onDestroy can close whatever is on screen.
     */
    private LoadingDialog dialog;
    /**
     * Binding from ButterKnife.bind in onCreate, released in onDestroy so bound views are not kept
     * after the activity ends.
     */
    private Unbinder bind;
    /**
     * The bundle passed to onCreate, stored before initView runs so subclasses can read it from
     * their hooks; it is null on a fresh start.
     */
    public Bundle savedInstanceState;
    /**
     * Helper built by the most recent showDialogs or showRefundRuleDialogs call; each call
     * overwrites it, so onDestroy only dismisses the latest one.
     */
    private UniversalDialogUtil universalDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Inflated with a null parent and handed to setContentView, so the layout from getLayoutId
        // becomes the whole content.
        View v = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(v);
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        bind = ButterKnife.bind(this);
        MyApp.getInstance().addActivity(this);
        // Subclass hooks run after binding, so annotated fields are ready; initListener runs after
        // the title_bar_close button has been wired.
        initView();
        initData();
        registerCommonBtn();
        initListener();
        // Clears the shared refresh and load-more flags each time any activity is created.
        PublicVariate.initPublic();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, topBarTextColor());
        // With showTopBar true the root view fits system windows so content sits below the status
        // bar; with false content may draw under it.
        if (showTopBar()) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            // topBarColor is read as a code: -1 keeps the status bar translucent, 0 uses the
            // color_FFFFFF resource, and any other value is resolved as a color resource id
            // through getResources().getColor.
            if (topBarColor() == -1) {
                StatusBarUtil.setTranslucentStatus(this);
            } else if (topBarColor() == 0) {
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF));
            } else {
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(topBarColor()));
            }
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
        // Runs after the branches above, so below API 23 this semi-transparent black replaces
        // whatever color they chose.
        if (Build.VERSION.SDK_INT < 23) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 如果本身是带有toolbar的activity， 会带有一个{@code id} 为{@code title_bar_close}的back按钮，
     * 调用这个方法可以关闭这个Activity.
     */
    private void registerCommonBtn() {
        // Optional view: layouts without this id get no close handling.
        View v = findViewById(R.id.title_bar_close);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * 得到当前界面的布局文件id(由子类实现)
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化控件(旧版界面; 由其 initView() 调用)
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 逻辑数据
     */
    protected abstract void initData();

    /**
     * 界面控件变化监听器
     */
    protected abstract void initListener();

    /**
     * 取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached the bind call.
        if (bind != null) bind.unbind();
        MyApp.getInstance().finishActivity(this);
        // Requests started with this activity as their OkGo tag are cancelled when the activity is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
        if (universalDialogUtil != null && universalDialogUtil.getDialog() != null) {
            universalDialogUtil.getDialog().dismiss();
        }
        hideLoading();
        // Only set once getGPSCity has run.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadDialog() {
        // Dismissing before replacing keeps a showing dialog from being orphaned once the field
        // points to the new one.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false).create();
        dialog.show();
    }

    /**
     * Same as showLoadDialog but with a caller-chosen message; showLoadingNotMessage passes null
     * here for a spinner without text.
     */
    protected void showLoadDialog(String string) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = new LoadingDialog.Builder(this)
                .setMessage(string)
                .setCancelable(true)
                .setCancelOutside(false).create();
        dialog.show();
    }

    /**
     * 显示加载对话框(只有转圈，没有文字)
     */
    protected void showLoadingNotMessage() {
        showLoadDialog(null);
    }

    /**
     * 隐藏加载对话框
     */
    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void showToast(String string) {
        // Null messages are dropped without a toast.
        if (string != null) ToastUtil.getInstance()._short(BaseActivity.this, string);
    }

    public void callPhone(final String phone) {
        // Asks for CALL_PHONE under request code 1030; noM and granted both place the call the
        // same way, e.g. phone "12345" dials the URI tel:12345, while denied only shows a toast.
        PermissionManager.getInstance().get(this).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"允许程序拨打电话"})
                .requestCodes(1030).request(new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void noM() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void granted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void denied() {
                showToast("请手动开启相关权限");
            }
        });
    }

    /**
     * Refund-rule variant: isRefundRuleShow and money go to the builder as given, and the returned
     * helper is also kept in universalDialogUtil for onDestroy.
     */
    public UniversalDialogUtil showRefundRuleDialogs(String title, String msg, String money, boolean isRefundRuleShow) {
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitleVisible(true)
                .setTitle(title)
                .setDetail(msg)
                .setRefundRuleVisible(isRefundRuleShow)
                .setMoney(money)
                .build();
        return universalDialogUtil;
    }

    /**
     * The showDialogs overloads differ only in which builder options they set; options left unset
     * keep the builder's defaults, and each stores its helper in universalDialogUtil before
     * returning it.
     */
    public UniversalDialogUtil showDialogs(String title, String msg, boolean isTitle) {
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(msg)
                .setTitleVisible(isTitle)
                .build();
        return universalDialogUtil;
    }

    public UniversalDialogUtil showDialogs(String title, String msg, boolean isTitle, String cancel, String confirm) {
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(msg)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setTitleVisible(isTitle)
                .build();
        return universalDialogUtil;
    }

    /**
     * isResert is passed to setCancelable.
     */
    public UniversalDialogUtil showDialogs(String title, String msg, boolean isTitle,
                                           boolean isResert, String cancel, String confirm) {
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(msg)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setCancelable(isResert)
                .setTitleVisible(isTitle)
                .build();
        return universalDialogUtil;
    }

    public UniversalDialogUtil showDialogs(String title, String msg, String confirm,
                                           boolean isTitle, boolean isOk) {
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(msg)
                .setConfirm(confirm)
                .setTitleVisible(isTitle)
                .build();
        return universalDialogUtil;
    }

    public UniversalDialogUtil showDialogs(String title, String msg, boolean isTitle, boolean isCancel) {
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(msg)
                .setCancelable(isCancel)
                .setTitleVisible(isTitle)
                .build();
        return universalDialogUtil;
    }

    /**
     * Location flow step one: asks for PermissionManager.permissions1 under request code 1100; noM
     * and granted both go on to the GPS check, denied ends with a toast.
     */
    public void getPermissionsLocation() {
        PermissionManager.getInstance()
                .get(this).requestCodes(1100)
                .requestPermissions(PermissionManager.permissions1, PermissionManager.permissionTips1)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initGPSLocation();
                    }

                    @Override
                    public void granted() {
                        initGPSLocation();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启定位权限");
                    }
                });
    }

    /**
     * Created anew by each getGPSCity call and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Step two: with GPS on the fix is started; otherwise the GPS settings alert is shown, and
     * onActivityResult comes back here when GPS_REQUEST_CODE returns.
     */
    public void initGPSLocation() {
        if (GPSSettingsUtil.checkGPSIsOpen(this)) {
            getGPSCity();
        } else {
            GPSSettingsUtil.ShowAlertDialog(this);
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // initLocation receives every non-null result, failures with a non-zero error code
            // included, so subclasses must check getErrorCode themselves; the branch below only
            // logs.
            if (null != location) {
                initLocation(location);
                //解析定位结果，
                if (location.getErrorCode() == 0) {
                    Log.i(TAG, "当前定位结果来源-----" + location.getLocationType());//获取当前定位结果来源
                    Log.i(TAG, "纬度 ----------------" + location.getLatitude());//获取纬度
                    Log.i(TAG, "经度-----------------" + location.getLongitude());//获取经度
                    Log.i(TAG, "精度信息-------------" + location.getAccuracy());//获取精度信息

                    Log.i(TAG, "地址-----------------" + location.getAddress());//地址
                    Log.i(TAG, "国家信息-------------" + location.getCountry());//国家信息
                    Log.i(TAG, "省信息---------------" + location.getProvince());//省信息
                    Log.i(TAG, "城市信息-------------" + location.getCity());//城市信息
                    Log.i(TAG, "城区信息-------------" + location.getDistrict());//城区信息
                    Log.i(TAG, "街道信息-------------" + location.getStreet());//街道信息
                    Log.i(TAG, "街道门牌号信息-------" + location.getStreetNum());//街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + location.getCityCode());//城市编码
                    Log.i(TAG, "地区编码-------------" + location.getAdCode());//地区编码
                    Log.i(TAG, "当前定位点的信息-----" + location.getAoiName());//获取当前定位点的AOI信息
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };
    /**
     * Log tag used by the success logging in mLocationListener.
     */
    private String TAG = "TAG";

    public void getGPSCity() {
        // Step three: a one-shot high-accuracy fix with address data and mock locations refused;
        // the result arrives through mLocationListener.
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);//设置定位回调监听
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//获取地址信息。
        mLocationOption.setOnceLocation(true);//只定位一次
        mLocationOption.setMockEnable(false);//不允许模拟位置
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Receives each location result as passed by mLocationListener, whether it succeeded or not.
     */
    protected abstract void initLocation(AMapLocation location);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every result to PermissionManager along with this activity; request codes 1030 and
        // 1100 used in this class reach it this way.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from GPS settings re-runs the check, so location starts if GPS is now on, or
        // the alert shows again.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation();
        }
    }

    public void callServicePhone() {
        // The service number comes from SpHelper's stored data through StringUtil.getString and
        // goes through callPhone, so it gets the same permission request.
        String tel = StringUtil.getString(SpHelper.getAllMessage().getServiceTel());
        callPhone(tel);
    }

    /**
     * JWebSocketClient,事件通知服务
     */
    private OrderService baseOrderService;
    /**
     * Binder captured in onServiceConnected, from which the service is taken and published as
     * MyApp's orderService.
     */
    private OrderService.JWebSocketClientBinder baseBinder;
    /**
     * Set by startJWebSClientService and reused by bindBaseService and stopService, so those two
     * depend on it having run first.
     */
    private Intent intent;

    public void connectService() {
        Log.e("connectService: ", "=======1==========");
        // MyApp's orderService serves as the connected marker; once it is set, later calls from
        // any activity do nothing.
        if (MyApp.getInstance().orderService == null) {
            Log.e("connectService: ", "=======2==========");
            startJWebSClientService();
        }
    }

    public void startJWebSClientService() {
        intent = new Intent(this, OrderService.class);
        // API 26 and up starts the service as a foreground service; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= 26) {
            Log.e("connectService: ", "=======3==========");
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // Binding right after starting delivers the binder to serviceConnection.
        bindBaseService();
    }

    public void bindBaseService() {
        Log.e("connectService: ", "=======5==========");
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("connectService", "服务与活动成功绑定");
            // Only the first connection publishes its service; later bindings leave MyApp's
            // orderService as it is.
            if (MyApp.getInstance().orderService == null) {
                baseBinder = (OrderService.JWebSocketClientBinder) service;
                baseOrderService = baseBinder.getService();
                MyApp.getInstance().orderService = baseOrderService;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; MyApp's orderService is not cleared here.
            Log.e("connectService", "服务与活动成功断开");
        }
    };

    public void stopService() {
        // Stops the service named by the stored intent.
        stopService(intent);
    }

    /**
     * Decides in onCreate whether the root view fits system windows.
     */
    public abstract boolean showTopBar();

    /**
     * Passed straight to StatusBarUtil.setStatusBarDarkTheme.
     */
    public abstract boolean topBarTextColor();

    /**
     * -1, 0 or a color resource id, read as described in onCreate.
     */
    public abstract int topBarColor();
}

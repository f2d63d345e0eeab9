package com.quaralix.jiajiaclient.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.amap.api.maps.model.Polyline;
import com.quaralix.jiajiaclient.service.OrderService;
import com.quaralix.jiajiaclient.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.util.SpHelper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存打开的页面、共享的长连接服务，并在用户同意隐私政策后初始化第三方SDK。
 */
public class MyApp extends Application {

    private static MyApp instance;

    /**
     * Whether the server reported a newer version; MainActivity reads and clears it.
     */
    private static boolean isNewVersions;

    /**
     * The route line last drawn on the confirm screen's map.
     */
    public static Polyline polylineDistance;

    /**
     * The websocket service, set by BaseActivity once bound and cleared when unbound.
     */
    public OrderService orderService;

    // 打开的页面，按打开顺序
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Consent given on an earlier launch: SplashActivity asks no more, so the SDKs start here.
        if (!SpHelper.getIsFirstPermission()) {
            initSDK();
        }
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * 初始化第三方SDK (推送)；只在用户同意隐私政策之后调用。
     */
    public void initSDK() {
        JPushInterface.init(this);
    }

    public OrderService getBaseOrderService() {
        return orderService;
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Forgets the activity and finishes it unless it is finishing or destroyed already (BaseActivity
     * calls this from onDestroy, also when it is only being recreated).
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityList.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open instance of cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open activity whose class is not one of keep.
     */
    public void finishOtherActivity(Class<?>... keep) {
        for (Activity activity : new ArrayList<>(activityList)) {
            boolean kept = false;
            for (Class<?> cls : keep) {
                if (activity.getClass().equals(cls)) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 退出登录(旧版界面改手机号、改密码之后): 清除保存的用户，打开登录页，关闭主页以外的页面。
     */
    public void finishLogin(Activity activity) {
        SpHelper.clearAll();
        activity.startActivity(new Intent(activity, LoginVerificationActivity.class));
        finishOtherActivity(MainActivity.class, LoginVerificationActivity.class);
    }

    public static boolean isIsNewVersions() {
        return isNewVersions;
    }

    public static void setIsNewVersions(boolean isNewVersions) {
        MyApp.isNewVersions = isNewVersions;
    }
}

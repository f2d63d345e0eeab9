/*
 * Reads this package's version from the PackageManager. It looks up running processes and this
 * app's tasks through the ActivityManager, and reads the screen size in pixels. isAppAlive and
 * isProessRunning both go through findProcess, so they match processes the same way.
 */
package com.quaralix.jiajiaclient.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 应用信息工具
 */
public class AppUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra sections of the package info, since only the version fields
            // are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null tells the two version getters to use their fallback values, "0" and "".
            return null;
        }
    }

    /**
     * 版本号 (versionCode) as text, "0" when unknown.
     */
    public static String getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /**
     * 版本名 (versionName), "" when unknown.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : StringUtil.getString(info.versionName);
    }

    /**
     * 0: no process of packageName runs; 1: it runs in the foreground; 2: it runs in the
     * background.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager.RunningAppProcessInfo process = findProcess(context, packageName);
        if (process == null) return 0;
        // Every importance other than IMPORTANCE_FOREGROUND counts as background. A process at
        // IMPORTANCE_VISIBLE, for example, gives 2.
        return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 2;
    }

    /**
     * 进程是否存在
     */
    public static boolean isProessRunning(Context context, String packageName) {
        return findProcess(context, packageName) != null;
    }

    private static ActivityManager.RunningAppProcessInfo findProcess(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as no matching process.
        if (processes == null) return null;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The process name must equal packageName exactly, so a separate process named like
            // "package:remote" does not match.
            if (packageName.equals(process.processName)) return process;
        }
        return null;
    }

    /**
     * Whether one of this app's tasks holds an instance of cls.
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        ComponentName component = new ComponentName(context, cls);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only the tasks that belong to the calling app.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only the root and top activity of each task are compared, so an instance further
            // down a task's stack is not found.
            if (component.equals(info.baseActivity) || component.equals(info.topActivity)) {
                return true;
            }
        }
        return false;
    }

    public static int getScreenWidth(Context context) {
        // The width in pixels follows the current orientation, so it changes when the screen
        // rotates, and the height does the same.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

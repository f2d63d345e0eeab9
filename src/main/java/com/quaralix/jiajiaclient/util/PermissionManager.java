/*
 * Runs Android runtime permission requests for an Activity or a Fragment through one shared
 * instance, explaining them in dialogs built with UniversalDialogUtil and reporting through
 * RequestPermissionCallBack. A caller picks a host with get, may replace the static permission and
 * tip arrays with requestPermissions, sets a code with requestCodes, then calls request. The host
 * must forward its onRequestPermissionsResult and onActivityResult here. request either reports
 * granted or asks the system for the whole array. The result handler sorts refusals into those
 * that can be asked again and those that need the settings screen, and returning from settings
 * re-runs request with the saved callback.
 */
package com.quaralix.jiajiaclient.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionManager {
    /**
     * Default permission set, paired index-for-index with permissionTips. Both arrays are static,
     * so every caller shares them until requestPermissions replaces them.
     */
    public static String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE};

    /**
     * Tip text per permission. Tips are looked up by the same index as the permission, so the two
     * arrays must keep the same length and order.
     */
    public static String[] permissionTips = {"允许程序读取定位权限", "允许程序读取定位权限",
            "允许程序进行录音权限，用于紧急报警", "允许程序访问文件", "允许程序修改文件",
            "允许程序访问电话，用于紧急报警或司乘联系"};

    /**
     * Shared instance; it stays alive, with its host, code and callback, until cancel clears it.
     */
    private static PermissionManager ourInstance;

    private Activity mActivity;

    private Fragment mFragment;

    /**
     * -1 means no request code was set through requestCodes. Results are matched against this
     * value in onRequestPermissionsResult.
     */
    private int mRequestCode = -1;

    /**
     * Request code used when the app-details settings screen is opened from a dialog;
     * onActivityResult matches it to re-run the check.
     */
    private int mSettingCode = 1110;

    /**
     * Selects which host the request uses. The other host field keeps whatever reference it last
     * held.
     */
    private boolean isActivity;

    private RequestPermissionCallBack mRequestPermissionCallBack;

    /**
     * Lazily creates the single instance. After cancel, the next call builds a fresh one with code
     * -1 and no callback.
     */
    public static PermissionManager getInstance() {
        if (ourInstance == null)
            synchronized (PermissionManager.class) {
                ourInstance = new PermissionManager();
            }
        return ourInstance;
    }

    private PermissionManager() {

    }

    /**
     * Binds an Activity host and returns this for chaining. Permission calls then go through
     * ActivityCompat and the result arrives in the Activity.
     */
    public PermissionManager get(Activity activity) {
        this.mActivity = activity;
        isActivity = true;
        return this;
    }

    public PermissionManager get(Fragment fragment) {
        this.mFragment = fragment;
        isActivity = false;
        return this;
    }

    /**
     * Drops the shared instance so the next getInstance starts with default state.
     */
    public void cancel() {
        if (ourInstance != null) {
            ourInstance = null;
        }
    }

    /**
     * Runtime permissions exist from API 23; below that, request skips all checks and calls noM.
     */
    private boolean isM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 请求的权限名称
     */
    public PermissionManager requestPermissions(String[] permission, String[] permissionTip) {
        // Overwrites the static arrays, not per-instance fields. The tip lookups in both result
        // handlers and showDeniedDialog use these new arrays.
        permissions = permission;
        permissionTips = permissionTip;
        return this;
    }

    /**
     * 请求的标识
     */
    public PermissionManager requestCodes(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public void request(RequestPermissionCallBack requestPermissionCallBack) {
        // With no code set, a NullPointerException is only created and printed as a trace. The
        // request still continues, using -1.
        if (mRequestCode == -1) {
            try {
                throw new NullPointerException("requestCode is null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.mRequestPermissionCallBack = requestPermissionCallBack;
        // Each path ends in exactly one of: a system request, a rationale dialog, granted, or noM.
        if (isM()) {
            int grantedCount = 0;
            StringBuilder permissionTip = new StringBuilder();
            // Numbers every tip. For tips {"A","B"} the text is "1、A\n\n2、B\n\n", which then
            // prefixes the rationale dialog detail.
            for (int i = 0; i < permissionTips.length; i++) {
                permissionTip.append(i + 1).append("、").append(permissionTips[i]).append("\n\n");
            }
            // Walks permissions in order and stops at the first denied one, because a single
            // system request covers the whole array anyway.
            for (String permission : permissions) {
                if (isActivity) {
                    //不允许
                    if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_DENIED) {
                        //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                            // The user refused before, so a dialog listing every tip is shown
                            // first. Only its confirm button sends the system request; cancel just
                            // closes it and no callback fires.
                            new UniversalDialogUtil.Builder()
                                    .setContext(mActivity)
                                    .setTitle("系统需要以下权限：")
                                    .setDetail(permissionTip + "请授权,否则将影响系统部分功能的正常使用。")
                                    .setConfirm("确定")
                                    .setTitleVisible(true)
                                    .build()
                                    .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                                        @Override
                                        public void setOnCancelClickListener(AlertDialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void setOnConfirmClickListener(AlertDialog dialog) {
                                            dialog.dismiss();
                                            ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
                                        }

                                        @Override
                                        public void setOnCancelListener() {

                                        }
                                    });
                            // Leaves the loop so only one dialog or request is raised.
                            // grantedCount then stays below the array length, so granted is not
                            // reported here.
                            break;
                        } else {
                            //应用第一次请求权限或 用户在过去拒绝了权限请求，并在权限请求系统对话框中选择了 Don't ask again 选项，此方法将返回 false。
                            ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
                            break;
                        }
                    } else {
                        // Counts permissions already held that come before any denied one.
                        grantedCount++;
                    }
                } else {
                    //不允许
                    if (ContextCompat.checkSelfPermission(mFragment.getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                        //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true
                        if (mFragment.shouldShowRequestPermissionRationale(permission)) {
                            // Same flow as the Activity branch. Requests go through the Fragment,
                            // so the system result is delivered to the Fragment's
                            // onRequestPermissionsResult.
                            new UniversalDialogUtil.Builder()
                                    .setContext(mFragment.getActivity())
                                    .setTitle("系统需要以下权限：")
                                    .setDetail(permissionTip + "请授权,否则将影响系统部分功能的正常使用。")
                                    .setConfirm("确定")
                                    .setTitleVisible(true)
                                    .build()
                                    .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                                        @Override
                                        public void setOnCancelClickListener(AlertDialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void setOnConfirmClickListener(AlertDialog dialog) {
                                            dialog.dismiss();
                                            mFragment.requestPermissions(permissions, mRequestCode);
                                        }

                                        @Override
                                        public void setOnCancelListener() {

                                        }
                                    });
                            break;
                        } else {
                            //应用第一次请求权限或 用户在过去拒绝了权限请求，并在权限请求系统对话框中选择了 Don't ask again 选项，此方法将返回 false。
                            mFragment.requestPermissions(permissions, mRequestCode);
                            // Stops after one request for the whole array, as in the Activity
                            // branch.
                            break;
                        }
                    } else {
                        grantedCount++;
                    }
                }
            }
            // Reached with a full count only when no permission was denied. For example, 6 of 6
            // granted calls granted, while a break at index 2 leaves the count at 2.
            if (grantedCount == permissions.length) {
                mRequestPermissionCallBack.granted();
            }
        } else {
            // Below API 23 nothing is checked, and the caller decides what noM means.
            mRequestPermissionCallBack.noM();
        }
    }

    /**
     * Handles the system result for the last request. It ignores any other request code and does
     * nothing for an empty or null result array.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        StringBuilder permissionTip = new StringBuilder();
        if (requestCode == mRequestCode) {
            if (grantResults != null && grantResults.length > 0) {
                boolean isShould = false,
                        isDenied = false,
                        allGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    // Re-checks each permission with checkSelfPermission rather than reading
                    // grantResults, so the current state is used.
                    if (!isPermissionGranted(activity, permissions[i])) {
                        // A denied permission with no rationale flag has "don't ask again" set and
                        // needs the settings screen. One with the flag can still be asked again.
                        // Both kinds add their tip to the same text.
                        if (!isShouldShowRequestPermissionRationale(activity, permissions[i])) {
                            permissionTip.append("\t\t").append(permissionTips[i]).append("\n\n");
                            isShould = true;
                        } else {
                            permissionTip.append("\t\t").append(permissionTips[i]).append("\n\n");
                            isDenied = true;
                        }
                        allGranted = false;
                    }
                }
                //用户勾选了,不在提示
                if (isShould) {
                    showShouldShowRequestDialog(activity, permissionTip);
                }
                // Both dialogs can open together when the refusals are mixed, and both show the
                // combined tip text.
                if (isDenied) showDeniedDialog(activity, permissionTip);
                // granted is reported only when every returned permission is held. Refusals are
                // reported only through the dialogs.
                if (allGranted) mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * After the user returns from the settings screen opened by a dialog, the whole check runs
     * again with the saved callback. This can end in granted or in a new request.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mSettingCode) {
            if (mRequestPermissionCallBack != null) request(mRequestPermissionCallBack);
        }
    }


    /**
     * Same sorting as the other handler, but the dialogs show only the caller's TAG text instead
     * of per-permission tips.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, String TAG) {
        StringBuilder permissionTip = new StringBuilder();
        // The message starts with TAG and never gets tips appended, so TAG alone is the dialog
        // text.
        permissionTip.append(TAG);
        if (requestCode == mRequestCode) {
            if (grantResults != null && grantResults.length > 0) {
                boolean isShould = false,
                        isDenied = false,
                        allGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (!isPermissionGranted(activity, permissions[i])) {
                        if (!isShouldShowRequestPermissionRationale(activity, permissions[i])) {
                            isShould = true;
                        } else {
                            isDenied = true;
                        }
                        allGranted = false;
                    }
                }
                //用户勾选了,不在提示
                if (isShould) {
                    showShouldShowRequestDialog(activity, permissionTip);
                }
                if (isDenied) showDeniedDialog(activity, permissionTip);
                if (allGranted) mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * Tells the user the listed permissions are needed. Confirm opens this app's details page in
     * system settings; cancel only closes the dialog and fires no callback.
     */
    public void showDeniedDialog(final Activity activity, StringBuilder permissionTip) {
        // The detail adds the total count of permissionTips, not the number refused. For example,
        // with 6 tips and 2 refused, it lists 2 tips followed by "等6项权限".
        new UniversalDialogUtil.Builder()
                .setContext(activity)
                .setTitle("使用本应用须打开:")
                .setDetail(permissionTip + "等" + permissionTips.length + "项权限")
                .setConfirm("转至\"设置\"")
                .setTitleVisible(true)
                .build()
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        // Started for a result with mSettingCode so that onActivityResult re-runs
                        // request when the user comes back.
                        activity.startActivityForResult(intent, mSettingCode);
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }

    /**
     * Shown for "don't ask again" refusals, which only the settings page can undo.
     */
    private void showShouldShowRequestDialog(final Activity activity, StringBuilder permissionTip) {
        new UniversalDialogUtil.Builder()
                .setContext(activity)
                .setDetail("系统获取相关权限失败:\n\n" + permissionTip + "\n授权失败将导致部分功能无法正常使用，需要到设置页面手动授权")
                .setConfirm("去授权")
                .setTitleVisible(false)
                .build()
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        // This is the only place denied is reported: the user declined to go to
                        // settings.
                        mRequestPermissionCallBack.denied();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, mSettingCode);
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }


    private boolean isPermissionGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * True when the user refused before without choosing "don't ask again".
     */
    private boolean isShouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Preset permission and tip pairs to pass into requestPermissions. Each pair keeps matching
     * indexes.
     */
    public static String[] permissions1 = {Manifest.permission.ACCESS_FINE_LOCATION};

    public static String[] permissionTips1 = {"允许程序读取定位权限"};

    public static String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};

    public static String[] CAMERA_TITLE = {"允许程序访问相机"};


    /**
     * granted fires when everything is held, denied only from the settings prompt's cancel, and
     * noM below API 23.
     */
    public interface RequestPermissionCallBack {

        void granted();

        void denied();

        void noM();
    }

}

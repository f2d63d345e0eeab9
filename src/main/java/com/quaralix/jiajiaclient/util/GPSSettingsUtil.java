/*
 * Checks whether the GPS location provider is enabled and offers prompts that send the user to the
 * system location settings. In each ShowAlertDialog variant, the confirm action dismisses the
 * UniversalDialogUtil prompt and starts ACTION_LOCATION_SOURCE_SETTINGS for a result. The caller's
 * onActivityResult can then re-check checkGPSIsOpen when the request code comes back. The two
 * request codes let that handler tell the plain prompt (GPS_REQUEST_CODE) apart from the one whose
 * cancel closes the activity (GPS_REQUEST_FINISH_CODE).
 */
package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class GPSSettingsUtil {

    public static int GPS_REQUEST_CODE = 10;
    public static int GPS_REQUEST_FINISH_CODE = 12;

    /***
     * 判断GPS是否开启
     *
     * @param activity
     * @return true 表示开启
     */
    public static boolean checkGPSIsOpen(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is tested, so if only network-based location is on, this still
        // returns false.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * 如果没有GPS权限，则申请打开权限
     *
     * @param context
     */
    public static void ShowAlertDialog(final Activity context) {
        UniversalDialogUtil alertDialog = new UniversalDialogUtil
                .Builder()
                .setContext(context)
                .setTitle("温馨提示")
                .setDetail("开启定位后才能获取您的准确位置，是否打开权限？")
                .setTitleVisible(true)
                .setCancelable(true)
                .build();
        alertDialog.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The result comes back to this activity's onActivityResult with GPS_REQUEST_CODE.
                context.startActivityForResult(intent, GPS_REQUEST_CODE);
            }

            // The empty body means this callback does nothing; only the cancel and confirm
            // callbacks act.
            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 如果没有GPS权限，则申请
     */
    public static void ShowAlertDialogFinish(final Activity context) {
        UniversalDialogUtil alertDialog = new UniversalDialogUtil
                .Builder()
                .setContext(context)
                .setTitle("温馨提示")
                .setDetail("开启定位后才能获取您的准确位置，是否打开权限？")
                .setTitleVisible(true)
                .setCancelable(true)
                .build();
        alertDialog.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
                // Declining ends the calling activity. Only the cancel button does this, since the
                // setOnCancelListener body below is empty.
                context.finish();//不去设置，则退出
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Uses GPS_REQUEST_FINISH_CODE so that onActivityResult can tell this flow apart
                // from the plain prompt.
                context.startActivityForResult(intent, GPS_REQUEST_FINISH_CODE);
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * Same prompt for a Fragment. The dialog uses getActivity(), so the fragment must be attached,
     * and the settings result is delivered to the fragment's own onActivityResult.
     */
    public static void ShowAlertDialog(final Fragment context) {
        UniversalDialogUtil alertDialog = new UniversalDialogUtil
                .Builder()
                .setContext(context.getActivity())
                .setTitle("温馨提示")
                .setDetail("开启定位后才能获取您的准确位置，是否打开权限？")
                .setTitleVisible(true)
                .setCancelable(true)
                .build();
        alertDialog.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivityForResult(intent, GPS_REQUEST_CODE);
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }
}

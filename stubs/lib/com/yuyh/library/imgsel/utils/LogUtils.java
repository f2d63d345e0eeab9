// Stand-in for ImageSelector's LogUtils (com.yuyh.library.imgsel.utils), which no registry here serves:
// hands on to android.util.Log.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

// Stand-in for getActivity's ToastUtils (com.hjq.toast), which no registry here serves: a short
// android.widget.Toast over the application (found by utilcode's Utils.getApp()).
package com.hjq.toast;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}

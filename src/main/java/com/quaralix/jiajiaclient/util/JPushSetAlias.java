/*
 * Registers a JPush alias through a static Handler and retries the call when JPush reports a
 * timeout. setAlias posts the prefixed alias as a message, handleMessage hands it to JPush with
 * mAliasCallback, and the callback posts the same alias again after a delay on code 6002.
 * JPushInterfaceState resumes push delivery independently of the alias path.
 */
package com.quaralix.jiajiaclient.util;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quaralix.jiajiaclient.base.MyApp;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.Set;

public class JPushSetAlias {


    /**
     * Resumes only when JPush reports push as stopped, so calling it while push is running does
     * nothing.
     */
    public static void JPushInterfaceState(){
        if (JPushInterface.isPushStopped(MyApp.getInstance())) {
            JPushInterface.resumePush(MyApp.getInstance());
        }
    }

    /**
     * 设置别名，别名为 "passenger_" 加传入的值
     */
    public static void setAlias( final String phoneNumber){
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "passenger_"+phoneNumber));
    }

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so that thread must have one, and every alias call runs there.
     */
    private static final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_SET_ALIAS:
                    //调用 Handler 来异步设置别名
                    LogUtils.e("Set alias in handler.");
                    JPushInterface.setAliasAndTags(MyApp.getInstance(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    LogUtils.e("Unhandled msg - " + msg.what);
            }
        }
    };

    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtils.e("设置别名成功" + "Set tag and alias success");
                    break;
                // Code 6002 posts the alias it received back to the handler after 5000 ms, so each
                // further timeout schedules one more attempt; any other nonzero code is only
                // logged.
                case 6002:
                    LogUtils.e("设置别名失败" + "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 5 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 5);
                    break;
                default:
                    String errorMsg = "Failed with errorCode = " + code;
                    LogUtils.e("设置别名其他错误"+errorMsg);
            }
        }
    };




}

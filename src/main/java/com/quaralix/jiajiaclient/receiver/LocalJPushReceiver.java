/*
 * Handles JPush broadcast intents. It logs the custom-message and alert extras of each one, then
 * branches on the intent action. Custom messages are posted as plain strings on the default
 * EventBus. Received notifications make sure a high-importance notification channel exists, and
 * opened notifications pass the application context to TgSystem.setTopApp. Registration intents
 * read the registration ID into a local and do nothing more with it.
 */
package com.quaralix.jiajiaclient.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quaralix.jiajiaclient.util.TgSystem;

import org.greenrobot.eventbus.EventBus;

public class LocalJPushReceiver extends BroadcastReceiver {

    /**
     * Set once in the static block to the class's toString(), that is "class " followed by the
     * fully qualified name. onReceive never compares incoming actions against it; it matches only
     * the literal JPush action strings.
     */
    public static final String action; // 广播接收的action

    static {
        action = LocalJPushReceiver.class.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e("++", "onReceive - " + intent.getAction());
        // The logging is wrapped so that an exception while reading extras for the log does not
        // stop the action handling below.
        try {
            Log.e("++", "收到了自定义消息。消息内容是："
                    + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.e("++", "收到了自定义消息。消息内容是："
                    + bundle.getString("cn.jpush.android.ALERT"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//注册成功，可以得到极光推送的注册ID
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //接收到消息
            Log.e("onReceive: ", "======== 1 ========");
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //收到了通知
            Log.e("++", "收到了通知");
            this.initChannel(context);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //用户点击打开了通知
            Log.e("++", "用户点击打开了通知");
            TgSystem.setTopApp(context.getApplicationContext());
        }


    }

    /**
     * Only the message string is forwarded, and only when it is non-null, so String subscribers
     * never receive null. The extra JSON is only logged.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e("onReceive: ", "======== 2 ========" + extras);
        Log.e("onReceive: ", "======== 3 ========" + message);
        // 透传消息交给订阅 String 事件的页面(行程中的订单页)
        if (message != null) EventBus.getDefault().post(message);

    }

    /**
     * Does nothing below API 26, because channels do not exist there. Creating a channel whose id
     * already exists is allowed and does not reset the importance the user has chosen, so calling
     * this on every notification is harmless.
     */
    private void initChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("1", "六时出行", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("消息通知");
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mManager.createNotificationChannel(mChannel);
        }
    }
}

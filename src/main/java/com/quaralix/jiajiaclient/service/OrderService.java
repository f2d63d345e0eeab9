/*
 * Runs as a foreground service that keeps a WebSocket open to the push server for the passenger
 * whose id SpHelper stores. onCreate builds the heartbeat payload, starts InitSocketThread to
 * connect off the main thread, and posts the ongoing notification. Text frames whose data object
 * has newsType 1 to 4 are reposted on EventBus as EventMessage codes 1130 to 1160, and type 0 is
 * only logged. A main-thread Handler sends the heartbeat every five seconds; when a send fails or
 * throws, it cancels the socket and starts a new connection thread. Clients reach the service
 * through JWebSocketClientBinder, and AccountCancelActivity calls removeCallback on logout.
 */
package com.quaralix.jiajiaclient.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.WebSocketBean;
import com.quaralix.jiajiaclient.ui.activity.MainActivity;
import com.quaralix.jiajiaclient.util.AppUtils;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderService extends Service {
    /**
     * Heartbeat payload, built once in onCreate and serialized with Gson on every beat.
     */
    private WebSocketBean webSocketBean;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * Null until onOpen assigns it. It is written on the OkHttp listener thread and read by the
     * heartbeat on the main thread.
     */
    public WebSocket mWebSocket;
    /**
     * Time of the last heartbeat attempt. Starting at 0 makes the first run send at once, because
     * the elapsed time is then huge.
     */
    private long sendTime = 0L;

    @Override
    public void onCreate() {
        super.onCreate();
        webSocketBean = new WebSocketBean(WebSocketBean.WebSocket_Heartbeat);
        new InitSocketThread().start();
        sendNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Messages sent before onOpen are dropped without notice, because mWebSocket is still null
     * then. The boolean returned by send is not checked here.
     */
    public void sendMsg(String msg) {
        LogUtils.e("sendMsg: " + "发送的消息:" + msg);
        if (null != mWebSocket) {
            mWebSocket.send(msg);
        }
    }

    /**
     * Runs on InitSocketThread. Each call builds a new OkHttpClient and a new socket, and
     * mWebSocket is replaced only once that socket opens.
     */
    private void initSocket() throws UnknownHostException, IOException {
        String userid = SpHelper.getUserInfo().getId();
        LogUtils.e("=======" + userid + "=====");

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url("ws://push.ride.example/socket/passenger/" + userid)
                .build();

        WebSocket ws = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.e("MainActivity", "==========开启长链接成功=============");
                // This is the only place that assigns mWebSocket, so a connection that never opens
                // leaves the previous reference in place.
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.e("服务器消息", "onMessage: " + text);
                Log.e("服务器消息", "onMessage===" + !StringUtil.getString(text).isEmpty() + "");
                if (!StringUtil.getString(text).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(text);
                        // Frames without a data key are ignored completely.
                        if (!jsonObject.has("data")) {
                            return;
                        }
                        // This local shadows the heartbeat field, which stays unchanged. It is
                        // parsed only to read newsType, and subscribers receive the raw data
                        // string.
                        WebSocketBean webSocketBean = JSON.parseObject(jsonObject.getString("data"), WebSocketBean.class);
                        // For example, a frame with data {"newsType":2} posts EventMessage(1140,
                        // that data string). Types outside 0 to 4 post nothing.
                        switch (webSocketBean.getNewsType()) { // 按消息类型分发事件
                            case 0: // 心跳检测
                                Log.e("服务器消息: ", "心跳检测");
                                break;
                            case 1:
                                EventBus.getDefault().post(new EventMessage(1130, jsonObject.getString("data")));
                                break;
                            case 2:
                                EventBus.getDefault().post(new EventMessage(1140, jsonObject.getString("data")));
                                break;
                            case 3:
                                EventBus.getDefault().post(new EventMessage(1150, jsonObject.getString("data")));
                                break;
                            case 4:
                                EventBus.getDefault().post(new EventMessage(1160, jsonObject.getString("data")));
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
            }
        });

        // shutdown() lets the already queued connect task run but makes this client refuse new
        // calls. Every reconnect therefore depends on initSocket building a fresh client.
        client.dispatcher().executorService().shutdown();
        // The Handler was created by a field initializer on the main thread, so the heartbeat runs
        // there even though this line executes on InitSocketThread.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }


    /**
     * Returned from onBind, so an in-process client can call getService() and then sendMsg or
     * removeCallback directly.
     */
    public class JWebSocketClientBinder extends Binder {
        public OrderService getService() {
            return OrderService.this;
        }
    }


    /**
     * Serves both as the scheduling period and as the minimum gap between sends: 5000 ms.
     */
    private static final long HEART_BEAT_RATE = 5 * 1000;
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A send happens only when at least 5000 ms have passed since the last attempt. With
            // sendTime at 10 000 and now at 13 000, the gap is 3000, so this run only reschedules
            // itself.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                try {
                    // When isAppAlive returns 0, the heartbeat stops and the socket is cancelled
                    // without a reconnect. The return also skips the reposting at the bottom, so
                    // the loop ends.
                    if (AppUtils.isAppAlive(getApplicationContext(), getApplicationContext().getPackageName()) == 0) {
                        OrderService.this.removeCallback();
                        return;
                    }

                    // send returns false when the socket is closing, closed or its queue is full;
                    // in that case the socket is cancelled and a new connection thread is started.
                    // A null mWebSocket throws instead and reaches the same reconnect through the
                    // catch block.
                    if (!mWebSocket.send(new Gson().toJson(webSocketBean))) {
                        OrderService.this.removeCallback();
                        new InitSocketThread().start();

                    }
                } catch (Exception e) {
                    OrderService.this.removeCallback();
                    new InitSocketThread().start();
                }
                // Recorded even when the send failed, so the next attempt waits a full period.
                sendTime = System.currentTimeMillis();
            }
            // Reposted after every run except the early return above, including runs that just
            // started a reconnect.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Cancels the socket at once, without a close handshake. It neither stops the service nor
     * clears mWebSocket.
     */
    public void removeCallback() {
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mWebSocket != null)
            mWebSocket.cancel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
    }

    /**
     * Called from onCreate so the service enters the foreground right away. The channel id given
     * to the builder must match the channel created above on API 26 and later.
     */
    public void sendNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "六时出行_ID";
            String channelName = "六时出行";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        Intent nfIntent = new Intent();
        nfIntent.setClass(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setChannelId("六时出行_ID");
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.logo_logo);
        builder.setContentTitle("六时出行正在运行中");
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);
        // The tap action is attached only when the process check fails or AppUtils does not find
        // MainActivity. Otherwise tapping the notification opens nothing.
        if (!AppUtils.isProessRunning(getApplicationContext(), getApplicationContext().getPackageName()) || !AppUtils.isExsitMianActivity(getApplicationContext(), MainActivity.class)) {
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT stops the user from swiping the notification away while the service
        // runs.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // 1999 is the notification id, so posting another notification with the same id would
        // replace this one.
        startForeground(1999, notification);
    }

    /**
     * Keeps the connect setup off the main thread. An IOException from initSocket is only printed,
     * and no retry is made.
     */
    private class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                OrderService.this.initSocket();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}

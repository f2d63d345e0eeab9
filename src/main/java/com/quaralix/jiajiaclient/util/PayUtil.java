package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 支付宝、微信支付. The result is broadcast on PAY_ACTION with the int extras
 * "type" (5598 支付宝, 5599 微信), "pay_type" (1000 paid, 1001 not paid) and
 * "code" (0 paid, -1 failed, -2 cancelled).
 */
public class PayUtil {

    public static final String WEI_APP_ID = "YOUR_WX_APP_ID";

    public static final String PAY_ACTION = "com.quaralix.jiajiaclient.PAY_ACTION";

    /**
     * Message.what of the Alipay result handed to a Handler; msg.obj is the result Map.
     */
    public static final int SDK_PAY_FLAG = 1;

    private static final int TYPE_ZHI_FU_BAO = 5598;
    private static final int TYPE_WEI_XIN = 5599;

    /**
     * Pays orderInfo (the signed order text from the server) with Alipay on a background thread,
     * then broadcasts the result.
     */
    public static void PayZhiFuBao(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                // 9000 支付成功, 6001 用户取消, anything else failed or unknown
                sendPayResult(activity, TYPE_ZHI_FU_BAO, "9000".equals(status), "6001".equals(status));
            }
        }).start();
    }

    /**
     * Pays with Alipay on a background thread and hands the result Map to handler as SDK_PAY_FLAG.
     */
    public static void PayZhiFuBao(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends the WeChat pay request built from json (keys appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign). Without WeChat installed, or with unreadable json, the unpaid
     * result is broadcast at once.
     */
    public static void PayWeiXin(Activity activity, String json) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WEI_APP_ID, true);
        api.registerApp(WEI_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
            sendPayResult(activity, TYPE_WEI_XIN, false, true);
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            PayReq req = new PayReq();
            req.appId = object.optString("appid", WEI_APP_ID);
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            req.packageValue = object.optString("package", "Sign=WXPay");
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.sign = object.getString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            sendPayResult(activity, TYPE_WEI_XIN, false, false);
        }
    }

    /**
     * Broadcasts from the main thread after the caller's current work, so a receiver registered
     * right after the pay call still gets it.
     */
    private static void sendPayResult(final Context context, int type, boolean paid, boolean cancelled) {
        final Intent intent = new Intent(PAY_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("type", type);
        intent.putExtra("pay_type", paid ? 1000 : 1001);
        intent.putExtra("code", paid ? 0 : cancelled ? -2 : -1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(intent);
            }
        });
    }
}

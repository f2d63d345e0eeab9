/*
 * Sends content to WeChat through its OpenSDK: plain text, images, web-page cards and mini-program
 * cards, plus a method that launches a mini program. getInstance must run first. It lazily creates
 * the singleton and a static IWXAPI registered with PayUtil.WEI_APP_ID. Every instance method
 * returns silently while that api is null. Each method then shows a toast and stops if WeChat is
 * not installed. Otherwise it builds a WXMediaMessage around one media object, attaches a
 * thumbnail where needed and hands a SendMessageToWX.Req to the api. Image-based shares fall back
 * to bundled drawables when given a null bitmap.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.MyApp;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.ByteArrayOutputStream;

public class WeiXinShareUtil {

    private static WeiXinShareUtil weiXinShareUtil;
    private static IWXAPI api;

    /**
     * The api is created and registered only on the first call, using that call's context;
     * contexts passed later are ignored for it. The true argument turns on the SDK's signature
     * check. Creation is not synchronized.
     */
    public static WeiXinShareUtil getInstance(Context context) {
        if (weiXinShareUtil == null) {
            weiXinShareUtil = new WeiXinShareUtil();
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, PayUtil.WEI_APP_ID, true);
            api.registerApp(PayUtil.WEI_APP_ID);
        }
        return weiXinShareUtil;
    }

    //打开微信小程序
    public void WinXinOpen(Context context, String path) {
        if (api == null) return;
        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            ToastUtils.show("您还没有安装微信");
            return;
        }
        // The launch goes through a separate IWXAPI built here from the given context and a
        // literal id string, not through the shared registered api; the shared api is used only
        // for the install check above.
        IWXAPI apiTemp = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        req.path = path;
        req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        apiTemp.sendReq(req);
    }

    //分享文字
    public void WinXinShareText(String text, int scene) {
        if (api == null) return;
        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            ToastUtils.show("您还没有安装微信");
            return;
        }
        //初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = text;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction ids are the type prefix plus the current millisecond count.
        req.transaction = buildTransaction("text");
        req.message = msg;
        //朋友圈：WXSceneTimeline、 好友：WXSceneSession
        req.scene = scene;
        //调用api接口发送数据到微信
        boolean res = api.sendReq(req);
        // The boolean from sendReq is only logged; callers get no result.
        LogUtils.i("==========微信分享：" + res + "==========");
    }

    /**
     * Edge length in pixels of the square thumbnail used only by WinXinShareImage.
     */
    private static int THUMB_SIZE = 120;//缩略图大小

    //分享图片
    public void WinXinShareImage(Bitmap bitmap, int scene) {
        if (api == null) return;
        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            ToastUtils.show("您还没有安装微信");
            return;
        }
        if (bitmap == null) {
            Resources mResources = MyApp.getInstance().getResources();
            bitmap = BitmapFactory.decodeResource(mResources, R.mipmap.bg_1);
        }
        //创建WXImageObject对象
        WXImageObject imageObj = new WXImageObject(bitmap);
        //创建WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        //将bitmap进行缩放为缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        // Encoded as PNG; the quality value 100 has no effect on PNG, so the thumbnail's byte size
        // is not capped here.
        msg.thumbData = bmpToByteArray(thumbBitmap, true);  // 设置缩略图
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("image");
        req.message = msg;
        //发送到微信(朋友圈：WXSceneTimeline、 好友：WXSceneSession)
        req.scene = scene;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    //分享网页
    public void WinXinShareUrl(String url, String title, String text, Bitmap bitmap, int scene) {
        if (api == null) return;
        // The description is cut to its first 100 characters before the install check. The text
        // must be non-null or length() throws.
        if (text.length() > 100) text = text.substring(0, 100);
        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            ToastUtils.show("您还没有安装微信");
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = text;

        if (bitmap == null) {
            Resources mResources = MyApp.getInstance().getResources();
            bitmap = BitmapFactory.decodeResource(mResources, R.mipmap.bg_1);
        }
        // Produces a 300x300 thumbnail (see createBitmapThumbnail).
        Bitmap thumbBitmap = createBitmapThumbnail(bitmap);
        msg.setThumbImage(thumbBitmap);//设置缩略图
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike the other shares, the transaction here is the bare millisecond count, with no
        // type prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //朋友圈：WXSceneTimeline、 好友：WXSceneSession
        req.scene = scene;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    //分享小程序
    public void WinXinShareApplet(String url, String userName, String path, String title,
                                  String description, Bitmap bitmap, int scene) {
        if (api == null) return;
        // Same 100-character cap and non-null requirement as in WinXinShareUrl.
        if (description.length() > 100) description = description.substring(0, 100);
        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            ToastUtils.show("您还没有安装微信");
            return;
        }
        //初始化一个 WXMiniProgramObject 对象，填写小程序原始id
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // An empty or null url leaves the object's webpageUrl unset.
        if (!StringUtil.isEmpty(url)) miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = 2;
        miniProgram.userName = userName;
        miniProgram.path = path;

        // 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;      // 小程序消息title
        msg.description = description;       // 小程序消息desc

        if (bitmap == null) {
            Log.e("WinXinShareApplet: ", "==================");
            bitmap = BitmapFactory.decodeResource(MyApp.getInstance().getResources(), R.drawable.share_wx001);
        }
        Bitmap thumbBitmap = createBitmapThumbnail(bitmap);

        // The 300x300 thumbnail is re-encoded until it is at most about 128 KB (see the int
        // overload).
        msg.thumbData = bmpToByteArray(thumbBitmap, 128);//128为压缩后的图片大小，单位k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("晨星旅途");
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    /**
     * Scales each axis independently to 300 px, ignoring aspect ratio. For example, 600x400 gives
     * factors 0.5 and 0.75, and both yield 300x300.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = 300;
        int newHeight = 300;

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * A null type returns only the millisecond count; otherwise the type string comes first, e.g.
     * "image" followed by the digits. Two calls in the same millisecond with the same type produce
     * equal ids.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Bitmap->ByteArray
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //压缩图片的方法image.compress(压缩的格式,压缩的等级(0-100),压缩后得到的byte[]);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        return result;
    }

    /**
     * Encodes the same way as the two-argument overload.
     */
    private byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //压缩图片的方法image.compress(压缩的格式,压缩的等级(0-100),压缩后得到的byte[]);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * 把图片变成byte[]
     * 质量压缩方法
     */
    private byte[] bmpToByteArray(Bitmap image, int maxkb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int quality = 95;
        while (baos.toByteArray().length / 1024 > maxkb) { //循环判断如果压缩后图片是否大于maxkb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality <= 5) break;
            quality -= 5;//每次都减少5
        }
        byte[] result = baos.toByteArray();
        return result;
    }
}

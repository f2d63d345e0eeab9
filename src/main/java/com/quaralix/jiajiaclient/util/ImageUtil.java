package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片工具
 */
public class ImageUtil {

    // 已下载的图片，按地址保存
    private static final Map<String, Bitmap> BITMAPS = new ConcurrentHashMap<>();

    public static Bitmap idFormatBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Returns the picture at url once it has been downloaded. The first call for a url starts the
     * download on a background thread and returns null, so callers ask again a little later.
     */
    public static Bitmap urlReturnBitMap(final String url) {
        Bitmap bitmap = BITMAPS.get(url);
        if (bitmap != null) return bitmap;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream input = connection.getInputStream();
                    Bitmap result = BitmapFactory.decodeStream(input);
                    input.close();
                    if (result != null) BITMAPS.put(url, result);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
        return null;
    }
}

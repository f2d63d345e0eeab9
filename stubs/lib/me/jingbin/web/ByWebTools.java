// Stand-in for ByWebView's ByWebTools (me.jingbin.web): hands non-web URLs (tel:, weixin:, alipays: ...)
// to the app that opens them.
package me.jingbin.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class ByWebTools {

    /** False for http(s) URLs, which the WebView loads; otherwise starts the app for the URL and returns true. */
    public static boolean handleThirdApp(Activity activity, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("ByWebTools", "no app for " + url);
        }
        return true;
    }
}

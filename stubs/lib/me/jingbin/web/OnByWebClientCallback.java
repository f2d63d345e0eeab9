// Stand-in for ByWebView's OnByWebClientCallback (me.jingbin.web): page finished, and whether a URL is
// handed to another app instead of loaded.
package me.jingbin.web;

import android.webkit.WebView;

public class OnByWebClientCallback {

    public void onPageFinished(WebView view, String url) {
    }

    /** True when the URL was handled outside the WebView, which then does not load it. */
    public boolean isOpenThirdApp(String url) {
        return false;
    }
}

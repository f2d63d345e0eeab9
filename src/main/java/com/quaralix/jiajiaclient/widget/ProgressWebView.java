/*
 * A WebView that adds a ProgressBar as a child and keeps link navigation inside itself through
 * MyWebViewClient. The constructor passes its context through getFixedContext, which on API 21 and
 * 22 builds a context from a new Configuration in place of the one given.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 带WebView进度
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    private Context context;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        // The bar is built from the original context, not the fixed one passed to the WebView. The
        // width -1 is MATCH_PARENT, so it spans the full width at 3 px high.
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(-1, 3));
        addView(progressBar);
        setWebViewClient(new MyWebViewClient());
    }

    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) { //API21、22使用新的配置上下文
            // The new context uses an empty Configuration rather than the context's current one.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This overload is called on API 24 and above. Loading the URL here and returning true
            // keeps every link inside this view.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Hands the error to the default behaviour, which cancels the load.
            super.onReceivedSslError(view,handler ,error);
        }
    }
}

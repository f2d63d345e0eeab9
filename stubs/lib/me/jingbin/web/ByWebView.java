// Stand-in for ByWebView (me.jingbin.web), which no registry here serves: puts an android.webkit.WebView
// with a thin progress bar into the given parent, passes title and progress (WebChromeClient) and page
// finished / URL hand-off (WebViewClient) to the callbacks, and shows the error layout when the page
// fails to load (a tap on it reloads). Only the members that the code calls.
package me.jingbin.web;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ByWebView {

    private final WebView webView;
    private final FrameLayout container;

    private ByWebView(Builder builder) {
        Activity activity = builder.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        ProgressBar progressBar = null;
        if (builder.useProgress) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            if (builder.progressColor != null) {
                progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(builder.progressColor)));
            }
            int height = (int) (builder.progressHeight * activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(progressBar, new FrameLayout.LayoutParams(-1, Math.max(1, height)));
        }
        final ProgressBar bar = progressBar;
        final OnTitleProgressCallback titleCallback = builder.titleCallback;
        final OnByWebClientCallback clientCallback = builder.clientCallback;

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (titleCallback != null) titleCallback.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) titleCallback.onReceivedTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return clientCallback != null && clientCallback.isOpenThirdApp(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (clientCallback != null) clientCallback.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (builder.errorLayout == 0) return;
                View error = LayoutInflater.from(activity).inflate(builder.errorLayout, container, false);
                error.setOnClickListener(v -> {
                    container.removeView(error);
                    webView.setVisibility(View.VISIBLE);
                    webView.reload();
                });
                webView.setVisibility(View.INVISIBLE);
                container.addView(error);
                if (titleCallback != null && builder.errorTitle != null) {
                    titleCallback.onReceivedTitle(builder.errorTitle);
                }
            }
        });
        builder.webParent.addView(container, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) parent.removeView(container);
        webView.stopLoading();
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup webParent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useProgress;
        private String progressColor;
        private int progressHeight = 2;
        private OnTitleProgressCallback titleCallback;
        private OnByWebClientCallback clientCallback;
        private int errorLayout;
        private String errorTitle;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder useWebProgress(boolean useProgress) {
            this.useProgress = useProgress;
            return this;
        }

        /** Shows the progress bar in startColor (the bar has one colour), height in dp. */
        public Builder useWebProgress(String startColor, String endColor, int heightDp) {
            useProgress = true;
            // Only startColor tints the bar and endColor is never read, whereas the library's bar
            // shades from startColor to endColor.
            progressColor = startColor;
            progressHeight = heightDp;
            return this;
        }

        public Builder setWebParent(ViewGroup webParent, ViewGroup.LayoutParams layoutParams) {
            this.webParent = webParent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setOnTitleProgressCallback(OnTitleProgressCallback callback) {
            titleCallback = callback;
            return this;
        }

        public Builder setOnByWebClientCallback(OnByWebClientCallback callback) {
            clientCallback = callback;
            return this;
        }

        /** The layout shown in place of a page that failed to load, and the title then reported. */
        public Builder setErrorLayout(int layoutRes, String errorTitle) {
            errorLayout = layoutRes;
            this.errorTitle = errorTitle;
            return this;
        }

        public ByWebView loadUrl(String url) {
            ByWebView byWebView = new ByWebView(this);
            byWebView.webView.loadUrl(url);
            return byWebView;
        }
    }
}

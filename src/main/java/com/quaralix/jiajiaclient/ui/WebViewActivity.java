/*
 * Shows a web page whose URL and title arrive as the Intent extras "url" and "title", in a
 * ProgressWebView under a TitleBar. initView configures the WebView, starts loading and keeps link
 * navigation in the same view, while initData installs a chrome client that hides the loading
 * dialog once progress reaches 100. The activity's resume, pause and destroy are forwarded to the
 * WebView, and the back key walks the page history before leaving the activity.
 */
package com.quaralix.jiajiaclient.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.widget.ProgressWebView;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view_title_bar)
    TitleBar webViewTitleBar;
    @BindView(R.id.web_view_my_web_view)
    ProgressWebView webViewMyWebView;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shown without a message and closed by the chrome client set in initData when progress
        // reaches 100.
        showLoadingNotMessage();

        webViewTitleBar.getTitle().setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webViewMyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存加载
        // Together with the next two settings, this keeps pages from reading local files or other
        // origins through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //加载web界面
        webViewMyWebView.loadUrl(getIntent().getStringExtra("url"));

        //屏蔽长按事件
        webViewMyWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling never runs.
                return true;
            }
        });

        //链接在当前WebView内打开
        webViewMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps links inside this WebView instead
                // of handing them to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        //加载完成后隐藏加载框
        webViewMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and only the final value hides the dialog, so a page
                // that never finishes leaves it showing.
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view field is null before binding or after unbind, so each lifecycle forward checks
        // it first.
        if (null != webViewMyWebView) {
            // Forwarding pause and resume lets the WebView pause and resume its page processing
            // together with the activity.
            webViewMyWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webViewMyWebView) {
            webViewMyWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webViewMyWebView) {
            // destroy releases the WebView's resources; the view must not be used after this.
            webViewMyWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//按返回键操作并且能回退网页
            // With no history left the key falls through to the default handling.
            if (webViewMyWebView.canGoBack()) {
                webViewMyWebView.goBack();
                //后退
                return true;//已处理
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}

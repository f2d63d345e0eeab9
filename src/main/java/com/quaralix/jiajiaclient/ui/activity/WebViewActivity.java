/*
 * Shows a web page in an embedded web view inside the activity. initData chooses the source: a
 * non-empty "data" extra is loaded as the URL, otherwise the "type" extra (default 0) is sent to a
 * server request whose JSON reply supplies the title and link. setWebView builds the web view
 * inside webViewRel and attaches callbacks that set the title and close the loading dialog at full
 * progress. The lifecycle methods and the back key pass through to that web view once it exists.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.WebViewDataBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view_title_bar)
    TitleBar webViewTitleBar;
    @BindView(R.id.web_view_rel)
    RelativeLayout webViewRel;

    private ByWebView byWebView;

    /**
     * Receives page title and progress updates from the web view built in setWebView.
     */
    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {
        @Override
        public void onReceivedTitle(String title) {
            Log.e("---title",title);
            // The page's own title replaces the bar text only when a "data" URL was given; for
            // server-supplied pages the title from the reply is kept.
            if(!StringUtil.getString(getIntent().getStringExtra("data")).isEmpty()){
                webViewTitleBar.getTitle().setText(title);
            }
        }

        @Override
        public void onProgressChanged(int progress) {
            // Only full progress closes the loading dialog, including the one opened by
            // getWebViewData; a page that stops short leaves it showing.
            if (progress == 100) {
                hideLoading();
            }
        }
    };

    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public boolean isOpenThirdApp(String url) {
            // Logs each URL passed to this callback and returns whatever ByWebTools.handleThirdApp
            // decides for it.
            Log.e("---url",url);
            return ByWebTools.handleThirdApp(WebViewActivity.this, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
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
    protected void initView() {
        // Enable hardware acceleration for the web content
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    protected void initData() {
        // When the extra, after StringUtil.getString, is empty, the URL comes from the server;
        // otherwise the raw extra is loaded directly.
        if (StringUtil.getString(getIntent().getStringExtra("data")).isEmpty()) {
            getWebViewData();
        } else {
            setWebView(getIntent().getStringExtra("data"));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // byWebView stays null until setWebView runs, which may come only after the server reply,
        // or never if that request fails.
        if (byWebView != null) {
            byWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (byWebView != null) {
            byWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (byWebView != null) {
            byWebView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history; the activity handles it only when there
        // is no history left or no web view yet.
        if (byWebView != null && keyCode == KeyEvent.KEYCODE_BACK && byWebView.getWebView().canGoBack()) {
            byWebView.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    private void getWebViewData() {
        // The dialog opened here is closed by the progress callback at 100 or by any of the three
        // failure paths below.
        showLoadDialog();
        MyRequest.getWebViewData(this, getIntent().getIntExtra("type", 0), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // A parse failure or missing field is printed and the loading dialog closed, so no page is loaded.
                try {
                    WebViewDataBean dataBean = JSON.parseObject(data, WebViewDataBean.class);
                    webViewTitleBar.getTitle().setText(StringUtil.getString(dataBean.getTitle()));
                    setWebView(StringUtil.getString(dataBean.getLinkUrl()));
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void error(int code, String err) {
                hideLoading();
                showToast(err);
            }

            @Override
            public void noNetwork(int code, String err) {
                hideLoading();
                showToast(err);
            }
        });
    }

    /**
     * Each call builds a new ByWebView and replaces the field; the -1, -1 layout params make it
     * match the size of webViewRel.
     */
    private void setWebView(String url) {
        byWebView =
                ByWebView.with(this).useWebProgress(true)
                        .setWebParent(webViewRel, new LinearLayout.LayoutParams(-1, -1))
                        .useWebProgress("#6CBF30", "#6CBF30", 2).setOnTitleProgressCallback(onTitleProgressCallback)
                        .setOnByWebClientCallback(onByWebClientCallback)
                        .setErrorLayout(R.layout.by_load_url_error, "无法打开网页")
                        .loadUrl(url);

        // Consume long presses so no context menu appears
        byWebView.getWebView().setOnLongClickListener((v) -> true);
        // With LOAD_NO_CACHE, every load fetches the page from the network instead of reading
        // cached copies.
        byWebView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}

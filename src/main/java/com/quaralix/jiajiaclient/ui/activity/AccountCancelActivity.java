/*
 * Shows an account-cancellation web page in a ByWebView and makes the user wait before confirming.
 * initData fetches the page link through MyRequest.getWebViewData and builds the web view from it.
 * When the page finishes loading, a one-second countdown starts and enables the confirm button
 * once it reaches zero. Confirming in the dialog runs userCancel, which calls the server, clears
 * local storage, stops the order service's socket, posts EventMessage 1020 and opens
 * LoginVerificationActivity. The handler, runnable and time counter are shared by the page
 * callback, the countdown and onDestroy.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.WebViewDataBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

import org.greenrobot.eventbus.EventBus;

public class AccountCancelActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @BindView(R.id.account_cancel_rel)
    RelativeLayout accountCancelRel;
    @BindView(R.id.account_cancel_button)
    TextView accountCancelButton;

    private ByWebView byWebView;

    @Override
    protected void initView() {
        // Turns on hardware acceleration for the window before the web view is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // time is still 10 here, because field initializers run before initView. The label
        // therefore starts at 10, and the button stays disabled until the countdown ends.
        accountCancelButton.setText(String.format("确认注销（%s）", time));
        accountCancelButton.setClickable(false);
        accountCancelButton.setEnabled(false);
    }

    @Override
    protected void initData() {
        getWebViewData();
    }

    @Override
    protected void initListener() {
        accountCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAccountCancelDialog();
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Removes a pending countdown tick so that it does not touch the button after the activity
        // is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the web page history. Only when there is no earlier page does
        // it fall through to the default back handling.
        if (byWebView != null && keyCode == KeyEvent.KEYCODE_BACK
                && byWebView.getWebView().canGoBack()) {
            byWebView.getWebView().goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 账户注销对话框
     */
    private void showAccountCancelDialog() {
        UniversalDialogUtil dialogUtil = showDialogs("账户注销", "确定要注销账户吗？", true, true);
        dialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                userCancel();
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 设置WebView
     */
    private void setWebView(String webUrl) {
        // Runs only after the link arrives, so byWebView stays null until then; the lifecycle and
        // back-key methods check for that.
        byWebView = ByWebView.with(this)
                .useWebProgress(true) // 开启进度条
                // 把WebView设置给框架，并设置布局参数
                .setWebParent(accountCancelRel, new LinearLayout.LayoutParams(-1, -1))
                // 设置自定义颜色的进度条
                .useWebProgress("#6CBF30", "#6CBF30", 2)
                // 进度条回调方法
                .setOnTitleProgressCallback(onTitleProgressCallback)
                // WebView回调方法
                .setOnByWebClientCallback(onByWebClientCallback)
                // 设置加载错误或无网络时的布局
                .setErrorLayout(R.layout.by_load_url_error, "无法打开网页")
                // 设置加载的url
                .loadUrl(webUrl);

        // Consuming every long press suppresses the web view's default text selection and context
        // actions.
        byWebView.getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    /**
     * 进度条回调方法
     */
    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {

        @Override
        public void onReceivedTitle(String title) {
            Log.e("---title", title);
        }

        @Override
        public void onProgressChanged(int newProgress) {
            // The loading dialog opened in getWebViewData is hidden here only when progress
            // reaches 100.
            if (newProgress == 100) {
                hideLoading();
            }
        }
    };

    /**
     * WebView回调方法
     */
    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Removing before posting keeps only one countdown loop pending when onPageFinished
            // fires more than once.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }

        @Override
        public boolean isOpenThirdApp(String url) {
            Log.e("---url", url);
            return ByWebTools.handleThirdApp(AccountCancelActivity.this, url);
        }
    };

    private Handler handler = new Handler();
    /**
     * Seconds left. It counts down from 10 and is never reset, so reloading the page does not
     * restart the wait.
     */
    private int time = 10;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value and then decrements. Over ten seconds the labels
            // read 10, 9 and so on down to 1, and the eleventh run, with time at 0, enables the
            // button about eleven seconds after the page finished.
            if (time > 0) {
                accountCancelButton.setText(String.format("确认注销（%s）", time));
                time--;
                handler.postDelayed(this, 1000);
            } else {
                accountCancelButton.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
                accountCancelButton.setClickable(true);
                accountCancelButton.setEnabled(true);
                accountCancelButton.setText("确认注销");
                // This run does not repost itself, so the loop stops here. The remove also clears
                // any other pending copy.
                handler.removeCallbacks(runnable);
            }
        }
    };

    /**
     * 获取webView数据
     */
    private void getWebViewData() {
        // The loading dialog is closed on error, on no network, on a parse failure, or by the
        // progress callback once the page loads.
        showLoadDialog();
        MyRequest.getWebViewData(this, 7, new RequestCallBack() {
            @Override
            public void response(int what, String json) {
                try {
                    // A parse failure is caught and only closes the loading dialog, which leaves
                    // no page and the button disabled.
                    WebViewDataBean bean = JSON.parseObject(json, WebViewDataBean.class);
                    setWebView(StringUtil.getString(bean.getLinkUrl()));
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void error(int what, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String noNet) {
                hideLoading();
                showToast(noNet);
            }
        });
    }

    /**
     * 注销
     */
    private void userCancel() {
        showLoadDialog();
        MyRequest.userCancel(this, new RequestCallBack() {
            @Override
            public void response(int what, String json) {
                hideLoading();
                showToast("账户已注销");
                // Stopping the order service's heartbeat and socket right after clearing storage
                // keeps it from reconnecting, since initSocket reads the user id from that
                // storage.
                SpHelper.clearAll();
                if (MyApp.getInstance().getBaseOrderService() != null) {
                    MyApp.getInstance().getBaseOrderService().removeCallback();
                }
                // Code 1020 with this text tells EventBus subscribers elsewhere that the account
                // is gone.
                EventBus.getDefault().post(new EventMessage(1020, "账户已注销"));
                MyApp.getInstance().finishOtherActivity(AccountCancelActivity.class, MainActivity.class);
                startActivity(new Intent(AccountCancelActivity.this, LoginVerificationActivity.class));
                finish();
            }

            @Override
            public void error(int what, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int what, String noNet) {
                hideLoading();
                showToast(noNet);
            }
        });
    }
}

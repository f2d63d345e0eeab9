// Stand-in for update-app's UpdateAppManager (com.vector.update_app), which no registry here serves: asks
// the update URL through the caller's HttpManager, hands the answer to the caller's parseJson, and when
// the bean says there is a new version shows a plain dialog with the update log and a download button
// (which hands the APK URL to the system); a forced update's dialog can't be dismissed. Otherwise
// noNewApp. Only the members that the code calls.
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    if (builder.exceptionHandler != null) builder.exceptionHandler.onException(e);
                    callback.noNewApp(e.getMessage());
                    return;
                }
                // The library passes a found version to the callback's hasNewApp, which a caller
                // can override, and calls onBefore and onAfter around the request. This stub makes
                // none of those calls and shows its own dialog directly.
                if (bean != null && bean.isUpdate()) {
                    showDialog(bean);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        Map<String, String> params = builder.params != null ? builder.params : new HashMap<>();
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, params, answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, params, answer);
        }
    }

    private void showDialog(final UpdateAppBean bean) {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) return;
        // The library shows its update prompt as a dialog fragment. This stub builds a plain
        // Dialog from views made in code.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        if (builder.topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setAdjustViewBounds(true);
            top.setImageResource(builder.topPic);
            box.addView(top);
        }
        TextView title = new TextView(activity);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setText(bean.getUpdateDefDialogTitle() != null ? bean.getUpdateDefDialogTitle() : bean.getNewVersion());
        box.addView(title);
        TextView log = new TextView(activity);
        log.setText(bean.getUpdateLog());
        box.addView(log);

        Button download = new Button(activity);
        download.setText("立即升级");
        if (builder.themeColor != 0) download.setBackgroundColor(builder.themeColor);
        download.setOnClickListener(v -> {
            try {
                // The library downloads the APK itself in a service and shows progress. This stub
                // only opens the URL with ACTION_VIEW, so downloading and installing are left to
                // whatever app handles the link.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
            } catch (Exception e) {
                if (builder.exceptionHandler != null) builder.exceptionHandler.onException(e);
            }
            if (!bean.isConstraint()) dialog.dismiss();
        });
        box.addView(download);

        if (!bean.isConstraint()) {
            Button later = new Button(activity);
            later.setText("以后再说");
            later.setOnClickListener(v -> dialog.cancel());
            box.addView(later);
            dialog.setOnCancelListener(d -> {
                if (builder.dialogListener != null) builder.dialogListener.onUpdateNotifyDialogCancel(bean);
            });
        }
        dialog.setCancelable(!bean.isConstraint());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(box);
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private Map<String, String> params;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** Drawable shown at the top of the dialog. */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        /** Colour of the download button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

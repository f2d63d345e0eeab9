/*
 * Builds and immediately shows a centered AlertDialog in one of two layouts, a welfare panel or a
 * share panel. Callers fill a Builder and call build; the constructor copies the settings, picks
 * the layout from type and shows the dialog at once. Click and cancel events go to whichever
 * OnShareListener or OnWelfareListener has been set. The handlers read those fields when an event
 * happens, so a listener attached after build still takes effect. getDialog exposes the
 * AlertDialog so the caller can dismiss it later.
 */
package com.quaralix.jiajiaclient.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quaralix.jiajiaclient.R;

import java.io.Serializable;

/**
 * 弹出框工具类
 */
public class CentralDialogUtil {

    /**
     * These are the values for Builder.setType. Any other type, including the default 0, builds no
     * dialog, so showDialog does nothing and getDialog returns null.
     */
    public static final int DIALOG_SHOW_WELFARE = 1;
    public static final int DIALOG_SHOW_SHARE = 2;

    public static class Builder implements Serializable {
        private Context context;
        private String title;
        private String detail;
        private String cancel;
        private String confirm;
        private boolean title_visible;
        /**
         * Defaults to true, so the back key can cancel the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        private int type;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setTitleVisible(boolean title_visible) {
            this.title_visible = title_visible;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置弹窗类型
         * 1.福利分享
         * 2.分享功能
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Construction has side effects: the dialog is inflated and shown inside the constructor,
         * so build needs a non-null Context.
         */
        public CentralDialogUtil build() {
            return new CentralDialogUtil(this);
        }
    }

    /**
     * 分享弹窗事件触发
     */
    public interface OnShareListener {
        void setOnShareWxClickListener(AlertDialog dialog);

        void setOnSharePyqClickListener(AlertDialog dialog);

        void setOnCancelClickListener(AlertDialog dialog);

        /**
         * Called only from the dialog's OnCancelListener, for example on a back-key cancel. It is
         * not called when the close button dismisses the dialog.
         */
        void setOnCancelListener();
    }

    /**
     * 福利悬浮窗
     */
    public interface OnWelfareListener {

        /**
         * Runs after the close button has already dismissed the dialog; the dialog argument is
         * passed for reference.
         */
        void setOnCancelClickListener(AlertDialog dialog);

        void setOnConfirmClickListener(AlertDialog dialog);

        void setOnCancelListener();

    }

    private Context context;
    private AlertDialog dialog;
    private String title;
    private String detail;
    private String cancel;
    private String confirm;
    private boolean titleVisible;
    private boolean cancelable;

    public CentralDialogUtil(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.detail = builder.detail;
        this.cancel = builder.cancel;
        this.confirm = builder.confirm;
        this.titleVisible = builder.title_visible;
        this.cancelable = builder.cancelable;
        // 弹窗类型
        int type = builder.type;

        switch (type) {
            case DIALOG_SHOW_WELFARE:
                //初始化福利弹窗
                initAlertDialogWelfare();
                break;
            case DIALOG_SHOW_SHARE:
                //初始化分享弹框
                initAlertDialogShare();
                break;
        }
    }

    /**
     * 分享弹窗生成
     */
    private void initAlertDialogShare() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_share, null);
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(cancelable);
        dialog.setView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onShareListener != null) {
                    onShareListener.setOnCancelListener();
                }
            }
        });
        view.findViewById(R.id.dialog_share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the OnCancelListener, so the close button reports only
                // through setOnCancelClickListener and never also through setOnCancelListener.
                dialog.dismiss();
                if (onShareListener != null) {
                    onShareListener.setOnCancelClickListener(dialog);
                }
            }
        });
        // The wx and pyq buttons leave the dialog open; the listener receives the dialog and
        // decides whether to dismiss it.
        view.findViewById(R.id.dialog_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    onShareListener.setOnShareWxClickListener(dialog);
                }
            }
        });
        view.findViewById(R.id.dialog_share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    onShareListener.setOnSharePyqClickListener(dialog);
                }
            }
        });
        showDialog();
    }

    /**
     * 福利悬浮框弹窗创建
     */
    private void initAlertDialogWelfare() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_welfare, null);
        ImageView imageView = view.findViewById(R.id.dialog_welfare_image);

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(cancelable);
        dialog.setView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onWelfareListener != null) {
                    onWelfareListener.setOnCancelListener();
                }
            }
        });
        view.findViewById(R.id.dialog_welfare_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onWelfareListener != null) {
                    onWelfareListener.setOnCancelClickListener(dialog);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image only swaps it to R.mipmap.zccg. No listener is notified, and
                // setOnConfirmClickListener is not called from this layout.
                imageView.setImageResource(R.mipmap.zccg);
            }
        });
        showDialog();
    }

    /**
     * 展示分享或福利弹窗
     */
    public void showDialog() {
        if (dialog == null) {
            return;
        }
        // Guards against showing twice. The window size is applied only on the first show and is
        // adjusted after show().
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            // Uses a fully transparent background, so only the inflated layout's own drawing is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Width is 80% of the reference dimension, with integer division done first: 1080
                // / 10 * 8 = 864, and 1085 also gives 864 because the remainder is dropped. In
                // landscape, AppUtils.getScreenHeight is used instead of the width.
                params.width = AppUtils.getScreenHeight(context.getApplicationContext()) / 10 * 8;
            } else {
                params.width = AppUtils.getScreenWidth(context.getApplicationContext()) / 10 * 8;
            }
            window.setAttributes(params);
        }
    }

    /**
     * Returns null when the type matched no layout.
     */
    public AlertDialog getDialog() {
        return dialog == null ? null : dialog;
    }

    private OnShareListener onShareListener;

    private OnWelfareListener onWelfareListener;

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnWelfareClickListener(OnWelfareListener onWelfareListener) {
        this.onWelfareListener = onWelfareListener;
    }

}

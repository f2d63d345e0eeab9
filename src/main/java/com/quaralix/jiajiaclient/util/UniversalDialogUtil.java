/*
 * Builds a confirm/cancel dialog from a layout and shows it at once. The nested Builder collects
 * texts and flags. The constructor copies them and calls initAlertDialog, which fills the views,
 * creates the AlertDialog, wires click and cancel handlers and finally calls showDialog. Because
 * build() already shows the dialog, callers attach listeners afterwards. This still works because
 * each handler reads the listener fields only when the event fires, not when it is wired.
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
import android.widget.TextView;

import com.quaralix.jiajiaclient.R;

import java.io.Serializable;

public class UniversalDialogUtil {
    private Context context;
    private AlertDialog dialog;
    private boolean titleVisible;
    private String title;
    private String detail;
    private String cancel;
    private String confirm;
    private boolean cancelable;
    private boolean refundRuleVisible;
    private String money;

    /**
     * Context must be set on the builder, since inflation and the AlertDialog both need it. A
     * dialog becomes visible as soon as this constructor returns.
     */
    public UniversalDialogUtil(Builder builder) {
        context = builder.context;
        title = builder.title;
        detail = builder.detail;
        cancel = builder.cancel;
        confirm = builder.confirm;
        titleVisible = builder.title_visible;
        cancelable = builder.cancelable;
        refundRuleVisible = builder.refundRuleVisible;
        money = builder.money;
        initAlertDialog();
    }

    private void initAlertDialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_universal, null);
        TextView mTitle = inflate.findViewById(R.id.dialog_universal_title);
        TextView mDetail = inflate.findViewById(R.id.dialog_universal_detail);
        TextView mCancel = inflate.findViewById(R.id.dialog_universal_cancel);
        TextView mConfirm = inflate.findViewById(R.id.dialog_universal_confirm);
        TextView dialog_universal_url = inflate.findViewById(R.id.dialog_universal_url);

        if (titleVisible) {
            mTitle.setVisibility(View.VISIBLE);
            // A visible title with a null or empty text falls back to a fixed default string
            // rather than showing an empty header.
            if (StringUtil.isEmpty(title)) {
                mTitle.setText("提示");
            } else {
                mTitle.setText(title);
            }
        } else {
            mTitle.setVisibility(View.GONE);
        }

        // In refund mode the detail text goes through MyTextUtil.matcherSearchTextA together with
        // money and the accent colour, and only this mode shows the link view; otherwise detail is
        // set as plain text and the link is removed from layout.
        if (refundRuleVisible) {
            mDetail.setText(MyTextUtil.
                    matcherSearchTextA(
                            context.getResources().getColor(R.color.colorAccent),
                            detail, money));
            dialog_universal_url.setVisibility(View.VISIBLE);
        } else {
            mDetail.setText(detail);
            dialog_universal_url.setVisibility(View.GONE);
        }
        // A null button text keeps whatever text the layout defines for that button.
        if (cancel != null) {
            mCancel.setText(cancel);
        }
        if (confirm != null) {
            mConfirm.setText(confirm);
        }
        dialog = new AlertDialog.Builder(context).create();
        // Defaults to false from the builder. While false, back and outside touches do not cancel
        // the dialog, so the onCancel handler below cannot fire from them.
        dialog.setCancelable(cancelable);
        dialog.setView(inflate);

        // The link click is forwarded to the refund listener's only callback; with no listener
        // set, the click does nothing.
        dialog_universal_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundRuleListener != null) refundRuleListener.setOnCancelListener();
            }
        });

        // Fires only when the dialog is cancelled (back or outside touch while cancelable), not on
        // button clicks, and passes no dialog reference.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) listener.setOnCancelListener();
            }
        });

        // Neither button dismisses the dialog itself; the listener receives the dialog and must
        // dismiss it, otherwise it stays open.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.setOnCancelClickListener(dialog);
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.setOnConfirmClickListener(dialog);
            }
        });
        showDialog();
    }

    /**
     * 显示dialog，宽度为屏幕的80%
     */
    public void showDialog() {
        // Makes repeat calls harmless: nothing happens before the dialog exists or while it is
        // already on screen.
        if (dialog == null) return;
        if (dialog.isShowing()) return;

        dialog.show();
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of one screen dimension, using integer division first. For example, a value
        // of 1085 gives 1085 / 10 = 108, then 108 * 8 = 864 px. Landscape uses the height value
        // instead of the width.
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = AppUtils.getScreenHeight(context.getApplicationContext()) / 10 * 8;
        } else {
            params.width = AppUtils.getScreenWidth(context.getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
    }

    /**
     * Returns the same dialog that initAlertDialog created; callers can use it to dismiss or
     * re-show it.
     */
    public AlertDialog getDialog() {
        if (dialog == null) return null;
        return dialog;
    }

    /**
     * Both stay null until their setters run; every handler checks for null, so events before that
     * are ignored.
     */
    private onListener listener;
    private onRefundRuleListener refundRuleListener;

    public interface onListener {
        void setOnCancelListener();

        void setOnCancelClickListener(AlertDialog dialog);

        void setOnConfirmClickListener(AlertDialog dialog);
    }

    public void setOnRefundRuleClickListener(onRefundRuleListener listener) {
        this.refundRuleListener = listener;
    }

    public interface onRefundRuleListener {
        void setOnCancelListener();
    }

    public void setOnTextViewClickListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults: cancelable false, title hidden, refund mode off. All strings are null until set.
     */
    public static class Builder implements Serializable {
        private Context context;
        private String title;
        private String detail;
        private String cancel;
        private String confirm;
        private boolean cancelable = false;
        private boolean title_visible;
        private boolean refundRuleVisible = false;//是否展示退款规则
        private String money;//退款金额

        public Builder() {
        }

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

        public Builder setRefundRuleVisible(boolean refundRuleVisible) {
            this.refundRuleVisible = refundRuleVisible;
            return this;
        }

        public Builder setMoney(String money) {
            this.money = money;
            return this;
        }

        /**
         * Creates the dialog and shows it immediately.
         */
        public UniversalDialogUtil build() {
            return new UniversalDialogUtil(this);
        }
    }
}

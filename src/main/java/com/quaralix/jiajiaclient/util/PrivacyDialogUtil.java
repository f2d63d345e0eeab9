/*
 * Builds and immediately shows a non-cancelable privacy consent dialog for an Activity. The
 * message text comes from MyTextUtil.matcherSearchOnclickLink applied to the privacy string
 * resources. Its two buttons hand the dialog to an onListener set afterwards, which decides
 * whether to dismiss it.
 */
package com.quaralix.jiajiaclient.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaralix.jiajiaclient.R;

public class PrivacyDialogUtil {
    private Activity context;
    private onListener listener;
    private AlertDialog dialog;

    public PrivacyDialogUtil(Activity context) {
        this.context = context;
        // The dialog is shown from inside the constructor, so callers attach the listener after it
        // is already visible.
        initAlertDialog();
    }

    private void initAlertDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_privacy, null);
        TextView tvMessage = view.findViewById(R.id.dialog_privacy_tv_message),
                tvCancel = view.findViewById(R.id.dialog_privacy_tv_out),
                tvConfirm = view.findViewById(R.id.dialog_privacy_tv_consent);
        tvMessage.setText(MyTextUtil.matcherSearchOnclickLink(tvMessage, context, R.color.colorPrimary, context.getString(R.string.dialog_privacy), context.getString(R.string.privacy_protocol), context.getString(R.string.privacy_protect)));

        dialog = new AlertDialog.Builder(context).create();
        // Back presses and outside taps cannot close it, so only the listener's handling of the
        // two buttons can.
        dialog.setCancelable(false);
        dialog.setView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set do nothing. The buttons never dismiss the dialog
                // themselves.
                if (listener != null)
                    listener.setOnCancelClickListener(dialog);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.setOnConfirmClickListener(dialog);
            }
        });
        showDialog();

    }


    /**
     * Shows the dialog once and sizes its window. Calling it again while visible does nothing.
     */
    public void showDialog() {
        if (dialog == null) return;
        if (!dialog.isShowing()) {//未显示时才显示
            dialog.show();//首先得show出来，别的都是白废
            Window window = dialog.getWindow();
            // Makes the window background transparent so that only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams p = window.getAttributes();

            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                p.width = AppUtils.getScreenHeight(context.getApplicationContext()) / 10 * 8;//宽度为屏幕高度的八成
            } else {
                p.width = AppUtils.getScreenWidth(context.getApplicationContext()) / 10 * 8;//宽度为屏幕宽度的八成
            }
            window.setAttributes(p);
        }
    }


    public AlertDialog getDialog() {
        return dialog == null ? null : dialog;
    }


    public void setOnTextViewClickListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives the dialog so the handler can dismiss it.
     */
    public interface onListener {
        void setOnCancelClickListener(AlertDialog dialog);

        void setOnConfirmClickListener(AlertDialog dialog);
    }
}

/*
 * Builds a loading dialog in code. Builder gathers the message and the two cancel switches, and
 * create makes a dark, see-through, rounded box that holds a spinner and, when a message was set,
 * white text below it. Each setter returns the builder, so calls chain before create.
 */
package com.quaralix.jiajiaclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaralix.jiajiaclient.util.DensityUtil;

/**
 * 加载对话框：转圈加消息，居中的深色圆角框。由 Builder 创建。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Both default to false, so unless set otherwise the user can close the dialog neither
         * with back nor by touching outside, and the code must dismiss it.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Whether a touch outside the box closes the dialog.
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Android requires the window feature to be set before setContentView, which comes
            // later.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int padding = DensityUtil.dip2px(context, 20);
            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setGravity(Gravity.CENTER);
            // A minimum width of 110 dp keeps the box from shrinking to the spinner alone.
            body.setMinimumWidth(DensityUtil.dip2px(context, 110));
            body.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // This is black at alpha 0xCC, 204 of 255, about 80 percent opaque.
            background.setColor(0xCC000000);
            background.setCornerRadius(DensityUtil.dip2px(context, 8));
            body.setBackground(background);

            body.addView(new ProgressBar(context));
            // No message: only the spinner shows.
            if (!TextUtils.isEmpty(message)) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                // This puts a 10 dp gap between the spinner and the text.
                text.setPadding(0, DensityUtil.dip2px(context, 10), 0, 0);
                body.addView(text);
            }

            dialog.setContentView(body);
            // The dialog window's own background is cleared so only the rounded box shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}

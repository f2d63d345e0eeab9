/*
 * Builds and shows a bottom-sheet dialog offering either a pay choice or a share choice, picked by
 * the code passed to the constructor, and reports the tapped option as an int to one registered
 * OnClickListener. The constructor shows the dialog at once, so the listener is set afterwards;
 * the click handlers read it only at tap time. Each option's handler calls the listener and then
 * dismisses the sheet.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quaralix.jiajiaclient.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDialogUtil {
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Dialog selectors for the constructor; any other value creates a dialog with no content and
     * never shows it.
     */
    public static final int BOTTOM_SHEET_CODE_PAY = 0x01;//支付
    public static final int BOTTOM_SHEET_CODE_SHARE = 0x02;//分享

    /**
     * Pay results are 1 and 2 while share results are 0 and 1, so the same number means different
     * options and the caller must know which dialog it opened.
     */
    private static final int BOTTOM_SHEET_CODE_PAY_ONE = 0x01;//微信支付
    private static final int BOTTOM_SHEET_CODE_PAY_TWO = 0x02;//支付宝支付

    private static final int BOTTOM_SHEET_CODE_SHARE_ONE = 0x00;//微信好友分享
    private static final int BOTTOM_SHEET_CODE_SHARE_TWO = 0x01;//朋友圈分享

    /**
     * Null until setOnClickListener is called; while null, taps do nothing and the sheet stays
     * open, since dismiss sits inside the null check.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(int code);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BottomSheetDialogUtil(Context context, int code) {
        showSheetDialog(context, code);
    }

    public void showSheetDialog(Context context, int code) {
        // Replaces any earlier dialog in the field; the handlers read the field when tapped, so
        // they check and dismiss whichever dialog was created last.
        bottomSheetDialog = new BottomSheetDialog(context);
        switch (code) {
            case BOTTOM_SHEET_CODE_PAY:
                payDialogShow(context);
                break;
            case BOTTOM_SHEET_CODE_SHARE:
                shareDialogShow(context);
                break;
        }
    }

    private void shareDialogShow(Context context) {
        // Inflated with a null parent because the dialog supplies the container once the view is
        // set as its content.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, null);
        bottomSheetDialog.setContentView(view);
        LinearLayout linWeiXinFriend = view.findViewById(R.id.lin_wei_xin_friend);
        LinearLayout linWeiXinCircle = view.findViewById(R.id.lin_wei_xin_circle);

        //微信好友
        linWeiXinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(BOTTOM_SHEET_CODE_SHARE_ONE);
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });

        //微信朋友圈
        linWeiXinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(BOTTOM_SHEET_CODE_SHARE_TWO);
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });
        // The isShowing check avoids calling show a second time on a dialog that is already
        // visible.
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }

    }

    private void payDialogShow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_dialog, null);
        bottomSheetDialog.setContentView(view);
        LinearLayout payWeiXin = view.findViewById(R.id.pay_weixin);
        LinearLayout payZhiFuBao = view.findViewById(R.id.pay_zhifubao);

        //微信支付
        payWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(BOTTOM_SHEET_CODE_PAY_ONE);
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });

        //支付宝支付
        payZhiFuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(BOTTOM_SHEET_CODE_PAY_TWO);
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });
        if (context != null) {
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }
        }

    }
}

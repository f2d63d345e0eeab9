/*
 * Drives a verification-code button through its sending, countdown and reset states. Call send
 * with the TextView first so the button is stored, then call start with the number of seconds. The
 * CaptchaTimer updates the text every second and calls finish when it ends, which restores the
 * default text and re-enables the view. start cancels any running timer first, so only one
 * countdown runs per instance.
 */
package com.quaralix.jiajiaclient.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时工具，倒计时会自动关闭。确保每次只能发送一个
 */

public class CountDownTool {

    /**
     * Milliseconds per second, used both as the duration multiplier and as the tick interval.
     */
    private final long TIME_LONG = 1000;

    private TextView mButton;

    //默认按钮显示文字
    private String mDefaultText = "获取验证码";
    //发送中文字
    private String mSendText = "发送中";
    //倒计时倒计数方式
    private String mCountDownText = "%1dS";

    private CaptchaTimer mCaptchaTimer;

    public static CountDownTool newInstance() {
        return new CountDownTool();
    }


    /**
     * 发送状态
     *
     * @return
     */
    public synchronized CountDownTool send(TextView view) {
        view.setClickable(false);
        view.setEnabled(false);
        view.setSelected(true);
        view.setText(mSendText);
        mButton = view;
        return this;
    }

    /**
     * 启动间隔
     *
     * @param timestamp 间隔时间戳（s）
     */
    public synchronized void start(int timestamp) {
        cancel();
        mCaptchaTimer = new CaptchaTimer(timestamp);
        mCaptchaTimer.start();
    }

    /**
     * 完成，恢复按钮可点击
     */
    public synchronized void finish() {
        cancel();
        if (mButton != null) {
            mButton.setClickable(true);
            mButton.setEnabled(true);
            mButton.setSelected(false);
            mButton.setText(mDefaultText);
        }
    }

    /**
     * 取消计时器
     */
    private void cancel() {
        if (mCaptchaTimer != null) {
            mCaptchaTimer.cancel();
        }
    }

    private class CaptchaTimer extends CountDownTimer {

        /**
         * Example: start(60) gives a 60000 ms timer that ticks every 1000 ms and shows "60S" at
         * once. The button is only updated if send ran earlier.
         */
        CaptchaTimer(long time) {
            super(time * TIME_LONG, TIME_LONG);
            if (mButton != null) {
                mButton.setClickable(false);
                mButton.setEnabled(false);
                mButton.setSelected(true);
                // time 以秒为单位
                mButton.setText(String.format(Locale.getDefault(), mCountDownText, time));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "59S".
            if (mButton != null)
                mButton.setText(String.format(Locale.getDefault(), mCountDownText, millisUntilFinished / TIME_LONG));
        }

        @Override
        public void onFinish() {
            finish();
        }
    }
}

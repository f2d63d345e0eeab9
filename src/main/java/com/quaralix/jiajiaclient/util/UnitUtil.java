/*
 * Converts between px, dp and sp using the display metrics of the MyApp application, and measures
 * a view's natural height or width. Each conversion adds 0.5 before the int cast, which rounds
 * non-negative results to the nearest whole number.
 */
package com.quaralix.jiajiaclient.util;

import android.view.View;

import com.quaralix.jiajiaclient.base.MyApp;

/**
 * Unit 工具
 */
public class UnitUtil {

    /**
     * 根据手机的分辨率从 px(像素) 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = MyApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        // For example, 25 px at density 2.0 gives 12.5 + 0.5 = 13, so the result is 13 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 转成为 sp
     */
    public static int px2sp(float pxValue) {
        final float fontScale = MyApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = MyApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        final float fontScale = MyApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity also follows the user's font size setting, so sp results can differ from
        // dp ones.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取View的高度或者宽度
     */
    public static int getViewHeight(View view, boolean isHeight) {
        if (view == null) {
            return 0;
        }
        if (isHeight) {
            // Both measure specs here equal zero, meaning UNSPECIFIED with size 0, so the view
            // measures to the size it wants. The flag only picks which measured value is read, and
            // a null view yields 0.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0);
            return view.getMeasuredHeight();
        }
        view.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

}

/*
 * Lets a GridView grow to the full height of all its rows, for use inside a scrolling parent,
 * unless hasScrollBar is set to false.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    // 是否有滚动条
    public boolean hasScrollBar = true;

    public MyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a size far beyond any screen that still fits in a
        // MeasureSpec's size bits. Under AT_MOST, GridView measures its rows and reports their
        // combined height.
        if (hasScrollBar) {
            // 带有滚动条
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            // 不带有滚动条
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

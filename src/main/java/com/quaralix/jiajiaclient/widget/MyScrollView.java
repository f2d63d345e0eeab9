/*
 * Limits a ScrollView's height to a maximum read from XML. When no positive maximum is set,
 * measuring is left as it is.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.quaralix.jiajiaclient.R;

/**
 * 限制最高的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Stays 0 with the one-argument constructor, which skips initialize, so no limit is applied.
     */
    private int mMaxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Index 0 of the MyScrollView styleable holds the maximum. getLayoutDimension falls back
        // to the current value, 0, when the attribute is unset, and gives a negative value for
        // match_parent or wrap_content, which also means no limit.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyScrollView);
        // 最大高度
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maximum replaces whatever spec the parent gave with AT_MOST of that size.
        // With a 300 px maximum, shorter content wraps and taller content is held at 300 and
        // scrolls.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

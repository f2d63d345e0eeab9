/*
 * Makes a ViewPager take its height from the page it is showing, and lets swiping be switched off.
 * Each page selection calls requestLayout, so onMeasure runs again: it measures the child at the
 * current item's index with the pager's own specs, and measureHeight turns that child's height
 * into the pager's height. Page events go on to an optional OnMyPageChangeListener. The isScroll
 * flag starts false and decides whether touch events reach ViewPager's paging code, so swiping
 * stays off until setScroll(true) is called.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightChangeViewPager extends ViewPager {

    private static final String TAG = "HeightChangeViewPager";

    public void setOnMyPageChangeListener(OnMyPageChangeListener onMyPageChangeListener) {
        this.onMyPageChangeListener = onMyPageChangeListener;
    }

    private OnMyPageChangeListener onMyPageChangeListener;

    public HeightChangeViewPager(Context context) {
        this(context, null);
    }

    public HeightChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once, here in the constructor. Each callback checks the forwarding listener
        // for null, because the listener can be set or cleared at any time.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onMyPageChangeListener != null) {
                    onMyPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A new layout makes onMeasure run again, so the height is taken from the newly
                // selected page.
                requestLayout();
                if (onMyPageChangeListener != null) {
                    onMyPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onMyPageChangeListener != null) {
                    onMyPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }


    /**
     * 获取到子布局，指定宽高支持自适应
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so that getMeasuredWidth below holds the width ViewPager
        // chose; only the height is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure");
        // This is the child whose index equals the current item number. When there is no such
        // child, measureHeight falls back to 0 or to the spec size.
        View childAt = getChildAt(getCurrentItem());
        if (childAt != null) {
            childAt.measure(widthMeasureSpec, heightMeasureSpec);
        }
        //指定自己的宽高
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, childAt));
    }


    //写测量的具体实现过程
    private int measureHeight(int heightMeasureSpec, View childAt) {
        // An EXACTLY spec keeps its size unchanged. AT_MOST caps the child's height at the spec
        // size: a 900 px child under AT_MOST 600 gives 600, and a 400 px child gives 400.
        // UNSPECIFIED takes the child's height, or 0 when there is no child.
        int resultMode = MeasureSpec.getMode(heightMeasureSpec); //测量的类型
        int resultHeight = MeasureSpec.getSize(heightMeasureSpec); //测量的类型对应的有效值
        int realHeight = 0;
        if (resultMode != MeasureSpec.EXACTLY) {
            if (childAt != null) {
                realHeight = childAt.getMeasuredHeight();
            }
            if (resultMode == MeasureSpec.AT_MOST) {
                //实际的测量高度于默认的高度中找一个小的---为了防止ViewPager测量高度超出父窗口高度
                resultHeight = Math.min(realHeight, resultHeight);
            } else {//子View需要多高，父窗口就有多高
                resultHeight = realHeight;
            }
        }
        return resultHeight;
    }

    /**
     * 不可滑动时不拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With isScroll false, returning false means the pager never takes a gesture away from its
        // children.
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }

    /**
     * 不可滑动时直接将事件消费
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // The event is consumed without reaching ViewPager, so dragging on the pager itself
            // never changes the page.
            return true;
        }
    }

    /**
     * Defaults to false, so a new pager does not swipe until setScroll(true) is called.
     */
    private boolean isScroll;

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    /**
     * Has the same three callbacks as OnPageChangeListener, so one listener can be set and
     * replaced through setOnMyPageChangeListener.
     */
    public interface OnMyPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}

/*
 * Draws a horizontal row of star images showing a rating, with full, half and empty stars. The
 * constructor reads the size, spacing, count, step, drawables and clickable flag from XML
 * attributes, adds one ImageView per star, and then paints the starting value through setStar.
 * setStar stores the value in starContinuous and repaints every star: stars below the whole part
 * get the fill drawable, the rest get the empty one, and a non-zero fraction turns the star at the
 * whole part into the half drawable. A clickable bar changes its value when a star is tapped; any
 * other bar only reports the tap to its listener.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaralix.jiajiaclient.R;

import java.math.BigDecimal;

public class MyRatingBar extends LinearLayout {

    private int starCount;

    /**
     * The current rating, which may have a fraction such as 3.5; getStarStep returns this value.
     */
    private float starContinuous;
    private boolean clickable;

    private float starMargin;

    /**
     * Half maps to attribute value 0 and Full to 1. fromStep throws IllegalArgumentException for
     * any other value, so an unknown stepSize attribute makes construction fail.
     */
    public enum StepSize {
        Half(0), Full(1);

        int step;

        StepSize(int step) {
            this.step = step;
        }

        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    private StepSize stepSize;
    private Drawable starFillDrawable;
    private Drawable starEmptyDrawable;
    private Drawable starHalfDrawable;

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * Only decides whether setStar notifies onRatingChange. The kind of click handler chosen in
     * the constructor stays as it was.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public interface OnRatingChangeListener { //点击改变监听回调
        void onRatingChange(float RatingCount);  //点击回调，不然无法改变星星data

        /**
         * Called when a star is tapped on a bar that was not clickable at construction.
         */
        void onClickListener();
    }

    private OnRatingChangeListener onRatingChangeListener;

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    private float starImageSize;

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public float getStarStep() {
        return starContinuous;
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        // getDimension returns pixels, so the fallbacks 20 and 10 are raw pixels, not dp.
        starImageSize = a.getDimension(R.styleable.MyRatingBar_starImageSize, 20);
        starMargin = a.getDimension(R.styleable.MyRatingBar_starPadding, 10);

        // The starting rating. With no attribute the bar shows one filled star.
        starContinuous = a.getFloat(R.styleable.MyRatingBar_starStep, 1);
        stepSize = StepSize.fromStep(a.getInt(R.styleable.MyRatingBar_stepSize, StepSize.Full.step));
        starCount = a.getInteger(R.styleable.MyRatingBar_starCount, 5);

        starEmptyDrawable = a.getDrawable(R.styleable.MyRatingBar_starEmpty);
        starFillDrawable = a.getDrawable(R.styleable.MyRatingBar_starFill);
        starHalfDrawable = a.getDrawable(R.styleable.MyRatingBar_starHalf);
        clickable = a.getBoolean(R.styleable.MyRatingBar_clickable, false);
        a.recycle();

        for (int i = 0; i < starCount; i++) { //动态插入星星，有几颗就加几颗
            ImageView imageView = getStarImageView(i);
            imageView.setImageDrawable(starEmptyDrawable); //一开始全部设置为空心图片
            // clickable is read only here, so the kind of handler is fixed for the life of the
            // view.
            if (clickable) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the index of the last star that is at least partly filled. For 3.5
                        // the index is 3, the half star. For 3.0 the fraction is 0, so the index
                        // drops to 2, the last full star. BigDecimal on the float's string form
                        // keeps the fraction to the float's printed digits.
                        int index = (int) starContinuous; //保证数子的整数部分
                        float decimal = new BigDecimal(Float.toString(starContinuous)).subtract(new BigDecimal(Integer.toString(index))).floatValue();
                        if (decimal == 0) index--;//如果刚好是整数
                        // A tap on a star after that index fills up to and including it: tapping
                        // the fifth star (index 4) sets 5.
                        if (indexOfChild(v) > index) {  //如果点击的坐标在连续位置后面
                            setStar(indexOfChild(v) + 1);    //设置星星个数
                        } else if (indexOfChild(v) == index) {//如果SETP是一个完整的位置
                            if (stepSize == StepSize.Full) {
                                return;
                            }
                            setStar(indexOfChild(v) + 1);    //设置星星个数
                        } else {   //如果点击的坐标在连续位置前面
                            // A tap on an earlier star lowers the rating to that star's position:
                            // index 1 sets 2.0.
                            setStar(indexOfChild(v) + 1f);    //设置星星个数
                        }
                    }
                });
            } else {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onClickListener();
                        }
                    }
                });
            }

            addView(imageView);
        }

        // Paints the starting rating. When clickable, this calls onRatingChange, but no listener
        // can be set yet, so no callback fires.
        setStar(starContinuous);
    }

    private ImageView getStarImageView(int i) {
        ImageView imageView = new ImageView(getContext());
        // Each star is a square of starImageSize rounded to whole pixels. Every star except the
        // last gets starMargin on its right, so spacing appears only between stars.
        LayoutParams layoutParams = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        if (i == starCount - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, Math.round(starMargin), 0);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Expects a value from 0 to the star count, because the loops below reach children directly by
     * the whole part and by the index of the half star.
     */
    public void setStar(float starCount) {
        if (clickable) {
            if (onRatingChangeListener != null) {
                // The listener hears the new value before the stars are repainted.
                onRatingChangeListener.onRatingChange(starCount);
            }
        }
        starContinuous = starCount;
        int index = (int) starContinuous; //保证数子的整数部分
        // Example: 2.5 fills stars 0 and 1, empties star 2 through the last star, then gives star
        // 2 the half drawable.
        float decimal = new BigDecimal(Float.toString(starCount)).subtract(new BigDecimal(Integer.toString(index))).floatValue();
        for (int i = 0; i < index; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }
        //让后面的恢复空心
        for (int i = index; i < this.starCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starEmptyDrawable);
        }

        //设置半心
        if (decimal > 0) {
            ImageView imageView = (ImageView) getChildAt(index);
            imageView.setImageDrawable(starHalfDrawable);
        }
    }

    /**
     * Only passes the listener on to LinearLayout. Star taps are handled by the listeners set on
     * each ImageView.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }
}

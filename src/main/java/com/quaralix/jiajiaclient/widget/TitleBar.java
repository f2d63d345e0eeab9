/*
 * A title bar that inflates layout_title_bar into itself, binds the child views with ButterKnife,
 * and sets them up from XML attributes. initializeAttributes reads the TitleBar styleable by raw
 * index. A background, colour or image is applied only when a resource id is given; the texts are
 * set directly. Four visibility attributes are read as the strings "0", "1" or "2", meaning
 * visible, invisible or gone. Getters expose the child views for changes in code, and taps on the
 * right-hand text go to an optional OnRightClickListener.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.StringUtil;

public class TitleBar extends FrameLayout {

    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;
    @BindView(R.id.title_bar_title_left)
    TextView titleBarTitleLeft;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_title_right)
    TextView titleBarTitleRight;
    @BindView(R.id.title_bar_image_right)
    ImageView titleBarImageRight;
    @BindView(R.id.title_bar_lin)
    RelativeLayout titleBarLin;
    @BindView(R.id.title_bar_bottom_line)
    View titleBarBottomLine;

    /**
     * The getters return the bound child views, which are null when the bar is built in the layout
     * editor.
     */
    public ImageView getTitleBarClose() {
        return titleBarClose;
    }

    public TextView getTitleBarTitle() {
        return titleBarTitle;
    }

    public RelativeLayout getTitleBarLin() {
        return titleBarLin;
    }

    public TextView getTitleBarTitleRight() {
        return titleBarTitleRight;
    }

    public ImageView getTitleBarImageRight() {
        return titleBarImageRight;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated or bound, so every view field stays null.
        if (isInEditMode()) return;
        // Inflating adds the layout under this FrameLayout so ButterKnife.bind can find the
        // children by id. initializeAttributes writes into the bound fields, so it must run last.
        inflate(getContext(), R.layout.layout_title_bar, this);
        ButterKnife.bind(this);
        initializeAttributes(context, attrs);
    }

    /**
     * 初始化各种属性
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void initializeAttributes(Context context, AttributeSet attrs) {
        // With no attributes, as from the one-argument constructor, the children keep their values
        // from the inflated layout.
        if (attrs == null) return;
        // The raw numbers below must match the index constants of R.styleable.TitleBar. Reordering
        // that styleable changes which attribute each line reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        //背景
        int background = a.getResourceId(0, -1);
        // -1 marks that no resource was given; any real id replaces the bar's background.
        if (background != -1) titleBarLin.setBackgroundResource(background);

        //中间标题
        titleBarTitle.setText(a.getText(8));
        // The colour must be a reference to a colour resource. A literal colour value is not a
        // resource id, so getResourceId returns -1 and the colour is ignored.
        int titleColor = a.getResourceId(5,
                -1);
        if (titleColor != -1) titleBarTitle.setTextColor(getResources().getColor(titleColor));

        //关闭按钮
        int closeBlueImage = a.getResourceId(2, -1);
        if (closeBlueImage != -1) titleBarClose.setImageResource(closeBlueImage);

        //右边按钮
        int imageRight = a.getResourceId(3, -1);
        if (imageRight != -1) titleBarImageRight.setImageResource(imageRight);

        //右边文字
        titleBarTitleRight.setText(a.getText(11));
        int titleRightColor = a.getResourceId(7,
                -1);
        if (titleRightColor != -1) titleBarTitleRight.setTextColor(getResources().getColor(titleRightColor));

        int isTitleRight = a.getResourceId(12, 2);
        // The visibility is read as a string. Any value other than "0", "1" or "2" leaves
        // titleRightVisibility at -1, which matches no case below, so the visibility from the
        // layout stays.
        String titleRightShow = StringUtil.getString(a.getString(12));
        int titleRightVisibility = -1;
        switch (titleRightShow) {
            case "0":
                titleRightVisibility = 0;
                break;
            case "1":
                titleRightVisibility = 1;
                break;
            case "2":
                titleRightVisibility = 2;
                break;
        }
        // Maps 0, 1 and 2 to VISIBLE, INVISIBLE and GONE.
        switch (titleRightVisibility) {
            case 0:
                titleBarTitleRight.setVisibility(VISIBLE);
                break;
            case 1:
                titleBarTitleRight.setVisibility(INVISIBLE);
                break;
            case 2:
                titleBarTitleRight.setVisibility(GONE);
                break;
        }

        //左边文字
        titleBarTitleLeft.setText(a.getText(9));
        int titleLeftColor = a.getResourceId(6,
                -1);
        if (titleLeftColor != -1) titleBarTitleLeft.setTextColor(getResources().getColor(titleLeftColor));

        int isTitleLeft = a.getResourceId(10, 2);
        // Uses the same mapping as the right-hand text: "0" visible, "1" invisible, "2" gone, and
        // anything else leaves the view as inflated.
        String titleLeftShow = StringUtil.getString(a.getString(10));
        int titleLeftVisibility = -1;
        switch (titleLeftShow) {
            case "0":
                titleLeftVisibility = 0;
                break;
            case "1":
                titleLeftVisibility = 1;
                break;
            case "2":
                titleLeftVisibility = 2;
                break;
        }
        switch (titleLeftVisibility) {
            case 0:
                titleBarTitleLeft.setVisibility(VISIBLE);
                break;
            case 1:
                titleBarTitleLeft.setVisibility(INVISIBLE);
                break;
            case 2:
                titleBarTitleLeft.setVisibility(GONE);
                break;
        }

        //底边分割线
        int showBottomLine = a.getResourceId(1, 0);
        // Uses the same string-to-visibility mapping for the divider under the bar.
        String showLine = StringUtil.getString(a.getString(1));
        int bottomLineShow = -1;
        switch (showLine) {
            case "0":
                bottomLineShow = 0;
                break;
            case "1":
                bottomLineShow = 1;
                break;
            case "2":
                bottomLineShow = 2;
                break;
        }
        switch (bottomLineShow) {
            case 0:
                titleBarBottomLine.setVisibility(VISIBLE);
                break;
            case 1:
                titleBarBottomLine.setVisibility(INVISIBLE);
                break;
            case 2:
                titleBarBottomLine.setVisibility(GONE);
                break;
        }

        //右边图片
        int isShowImageRight = a.getResourceId(4, 0);
        // Uses the same mapping for the right-hand image.
        String isShowImageRightRight = StringUtil.getString(a.getString(4));
        int imageRightShow = -1;
        switch (isShowImageRightRight) {
            case "0":
                imageRightShow = 0;
                break;
            case "1":
                imageRightShow = 1;
                break;
            case "2":
                imageRightShow = 2;
                break;
        }
        switch (imageRightShow) {
            case 0:
                titleBarImageRight.setVisibility(VISIBLE);
                break;
            case 1:
                titleBarImageRight.setVisibility(INVISIBLE);
                break;
            case 2:
                titleBarImageRight.setVisibility(GONE);
                break;
        }
        // Recycled after the last read; the array must not be used after this point.
        a.recycle();
    }

    private OnRightClickListener onRightClickListener;

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * ButterKnife sends only the right-hand text's clicks here, and the id check holds the same
     * limit.
     */
    @OnClick(R.id.title_bar_title_right)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_bar_title_right) {
            if (onRightClickListener != null) {
                onRightClickListener.onRightClick(view);
            }
        }
    }

    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    /**
     * Returns the same view as getTitleBarTitle.
     */
    public TextView getTitle() {
        return titleBarTitle;
    }
}

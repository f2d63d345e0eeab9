/*
 * Draws a vertical column of letters in equal-height slots and turns a press or drag over it into
 * the letter of the slot under the finger. onDraw and onTouchEvent both divide the view height by
 * the letter count, so the slot that is drawn and the slot that is touched always line up. choose
 * holds the highlighted slot. A change of slot is reported once to the listener and shown in the
 * overlay. Lifting or cancelling the touch clears the highlight and hides the overlay. setData
 * replaces the letters and resets the selection.
 */
package com.quaralix.jiajiaclient.widget.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市列表右侧的字母条：字母自上而下等高排列，手指按住或滑过某个字母时回调该字母，并在 overlay 中显示它。
 */
public class SideLetterBar extends View {

    // Until setData: A to Z, the initials of the bundled city list.
    private List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    /**
     * Index into letters of the highlighted slot, or -1 when no finger is down; comparing against
     * it keeps a drag within one slot from firing the callback again.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp turned into pixels for the screen's density, so the letters keep the same physical
        // size on every display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter; it is hidden when the finger lifts.
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setData(List<String> letters) {
        // Copying means later changes to the caller's list do not reach the bar. The old index is
        // dropped because it could point past the end of the new list.
        this.letters = new ArrayList<>(letters);
        choose = -1;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no letters, the slot height would be a division by zero, so nothing is drawn.
        if (letters.isEmpty()) return;
        // For example, a 520px bar with 26 letters gives 20px per slot.
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3A7AF6") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Text baseline centred in the letter's slot.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the gesture, so this view gets no further events of this touch.
        if (letters.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Slot under the finger, kept inside the bar when the finger leaves it.
                int index = (int) (event.getY() / getHeight() * letters.size());
                // For example, y = 250 on a 520px bar of 26 letters gives 12 ("M"). A y of 600
                // gives 30, which is clamped to 25 ("Z").
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // The listener, overlay and redraw run only when the slot changes, so dragging
                // within one letter reports it once.
                if (index != choose) {
                    choose = index;
                    String letter = letters.get(index);
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letter);
                    }
                    if (overlay != null) {
                        overlay.setText(letter);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Consuming DOWN is what keeps the following MOVE, UP and CANCEL events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        // Other actions, such as a second pointer, get View's default handling.
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}

// Part of the stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): the plain bottom dialog that
// both pickers show, a bar with cancel / title / submit above a row of NumberPicker wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

class PickerDialog {

    final Dialog dialog;
    final LinearLayout wheels;
    final TextView submit;
    private final int contentSize;

    PickerDialog(Context context, String title, int titleSize, int titleColor, int titleBgColor, int bgColor,
                 String cancelText, int cancelColor, String submitText, int submitColor, int contentSize,
                 boolean outSideCancelable) {
        this.contentSize = contentSize;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = text(context, cancelText, cancelColor, 16, pad);
        TextView titleView = text(context, title, titleColor, titleSize, pad);
        titleView.setGravity(Gravity.CENTER);
        submit = text(context, submitText, submitColor, 16, pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dialog.dismiss());

        wheels = new LinearLayout(context);
        wheels.setPadding(pad, pad, pad, pad);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    NumberPicker addWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        // NumberPicker.setTextSize exists only from API 29, so on older devices the content size
        // is ignored and the wheels keep the platform's text size, whereas the library applies the
        // content size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize,
                    wheels.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /** Sets the wheel's choices (at least one) and its value. */
    static void fill(NumberPicker wheel, int min, String[] labels, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    private static TextView text(Context context, String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}

// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview), which no registry here
// serves: a plain bottom dialog with one wheel of the items; submit hands the picked index to the
// listener. Only the members that the code calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        /** options1 is the picked index; options2 and options3 are 0 (one wheel only). */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> items = new ArrayList<>();
    private PickerDialog picker;
    private NumberPicker wheel;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    /**
     * Shows an Android Dialog each time, whereas the library by default attaches its picker view
     * to the activity's decor view rather than opening a dialog.
     */
    public void show() {
        if (picker == null) {
            picker = new PickerDialog(builder.context, "", 18, Color.BLACK, Color.WHITE, Color.WHITE,
                    builder.cancelText, builder.cancelColor, builder.submitText, builder.submitColor, 18, true);
            wheel = picker.addWheel(false);
            picker.submit.setOnClickListener(v -> {
                picker.dialog.dismiss();
                if (builder.listener != null && !items.isEmpty()) {
                    builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
                }
            });
        }
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        PickerDialog.fill(wheel, 0, labels, Math.max(0, Math.min(builder.selectOption, labels.length - 1)));
        picker.dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor = Color.BLUE;
        private int submitColor = Color.BLUE;
        private String submitText = "确定";
        private String cancelText = "取消";
        private int selectOption;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** The index picked when the dialog opens. */
        public Builder setSelectOptions(int option) {
            selectOption = option;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}

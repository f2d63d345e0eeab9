// Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview), which no registry here
// serves: a plain bottom dialog with one wheel per shown field (year, month, day, hour, minute, second),
// kept inside the range; submit hands the picked time to the listener. Only the members that the code calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar time;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private PickerDialog picker;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(1900);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearStart(2101);
        if (builder.endDate == null) end.add(Calendar.SECOND, -1);
        time = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clamp();
    }

    /**
     * Shows an Android Dialog, whereas the library by default attaches its picker view to the
     * activity's decor view rather than opening a dialog.
     */
    public void show() {
        if (picker == null) {
            picker = new PickerDialog(builder.context, builder.titleText, builder.titleSize, builder.titleColor,
                    builder.titleBgColor, builder.bgColor, builder.cancelText, builder.cancelColor,
                    builder.submitText, builder.submitColor, builder.contentSize, builder.outSideCancelable);
            for (int i = 0; i < FIELDS.length; i++) {
                if (builder.type[i]) {
                    final int index = i;
                    wheels[i] = picker.addWheel(builder.cyclic);
                    wheels[i].setOnValueChangedListener((wheel, oldVal, newVal) -> {
                        set(index, newVal);
                        refresh();
                    });
                }
            }
            picker.submit.setOnClickListener(v -> {
                for (int i = 0; i < FIELDS.length; i++) {
                    if (wheels[i] != null) set(i, wheels[i].getValue());
                }
                picker.dialog.dismiss();
                if (builder.listener != null) builder.listener.onTimeSelect(time.getTime(), v);
            });
        }
        refresh();
        picker.dialog.show();
    }

    /** Sets one field, keeping the day inside the month, then keeps the time inside the range. */
    private void set(int index, int value) {
        int day = index == 2 ? value : time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        if (index != 2) time.set(FIELDS[index], value);
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
    }

    private void clamp() {
        if (time.before(start)) time.setTimeInMillis(start.getTimeInMillis());
        if (time.after(end)) time.setTimeInMillis(end.getTimeInMillis());
    }

    /** Gives each wheel the values the range allows under the fields above it. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : time.getActualMinimum(field);
            int max = atEnd ? end.get(field) : time.getActualMaximum(field);
            if (wheels[i] != null) {
                String[] labels = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    labels[v - min] = (field == Calendar.MONTH ? v + 1 : v) + builder.labels[i];
                }
                PickerDialog.fill(wheels[i], min, labels, time.get(field));
            }
            atStart &= time.get(field) == start.get(field);
            atEnd &= time.get(field) == end.get(field);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private int contentSize = 18;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int titleColor = Color.BLACK;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int titleBgColor = Color.WHITE;
        private int bgColor = Color.WHITE;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /** The earliest and latest time that can be picked; null leaves that end open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The unit shown after each field's values. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Accepted; every value here carries its label. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

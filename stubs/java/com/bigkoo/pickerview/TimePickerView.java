// Stand-in for pickerview's TimePickerView (com.bigkoo.pickerview): wheel columns for the parts
// of a date chosen by setType (year, month, day, hours, minutes, seconds), kept within the range
// given; Confirm calls OnTimeSelectListener with the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int submitColor;
        private int cancelColor;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds get a column. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            this.labels = new String[]{year, month, day, hours, minutes, seconds};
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

        /** The earliest and latest dates that can be chosen; null leaves that end open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Whether only the middle row shows the label; here every row shows it either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.submitColor, builder.cancelColor);
        this.listener = builder.listener;
        this.type = builder.type;
        this.start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(1900);
        this.end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearStart(2101);
        for (int i = 0; i < FIELDS.length; i++) {
            final int column = i;
            final String label = i < builder.labels.length && builder.labels[i] != null ? builder.labels[i] : "";
            wheels[i] = addWheel();
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    int shown = FIELDS[column] == Calendar.MONTH ? value + 1 : value;
                    return (column > 0 && shown < 10 ? "0" + shown : String.valueOf(shown)) + label;
                }
            });
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    showSelected();
                }
            });
            wheels[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
        }
        setDate(Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    /** Shows this date (moved into the range) on the wheels. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        showSelected();
    }

    private void showSelected() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Only the year column is bounded by the range. Month, day and time columns always
            // span their full calendar limits, and a choice outside the range is moved to its
            // nearest end. Pickerview instead narrows those columns within the first and last year
            // of the range.
            int min = field == Calendar.YEAR ? start.get(Calendar.YEAR) : selected.getActualMinimum(field);
            int max = field == Calendar.YEAR ? end.get(Calendar.YEAR) : selected.getActualMaximum(field);
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(selected.get(field));
        }
    }

    private void readWheels() {
        Calendar chosen = (Calendar) selected.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(Calendar.YEAR, wheels[0].getValue());
        chosen.set(Calendar.MONTH, wheels[1].getValue());
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        chosen.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        chosen.set(Calendar.MINUTE, wheels[4].getValue());
        chosen.set(Calendar.SECOND, wheels[5].getValue());
        selected.setTimeInMillis(chosen.getTimeInMillis());
    }

    @Override
    protected void returnData(View submitButton) {
        readWheels();
        showSelected();
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), submitButton);
        }
    }
}

// Stand-in for pickerview's OptionsPickerView (com.bigkoo.pickerview): one to three linked wheel
// columns of options (the second and third lists hang under the chosen first/second option);
// Confirm calls OnOptionsSelectListener with the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which draws its columns with its own WheelView widget, this stub shows each
 * column as a platform NumberPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor;
        private int cancelColor;
        private String label1 = "";
        private String label2 = "";
        private String label3 = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Labels after the options of each column. */
        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        /** Whether only the middle row shows the label; here every row shows it either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.submitColor, builder.cancelColor);
        this.listener = builder.listener;
        this.labels = new String[]{builder.label1, builder.label2, builder.label3};
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshFrom(column + 1);
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items, labels[0]);
        refreshFrom(1);
    }

    /** Refills the columns from this one on, after the choice in the column before changed. */
    private void refreshFrom(int column) {
        if (column <= 1) {
            fill(wheels[1], pick(options2Items, wheels[0].getValue()), labels[1]);
        }
        if (column <= 2) {
            List<List<T>> thirdGroup = pick(options3Items, wheels[0].getValue());
            fill(wheels[2], pick(thirdGroup, wheels[1].getValue()), labels[2]);
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(NumberPicker wheel, List<T> items, String label) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts.add(label == null || label.isEmpty() ? text : text + label);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(Math.min(wheel.getValue(), texts.size() - 1));
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void returnData(View submitButton) {
        if (listener == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        int second = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0;
        int third = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0;
        listener.onOptionsSelect(wheels[0].getValue(), second, third, submitButton);
    }
}

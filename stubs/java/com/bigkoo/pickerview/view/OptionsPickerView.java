// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with up to three linked wheels (e.g. province, city, district) that reports the picked indexes on confirm.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private final NumberPicker[] mPickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** items2.get(i) belongs to items1.get(i), items3.get(i).get(j) to items2.get(i).get(j); the lower lists may be null. */
    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        mItems1 = items1;
        mItems2 = items2;
        mItems3 = items3;
        mWheels.removeAllViews();
        int count = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            mPickers[i] = i < count ? addWheel() : null;
        }
        fill(0, items1, mOptions.option1);
        refillBelow(0, mOptions.option2, mOptions.option3);
        for (int i = 0; i < count; i++) {
            final int level = i;
            mPickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) {
                        int keep2 = mOptions.restoreItem ? 0 : index(1);
                        int keep3 = mOptions.restoreItem ? 0 : index(2);
                        refillBelow(level, level == 0 ? keep2 : index(1), keep3);
                    }
                    if (mOptions.optionsSelectChangeListener != null) {
                        mOptions.optionsSelectChangeListener.onOptionsSelectChanged(index(0), index(1), index(2));
                    }
                }
            });
        }
    }

    private void refillBelow(int level, int select2, int select3) {
        if (level < 1 && mPickers[1] != null) {
            fill(1, at(mItems2, index(0)), select2);
        }
        if (mPickers[2] != null) {
            List<List<T>> cities = at(mItems3, index(0));
            fill(2, at(cities, index(1)), select3);
        }
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private void fill(int level, List<T> items, int select) {
        NumberPicker picker = mPickers[level];
        int size = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(size, 1)];
        shown[0] = "";
        for (int i = 0; i < size; i++) {
            shown[i] = items.get(i) + mOptions.labels[level];
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(select, shown.length - 1)));
        picker.setWrapSelectorWheel(mOptions.cyclicOptions[level]);
    }

    private int index(int level) {
        return mPickers[level] == null ? 0 : mPickers[level].getValue();
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), v);
        }
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with year/month/day(/hour/minute/second) wheels kept inside a date range, reporting the picked date on confirm.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar mCurrent = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = (Calendar) (options.startDate != null ? options.startDate : yearStart(1900)).clone();
        mEnd = (Calendar) (options.endDate != null ? options.endDate : yearStart(2101)).clone();
        if (options.date != null) {
            mCurrent.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int field = i;
            final String label = options.timeLabels[i];
            final boolean month = FIELDS[i] == Calendar.MONTH;
            NumberPicker picker = addWheel();
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (month ? value + 1 : value) + label;
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    set(field, newVal);
                    refresh();
                }
            });
            mPickers[i] = picker;
        }
        refresh();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    /** Sets one field, keeping the day inside the new month. */
    private void set(int i, int value) {
        if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
            int day = mCurrent.get(Calendar.DAY_OF_MONTH);
            mCurrent.set(Calendar.DAY_OF_MONTH, 1);
            mCurrent.set(FIELDS[i], value);
            mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(day, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mCurrent.set(FIELDS[i], value);
        }
        clamp();
    }

    private void clamp() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Gives each wheel the values allowed by the range and the fields above it. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = mCurrent.getActualMinimum(field);
            int max = mCurrent.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = mStart.get(field);
                max = mEnd.get(field);
            } else {
                if (atStart) {
                    min = Math.max(min, mStart.get(field));
                }
                if (atEnd) {
                    max = Math.min(max, mEnd.get(field));
                }
            }
            int value = mCurrent.get(field);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
            NumberPicker picker = mPickers[i];
            if (picker != null) {
                picker.setMinValue(min);
                picker.setMaxValue(max);
                picker.setValue(value);
                picker.setWrapSelectorWheel(mOptions.cyclic);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), v);
        }
    }
}

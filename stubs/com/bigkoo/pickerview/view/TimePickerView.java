package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView in its default year/month/day form: three
 * wheels (1900-2100, 1-12, the days of that month) starting at today.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public TimePickerView(Context context, int contentTextSize, OnTimeSelectListener listener) {
        super(context, contentTextSize);
        this.listener = listener;
    }

    @Override
    protected void createWheels(LinearLayout row) {
        Calendar today = Calendar.getInstance();
        yearWheel = addWheel(row);
        monthWheel = addWheel(row);
        dayWheel = addWheel(row);
        yearWheel.setMinValue(1900);
        yearWheel.setMaxValue(2100);
        yearWheel.setValue(today.get(Calendar.YEAR));
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(today.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        updateDays();
        dayWheel.setValue(today.get(Calendar.DAY_OF_MONTH));
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
    }

    /** Limits the day wheel to the length of the chosen month. */
    private void updateDays() {
        dayWheel.setMaxValue(chosenDate(1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar chosenDate(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, day);
        return calendar;
    }

    @Override
    protected void onConfirm(LinearLayout row) {
        listener.onTimeSelect(chosenDate(dayWheel.getValue()).getTime(), row);
    }
}

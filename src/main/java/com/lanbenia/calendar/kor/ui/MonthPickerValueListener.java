/*
 * Each change of the month wheel is copied into the dialog's month field and shown as a month name
 * in the label, so both follow the wheel.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The month wheel's twin of YearPickerValueListener: keeps the dialog's month and its label.
 */
final class MonthPickerValueListener implements NumberPicker.OnValueChangeListener {
    final YearMonthPickerDialog picker;
    final TextView display;

    MonthPickerValueListener(YearMonthPickerDialog picker, TextView display) {
        this.picker = picker;
        this.display = display;
    }

    @Override
    public final void onValueChange(NumberPicker view, int oldValue, int newValue) {
        picker.month = newValue;
        // The wheel value indexes monthNames() directly, so the wheel's values must stay within
        // that array's bounds.
        display.setText(YearMonthPickerDialog.monthNames()[newValue]);
    }
}

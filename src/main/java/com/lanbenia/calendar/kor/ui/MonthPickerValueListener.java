package com.lanbenia.calendar.kor.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The month wheel's twin of YearPickerValueListener: keeps the dialog's month and its label.
 */
final class ColorPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final YearMonthPickerDialog picker;
    final TextView display;

    ColorPickerChangeListener(YearMonthPickerDialog picker, TextView monthLabelView) {
        this.picker = picker;
        this.display = monthLabelView;
    }

    @Override
    public final void onValueChange(NumberPicker monthPickerView, int oldValue, int newValue) {
        picker.month = newValue;
        display.setText(YearMonthPickerDialog.monthNames()[newValue]);
    }
}

/*
 * Keeps the dialog's year field and the year title label in step with the year picker. It writes
 * the new value and shows it through DateText.formatYear, the same formatter the picker's own
 * labels use.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

final class YearPickerValueListener implements NumberPicker.OnValueChangeListener {
    final YearMonthPickerDialog picker;
    final TextView display;

    YearPickerValueListener(YearMonthPickerDialog picker, TextView display) {
        this.picker = picker;
        this.display = display;
    }

    @Override
    public final void onValueChange(NumberPicker view, int oldValue, int newValue) {
        picker.year = newValue;
        display.setText(com.facebook.imagepipeline.nativecode.DateText.formatYear(newValue));
    }
}

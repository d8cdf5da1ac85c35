package com.lanbenia.calendar.kor.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Calendar;

/**
 * The add dialog's one day or date range choice: the picker changes mode (2 a range, 3 one day,
 * as showAddEventDialog sets it) and starts again from the shown month's first day.
 */
final class DateModeListener implements RadioGroup.OnCheckedChangeListener {
    final CalendarActivity activity;

    final RadioButton rangeButton;

    final DatePickerView picker;

    final Calendar startDay;

    DateModeListener(CalendarActivity activity, RadioButton rangeButton, DatePickerView picker, Calendar startDay) {
        this.activity = activity;
        this.rangeButton = rangeButton;
        this.picker = picker;
        this.startDay = startDay;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.dateSelectionMode = this.rangeButton.isChecked() ? 2 : 3;
        this.picker.selectionMode = this.activity.dateSelectionMode;
        this.picker.updateSelectionMode();
        this.picker.selectDate(this.startDay.getTime());
    }
}

/*
 * Gives the to-date (selectedDate, where a repeat stops) the same picker handling as the from-date
 * by reusing FromDateClickListener whole. It hands the parent the to-date label in the slot where
 * a from-date listener passes its own date label, and adds no behaviour of its own.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Opens the date picker on the to-date (selectedDate, where a repeat stops).
 */
final class ToDateClickListener extends FromDateClickListener {
    ToDateClickListener(CalendarDialogCallbacks host, DatePickerView datePickerView, TextView toDateLabel, TextView moonPhaseLabel, TextView solarTermLabel, TextView lunarDateLabel, RelativeLayout bottomButtonsLayout, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel) {
        super(host, datePickerView, toDateLabel, moonPhaseLabel, solarTermLabel, lunarDateLabel, bottomButtonsLayout, eventsRoot, headerLayout, iconPickerPanel);
    }
}

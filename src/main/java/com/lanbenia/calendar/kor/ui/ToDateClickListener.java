package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Opens the date picker on the to-date (selectedDate, where a repeat stops).
 */
final class ToDateClickListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final DatePickerView datePickerView;
    final TextView toDateLabel;
    final TextView moonPhaseLabel;
    final TextView solarTermLabel;
    final TextView lunarDateLabel;
    final RelativeLayout bottomButtonsLayout;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;

    ToDateClickListener(CalendarDialogCallbacks host, DatePickerView datePickerView, TextView toDateLabel, TextView moonPhaseLabel, TextView solarTermLabel, TextView lunarDateLabel, RelativeLayout bottomButtonsLayout, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel) {
        this.host = host;
        this.datePickerView = datePickerView;
        this.toDateLabel = toDateLabel;
        this.moonPhaseLabel = moonPhaseLabel;
        this.solarTermLabel = solarTermLabel;
        this.lunarDateLabel = lunarDateLabel;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
    }

    @Override
    public final void onClick(View v) {
        FromDateClickListener.showPicker(this.datePickerView, this.toDateLabel, this.host.activity.selectedDate, this.moonPhaseLabel, this.solarTermLabel, this.lunarDateLabel,
                this.bottomButtonsLayout, this.eventsRoot, this.headerLayout, this.iconPickerPanel);
    }
}

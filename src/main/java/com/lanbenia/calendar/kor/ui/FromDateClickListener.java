package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * Opens the date picker on the date behind the tapped label: the from-date (endDate, where
 * EventInsertTask saves the entry) or, for ToDateClickListener, the to-date.
 */
class FromDateClickListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final DatePickerView datePickerView;
    final TextView dateLabel;
    final TextView moonPhaseLabel;
    final TextView solarTermLabel;
    final TextView lunarDateLabel;
    final RelativeLayout bottomButtonsLayout;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;

    FromDateClickListener(CalendarDialogCallbacks host, DatePickerView datePickerView, TextView dateLabel, TextView moonPhaseLabel, TextView solarTermLabel, TextView lunarDateLabel, RelativeLayout bottomButtonsLayout, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel) {
        this.host = host;
        this.datePickerView = datePickerView;
        this.dateLabel = dateLabel;
        this.moonPhaseLabel = moonPhaseLabel;
        this.solarTermLabel = solarTermLabel;
        this.lunarDateLabel = lunarDateLabel;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
    }

    /**
     * Shows the picker panel alone. The panel's tag remembers the label that opened it, which
     * JumpButtonListener and TodayButtonListener fill.
     */
    @Override
    public final void onClick(View v) {
        CalendarActivity act = this.host.activity;
        Date date = this.dateLabel.getId() == R.id.label_ToDate ? act.selectedDate : act.endDate;
        this.bottomButtonsLayout.setTag(this.dateLabel);
        this.datePickerView.selectDate(date);
        this.datePickerView.scrollToDate(date);
        // The moon and lunar-day labels go with the picker, even after a form reset hid them.
        this.moonPhaseLabel.setVisibility(View.VISIBLE);
        this.solarTermLabel.setVisibility(View.VISIBLE);
        this.lunarDateLabel.setVisibility(View.VISIBLE);
        JumpButtonListener.showOnly(this.bottomButtonsLayout, this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
    }
}

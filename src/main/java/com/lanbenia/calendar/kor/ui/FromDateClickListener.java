package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * Opens the date picker on the from-date (endDate, where EventInsertTask saves the entry).
 */
final class FromDateClickListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final DatePickerView datePickerView;
    final TextView fromDateLabel;
    final TextView moonPhaseLabel;
    final TextView solarTermLabel;
    final TextView lunarDateLabel;
    final RelativeLayout bottomButtonsLayout;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;

    FromDateClickListener(CalendarDialogCallbacks host, DatePickerView datePickerView, TextView fromDateLabel, TextView moonPhaseLabel, TextView solarTermLabel, TextView lunarDateLabel, RelativeLayout bottomButtonsLayout, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel) {
        this.host = host;
        this.datePickerView = datePickerView;
        this.fromDateLabel = fromDateLabel;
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
        showPicker(this.datePickerView, this.fromDateLabel, this.host.activity.endDate, this.moonPhaseLabel, this.solarTermLabel, this.lunarDateLabel,
                this.bottomButtonsLayout, this.eventsRoot, this.headerLayout, this.iconPickerPanel);
    }

    /**
     * Shows the picker panel alone, on date. The panel's tag remembers the label that opened it,
     * which JumpButtonListener and TodayButtonListener fill.
     */
    static void showPicker(DatePickerView picker, TextView label, Date date, TextView moonPhaseLabel, TextView solarTermLabel, TextView lunarDateLabel,
                           RelativeLayout bottomButtonsLayout, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel) {
        bottomButtonsLayout.setTag(label);
        picker.selectDate(date);
        picker.scrollToDate(date);
        // The moon and lunar-day labels go with the picker, even after a form reset hid them.
        moonPhaseLabel.setVisibility(View.VISIBLE);
        solarTermLabel.setVisibility(View.VISIBLE);
        lunarDateLabel.setVisibility(View.VISIBLE);
        eventsRoot.setVisibility(View.INVISIBLE);
        headerLayout.setVisibility(View.INVISIBLE);
        iconPickerPanel.setVisibility(View.INVISIBLE);
        bottomButtonsLayout.setVisibility(View.VISIBLE);
    }
}

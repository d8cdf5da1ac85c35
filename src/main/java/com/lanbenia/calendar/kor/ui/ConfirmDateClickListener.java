package com.lanbenia.calendar.kor.ui;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;

import ads.EventInfo;

/**
 * OK of the date dialog that showDatePickerDialog opens for a day's entries: they are saved again
 * on the picked day, which the calendar then shows.
 */
final class ConfirmDateClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    final DatePickerView picker;

    final Date date;

    final ArrayList events;

    final Dialog dialog;

    ConfirmDateClickListener(CalendarActivity activity, DatePickerView picker, Date date, ArrayList events, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.date = date;
        this.events = events;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Date target = this.picker.getSelectedDate();
        // On their own day the copies would only double the entries.
        if (target != null && DatePickerView.dayKey(target) != DatePickerView.dayKey(this.date)) {
            for (Object item : this.events) {
                EventInfo entry = (EventInfo) item;
                // Built-in entries are not stored; they belong to their own day.
                if (entry.getType().compareToIgnoreCase("S") != 0) {
                    General.saveEvents(target, target, 0, 1, false, entry.getIcon(), entry.getTitle(), entry.getColor(), entry.getType(), entry.getNote(), entry.getFlags());
                }
            }
            this.activity.calendarFragment.showDate(target);
            General.refreshData(this.activity);
            General.updateWidgets(this.activity);
        }
        this.dialog.dismiss();
    }
}

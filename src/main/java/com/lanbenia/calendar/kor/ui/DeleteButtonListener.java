package com.lanbenia.calendar.kor.ui;

import android.content.SharedPreferences;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class DeleteButtonListener implements View.OnClickListener {
    public final int kind;
    final CalendarDialogCallbacks host;
    final Date date;

    DeleteButtonListener(CalendarDialogCallbacks host, int kind, Date date) {
        this.host = host;
        this.kind = kind;
        this.date = date;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Kind 0, the day editor's delete button, deletes the day's saved entries and shows
            // what is left.
            case 0:
                CalendarActivity act = this.host.activity;
                deleteDay(act, this.date);
                // The adapter and the swipe helper hold act.events, so it is reloaded in place and
                // the adapter set again to rebind its rows.
                act.events.clear();
                act.events.addAll(General.loadEvents(act, this.date, act.filterEvent));
                act.eventRecycler.setAdapter(act.listAdapter);
                act.updateButtons();
                break;
        }
    }

    /**
     * A day's saved entries sit under eventKey(date, 1) up to the index before the one its
     * "yyyyMMdd" key holds; built-in entries are not stored, so they stay.
     */
    static void deleteDay(CalendarActivity act, Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(General.timeZone);
        String day = format.format(date);
        int next = Integer.parseInt(General.prefs.getString(day, "1"));
        SharedPreferences.Editor editor = General.prefs.edit();
        for (int index = 1; index < next; index++) {
            editor.remove(General.eventKey(date, index));
        }
        editor.remove(day).commit();
        General.refreshData(act);
        General.updateWidgets(act);
    }
}

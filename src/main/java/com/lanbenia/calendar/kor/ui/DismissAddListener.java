package com.lanbenia.calendar.kor.ui;

import android.content.DialogInterface;

/**
 * When the add-entries dialog closes, the calendar and the widgets show what it saved.
 */
final class DismissAddListener implements DialogInterface.OnDismissListener {
    final CalendarActivity activity;

    DismissAddListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        General.refreshData(activity);
        General.updateWidgets(activity);
    }
}

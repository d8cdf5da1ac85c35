package com.lanbenia.calendar.kor.ui;

import android.content.DialogInterface;

/**
 * Entries may be deleted or marked in the search dialog, so the calendar reloads when it closes.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final CalendarActivity activity;

    DialogDismissListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.calendarFragment.setRefreshing(true);
    }
}

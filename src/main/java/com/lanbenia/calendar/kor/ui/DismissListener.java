package com.lanbenia.calendar.kor.ui;

import android.content.DialogInterface;

/**
 * Clears what the closed day editor leaves on the activity, so the next dialog starts empty.
 */
final class DismissListener implements DialogInterface.OnDismissListener {
    final CalendarDialogCallbacks host;

    DismissListener(CalendarDialogCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CalendarActivity act = this.host.activity;
        act.editedEntryKey = "";
        act.selectedIcon = "";
        act.colorHex = "";
        // An icon search narrowed the list that grid positions index; the next grid opens unfiltered.
        act.shownIconNames = General.shownIconNames;
    }
}

/*
 * Takes an entry chosen in the search dialog and moves the calendar fragment to that entry's date,
 * then closes the activity's dialog if it is still showing.
 */
package com.lanbenia.calendar.kor.ui;

import ads.DatedEntry;
import ads.ResultListener;

final class DialogResultListener implements ResultListener {
    final SearchDialogQueryListener holder;

    DialogResultListener(SearchDialogQueryListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(DatedEntry datedEntry) {
        SearchDialogQueryListener queryListener = this.holder;
        // Any exception is swallowed without report; if showDate throws, the dialog stays open.
        try {
            queryListener.activity.calendarFragment.showDate(datedEntry.date);
            // The isShowing check skips dismissing a dialog that is already closed.
            if (queryListener.activity.dialog.isShowing()) {
                queryListener.activity.dialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }
}

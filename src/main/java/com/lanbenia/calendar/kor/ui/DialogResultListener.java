package com.lanbenia.calendar.kor.ui;

import ads.DatedEntry;
import ads.ResultListener;

final class DialogResultListener implements ResultListener {
    final MainHolder holder;

    DialogResultListener(MainHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(DatedEntry datedEntry) {
        MainHolder mainHolder = this.holder;
        // Any exception is swallowed without report; if showDate throws, the dialog stays open.
        try {
            mainHolder.activity.calendarFragment.showDate(datedEntry.date);
            if (mainHolder.activity.dialog.isShowing()) {
                mainHolder.activity.dialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }
}

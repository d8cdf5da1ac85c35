package com.lanbenia.calendar.kor.ui;

import android.view.View;

/**
 * Closes the day editor; DismissListener clears up after it.
 */
final class CloseButtonListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;

    CloseButtonListener(CalendarDialogCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.activity.dialog.dismiss();
    }
}

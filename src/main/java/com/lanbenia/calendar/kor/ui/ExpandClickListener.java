/*
 * Click handler that hands every click, whichever view fired it, to CalendarActivity's static
 * showAddEventDialog.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

/**
 * The round add button opens the add-entries dialog.
 */
final class ExpandClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    ExpandClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses the activity captured at construction, not the clicked view's context.
        CalendarActivity.showAddEventDialog(activity);
    }
}

/*
 * Opens the color picker for the activity's color selection view. It first records on the activity
 * which view and key the picker is for, then starts the picker from the current colorHex.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class ColorClickListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;

    ColorClickListener(CalendarDialogCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        CalendarDialogCallbacks calendarDialogCallbacks = this.host;
        CalendarActivity activity = calendarDialogCallbacks.activity;
        activity.colorTargetId = activity.colorSelectView.getId();
        activity.colorTarget = activity.colorSelectView;
        activity.pendingColorTarget = "ivColor";
        // When General.validateColor returns 0 for colorHex, the picker starts from
        // colorToHex(-1) instead.
        if (General.validateColor(activity.colorHex) != 0) {
            CalendarActivity.showColorPicker(activity, activity.colorTargetId, activity.colorHex);
            return;
        }
        CalendarActivity.showColorPicker(activity, activity.colorTargetId, General.colorToHex(-1));
    }
}

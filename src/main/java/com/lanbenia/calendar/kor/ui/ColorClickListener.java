package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class ColorClickListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;

    ColorClickListener(CalendarDialogCallbacks calendarDialogCallbacks) {
        this.host = calendarDialogCallbacks;
    }

    @Override
    public final void onClick(View view) {
        CalendarDialogCallbacks calendarDialogCallbacks = this.host;
        CalendarActivity activity = calendarDialogCallbacks.activity;
        // The target view id, view and key are stored before the picker opens, and the same id is
        // passed to it.
        activity.lastPosition = activity.colorSelectView.getId();
        CalendarActivity activity2 = calendarDialogCallbacks.activity;
        activity2.colorTarget = activity2.colorSelectView;
        activity2.pendingColorTarget = "ivColor";
        // When General.validateColor returns 0 for colorHex, the picker starts from
        // colorToHex(-1) instead.
        if (General.validateColor(activity2.colorHex) != 0) {
            CalendarActivity activity3 = calendarDialogCallbacks.activity;
            CalendarActivity.showColorPicker(activity3, activity3.lastPosition, activity3.colorHex);
            return;
        }
        CalendarActivity activity4 = calendarDialogCallbacks.activity;
        CalendarActivity.showColorPicker(activity4, activity4.lastPosition, General.colorToHex(-1));
    }
}

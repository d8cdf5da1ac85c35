/*
 * Handles the picker's today shortcut in two steps. JumpButtonListener.setDate first stores
 * General.getToday() through the host activity and the bottom buttons layout.
 * JumpButtonListener.showForm then restores the event form's layouts. The listener only keeps the
 * five references and forwards them on each click.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The picker's shortcut: today becomes the from- or to-date that opened it, and the form shows
 * again.
 */
final class TodayButtonListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;
    final RelativeLayout bottomButtonsLayout;

    TodayButtonListener(CalendarDialogCallbacks host, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout) {
        this.host = host;
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
        this.bottomButtonsLayout = bottomButtonsLayout;
    }

    @Override
    public final void onClick(View v) {
        // This listener passes no from/to flag. Which date receives today is therefore settled
        // inside setDate from what it is given.
        JumpButtonListener.setDate(this.host.activity, this.bottomButtonsLayout, General.getToday());
        JumpButtonListener.showForm(this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
    }
}

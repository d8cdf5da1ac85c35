/*
 * A tap passes the four layouts to JumpButtonListener.showForm, so this button and that listener
 * leave the icon picker for the form the same way.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Leaves the icon picker for the form without choosing an icon.
 */
final class NextButtonListener implements View.OnClickListener {
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;
    final RelativeLayout bottomButtonsLayout;

    /**
     * Only the four layouts are kept, so that each tap can hand them to showForm in the order it
     * takes them.
     */
    NextButtonListener(CalendarDialogCallbacks host, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout) {
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
        this.bottomButtonsLayout = bottomButtonsLayout;
    }

    @Override
    public final void onClick(View v) {
        JumpButtonListener.showForm(this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
    }
}

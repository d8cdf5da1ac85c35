package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Leaves the form, unsaved, for the day's entries.
 */
final class BackButtonListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;
    final RelativeLayout bottomButtonsLayout;

    BackButtonListener(CalendarDialogCallbacks host, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout) {
        this.host = host;
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
        this.bottomButtonsLayout = bottomButtonsLayout;
    }

    @Override
    public final void onClick(View v) {
        JumpButtonListener.showOnly(this.eventsRoot, this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
        // Choosing an icon hid the share, paste and delete buttons; they come back with the list.
        this.host.activity.updateButtons();
    }
}

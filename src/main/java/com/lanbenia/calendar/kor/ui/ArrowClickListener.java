/*
 * Shows the day dialog's icon picker with the same JumpButtonListener.showOnly call that
 * BackButtonListener makes, but with the picker panel instead of the events list as the first
 * argument.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Tapping the form's icon opens the icon picker in place of the form.
 */
final class ArrowClickListener implements View.OnClickListener {
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;
    final RelativeLayout bottomButtonsLayout;

    ArrowClickListener(CalendarDialogCallbacks host, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout) {
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
        this.bottomButtonsLayout = bottomButtonsLayout;
    }

    @Override
    public final void onClick(View v) {
        // The four panels go in the same order as in BackButtonListener's call; only the first
        // argument differs.
        JumpButtonListener.showOnly(this.iconPickerPanel, this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
    }
}

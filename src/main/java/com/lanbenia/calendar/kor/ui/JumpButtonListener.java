package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * The picker's OK: the chosen day becomes the from- or to-date, and the form shows again.
 */
final class JumpButtonListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final DatePickerView datePickerView;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;
    final RelativeLayout bottomButtonsLayout;

    /**
     * The from- and to-date labels are reached through the panel's tag: the one that opened it.
     */
    JumpButtonListener(CalendarDialogCallbacks host, TextView fromDateLabel, DatePickerView datePickerView, TextView toDateLabel, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout) {
        this.host = host;
        this.datePickerView = datePickerView;
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
        this.bottomButtonsLayout = bottomButtonsLayout;
    }

    @Override
    public final void onClick(View v) {
        setDate(this.host.activity, this.bottomButtonsLayout, this.datePickerView.getSelectedDate());
        showForm(this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
    }

    /**
     * Writes date into the label that opened the picker panel and into the activity's date behind
     * it: selectedDate for the to-date, endDate for the from-date.
     */
    static void setDate(CalendarActivity act, RelativeLayout bottomButtonsLayout, Date date) {
        TextView label = (TextView) bottomButtonsLayout.getTag();
        if (label.getId() == R.id.label_ToDate) {
            act.selectedDate = date;
        } else {
            act.endDate = date;
        }
        label.setText(General.formatDateLabel(com.facebook.imagepipeline.nativecode.DateText.formatDateLabelHtml(act, date, General.getAppLocale())));
    }

    static void showForm(RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout) {
        showOnly(headerLayout, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout);
    }

    /**
     * The editor shows one of its panels at a time; INVISIBLE keeps the others' room.
     */
    static void showOnly(View shown, View... panels) {
        for (View panel : panels) {
            panel.setVisibility(panel == shown ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

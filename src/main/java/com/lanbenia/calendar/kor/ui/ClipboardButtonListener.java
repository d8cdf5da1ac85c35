/*
 * Starts a new entry from the clipboard in the day dialog. It forgets the entry last opened and
 * the chosen icon, clears the colour through an ActionClickListener of kind 1, and puts the
 * clipboard text in the title. It then resets the four spinners and the repeat views to a plain
 * one-day entry and switches to the form with JumpButtonListener.showForm. The constructor hands
 * in every view it touches, and the shared state lives on host.activity.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

/**
 * Pastes the clipboard's text as the title of a new one-day entry and opens the form, where Save
 * stores it on the from-date (the day, unless changed).
 */
final class ClipboardButtonListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final EditText titleField;
    final MaterialSpinner intervalSpinner;
    final MaterialSpinner stopSpinner;
    final MaterialSpinner typeSpinner;
    final MaterialSpinner statusSpinner;
    final RelativeLayout iconSelectLayout;
    final LinearLayout repeatVariableLayout;
    final LinearLayout repeatOptionsLayout;
    final RelativeLayout repeatOnWeekLayout;
    final CheckBox repeatOnMonthCheck;
    final RelativeLayout eventsRoot;
    final RelativeLayout headerLayout;
    final RelativeLayout iconPickerPanel;
    final RelativeLayout bottomButtonsLayout;
    final TextView untilLabel;
    final ImageView panelDropdown;
    final ImageView cancelPickerBtn;

    ClipboardButtonListener(CalendarDialogCallbacks host, Date date, EditText titleField, MaterialSpinner intervalSpinner, MaterialSpinner stopSpinner, MaterialSpinner typeSpinner, MaterialSpinner statusSpinner, RelativeLayout iconSelectLayout, LinearLayout repeatVariableLayout, LinearLayout repeatOptionsLayout, RelativeLayout repeatOnWeekLayout, CheckBox repeatOnMonthCheck, RelativeLayout eventsRoot, RelativeLayout headerLayout, RelativeLayout iconPickerPanel, RelativeLayout bottomButtonsLayout, TextView untilLabel, ImageView panelDropdown, ImageView cancelPickerBtn) {
        this.host = host;
        this.titleField = titleField;
        this.intervalSpinner = intervalSpinner;
        this.stopSpinner = stopSpinner;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
        this.iconSelectLayout = iconSelectLayout;
        this.repeatVariableLayout = repeatVariableLayout;
        this.repeatOptionsLayout = repeatOptionsLayout;
        this.repeatOnWeekLayout = repeatOnWeekLayout;
        this.repeatOnMonthCheck = repeatOnMonthCheck;
        this.eventsRoot = eventsRoot;
        this.headerLayout = headerLayout;
        this.iconPickerPanel = iconPickerPanel;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.untilLabel = untilLabel;
        this.panelDropdown = panelDropdown;
        this.cancelPickerBtn = cancelPickerBtn;
    }

    @Override
    public final void onClick(View v) {
        CalendarActivity act = this.host.activity;
        // A new entry: saving must not replace the entry last opened from the list.
        act.editedEntryKey = "";
        // Clearing selectedIcon together with the key keeps the last entry's icon from carrying
        // over into the new one.
        act.selectedIcon = "";
        // Kind 1 is the swatch's clear button: no colour chosen yet.
        new ActionClickListener(1, this.host).onClick(v);
        // Only the title is filled from the clipboard; every other field is reset.
        this.titleField.setText(act.getClipboardText());
        // The dropdown gets the fill icon and the picker's cancel button is hidden, so the swatch
        // area looks as it does with no colour chosen.
        this.panelDropdown.setImageResource(R.drawable.ic_format_color_fill_24dp);
        this.cancelPickerBtn.setVisibility(View.GONE);
        // Index 0 of each spinner is the starting choice for a new entry, and the visibility steps
        // below are written for that state, so a change to either needs the other changed too.
        this.intervalSpinner.setSelectedIndex(0);
        this.stopSpinner.setSelectedIndex(0);
        this.typeSpinner.setSelectedIndex(0);
        this.statusSpinner.setSelectedIndex(0);
        // Setting a spinner's index tells no listener, so the views take the one-day event state
        // here, as the form opens.
        this.iconSelectLayout.setVisibility(View.VISIBLE);
        this.repeatVariableLayout.setVisibility(View.VISIBLE);
        this.repeatOptionsLayout.setVisibility(View.GONE);
        this.repeatOnWeekLayout.setVisibility(View.GONE);
        // The month-repeat box is left ticked while hidden, so it already holds that value if the
        // repeat options are shown later.
        this.repeatOnMonthCheck.setChecked(true);
        this.repeatOnMonthCheck.setVisibility(View.GONE);
        this.statusSpinner.setVisibility(View.GONE);
        this.untilLabel.setVisibility(View.GONE);
        // showForm comes last, so the form appears only once every field holds its new value.
        JumpButtonListener.showForm(this.eventsRoot, this.headerLayout, this.iconPickerPanel, this.bottomButtonsLayout);
    }
}

/*
 * Handles the save click of the event form. onClick reads the spinners and text fields, checks the
 * title, then the interval, then the repeat count, and either shows a TastyToast for the first
 * problem or shows the activity's progress dialog and starts an EventInsertTask thread with the
 * parsed values. The task receives this holder, so fields that onClick does not read stay
 * reachable through it.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

/**
 * Validates the event form on click. If it passes, the event is saved on a background thread while
 * the progress dialog shows.
 */
final class EventEditorHolder implements View.OnClickListener {
    final Date date;

    final CalendarDialogCallbacks controller;

    final MaterialSpinner noteSpinner;

    final EditText titleField;

    final TextView previewText;

    final MaterialSpinner repeatModeSpinner;

    final CheckBox lastDayBox;

    final RelativeLayout previewLayout;

    final ImageView colorView;

    final RelativeLayout intervalLayout;

    final ImageView iconView;

    final EditText intervalField;

    final MaterialSpinner repeatTypeSpinner;

    final RelativeLayout startLayout;

    final LinearLayout countLayout;

    final EditText repeatField;

    final RelativeLayout rangeLayout;

    final RelativeLayout endLayout;

    final RelativeLayout modeLayout;

    final LinearLayout repeatLayout;

    final MaterialSpinner typeSpinner;

    @Override
    public final void onClick(View v) {
        // Repeat type 0 skips the interval test below, so a non-repeating event saves even with an
        // empty or zero interval.
        int repeatType = this.repeatTypeSpinner.getSelectedIndex();
        int repeatMode = this.repeatModeSpinner.getSelectedIndex();
        // Spinner indexes map directly into General.typeKeys and General.noteNames, so the
        // spinner items must stay in the same order as those arrays.
        String type = General.typeKeys[this.typeSpinner.getSelectedIndex()];
        // noteNames is indexed the same way, so an index past its end throws before any check
        // runs.
        String note = General.noteNames[this.noteSpinner.getSelectedIndex()];
        EditText intervalField = this.intervalField;
        String intervalText = intervalField.getText().toString().trim();
        // valid decides whether the save thread starts; only the repeat branch sets it.
        boolean valid = false;
        int interval;
        try {
            // Negative text such as "-2" parses, then fails interval > 0 unless the repeat type is
            // 0.
            interval = Integer.parseInt(intervalText);
        } catch (NumberFormatException e) {
            // The field is reset to "1" for the next attempt, but this click still treats the
            // interval as 0.
            intervalField.setText("1");
            // With repeat type 0 this 0 is still passed to the task as the interval.
            interval = 0;
        }

        EditText titleField = this.titleField;
        CalendarDialogCallbacks holder = this.controller;
        int messageId;
        // A blank title is checked first and wins over any interval error; the field shakes for
        // 700 ms.
        if (titleField.getText().toString().trim().length() == 0) {
            YoYo.with(Techniques.Shake).duration(700L).playOn(titleField);
            messageId = R.string.please_specify_icon_and_note;
        } else if (repeatType == 0 || interval > 0) {
            int repeatCount;
            // Only repeat mode 1 reads a repeat count, and that count must be above 0. Other modes
            // save with a count of 0.
            if (repeatMode == 1) {
                EditText repeatField = this.repeatField;
                String repeatText = repeatField.getText().toString().trim();
                try {
                    repeatCount = Integer.parseInt(repeatText);
                } catch (NumberFormatException e) {
                    repeatField.setText("1");
                    repeatCount = 0;
                }

                // A non-numeric count becomes 0 and a negative one stays negative; both toast
                // invalid_repeat_times, skip the save and return without the toast at the end.
                if (repeatCount <= 0) {
                    com.sdsmdg.tastytoast.TastyToast.makeText(2, holder.activity.getApplicationContext(),
                            holder.activity.getString(R.string.invalid_repeat_times));
                } else {
                    valid = true;
                }
            } else {
                valid = true;
                repeatCount = 0;
            }

            if (valid) {
                // The dialog is shown before the thread starts, so it is already visible while the
                // task runs.
                holder.activity.progressDialog.show();
                // The task gets the parsed values directly; repeatCount is 0 unless repeat mode is
                // 1.
                new Thread(new EventInsertTask(this, repeatType, interval, type, note, repeatMode, repeatCount)).start();
            }
            // This branch always returns, so the toast below is shown only for an empty title or a
            // bad interval.
            return;
        } else {
            messageId = R.string.invalid_interval;
        }

        com.sdsmdg.tastytoast.TastyToast.makeText(2, holder.activity.getApplicationContext(), holder.activity.getString(messageId));
    }

    /**
     * Only stores references; spinner indexes and field text are read at click time, not here.
     */
    EventEditorHolder(CalendarDialogCallbacks controller, MaterialSpinner repeatTypeSpinner, MaterialSpinner repeatModeSpinner, MaterialSpinner typeSpinner, MaterialSpinner noteSpinner, EditText intervalField, EditText titleField, EditText repeatField, CheckBox lastDayBox, Date date, RelativeLayout rangeLayout, LinearLayout repeatLayout, LinearLayout countLayout, RelativeLayout startLayout, RelativeLayout endLayout, RelativeLayout intervalLayout, RelativeLayout modeLayout, RelativeLayout previewLayout, TextView previewText, ImageView iconView, ImageView colorView) {
        this.controller = controller;
        this.repeatTypeSpinner = repeatTypeSpinner;
        this.repeatModeSpinner = repeatModeSpinner;
        this.typeSpinner = typeSpinner;
        this.noteSpinner = noteSpinner;
        this.intervalField = intervalField;
        this.titleField = titleField;
        this.repeatField = repeatField;
        this.lastDayBox = lastDayBox;
        this.date = date;
        this.rangeLayout = rangeLayout;
        this.repeatLayout = repeatLayout;
        this.countLayout = countLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.intervalLayout = intervalLayout;
        this.modeLayout = modeLayout;
        this.previewLayout = previewLayout;
        this.previewText = previewText;
        this.iconView = iconView;
        this.colorView = colorView;
    }
}

package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Shows the repeat fields for the chosen step (event_interval: once, days, weeks, months, years).
 * Once puts the form back in its opening state.
 */
final class IntervalSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    // The unit after "every N", by position; once keeps the opening "days".
    private static final int[] UNITS = {R.string.days, R.string.days, R.string.weeks, R.string.months, R.string.years};

    final TextView onDateLabel;
    final LinearLayout repeatOptionsLayout;
    final RelativeLayout repeatOnWeekLayout;
    final CheckBox repeatOnMonthCheck;
    final TextView everyDaysLabel;

    /**
     * The "every N" row shows for every step, as the form opens with it. The to-date and times
     * views stay as StopConditionListener set them, since the stop condition decides between them.
     */
    IntervalSpinnerListener(TextView onDateLabel, LinearLayout repeatVariableLayout, LinearLayout repeatOptionsLayout, RelativeLayout repeatOnWeekLayout, CheckBox repeatOnMonthCheck, TextView toDateLabel, TextView repeatOnLabel, EditText repeatTimesEditText, TextView everyDaysLabel) {
        this.onDateLabel = onDateLabel;
        this.repeatOptionsLayout = repeatOptionsLayout;
        this.repeatOnWeekLayout = repeatOnWeekLayout;
        this.repeatOnMonthCheck = repeatOnMonthCheck;
        this.everyDaysLabel = everyDaysLabel;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        this.onDateLabel.setText(position == 0 ? R.string.on_date : R.string.from_date);
        this.everyDaysLabel.setText(UNITS[position]);
        this.repeatOptionsLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        this.repeatOnWeekLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        // The last-day rule of EventInsertTask applies only to month and year steps.
        this.repeatOnMonthCheck.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);
    }
}

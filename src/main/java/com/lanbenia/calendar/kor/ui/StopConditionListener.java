package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * A repeat ends on the to-date (position 0) or after a number of times (position 1); only the
 * field of the chosen condition shows.
 */
final class StopConditionListener implements MaterialSpinner.OnItemSelectedListener {
    final TextView toDateLabel;
    final TextView repeatOnLabel;
    final EditText repeatTimesEditText;

    StopConditionListener(TextView toDateLabel, TextView repeatOnLabel, EditText repeatTimesEditText) {
        this.toDateLabel = toDateLabel;
        this.repeatOnLabel = repeatOnLabel;
        this.repeatTimesEditText = repeatTimesEditText;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        boolean times = position == 1;
        this.toDateLabel.setVisibility(times ? View.GONE : View.VISIBLE);
        this.repeatOnLabel.setVisibility(times ? View.VISIBLE : View.GONE);
        this.repeatTimesEditText.setVisibility(times ? View.VISIBLE : View.GONE);
    }
}

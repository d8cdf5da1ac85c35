package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Only a task (Entry_Type_Display position 1) has a status, so its spinner and label show for
 * that type alone.
 */
final class TypeSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    final MaterialSpinner statusSpinner;
    final TextView statusLabel;

    TypeSpinnerListener(MaterialSpinner statusSpinner, TextView statusLabel) {
        this.statusSpinner = statusSpinner;
        this.statusLabel = statusLabel;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        int visibility = position == 1 ? View.VISIBLE : View.GONE;
        this.statusSpinner.setVisibility(visibility);
        this.statusLabel.setVisibility(visibility);
    }
}

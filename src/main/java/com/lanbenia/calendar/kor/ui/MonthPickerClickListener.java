package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.TextView;

/**
 * A tap on the month/year picker's month label shows the month wheel alone and marks the month
 * label; PickerClickListener kind 1 is its year twin.
 */
final class MonthPickerClickListener implements View.OnClickListener {
    final NumberPickerWithColor monthPicker;
    final NumberPickerWithColor yearPicker;
    final TextView yearLabel;
    final TextView monthLabel;

    MonthPickerClickListener(NumberPickerWithColor monthPicker, NumberPickerWithColor yearPicker, TextView yearLabel, TextView monthLabel) {
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
    }

    @Override
    public final void onClick(View view) {
        show(monthPicker, yearPicker, monthLabel, yearLabel);
    }

    /**
     * Shows wheel alone and marks its label over the other one.
     */
    static void show(View wheel, View otherWheel, View label, View otherLabel) {
        wheel.setVisibility(View.VISIBLE);
        otherWheel.setVisibility(View.GONE);
        label.setAlpha(1f);
        otherLabel.setAlpha(0.5f);
    }
}

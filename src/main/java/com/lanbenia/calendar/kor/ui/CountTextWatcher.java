/*
 * Watches the repeat-count field and restarts the shared MainCategory's index animation whenever
 * the field's text changes to a positive number. The animation uses the number in the index label
 * as its start. Any animator already on the category is stopped first, so only the newest one is
 * kept.
 */
package com.lanbenia.calendar.kor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class CountTextWatcher implements TextWatcher {
    final MainCategory category;

    final TextView indexView;

    final EditText countField;

    @Override
    public final void afterTextChanged(Editable s) {
        int index = 0;
        int count;

        // A leading zero lets an empty field parse as 0.
        try {
            // "0" + "12" parses as 12. Text such as "1a" throws and resets the field to "0"; that
            // reset fires this watcher again, which then parses "00" as 0 and changes nothing.
            count = Integer.parseInt("0" + countField.getText().toString().trim());
        } catch (NumberFormatException e) {
            countField.setText("0");
            count = 0;
        }

        try {
            // If the label does not parse, index stays 0.
            index = Integer.parseInt("0" + indexView.getText().toString().trim());
        } catch (NumberFormatException e) {
            ;
        }

        // A count of 0 leaves any running animator untouched.
        if (count > 0) {
            MainCategory category = this.category;
            if (category.indexAnimator != null) {
                category.indexAnimator.stop(true);
            }

            // The label shows the 1-based number; the technique's index is one less.
            category.indexAnimator = General.animateIndex(indexView, index - 1, count);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    CountTextWatcher(EditText countField, TextView indexView, MainCategory category) {
        this.category = category;
        this.countField = countField;
        this.indexView = indexView;
    }
}

/*
 * Handles a tap on a list item by writing the item's 1-based number into the index label. If the
 * count field holds a positive number, it restarts the category's index animation from that item.
 * An empty count field is first filled with "0".
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

final class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final MainCategory category;

    final TextView indexView;

    final EditText countField;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String number = String.valueOf(position + 1);
        indexView.setText(number);
        // With "0" written here the parse below gives 0, so no animation starts.
        if (countField.getText().length() == 0) {
            countField.setText("0");
            countField.invalidate();
        }

        int count = 0;

        try {
            // Text that does not parse leaves count at 0 and skips the animation.
            count = Integer.parseInt(countField.getText().toString());
        } catch (NumberFormatException e) {
            ;
        }

        if (count > 0) {
            MainCategory category = this.category;
            if (category.indexAnimator != null) {
                category.indexAnimator.stop(true);
            }

            // The 0-based position goes in directly, so tapping the first item passes 0 while the
            // label reads "1".
            category.indexAnimator = General.animateIndex(indexView, position, count);
        }

    }

    IndexItemClickListener(EditText countField, TextView indexView, MainCategory category) {
        this.category = category;
        this.indexView = indexView;
        this.countField = countField;
    }
}

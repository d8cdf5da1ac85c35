/*
 * Confirms the repeat dialog by copying its count and 1-based index into the MainCategory's
 * repeatCount and 0-based selectedIndex. It also mirrors both texts into the category's own views.
 * When the count is positive it restarts the category's dialog animator, and in every case it
 * closes the dialog.
 */
package com.lanbenia.calendar.kor.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class RepeatDialogConfirmListener implements View.OnClickListener {
    final MainCategory category;

    final Dialog dialog;

    final TextView indexView;

    final EditText countField;

    @Override
    public final void onClick(View v) {

        try {
            // An unparsable count, including an empty field, keeps the previous repeatCount.
            category.repeatCount = Integer.parseInt(countField.getText().toString());
        } catch (NumberFormatException e) {
            ;
        }

        try {
            // A label of "3" stores 2; an unparsable label keeps the previous index.
            category.selectedIndex = Integer.parseInt(indexView.getText().toString()) - 1;
        } catch (Exception e) {
            ;
        }

        category.indexView.setText(indexView.getText());
        category.countField.setText(countField.getText());
        // The old animator is stopped even when the count is 0, so a zero count ends any running
        // animation.
        if (category.dialogAnimator != null) {
            category.dialogAnimator.stop(true);
        }

        if (category.repeatCount > 0) {
            category.dialogAnimator = General.animateIndex(category.indexView, category.selectedIndex, category.repeatCount);
        }

        this.dialog.dismiss();
    }

    RepeatDialogConfirmListener(MainCategory category, EditText countField, TextView indexView, Dialog dialog) {
        this.category = category;
        this.countField = countField;
        this.indexView = indexView;
        this.dialog = dialog;
    }
}

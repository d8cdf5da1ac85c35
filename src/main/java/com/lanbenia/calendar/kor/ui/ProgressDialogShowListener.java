/*
 * When the progress dialog appears, starts a counter animation on the label from counterStart to
 * counterEnd. Any animator still running is stopped first, so only one drives the label; nothing
 * is animated when counterEnd is zero or less.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.DialogInterface;
import android.widget.TextView;

final class ProgressDialogShowListener implements DialogInterface.OnShowListener {
    final MainCategory category;
    final TextView label;

    ProgressDialogShowListener(MainCategory category, TextView label) {
        this.category = category;
        this.label = label;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        MainCategory activity = this.category;
        if (activity.counterEnd > 0) {
            if (activity.counterAnimator != null) {
                activity.counterAnimator.stop(true);
            }
            activity.counterAnimator = General.animateIndex(label, activity.counterStart, activity.counterEnd);
        }
    }
}

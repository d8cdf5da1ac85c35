package com.lanbenia.calendar.kor.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress of the home screen's animation dialog: ProgressUpdateListener scales the animated
 * fraction by maxProgress into it, and ProgressEndListener clears it when the run ends.
 */
final class ProgressAnimationController {
    MainCategory activity;
    float maxProgress;

    /** A finished run leaves nothing to reach; the next run sets its own maximum. */
    static void resetProgress(ProgressAnimationController controller) {
        controller.maxProgress = 0f;
    }

    /** The animation dialog, with the progress the controller writes. */
    static final class ProgressDialog extends Dialog {
        float progress;

        ProgressDialog(Context context) {
            super(context);
        }
    }
}

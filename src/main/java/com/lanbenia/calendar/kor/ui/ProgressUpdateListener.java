/*
 * Feeds each animation frame into the progress dialog, turning the animated value into an absolute
 * progress against the controller's maxProgress.
 */
package com.lanbenia.calendar.kor.ui;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProgressAnimationController controller;

    ProgressUpdateListener(ProgressAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes a Float; an animator yielding another type throws ClassCastException.
        float progress = (float) animation.getAnimatedValue();
        // Scales the animated value by maxProgress. For example, 0.25 with maxProgress 80 gives
        // 20.
        float newProgress = this.controller.maxProgress * progress;
        this.controller.activity.progressDialog.progress = newProgress;
    }
}

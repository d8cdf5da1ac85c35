/*
 * When the progress animation ends, sets the progress on the controller's activity dialog to zero.
 * Only after that does it ask the controller to reset its progress.
 */
package com.lanbenia.calendar.kor.ui;

import android.animation.Animator;

final class ProgressEndListener extends AnimationEndListenerBase {
    final ProgressAnimationController controller;

    ProgressEndListener(ProgressAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        this.controller.activity.progressDialog.progress = 0.0f;
        ProgressAnimationController.resetProgress(this.controller);
    }
}

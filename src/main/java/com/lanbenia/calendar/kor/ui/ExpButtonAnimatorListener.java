/*
 * Keeps an ExpButton's animation flags in step with an Animator. Start sets animating and calls
 * ExpButton.beginAnimation, and end clears animating and sets animationFinished.
 */
package com.lanbenia.calendar.kor.ui;

import android.animation.Animator;

final class ExpButtonAnimatorListener extends AnimationEndListenerBase {
    final ExpButton button;

    ExpButtonAnimatorListener(ExpButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpButton btn = this.button;
        btn.animating = false;
        btn.animationFinished = true;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ExpButton btn = this.button;
        // animating is set before beginAnimation runs, so that call already sees the button as
        // animating.
        btn.animating = true;
        ExpButton.beginAnimation(btn);
    }
}

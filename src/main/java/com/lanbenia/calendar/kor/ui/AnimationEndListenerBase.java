package com.lanbenia.calendar.kor.ui;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that ignores every event, so subclasses override only the ones
 * they need.
 */
abstract class AnimationEndListenerBase implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

package com.lanbenia.calendar.kor.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Plays the animation at an index of the technique list on a view, count times in a row.
 */
final class CounterAnimator {
    private final ObjectAnimator animator;

    CounterAnimator(View view, int index, int count) {
        Techniques[] techniques = Techniques.values();
        // An index outside the list wraps around.
        this.animator = techniques[Math.floorMod(index, techniques.length)].getAnimator();
        this.animator.setTarget(view);
        this.animator.setDuration(1000L);
        this.animator.setRepeatCount(count - 1);
        this.animator.start();
    }

    /**
     * With reset the view jumps to the animation's end, where every technique is back at rest;
     * without it the view stays as it is.
     */
    final void stop(boolean reset) {
        if (reset) {
            this.animator.end();
        } else {
            this.animator.cancel();
        }
    }
}

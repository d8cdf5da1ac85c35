/*
 * When an animation ends, removes the button's expandImage from the container, so the view stays
 * on screen until the animation has finished.
 */
package com.lanbenia.calendar.kor.ui;

import android.animation.Animator;
import android.view.ViewGroup;

final class ExpButtonRemoveListener extends AnimationEndListenerBase {
        final ExpButton button;
        final ViewGroup container;

        ExpButtonRemoveListener(ExpButton button, ViewGroup container) {
            this.button = button;
            this.container = container;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            container.removeView(button.expandImage);
        }
    }

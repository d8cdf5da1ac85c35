// Stand-in for AndroidViewAnimations' YoYo: plays a Techniques animation on a view for the given duration.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class YoYo {
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static final class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Returns the Animator itself, where the library returns a YoYoString handle.
         */
        public Animator playOn(View view) {
            ObjectAnimator animator = technique.getAnimator();
            animator.setTarget(view);
            animator.setDuration(duration);
            animator.start();
            return animator;
        }
    }
}

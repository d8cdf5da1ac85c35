// Stand-in for AndroidViewAnimations' Techniques: named view animations, each one property animated through keyframes.
package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;

public enum Techniques {
    Shake("translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0),
    Bounce("translationY", 0, -30, 0, -15, 0),
    FadeIn("alpha", 0, 1);

    private final String property;
    private final float[] values;

    Techniques(String property, float... values) {
        this.property = property;
        this.values = values;
    }

    // A new animator each time, with no target yet: YoYo sets the view.
    public ObjectAnimator getAnimator() {
        return ObjectAnimator.ofFloat(null, property, values);
    }
}

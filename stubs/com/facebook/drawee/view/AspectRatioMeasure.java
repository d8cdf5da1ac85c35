// Stand-in for Fresco's AspectRatioMeasure: only its Spec, a width and a height MeasureSpec that a caller can rewrite.
package com.facebook.drawee.view;

public final class AspectRatioMeasure {

    public static final class Spec {

        public int width;
        public int height;
    }
}

/*
 * On each touch, sets the spinner's layout params to its current width, a wrap_content height (-2)
 * and a left margin equal to its current left edge. It returns false so the touch still reaches
 * the spinner's own handling.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerTouchListener implements View.OnTouchListener {
    final MaterialSpinner spinner;

    SpinnerTouchListener(MaterialSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MaterialSpinner materialSpinner = this.spinner;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(materialSpinner.getWidth(), -2);
        layoutParams.leftMargin = materialSpinner.getLeft();
        materialSpinner.setLayoutParams(layoutParams);
        return false;
    }
}

package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

/**
 * A NumberPicker whose values are drawn in the picker text colour.
 */
public final class NumberPickerWithColor extends NumberPicker {
    public NumberPickerWithColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * NumberPicker adds its input field while it is built and takes the wheel's paint colour from
     * it, so colouring the field here colours every value.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            ((EditText) child).setTextColor(ContextCompat.getColor(getContext(), R.color.picker_text_color));
        }
    }
}

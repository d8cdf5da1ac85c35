/*
 * Labels range-view positions by adding offset to the index, so offset 1970 and index 5 give 1975.
 * When calendarEra equals BE, ignoring case, DateText.formatYear formats the value instead of
 * plain digits.
 */
package com.lanbenia.calendar.kor.ui;

import me.bendik.simplerangeview.SimpleRangeView;

final class OffsetLabelFormatter implements SimpleRangeView.OnRangeLabelsListener {
    final int offset;

    OffsetLabelFormatter(int offset) {
        this.offset = offset;
    }

    @Override
    public final String format(int index) {
        int dIndex = this.offset + index;
        if (General.calendarEra.compareToIgnoreCase("BE") == 0) {
            return com.facebook.imagepipeline.nativecode.DateText.formatYear(dIndex);
        }
        return String.valueOf(dIndex);
    }
}

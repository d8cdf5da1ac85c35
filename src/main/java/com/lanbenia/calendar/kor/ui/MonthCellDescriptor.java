/*
 * Describes one day cell of a month grid, built with all its state at once. Date, day value and
 * the current-month, today and selectable flags are fixed; selection and range state can be
 * changed later, and highlighting can only be switched on.
 */
package com.lanbenia.calendar.kor.ui;

import java.util.Date;

import ads.Names;

final class MonthCellDescriptor {
    private final Date date;
    private final boolean currentMonth;
    private final boolean selectable;
    private boolean selected;
    private final boolean today;
    private boolean highlighted;
    private int rangeState;
    private final int value;

    /**
     * The argument order differs from the field order: highlighted comes before value, and
     * rangeState is last, so callers must follow this signature rather than the field list.
     */
    MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected, boolean today, boolean highlighted, int value, int rangeState) {
        this.date = date;
        this.currentMonth = currentMonth;
        this.selectable = selectable;
        this.highlighted = highlighted;
        this.selected = selected;
        this.today = today;
        this.value = value;
        this.rangeState = rangeState;
    }

    public final boolean isToday() {
        return today;
    }

    public final boolean isCurrentMonth() {
        return currentMonth;
    }

    public final int getValue() {
        return value;
    }

    public final Date getDate() {
        return date;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    final boolean isHighlighted() {
        return highlighted;
    }

    /**
     * No method clears highlighting; a cell that should lose it needs a new descriptor.
     */
    final void highlight() {
        highlighted = true;
    }

    public final int getRangeState() {
        return rangeState;
    }

    public final void setRangeState(int rangeState) {
        this.rangeState = rangeState;
    }

    @Override
    public final String toString() {
        // The range state is printed through Names.rangeStateName, not as a raw int.
        return "DatePickerMonthCellDescriptor{date=" + date + ", value=" + value + ", isCurrentMonth=" + currentMonth + ", isSelected=" + selected + ", isToday=" + today + ", isSelectable=" + selectable + ", isHighlighted=" + highlighted + ", rangeState=" + Names.rangeStateName(rangeState) + "}";
    }
}

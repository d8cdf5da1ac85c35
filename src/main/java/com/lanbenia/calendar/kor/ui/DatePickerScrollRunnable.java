/*
 * Carries a target position for DatePickerView as a Runnable; run() moves the picker there, with
 * smoothScrollToPosition when smooth is set and with setSelection otherwise.
 */
package com.lanbenia.calendar.kor.ui;

final class DatePickerScrollRunnable implements Runnable {
    final DatePickerView view;

    final int position;

    final boolean smooth;

    /**
     * This constructor always jumps to the position with setSelection, without smooth scrolling.
     */
    DatePickerScrollRunnable(DatePickerView view, int position) {
        this.view = view;
        this.smooth = false;
        this.position = position;
    }

    @Override
    public final void run() {
        // smooth is final and set only in the constructor.
        if (this.smooth) {
            this.view.smoothScrollToPosition(this.position);
        } else {
            this.view.setSelection(this.position);
        }

    }
}

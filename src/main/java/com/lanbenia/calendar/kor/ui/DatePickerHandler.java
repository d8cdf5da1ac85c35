package com.lanbenia.calendar.kor.ui;

/**
 * The month/year picker's callback: YearMonthPickerDialog reaches the calendar through owner.
 */
final class DatePickerHandler implements ads.DateSelectionCallback {
    final CalendarDialogCallbacks owner;

    DatePickerHandler(CalendarDialogCallbacks owner) {
        this.owner = owner;
    }
}

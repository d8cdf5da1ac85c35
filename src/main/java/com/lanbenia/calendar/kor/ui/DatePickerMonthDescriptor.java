/*
 * Holds one month entry for a date picker: month and year numbers, the Date it stands for, and a
 * display label. Only the label can change after construction. toString prints label, month and
 * year but not the date.
 */
package com.lanbenia.calendar.kor.ui;

import java.util.Date;

final class DatePickerMonthDescriptor {
    private final int month;

    private final int year;

    private String label;

    /**
     * The reference is stored and returned as is, so changes a caller makes to that Date show
     * through getDate.
     */
    private final Date date;

    @Override

    public final String toString() {
        return "DatePickerMonthDescriptor{" +
                "label='" + label + '\'' +
                ", month=" + month +
                ", year=" + year +
                '}';
    }

    final void setLabel(String label) {
        this.label = label;
    }

    public DatePickerMonthDescriptor(int month, int year, Date date, String label) {
        super();
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLabel() {
        return this.label;
    }
}

package com.lanbenia.calendar.kor.ui;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the picked day into the date dialog's month, day and year labels, in the forms that
 * CalendarActivity.showDatePickerDialog first gives them.
 */
final class DateLabelUpdater implements ads.DateListener {
    final TextView monthView;

    final TextView dayView;

    final TextView yearView;

    DateLabelUpdater(TextView monthView, TextView dayView, TextView yearView) {
        this.monthView = monthView;
        this.dayView = dayView;
        this.yearView = yearView;
    }

    @Override
    public final void onDateChanged(Date date) {
        this.monthView.setText(format("MMM").format(date).toUpperCase());
        this.dayView.setText(format("dd").format(date));
        this.yearView.setText(com.facebook.imagepipeline.nativecode.DateText.formatYearOf(date, format("y")));
    }

    /**
     * The dialog picks one day, which is never cleared, so the labels keep it.
     */
    @Override
    public final void onReset() {
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, General.getLocale());
        format.setTimeZone(General.timeZone);
        return format;
    }
}

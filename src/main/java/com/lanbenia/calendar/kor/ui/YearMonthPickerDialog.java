/*
 * Builds a month-and-year picker dialog: two number pickers under a custom title that shows the
 * chosen month abbreviation and year. Value listeners keep the month and year fields and the title
 * labels in step, and tapping a title label is wired to the pickers. On OK the calendar fragment
 * jumps to day 1 of the chosen month, then data and widgets refresh; Cancel changes nothing.
 * Everything is built in the constructor, so show can be called straight after it.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ads.DateSelectionCallback;

public final class YearMonthPickerDialog implements DialogInterface.OnClickListener {

    /**
     * Static so monthNames can use it; each new dialog overwrites it with its own activity.
     */
    private static Context context;
    private Calendar calendar;
    private TextView yearLabel;
    int month;
    int year;
    private NumberPickerWithColor yearPicker;
    private DateSelectionCallback callback;
    private androidx.appcompat.app.AlertDialog.Builder builder;
    private androidx.appcompat.app.AlertDialog dialog;

    public YearMonthPickerDialog(CalendarActivity activity, DateSelectionCallback callbackP, Calendar calendarP) {
        context = activity;
        this.callback = callbackP;
        this.calendar = calendarP;
        this.builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View titleView = inflater.inflate(2131493056, null, false);
        View pickerView = inflater.inflate(2131493057, null, false);

        TextView monthLabel = titleView.findViewById(2131296666);
        this.yearLabel = titleView.findViewById(2131297042);
        NumberPickerWithColor monthPicker = pickerView.findViewById(2131296671);
        this.yearPicker = pickerView.findViewById(2131297043);
        this.builder.setCustomTitle(titleView);
        this.builder.setView(pickerView);
        // Years run from 1970 to 2100, which is 131 values, and the displayed names below must
        // match that count one for one.
        this.yearPicker.setMinValue(1970);
        this.yearPicker.setMaxValue(2100);

        NumberPicker yearView = this.yearPicker;
        ArrayList yearNames = new ArrayList<>();
        // Index 0 shows 1970 and index 130 shows 2100, each formatted by DateText.formatYear like
        // the title.
        for (int i = 1970; i <= 2100; i++) {
            yearNames.add(com.facebook.imagepipeline.nativecode.DateText.formatYear(i));
        }
        yearView.setDisplayedValues((String[]) yearNames.toArray(new String[0]));
        // Values 0 to 11 match Calendar.MONTH, so a picker value goes straight into month.
        monthPicker.setMinValue(0);
        monthNames();
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(monthNames());
        // Blocking descendant focus stops the pickers' inner text fields from taking focus and
        // raising the keyboard.
        monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The month is 0-based. These fields track the pickers and are read when OK is pressed.
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        Locale locale = General.getLocale();
        General.applyLocale(context);
        DateFormat sdf = new SimpleDateFormat("MMM", locale);
        sdf.setTimeZone(General.timeZone);
        sdf.setTimeZone(General.timeZone);
        monthLabel.setText(sdf.format(this.calendar.getTime()).toUpperCase(General.getLocale()));
        this.yearLabel.setText(com.facebook.imagepipeline.nativecode.DateText.formatYear(this.year));

        monthPicker.setValue(this.month);
        this.yearPicker.setValue(this.year);
        NumberPickerWithColor picker = this.yearPicker;
        TextView txt = this.yearLabel;
        monthLabel.setOnClickListener(new MonthPickerClickListener(monthPicker, picker, txt, monthLabel));
        txt.setOnClickListener(new PickerClickListener(this, picker, monthPicker, monthLabel, txt, 1));
        // The value listeners are what update month and year; OK reads only those fields.
        monthPicker.setOnValueChangedListener(new MonthPickerValueListener(this, monthLabel));
        picker.setOnValueChangedListener(new YearPickerValueListener(this, txt));

        this.builder.setPositiveButton(context.getResources().getString(R.string.ok), this);
        this.builder.setNegativeButton(context.getResources().getString(R.string.cancel), this);
        this.dialog = this.builder.create();
    }

    /**
     * Formats day 1 of each month of a fixed year with the MMM pattern in the app locale, then
     * upper-cases it, giving twelve names indexed like Calendar.MONTH. Day 1 is set so a current
     * day such as 31 cannot roll a short month into the next one. It reads the static context, so
     * a dialog must have been constructed first.
     */
    static String[] monthNames() {
        int[] monthArray = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        String[] monthNames = new String[12];

        for (int i = 0; i < 12; ++i) {
            Calendar monthCalendar = Calendar.getInstance(General.timeZone);
            Locale locale = General.getLocale();
            General.applyLocale(context);
            DateFormat sdf = new SimpleDateFormat("MMM", locale);
            sdf.setTimeZone(General.timeZone);
            sdf.setTimeZone(General.timeZone);
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            monthCalendar.set(Calendar.MONTH, monthArray[i]);
            monthCalendar.set(Calendar.YEAR, 2020);
            monthNames[i] = sdf.format(monthCalendar.getTime()).toUpperCase(General.getLocale());
        }

        return monthNames;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Cancel selects nothing.
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.cancel();
                break;
            // OK: the callback must be a DatePickerHandler. The calendar jumps
            // to day 1 of the chosen month and year, then refreshes its data and widgets.
            case DialogInterface.BUTTON_POSITIVE:
                if (this.callback != null) {
                    DatePickerHandler handler = (DatePickerHandler) this.callback;
                    // Day 1 is valid in every month; the current time of day is kept.
                    Calendar selected = Calendar.getInstance(General.timeZone);
                    selected.set(Calendar.YEAR, this.year);
                    selected.set(Calendar.MONTH, this.month);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    new SimpleDateFormat("MMMM yyyy", General.getLocale()).setTimeZone(General.timeZone);
                    CalendarDialogCallbacks owner = handler.owner;
                    owner.activity.calendarFragment.showDate(selected.getTime());
                    CalendarActivity activity = owner.activity;
                    activity.calendarFragment.setRefreshing(true);
                    General.refreshData(activity);
                    General.updateWidgets(activity);
                }
        }
    }

    /**
     * Only displays the dialog built by the constructor.
     */
    public final void show() {
        this.dialog.show();
    }
}

package com.facebook.imagepipeline.nativecode;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lanbenia.calendar.kor.ui.General;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own date and number text (the package name is not a library's). Dates are shown in
 * General.timeZone, and years in the Buddhist era when General.calendarEra is "BE".
 */
public final class DateText {
    /**
     * The day label of a date picker cell: the day of the month.
     */
    public final String format(Date date) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(date);
        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A year as the app shows it; the Buddhist era counts 543 years more.
     */
    public static String formatYear(int year) {
        return String.valueOf(General.calendarEra.equalsIgnoreCase("BE") ? year + 543 : year);
    }

    public static String formatYearOf(Date date, SimpleDateFormat yearFormat) {
        if (!General.calendarEra.equalsIgnoreCase("BE")) {
            return yearFormat.format(date);
        }
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(date);
        return formatYear(cal.get(Calendar.YEAR));
    }

    /**
     * Puts the context's resources in locale, so its strings follow the app's language.
     */
    public static void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * The full date as plain text, such as "Thursday, January 11, 2024".
     */
    public static String formatFullDate(Context context, Date date, Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.FULL, locale);
        format.setTimeZone(General.timeZone);
        return format.format(date);
    }

    /**
     * A two-line date label in HTML: the date in bold, then the weekday.
     */
    public static String formatDateLabelHtml(Context context, Date date, Locale locale) {
        DateFormat day = DateFormat.getDateInstance(DateFormat.LONG, locale);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", locale);
        day.setTimeZone(General.timeZone);
        weekday.setTimeZone(General.timeZone);
        return "<b>" + day.format(date) + "</b><br/>" + weekday.format(date);
    }
}

package app.core;

import java.util.Calendar;

/**
 * Builds the shared Calendar once at init, so later date work does not pay for the first
 * Calendar.getInstance(), which loads the time zone data.
 */
final class CalendarHolder {

    static volatile Calendar calendar;

    static void prepare() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }
}

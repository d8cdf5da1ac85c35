package com.lanbenia.calendar.kor.ui;

import java.util.Calendar;

/**
 * Moon phase and lunar day for each day of a month, from the low-precision longitudes of the sun
 * and the moon (within about an hour), in General.timeZone.
 */
final class MoonPhaseCalculator {
    /** Phase at local noon: 0 new moon, 0.25 first quarter, 0.5 full moon, 0.75 last quarter. */
    double[] phases;
    /** Day of the lunar month, 1 to 30; day 1 is the local day in which the new moon falls. */
    int[] lunarDays;

    /**
     * month is 1-based. Both arrays are indexed by day of month minus one.
     */
    final void calculate(int year, int month) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.clear();
        cal.set(year, month - 1, 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.phases = new double[days];
        this.lunarDays = new int[days];
        // Counting starts 31 days early, which always holds a new moon before the first day.
        cal.set(year, month - 1, -30, 0, 0, 0);
        double previous = phaseAt(cal.getTimeInMillis());
        int lunarDay = 0;
        for (int i = -31; i < days; i++) {
            cal.set(year, month - 1, i + 2, 0, 0, 0);
            double next = phaseAt(cal.getTimeInMillis());
            // The phase wraps round to 0 within the day of the new moon.
            lunarDay = next < previous ? 1 : lunarDay + 1;
            previous = next;
            if (i >= 0) {
                this.lunarDays[i] = lunarDay;
                cal.set(year, month - 1, i + 1, 12, 0, 0);
                this.phases[i] = phaseAt(cal.getTimeInMillis());
            }
        }
    }

    /**
     * The moon's elongation from the sun as a fraction of a turn.
     */
    private static double phaseAt(long millis) {
        double d = millis / 86400000.0 - 10957.5;  // days since J2000.0 (2000-01-01 12:00 UTC)
        double sunAnomaly = Math.toRadians(357.529 + 0.98560028 * d);
        double sun = 280.459 + 0.98564736 * d + 1.915 * Math.sin(sunAnomaly) + 0.020 * Math.sin(2 * sunAnomaly);
        double moonAnomaly = Math.toRadians(134.963 + 13.064993 * d);
        double elongation = Math.toRadians(297.850 + 12.190749 * d);
        double latitudeArg = Math.toRadians(93.272 + 13.229350 * d);
        double moon = 218.316 + 13.176396 * d + 6.289 * Math.sin(moonAnomaly)
                + 1.274 * Math.sin(2 * elongation - moonAnomaly) + 0.658 * Math.sin(2 * elongation)
                + 0.214 * Math.sin(2 * moonAnomaly) - 0.186 * Math.sin(sunAnomaly)
                - 0.114 * Math.sin(2 * latitudeArg);
        double angle = (moon - sun) % 360.0;
        return (angle < 0 ? angle + 360.0 : angle) / 360.0;
    }
}

package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the moon phase, the full date and the lunar day of the day picked in the editor's date
 * panel.
 */
final class DatePickerChangeListener implements ads.DateListener {
    final TextView phaseLabel;

    final TextView dateLabel;

    final TextView lunarDayLabel;

    DatePickerChangeListener(TextView phaseLabel, TextView dateLabel, TextView lunarDayLabel) {
        this.phaseLabel = phaseLabel;
        this.dateLabel = dateLabel;
        this.lunarDayLabel = lunarDayLabel;
    }

    @Override
    public final void onDateChanged(Date date) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(date);
        MoonPhaseCalculator moon = new MoonPhaseCalculator();
        moon.calculate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        int day = cal.get(Calendar.DAY_OF_MONTH) - 1;
        Context context = this.phaseLabel.getContext();
        // Eight named phases, each centred on its exact phase: 0 new, 2 first quarter, 4 full.
        this.phaseLabel.setText(context.getResources().getStringArray(R.array.moon_phases)[(int) Math.round(moon.phases[day] * 8) % 8]);
        this.dateLabel.setText(com.facebook.imagepipeline.nativecode.DateText.formatFullDate(context, date, General.getAppLocale()));
        this.lunarDayLabel.setText(context.getString(R.string.lunar_day, moon.lunarDays[day]));
    }

    /**
     * The editor's picker picks one day, which is never cleared.
     */
    @Override
    public final void onReset() {
    }
}

/*
 * Saves an event from the editor, then posts CalendarRefreshTask to the UI thread to redraw. An
 * edited entry's old key is removed first. One-off events, and repeating events in save mode 0,
 * are handed to General.saveEvents. Save mode 1 instead writes every occurrence itself into the
 * shared preferences, stepping by days, weeks, months or years according to the repeat type. All
 * occurrences of one save share an id taken from the current time, and each day string holds a
 * counter giving that day's next free entry index.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class EventInsertTask implements Runnable {

    final EventEditorHolder holder;
    /**
     * 0 is a one-off event; 1 steps by days, 2 by weeks, 3 by months and 4 by years, as run shows.
     */
    final int repeatType;
    final int step;
    final String type;
    final String note;
    final int saveMode;
    /**
     * Number of occurrences written in save mode 1; zero or less writes none.
     */
    final int count;

    /**
     * Parameters in order: repeat type, step, the entry's type and note, save mode and
     * occurrence count.
     */
    EventInsertTask(EventEditorHolder holder, int repeatType, int step, String type, String note, int saveMode, int count) {
        this.holder = holder;
        this.repeatType = repeatType;
        this.step = step;
        this.type = type;
        this.note = note;
        this.saveMode = saveMode;
        this.count = count;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = General.prefs.edit();

        Calendar calendar = Calendar.getInstance(General.timeZone);
        // An edit becomes delete then insert: the previous entry's key is removed and committed
        // before any new entry is written.
        if (holder.controller.activity.editedEntryKey.length() > 0) {
            editor.remove(holder.controller.activity.editedEntryKey);
            editor.commit();
        }
        String title = holder.titleField.getText().toString().trim();
        boolean lastDay = holder.lastDayBox.isChecked();

        // A one-off event passes endDate as both dates.
        if (this.repeatType == 0) {
            General.saveEvents(
                    holder.controller.activity.endDate
                    , holder.controller.activity.endDate
                    , this.repeatType, this.step
                    , lastDay, holder.controller.activity.selectedIcon
                    , title, holder.controller.activity.colorHex
                    , this.type, this.note
                    , holder.controller.activity.entryFlags);
        } else {
            switch (this.saveMode) {
                case 0:
                    // Save mode 0 passes endDate and selectedDate and leaves expanding the series
                    // to General.saveEvents.
                    General.saveEvents(
                            holder.controller.activity.endDate
                            , holder.controller.activity.selectedDate
                            , this.repeatType, this.step
                            , lastDay, holder.controller.activity.selectedIcon
                            , title, holder.controller.activity.colorHex
                            , this.type, this.note
                            , holder.controller.activity.entryFlags);
                    break;

                case 1:
                    // Day strings use a US locale in the app time zone, so the yyyyMMdd keys have
                    // ASCII digits and follow the app's calendar day rather than the device's.
                    DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    dayFormat.setTimeZone(General.timeZone);
                    General.prepareDate(dayFormat.format(holder.controller.activity.endDate));
                    SharedPreferences.Editor dtEditor = General.prefs.edit();
                    long now = System.currentTimeMillis();
                    // One id for the whole series, so every occurrence written below carries the
                    // same eventId.
                    String eventId = Long.valueOf(now).toString();
                    String icon = holder.controller.activity.selectedIcon.trim();
                    title = title.trim();
                    String color = holder.controller.activity.colorHex.trim();
                    calendar.setTime(holder.controller.activity.endDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    // The series starts at 00:00:01 on endDate's day; day keeps the original day
                    // of month for the month and year loops.
                    calendar.set(year, month, day, 0, 0, 1);
                    Date loopDate = calendar.getTime();
                    String flags = holder.controller.activity.entryFlags;
                    // days between occurrences for the day/week repeat types
                    int dayStep = this.repeatType != 0 ? this.repeatType != 1 ? this.repeatType != 2 ? 0 : this.step * 7 : this.step : 1;

                    int highCount = this.count;
                    if (this.repeatType == 3) {
                        calendar.setTime(loopDate);

                        for (int t = 0; t < highCount; ++t) {
                            Date cal = calendar.getTime();
                            String ds = dayFormat.format(cal);
                            // Each day string maps to its next free entry index, defaulting to
                            // "1". A day with no counter stores this entry at index 1 and its
                            // counter becomes 2, so the next entry saved that day takes index 2.
                            String indexText = General.prefs.getString(ds, "1");
                            int index = Integer.valueOf(indexText);
                            String key = General.eventKey(cal, index);
                            String value = General.encodeEvent(icon, title, color, eventId, this.type, this.note, flags);
                            dtEditor.putString(key, value);
                            String nextIndex = String.valueOf(index + 1);
                            dtEditor.putString(ds, nextIndex);
                            // After stepping, getActualMaximum gives the new month's length. With
                            // lastDay, a month too short for day gets its last day; without it,
                            // such months are stepped past and do not use up count. Example with
                            // day 31 and step 1: a 30-day month gets the 30th with lastDay and is
                            // skipped without it.
                            calendar.add(Calendar.MONTH, this.step);
                            int finalDay = calendar.getActualMaximum(Calendar.DATE);
                            int startDay;
                            if (lastDay) {
                                if (finalDay < day) {
                                    startDay = finalDay;
                                    calendar.set(Calendar.DATE, startDay);
                                    continue;
                                }
                            } else {
                                while (true) {
                                    if (finalDay >= day) {
                                        break;
                                    }
                                    calendar.add(Calendar.MONTH, this.step);
                                    finalDay = calendar.getActualMaximum(Calendar.DATE);
                                }
                            }
                            // The day is set back from day every time because add clamps to a
                            // shorter month; without the reset, a series begun on the 31st would
                            // stay on the 30th after the first short month.
                            startDay = day;
                            calendar.set(Calendar.DATE, startDay);
                        }
                    } else if (this.repeatType == 4) {
                        calendar.setTime(loopDate);

                        for (int t = 0; t < highCount; ++t) {
                            Date cal = calendar.getTime();
                            String ds = dayFormat.format(cal);
                            String indexText = General.prefs.getString(ds, "1");
                            int index = Integer.valueOf(indexText);
                            String key = General.eventKey(cal, index);
                            String value = General.encodeEvent(icon, title, color, eventId, this.type, this.note, flags);
                            dtEditor.putString(key, value);
                            String nextIndex = Integer.toString(index + 1);
                            dtEditor.putString(ds, nextIndex);
                            // The same rules apply by years, where only February varies: a series
                            // on the 29th with lastDay lands on the 28th in common years, and
                            // without lastDay only leap years get an entry.
                            calendar.add(Calendar.YEAR, this.step);
                            int maxDay = calendar.getActualMaximum(Calendar.DATE);
                            int startDay;
                            if (lastDay) {
                                if (maxDay < day) {
                                    startDay = maxDay;
                                    calendar.set(Calendar.DATE, startDay);
                                    continue;
                                }
                            } else {
                                while (true) {
                                    if (maxDay >= day) {
                                        break;
                                    }
                                    calendar.add(Calendar.YEAR, this.step);
                                    maxDay = calendar.getActualMaximum(Calendar.DATE);
                                }
                            }
                            startDay = day;
                            calendar.set(Calendar.DATE, startDay);
                        }
                    } else {
                        calendar.setTime(loopDate);

                        for (int k1 = 0; k1 < highCount; ++k1) {
                            Date occurrence = calendar.getTime();
                            String dstr = dayFormat.format(occurrence);
                            String dv = General.prefs.getString(dstr, "1");
                            int index = Integer.valueOf(dv);
                            dv = General.eventKey(occurrence, index);
                            String eventData = General.encodeEvent(icon, title, color, eventId, this.type, this.note, flags);
                            dtEditor.putString(dv, eventData);
                            dv = Integer.toString(index + 1);
                            dtEditor.putString(dstr, dv);
                            // Day and week series advance by dayStep calendar days, with no
                            // month-end handling.
                            calendar.add(Calendar.DAY_OF_YEAR, dayStep);
                        }
                    }

                    // One commit writes every occurrence and every day counter together.
                    dtEditor.commit();
            }
        }

        // Posted in every case, since the refresh rebuilds views that must be touched on the UI
        // thread.
        holder.controller.activity.runOnUiThread(new CalendarRefreshTask(this));
    }
}

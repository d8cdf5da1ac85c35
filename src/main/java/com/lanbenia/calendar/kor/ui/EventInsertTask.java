package com.lanbenia.calendar.kor.ui;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class EventInsertTask implements Runnable {

    final EventEditorHolder holder;
    final int repeatType;
    final int step;
    final String title;
    final String note;
    final int saveMode;
    final int count;

    /**
     * Parameters in order: repeat type, step, two strings passed to encodeEvent, save mode and
     * occurrence count.
     */
    EventInsertTask(EventEditorHolder lsitemevent1, int i1, int i2, String s1, String s2, int i32, int i4) {
        this.holder = lsitemevent1;
        this.repeatType = i1;
        this.step = i2;
        this.title = s1;
        this.note = s2;
        this.saveMode = i32;
        this.count = i4;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = General.prefs.edit();

        Calendar calendar = Calendar.getInstance(General.timeZone);
        // When editing an existing event, its old entry is removed and committed before the new
        // one is written.
        if (holder.controller.activity.eventName.length() > 0) {
            editor.remove(holder.controller.activity.eventName);
            editor.commit();
        }
        String title = holder.titleField.getText().toString().trim();
        String note = holder.noteSpinner.getText().toString().trim();
        boolean b3 = holder.allDayBox.isChecked();

        // Repeat type 0 saves a single event with start and end both set to endDate.
        if (this.repeatType == 0) {
            General.saveEvents(
                    holder.controller.activity.endDate
                    , holder.controller.activity.endDate
                    , this.repeatType, this.step
                    , b3, holder.controller.activity.selectedStart
                    , title, holder.controller.activity.colorHex
                    , this.title, this.note
                    , holder.controller.activity.searchText);
        } else {
            switch (this.saveMode) {
                case 0:
                    General.saveEvents(
                            holder.controller.activity.endDate
                            , holder.controller.activity.selectedDate
                            , this.repeatType, this.step
                            , b3, holder.controller.activity.selectedStart
                            , title, holder.controller.activity.colorHex
                            , this.title, this.note
                            , holder.controller.activity.searchText);
                    break;

                // Writes count occurrences directly. Each date key ("yyyyMMdd") holds the next
                // free index, starting at "1", and each occurrence is stored under eventKey(date,
                // index).
                case 1:
                    DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    dayFormat.setTimeZone(General.timeZone);
                    General.prepareDate(dayFormat.format(holder.controller.activity.endDate));
                    SharedPreferences.Editor dtEditor = General.prefs.edit();
                    long l1 = System.currentTimeMillis();
                    String eventId = Long.valueOf(l1).toString();
                    String colorHex = holder.controller.activity.selectedStart.trim();
                    title = title.trim();
                    note = holder.controller.activity.colorHex.trim();
                    String cHex = eventId;
                    calendar.setTime(holder.controller.activity.endDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    // The time is fixed at 00:00:01 on the start day, so every step begins from
                    // that day's date.
                    calendar.set(year, month, day, 0, 0, 1);
                    Date loopDate = calendar.getTime();
                    String fCalStr = holder.controller.activity.searchText;
                    // days between occurrences for the day/week repeat types
                    int dayStep = this.repeatType != 0 ? this.repeatType != 1 ? this.repeatType != 2 ? 0 : this.step * 7 : this.step : 1;

                    int highCount = this.count;
                    boolean bh = b3;
                    if (this.repeatType == 3) {
                        calendar.setTime(loopDate);

                        for (int t = 0; t < highCount; ++t) {
                            Date cal = calendar.getTime();
                            String ds = dayFormat.format(cal);
                            // The index is read from committed preferences, not from dtEditor, so
                            // one batch must not hit the same date twice or the later entry
                            // overwrites the earlier one.
                            String seh = General.prefs.getString(ds, "1");
                            int ih1 = Integer.valueOf(seh);
                            String seh1 = General.eventKey(cal, ih1);
                            String evencont = General.encodeEvent(colorHex, title, note, cHex, this.title, this.note, fCalStr);
                            dtEditor.putString(seh1, evencont);
                            String ind = String.valueOf(ih1 + 1);
                            dtEditor.putString(ds, ind);
                            calendar.add(Calendar.MONTH, this.step);
                            int finalDay = calendar.getActualMaximum(Calendar.DATE);
                            int startDay;
                            // With the checkbox set, a short month is clamped to its last day: the
                            // 31st with step 1 gives Jan 31, Feb 28 (29 in a leap year), then back
                            // to Mar 31. Without it, short months are skipped, so Jan 31 is
                            // followed by Mar 31. Skipped months do not count toward count.
                            if (bh) {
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
                            startDay = day;
                            calendar.set(Calendar.DATE, startDay);
                        }
                    } else if (this.repeatType == 4) {
                        calendar.setTime(loopDate);

                        for (int t = 0; t < highCount; ++t) {
                            Date cal = calendar.getTime();
                            String ds = dayFormat.format(cal);
                            String st = General.prefs.getString(ds, "1");
                            int it = Integer.valueOf(st);
                            String et = General.eventKey(cal, it);
                            String at = General.encodeEvent(colorHex, title, note, cHex, this.title, this.note, fCalStr);
                            dtEditor.putString(et, at);
                            String nextIndex = Integer.toString(it + 1);
                            dtEditor.putString(ds, nextIndex);
                            calendar.add(Calendar.YEAR, this.step);
                            int maxDay = calendar.getActualMaximum(Calendar.DATE);
                            int startDay;
                            // Same rule per year. Feb 29, 2024 with step 1 gives Feb 28, 2025 when
                            // the box is set, and otherwise skips ahead to Feb 29, 2028.
                            if (bh) {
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
                            String eventData = General.encodeEvent(colorHex, title, note, cHex, this.title, this.note, fCalStr);
                            dtEditor.putString(dv, eventData);
                            dv = Integer.toString(index + 1);
                            dtEditor.putString(dstr, dv);
                            calendar.add(Calendar.DAY_OF_YEAR, dayStep);
                        }
                    }

                    // All occurrences and counters are written together in one synchronous commit.
                    dtEditor.commit();
            }
        }

        // The refresh touches views, so it is posted to the UI thread after saving.
        holder.controller.activity.runOnUiThread(new CalendarRefreshTask(this));
    }
}

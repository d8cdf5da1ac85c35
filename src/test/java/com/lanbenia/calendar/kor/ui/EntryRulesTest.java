/*
 * Checks three rules of entry handling, with a UTC device zone and Asia/Seoul as the stored zone.
 * The first is CalendarActivity.filterEvents over a fixed list of five entries. The second is
 * General.saveEvents repeating an entry up to an end day. The third is the tab-separated text that
 * General.encodeEvent writes and General.loadEvents reads back. setUp must run before any d()
 * call, because it points the shared day formatter at General.timeZone only after
 * General.initialize has read the stored zone. tearDown puts back both the device zone and
 * General.timeZone.
 */
package com.lanbenia.calendar.kor.ui;

import static org.junit.Assert.*;

import android.content.Context;
import ads.EventInfo;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search filter, repeat dates until a day, and the stored form of entries. */
@RunWith(RobolectricTestRunner.class)
public class EntryRulesTest {
    /**
     * Captured when the test object is built, before setUp replaces the default with UTC, so
     * tearDown can restore it.
     */
    final TimeZone zone = TimeZone.getDefault();
    final SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);

    @Before
    public void setUp() {
        // Days are keyed in the stored zone, not the device's.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Context app = RuntimeEnvironment.getApplication();
        // The zone goes into the default shared-preferences file (package name plus
        // "_preferences", mode 0) before General.initialize runs, so initialize picks up
        // Asia/Seoul rather than the UTC device default.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("SETTINGS_TIME_ZONE", "Asia/Seoul").commit();
        General.initialize(app, true);
        // From here on, d() gives midnight of the day in the stored zone, which matches how saved
        // days are keyed.
        day.setTimeZone(General.timeZone);
    }

    @After
    public void tearDown() {
        // The assignment expression resets General.timeZone and the JVM default zone in one step.
        TimeZone.setDefault(General.timeZone = zone);
    }

    Date d(String yyyyMMdd) {
        // The ParsePosition form of parse returns null on an unreadable string instead of
        // throwing.
        return day.parse(yyyyMMdd, new ParsePosition(0));
    }

    static EventInfo e(String title, String note, String type, String date, String flags) {
        EventInfo e = new EventInfo(title, note);
        e.setType(type);
        e.setDate(date);
        e.setFlags(flags);
        return e;
    }

    /**
     * One entry for each of the types E, T, B and S, plus one whose date "x" is not a day. Only
     * Rent has the F flag and the note "Bank", and only Diary falls in 2025.
     */
    static final ArrayList<EventInfo> ALL = new ArrayList<>(Arrays.asList(
            e("Team Meeting", "", "E", "20240105", ""), e("Rent", "Bank", "T", "20240201", "F"),
            e("Diary", "meeting notes", "B", "20250101", ""), e("New Year", "", "S", "20240101", ""),
            e("Undated", "", "E", "x", "")));

    /**
     * from and 2025 bound the years kept. With from at 2025, only Diary (20250101) remains, as the
     * test checks.
     */
    static String f(int from, String query, boolean events, boolean tasks, boolean notes, boolean favourites) {
        return titles(CalendarActivity.filterEvents(ALL, from, 2025, query, events, tasks, notes, favourites));
    }

    static String titles(List<?> entries) {
        String s = "";
        for (Object e : entries) s += ((EventInfo) e).getTitle() + ";";
        return s;
    }

    @Test
    public void filterEventsKeepsKindsQueryYearsAndFavourites() {
        // The undated entry is dropped in every case. New Year (type S) is kept whenever events
        // are on, as the next line shows.
        assertEquals("Team Meeting;Rent;Diary;New Year;", f(2024, "", true, true, true, false));
        assertEquals("Team Meeting;New Year;", f(2024, "", true, false, false, false));
        assertEquals("Rent;", f(2024, null, false, true, false, false));
        assertEquals("Diary;", f(2024, "", false, false, true, false));
        // The query is trimmed and matched without case against title and note. " MEETING " hits
        // Team Meeting's title and Diary's note "meeting notes", but nothing in Rent or New Year.
        assertEquals("Team Meeting;Diary;", f(2024, " MEETING ", true, true, true, false));
        // A query of spaces only filters nothing, the same as the null query on the line below.
        assertEquals("Team Meeting;Rent;Diary;New Year;", f(2024, "   ", true, true, true, false));
        assertEquals("Diary;", f(2025, "", true, true, true, false));
        // Favourites keeps only entries flagged F, which here is just Rent.
        assertEquals("Rent;", f(2024, "", true, true, true, true));
        // Favourites and the query both apply: "bank" matches Rent's note, and Rent is the only
        // favourite.
        assertEquals("Rent;", f(2024, "bank", true, true, true, true));
    }

    /** The days on which title is stored. */
    static String days(String title) {
        // The TreeSet sorts the day strings and lists each day once, even if several keys share a
        // day.
        TreeSet<String> days = new TreeSet<>();
        General.prefs.getAll().forEach((k, v) -> {
            // A stored value holds the title between tabs. The first eight characters of a key are
            // its yyyyMMdd day, as in "20240131.3".
            if (v.toString().contains("\t" + title + "\t")) days.add(k.substring(0, 8));
        });
        return days.toString();
    }

    void save(String from, String to, int repeatType, int step, boolean lastDay, String title) {
        General.saveEvents(d(from), d(to), repeatType, step, lastDay, "", title, "", "E", "", "");
    }

    @Test
    public void repeatsUntilADateSkipOrClampShortMonthsAndLeapDays() {
        // Monthly from 31 January with clamping moves to each short month's last day. That gives
        // February 29 in leap 2024 and April 30.
        save("20240131", "20240531", 3, 1, true, "Clamp");
        assertEquals("[20240131, 20240229, 20240331, 20240430, 20240531]", days("Clamp"));
        // Without clamping, months that have no 31st are skipped, so February and April drop out.
        save("20240131", "20240531", 3, 1, false, "Skip");
        assertEquals("[20240131, 20240331, 20240531]", days("Skip"));
        // Yearly from 29 February with clamping falls on 28 February in 2025 to 2027, then on the
        // 29th again in 2028.
        save("20240229", "20280229", 4, 1, true, "Leap");
        assertEquals("[20240229, 20250228, 20260228, 20270228, 20280229]", days("Leap"));
        // Without clamping, only leap years keep the day. 2028 qualifies, and no later 29 February
        // falls before the end day 20290301.
        save("20240229", "20290301", 4, 1, false, "LeapOnly");
        assertEquals("[20240229, 20280229]", days("LeapOnly"));
        // Weekly: 31 January plus 7 is 7 February, then 14 February. The 21st is past the end day
        // of 20 February.
        save("20240131", "20240220", 2, 1, false, "Weekly");
        assertEquals("[20240131, 20240207, 20240214]", days("Weekly"));
    }

    @Test
    public void entriesAreStoredAsTabbedTextAndReadBackInSavingOrder() {
        assertEquals("20240131.3", General.eventKey(d("20240131"), 3));
        // Seven fields are joined by tabs. The tab inside the title becomes a space so it cannot
        // split a field, and null becomes an empty field.
        assertEquals("i\tTab here\t#FF0000\t\tT\tnote\tF", General.encodeEvent("i", "Tab\there", "#FF0000", null, "T", "note", "F"));
        for (int i = 1; i <= 10; i++) save("20240131", "20240131", 0, 0, false, "e" + i);
        // Written by hand under index 11, after ten saved entries on the same day, to check that
        // read-back keeps saving order past single-digit indexes.
        General.prefs.edit().putString("20240131.11", General.encodeEvent("i", "Tab\there", "#FF0000", "", "T", "note", "F")).commit();

        ArrayList<EventInfo> list = General.loadEvents(null, d("20240131"), General.getDefaultEventFilter());
        assertEquals("e1;e2;e3;e4;e5;e6;e7;e8;e9;e10;Tab here;", titles(list));
        EventInfo last = list.get(10);
        // Each field comes back from its tab position, and the key is restored as day plus index.
        assertEquals("20240131.11 20240131 i #FF0000 T note F", String.join(" ", last.getKey(), last.getDate(),
                last.getIcon(), last.getColor(), last.getType(), last.getNote(), last.getFlags()));
        // Looks up entries of that day by type T and flag F.
        assertEquals("Tab here;", titles(General.getEvents(null, "20240131", "", "T", "F")));

        // A yearly built-in entry falls on its day of any year, in its category only.
        list = General.loadEvents(null, d("20250101"), "holiday");
        // Built-in entries are read by category. "holiday" yields New Year's Day of type S for
        // 2025, and the "memorial" lookup below yields nothing on that day.
        assertEquals("New Year's Day;S", titles(list) + list.get(0).getType());
        assertEquals("", titles(General.loadEvents(null, d("20250101"), "memorial")));
    }
}

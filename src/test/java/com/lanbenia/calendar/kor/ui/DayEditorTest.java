/*
 * Tests CalendarActivity's day editor on a 600dp-wide screen: saving single and repeating entries,
 * deleting, sharing and pasting, the day's long-press menu and a row's swipe actions. setUp puts
 * the device zone at UTC and the stored setting at Asia/Seoul, and day parses and formats days in
 * General.timeZone. Stored entries are checked through keys, which scans General.prefs for values
 * holding the title between tabs. rows counts the editor's list, and cellEntries counts the cell's
 * entries. save taps button_ok and polls, for up to five seconds, until the progress dialog is
 * gone.
 */
package com.lanbenia.calendar.kor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** Jobs 10 and 11: the day editor's save, delete, share and paste, a day's long-press menu, a row's swipe. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp")
public class DayEditorTest {
    CalendarActivity act;
    GridView grid;
    int cell;
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // A day keyed in the device's zone, not the stored one, would show.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("SETTINGS_TIME_ZONE", "Asia/Seoul").commit();
        act = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // General.timeZone is reset to the saved zone, and the same value becomes the default
        // again.
        TimeZone.setDefault(General.timeZone = zone);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void day(String day) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(General.timeZone);
        act.dialog.dismiss();
        // Parsed in General.timeZone, so showDate gets midnight of that day in the stored zone.
        act.calendarFragment.showDate(f.parse(day, new java.text.ParsePosition(0)));
        ViewGroup pager = act.findViewById(R.id.calendar_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Keeps the last VISIBLE child as the grid on screen.
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) grid = (GridView) pager.getChildAt(i);
        }
        // Counts cell up until a dayItems date formats to day; a day missing from the page runs
        // past the list and throws.
        for (cell = 0; !f.format(act.calendarFragment.dayItems.get(cell)).equals(day); cell++) ;
    }

    void tap(String day) {
        day(day);
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        idle();
    }

    <T extends View> T v(int id) {
        return act.dialog.findViewById(id);
    }

    void type(int id, String text) {
        ((TextView) v(id)).setText(text);
    }

    void pick(int spinner, int item) {
        v(spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(item);
    }

    /** Taps Save; waits, bounded, for EventInsertTask's thread and its posted refresh. */
    void save() throws InterruptedException {
        v(R.id.button_ok).performClick();
        // Polls every 10 ms and drains the main looper each round, so the posted refresh can hide
        // the dialog; after 5000 ms the assertion below fails instead of hanging.
        for (long end = System.currentTimeMillis() + 5000; act.progressDialog.isShowing() && System.currentTimeMillis() < end; idle()) {
            Thread.sleep(10);
        }
        assertFalse(act.progressDialog.isShowing());
    }

    /** A new entry repeating by interval item (2 weekly, 3 monthly, 4 yearly) count times. */
    void form(String title, int interval, String count, boolean lastDay) {
        // button_saveBackup starts a blank form; the remaining fields set the title, interval
        // item, stop condition 1, repeat count and last-day box.
        v(R.id.button_saveBackup).performClick();
        type(R.id.edit_eventInterval, title);
        pick(R.id.spinner_eventIntervalSymbol, interval);
        pick(R.id.spinner_eventStopCondition, 1);
        type(R.id.edit_eventRepeatTimes, count);
        ((CheckBox) v(R.id.check_repeatOnMonth)).setChecked(lastDay);
    }

    /** The keys of the stored entries titled title. */
    static String keys(String title) {
        TreeSet<String> keys = new TreeSet<>();
        General.prefs.getAll().forEach((k, v) -> {
            // Values are tab-separated, so the surrounding tabs keep Dentist from matching Dentist
            // 9am.
            if (v.toString().contains("\t" + title + "\t")) keys.add(k);
        });
        // TreeSet sorts the keys, so the string is stable, and [] when none match.
        return keys.toString();
    }

    int rows() {
        return ((RecyclerView) v(R.id.recyclerView_event)).getChildCount();
    }

    int cellEntries() {
        return ((ViewGroup) grid.getChildAt(cell).findViewById(R.id.layout_events_container)).getChildCount();
    }

    @Test
    public void savesSingleAndRepeatingEntries() throws Exception {
        tap("20240131");
        v(R.id.button_saveBackup).performClick();
        v(R.id.button_ok).performClick();
        // Saving with no title raises the please_specify_icon_and_note toast.
        assertEquals(act.getString(R.string.please_specify_icon_and_note), ShadowToast.getTextOfLatestToast());
        type(R.id.edit_eventInterval, "Dentist");
        save();
        // The key is the day as yyyyMMdd plus a counter, .1 for a day's first entry.
        assertEquals("[20240131.1]", keys("Dentist"));
        assertEquals(1, rows());

        form("Rent", 3, "3", true);
        type(R.id.edit_everyDays, "0");
        v(R.id.button_ok).performClick();
        // An every-days value of 0 is refused with invalid_interval, and nothing is stored.
        assertEquals(act.getString(R.string.invalid_interval), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", keys("Rent"));
        type(R.id.edit_everyDays, "1");
        save();
        // Monthly, three times, with the last-day box checked, the 31st becomes the month's last
        // day where a month is shorter. The first key takes .2 because Dentist already holds .1.
        assertEquals("[20240131.2, 20240229.1, 20240331.1]", keys("Rent"));
        assertEquals(2, rows());
        assertEquals(View.VISIBLE, v(R.id.layout_eventsRoot).getVisibility());
        assertEquals(2, cellEntries());

        // An edited row's old entry gives way to the saved one.
        ((RecyclerView) v(R.id.recyclerView_event)).getChildAt(0).performClick();
        assertEquals("Dentist", ((TextView) v(R.id.edit_eventInterval)).getText().toString());
        type(R.id.edit_eventInterval, "Dentist 9am");
        save();
        // The edited entry is saved under the next counter, .3, and its old key is removed.
        assertEquals("[]", keys("Dentist"));
        assertEquals("[20240131.3]", keys("Dentist 9am"));
    }

    @Test
    public void countRepeatsSkipOrClampShortMonthsAndYears() throws Exception {
        tap("20240131");
        form("Skip", 3, "3", false);
        save();
        // With the box unchecked, monthly skips months lacking a 31st, so the repeats land in the
        // first, third and fifth months.
        assertEquals("[20240131.1, 20240331.1, 20240531.1]", keys("Skip"));
        form("Fortnight", 2, "3", true);
        type(R.id.edit_everyDays, "2");
        save();
        // Interval item 2 with every-days 2 puts repeats 14 days apart: the 31st, then the 14th
        // and the 28th.
        assertEquals("[20240131.2, 20240214.1, 20240228.1]", keys("Fortnight"));
        tap("20240229");
        form("Leap", 4, "3", true);
        save();
        // Yearly from the 29th with the box checked clamps to the 28th in non-leap years;
        // unchecked, the repeat skips to the next year having that day, four years on.
        assertEquals("[20240229.1, 20250228.1, 20260228.1]", keys("Leap"));
        form("LeapOnly", 4, "2", false);
        save();
        assertEquals("[20240229.2, 20280229.1]", keys("LeapOnly"));
    }

    void clip(String text) {
        // Each copy check first overwrites the clipboard with x, so a stale clip cannot pass.
        act.clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
    }

    PopupMenu longPress() {
        // Calls the grid's long-click listener directly and returns the popup it showed.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(cell), cell, cell);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    void menu(int item) {
        PopupMenu popup = longPress();
        // The item must be enabled before it is chosen.
        assertTrue(popup.getMenu().findItem(item).isEnabled());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    String shared() {
        Intent chooser = shadowOf(act).getNextStartedActivity();
        // The started activity is a chooser whose EXTRA_INTENT carries the shared text.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        View root = act.dialog.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
        // The frame the screen would draw, where the row's actions are laid out.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Drags the first row open leftwards and taps its action inset px from the right. */
    void swipe(int inset) {
        View row = ((RecyclerView) v(R.id.recyclerView_event)).getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f, right = at[0] + row.getWidth() - 5;
        touch(MotionEvent.ACTION_DOWN, right, y);
        touch(MotionEvent.ACTION_MOVE, right - 100, y);
        touch(MotionEvent.ACTION_MOVE, at[0] + 5, y);
        touch(MotionEvent.ACTION_UP, at[0] + 5, y);
        // The second tap lands inset px in from the row's right edge; per the test, 300 copies the
        // row's title and 100 deletes the entry.
        touch(MotionEvent.ACTION_DOWN, right - inset, y);
        touch(MotionEvent.ACTION_UP, right - inset, y);
        // Advances the main looper's clock by a second so delayed work posted by the swipe runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void deletesSharesPastesAndSwipes() throws Exception {
        day("20240131");
        clip("Gym\nSwim");
        // With nothing on the day, copy is disabled; pasting two lines stores one entry per line,
        // keyed .1 and .2.
        assertFalse(longPress().getMenu().findItem(R.id.menu_option_copy_paste_copy).isEnabled());
        menu(R.id.menu_option_copy_paste_paste);
        assertEquals("[20240131.1]", keys("Gym"));
        assertEquals("[20240131.2]", keys("Swim"));
        assertEquals(2, cellEntries());
        clip("x");
        menu(R.id.menu_option_copy_paste_copy);
        assertEquals("Gym\nSwim", act.getClipboardText());
        clip("x");
        menu(R.id.menu_option_copy_paste_copy_all);
        assertEquals("Gym\nSwim", act.getClipboardText());
        menu(R.id.menu_option_copy_paste_export_all);
        // export_all shares the day's heading, a blank line, then the titles one per line.
        assertEquals("Wednesday, January 31, 2024\n\nGym\nSwim", shared());

        // A day of built-in entries alone is not shared.
        tap("20240101");
        // A day with only a built-in entry shows one row but leaves button_bank_File disabled.
        assertEquals(1, rows());
        assertFalse(v(R.id.button_bank_File).isEnabled());
        tap("20240131");
        assertEquals(2, rows());
        v(R.id.button_bank_File).performClick();
        // The editor's share puts a blank line between entries, unlike the menu's export.
        assertEquals("Wednesday, January 31, 2024\n\nGym\n\nSwim", shared());
        clip("x");
        swipe(300);
        assertEquals("Gym", act.getClipboardText());
        swipe(100);
        assertEquals("[]", keys("Gym"));
        assertEquals(1, rows());

        // button_mobilePhone brings the deleted Gym back into the form; saving stores it under the
        // next counter, .3.
        v(R.id.button_mobilePhone).performClick();
        assertEquals("Gym", ((TextView) v(R.id.edit_eventInterval)).getText().toString());
        save();
        assertEquals("[20240131.3]", keys("Gym"));
        v(R.id.button_xLets).performClick();
        // button_xLets removes every entry of the day, leaving empty_view visible.
        assertEquals("[][]", keys("Gym") + keys("Swim"));
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, v(R.id.empty_view).getVisibility());

        clip("Gym");
        menu(R.id.menu_option_copy_paste_paste);
        // delete_all removes the pasted entry and empties the cell.
        menu(R.id.menu_option_copy_paste_delete_all);
        assertEquals("[]", keys("Gym"));
        assertEquals(0, cellEntries());
    }
}

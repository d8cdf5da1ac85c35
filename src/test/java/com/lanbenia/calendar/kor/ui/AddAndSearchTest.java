/*
 * Exercises CalendarActivity's add dialog and search dialog end to end under Robolectric, then
 * checks filterEvents directly and that a stored language reaches the screens. Settings are
 * written to the default shared-preferences file before launch. The time zone is fixed to UTC, and
 * General.locale is reset before and after each test so a stored language is read afresh. Helpers
 * find views in act.dialog, tap spinners through the latest list popup and drain the main looper
 * after each action, so posted work has run before the next assertion. Saved entries are read back
 * with General.getEventsInRange over days 1 to 28 of the month the calendar shows.
 */
package com.lanbenia.calendar.kor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import ads.EventInfo;

@RunWith(RobolectricTestRunner.class)
public class AddAndSearchTest {
    /**
     * Captured when the test instance is built so tearDown can put the process-wide default back.
     */
    private final Locale defaultLocale = Locale.getDefault();
    private CalendarActivity act;

    @Before
    public void setUp() {
        General.locale = null;
        store("SETTINGS_TIME_ZONE", "UTC");
    }

    @After
    public void tearDown() {
        General.locale = null;
        Locale.setDefault(defaultLocale);
    }

    private static void store(String key, String value) {
        Context app = RuntimeEnvironment.getApplication();
        // The file name is the package's default preferences name; commit writes synchronously, so
        // the value is in place before the activity is built.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString(key, value).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launch() {
        act = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
    }

    private <T extends View> T view(int id) {
        // Every lookup goes through the activity's current dialog, so these helpers only work once
        // a dialog is open.
        return act.dialog.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Taps the spinner and the item at position in its drop-down list. */
    private void pick(int spinnerId, int position) {
        click(spinnerId);
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Position is passed as both the position and the id of the clicked row.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Finds under root the picker's cell of the date target, or the text view showing the text target. */
    private static View find(View root, Object target) {
        Object tag = root.getTag();
        // A picker cell matches only if its MonthCellDescriptor is of the month itself and its
        // date equals target, so days of neighbouring months shown in the same grid are skipped.
        // Any other view matches only as a TextView whose text equals target.
        if (tag instanceof MonthCellDescriptor ? ((MonthCellDescriptor) tag).isCurrentMonth() && ((MonthCellDescriptor) tag).getDate().equals(target)
                : root instanceof TextView && ((TextView) root).getText().toString().equals(target)) {
            return root;
        }
        // Depth first, and the first match in child order wins; for a leaf view the instanceof
        // check ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<String> rows() {
        ArrayList<String> titles = new ArrayList<>();
        ViewGroup list = view(R.id.eventListRecycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.entry_title)).getText().toString());
        }
        return titles;
    }

    private Calendar shownMonth(int day) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.clear();
        // calendarFragment.month is 1-based, hence the minus one for Calendar's 0-based months;
        // clear leaves the result at midnight in General.timeZone.
        cal.set(act.calendarFragment.year, act.calendarFragment.month - 1, day);
        return cal;
    }

    private ArrayList<EventInfo> saved() {
        // Days 1 to 28 exist in every month, so this range fits any shown month and covers the
        // three-day range saved in the first test.
        return General.getEventsInRange(act, shownMonth(1).getTime(), shownMonth(28).getTime(), null, "ETB", "");
    }

    private void openAddDialog() {
        act.findViewById(R.id.activity_main_expand_button).performClick();
        idle();
        assertTrue(act.dialog.isShowing());
    }

    /** Opens the colour picker from the colour view and taps its red swatch. */
    private void pickRed() {
        click(R.id.addImageView);
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(6).performClick();
        idle();
    }

    @Test
    public void addDialogSavesATaskOnEachDayOfTheRangeAndTheCalendarShowsIt() {
        launch();
        openAddDialog();
        ((EditText) view(R.id.edit_text_1)).setText("Swim");
        // With these two picks the entry is saved with type T and note Done, against E and an
        // empty note when neither is made, as the second test shows.
        pick(R.id.spinner_1, 1);
        pick(R.id.spinner_2, 2);

        // The icon from page 2's grid, narrowed by its search; the colour from the picker's swatches.
        click(R.id.ivColor);
        ((SearchView) view(R.id.sd_searchView)).setQuery("doc", false);
        GridView grid = view(R.id.grid_view_page_2);
        // The query doc leaves a single icon, which is saved as icons/doctor.png.
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        // Picking an icon returns the dialog to page 1.
        assertEquals(View.VISIBLE, view(R.id.view_page_1).getVisibility());
        pickRed();

        // The picker shows the shown month, a year after the list's first. A range starts on its
        // first day; tapping the 3rd closes it.
        DatePickerView picker = view(R.id.dateRangePicker);
        assertEquals(12, picker.getFirstVisiblePosition());
        // radio_2 puts the picker in range mode; with the start on the 1st, tapping the 3rd spans
        // three days, so three entries are saved.
        click(R.id.radio_2);
        find(picker, shownMonth(3).getTime()).performClick();
        click(R.id.add_button_1);

        assertFalse(act.dialog.isShowing());
        ArrayList<EventInfo> saved = saved();
        assertEquals(3, saved.size());
        for (int i = 0; i < 3; i++) {
            EventInfo e = saved.get(i);
            // The format yields yyyyMMdd, one entry per day from the 1st.
            assertEquals(String.format("%tY%<tm%<td", shownMonth(1 + i)), e.getDate());
            assertEquals("Swim T Done icons/doctor.png #FFFF0000", String.join(" ", e.getTitle(), e.getType(), e.getNote(), e.getIcon(), e.getColor()));
        }
        // Searching the whole window for a TextView reading Swim shows that the calendar grid
        // displays the new entry after the dialog closes.
        assertTrue(find(act.getWindow().getDecorView(), "Swim") != null);
    }

    @Test
    public void addDialogRefusesAnEmptyNameAndClearsAChosenIconAndColour() {
        launch();
        openAddDialog();
        // Before any spinner pick, spinner_2 is hidden.
        assertEquals(View.GONE, view(R.id.spinner_2).getVisibility());
        ((EditText) view(R.id.edit_text_1)).setText("  ");
        // A name of only spaces counts as empty: the dialog stays open and nothing is saved.
        click(R.id.add_button_1);
        assertTrue(act.dialog.isShowing());
        assertTrue(saved().isEmpty());

        // Each choice is followed by a clear: date_clear_imageView after the icon,
        // addRangeImageView after the red swatch.
        click(R.id.ivColor);
        ((GridView) view(R.id.grid_view_page_2)).performItemClick(null, 0, 0);
        click(R.id.date_clear_imageView);
        pickRed();
        click(R.id.addRangeImageView);
        ((EditText) view(R.id.edit_text_1)).setText("Gym");
        click(R.id.add_button_1);

        // One day, an event: no status, and the cleared icon and colour are not saved.
        assertFalse(act.dialog.isShowing());
        ArrayList<EventInfo> saved = saved();
        assertEquals(1, saved.size());
        // The six fields are joined by single spaces, so the empty note, icon and colour leave
        // three trailing spaces after E.
        assertEquals(String.format("%tY%<tm01 Gym E   ", shownMonth(1)), String.join(" ", saved.get(0).getDate(), saved.get(0).getTitle(),
                saved.get(0).getType(), saved.get(0).getNote(), saved.get(0).getIcon(), saved.get(0).getColor()));
    }

    @Test
    public void searchFiltersByQueryKindFavouritesAndYearsAndAResultShowsItsMonth() {
        launch();
        int year = act.calendarFragment.year;
        Date day = shownMonth(10).getTime();
        // From and to are the same day; the title, the type E, T or B and a last argument of F or
        // empty vary, and only the F entries survive the favourites toggle below.
        General.saveEvents(day, day, 0, 0, false, "", "Dentist", "", "E", "", "");
        General.saveEvents(day, day, 0, 0, false, "", "Dentist bill", "", "T", "", "F");
        Calendar old = shownMonth(15);
        // Two years before the shown year, in June, so it stays outside the search bar's default
        // span until the span's start is dragged back.
        old.set(year - 2, Calendar.JUNE, 15);
        General.saveEvents(old.getTime(), old.getTime(), 0, 0, false, "", "Old dentist", "", "B", "", "F");

        act.findViewById(R.id.calendar_search_button).performClick();
        idle();
        ((SearchView) view(R.id.sd_searchView)).setQuery("DENTIST", false);
        // Upper-case DENTIST matches both titles, so matching ignores case; the old entry is
        // outside the year span.
        assertEquals(List.of("Dentist", "Dentist bill"), rows());
        click(R.id.sd_favoritesToggleButton);
        // Only the F-flagged entry of the current year remains.
        assertEquals(List.of("Dentist bill"), rows());

        click(R.id.sd_tasksToggleButton);
        // The tasks toggle drops the T entry, which leaves nothing.
        assertTrue(rows().isEmpty());

        // The bar's seven years start three before the shown one; its start is dragged back to the second.
        View range = view(R.id.sd_range_view);
        long now = SystemClock.uptimeMillis();
        // Each of the seven years is width/7 wide, so x = 1.5 × width/7 is the middle of slot 1,
        // two years before the shown one. A single ACTION_DOWN there brings in the B entry flagged
        // F.
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, range.getWidth() * 1.5f / 7, 10, 0));
        assertEquals(List.of("Old dentist"), rows());
        ((ViewGroup) view(R.id.eventListRecycler)).getChildAt(0).performClick();
        idle();
        assertFalse(act.dialog.isShowing());
        // Tapping a result closes the dialog and moves the calendar to that entry's year and month
        // 6.
        assertEquals(year - 2 + " 6", act.calendarFragment.year + " " + act.calendarFragment.month);
    }

    private static EventInfo entry(String title, String note, String type, String date) {
        EventInfo e = new EventInfo(title, note);
        e.setType(type);
        e.setDate(date);
        e.setFlags("");
        return e;
    }

    @Test
    public void searchFilterMatchesNotesKeepsBuiltInsAsEventsAndDropsUnreadableDates() {
        ArrayList<EventInfo> all = new ArrayList<>(List.of(entry("Holiday", "", "S", "20250101"), entry("Lunch", "with Ann", "E", "20251231"),
                entry("Memo", "", "B", "bad"), entry("Call", "", "T", "20260105")));
        // The query is trimmed and matched against the note as well as the title, ignoring case.
        assertEquals(List.of(all.get(1)), CalendarActivity.filterEvents(all, 2025, 2026, " ANN ", true, true, true, false));
        // A blank query matches everything; with the second flag false the T entry drops while the
        // S entry stays. The B entry is lost to its unreadable date.
        assertEquals(all.subList(0, 2), CalendarActivity.filterEvents(all, 2025, 2026, "  ", true, false, true, false));
        // Even with an empty query and these flags, the entry whose date reads bad is dropped.
        assertEquals(List.of(all.get(0), all.get(1), all.get(3)), CalendarActivity.filterEvents(all, 2025, 2026, "", true, true, true, false));
    }

    @Test
    public void screensShowDatesInTheStoredLanguage() {
        store("SETTINGS_LANGUAGE", "ko");
        launch();
        int month = act.calendarFragment.month;
        String year = " " + act.calendarFragment.year;
        assertEquals("ko", act.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // In ko the label reads the month number, 월, a space and the year.
        assertEquals(month + "월" + year, act.calendarFragment.monthLabel.getText().toString());

        // A language changed since is taken up by the next screen, the home one here.
        store("SETTINGS_LANGUAGE", "fr");
        // MainCategory reads the newly stored fr, so its first weekday label is the French
        // abbreviation dim.
        MainCategory home = Robolectric.buildActivity(MainCategory.class).setup().get();
        idle();
        assertEquals("dim.", ((TextView) home.findViewById(R.id.tvDOW1)).getText().toString());
    }
}

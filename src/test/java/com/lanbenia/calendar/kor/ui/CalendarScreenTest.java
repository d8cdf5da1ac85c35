/*
 * Drives the calendar screen under Robolectric with the default zone pinned to Asia/Seoul and the
 * locale to US, and restores both, plus General.timeZone, afterwards. open seeds entries straight
 * into the preferences file through General.encodeEvent, launches CalendarActivity and optionally
 * jumps to a month. grid finds the visible page of the pager, and its MonthAdapter's date tells
 * which month is shown. Tests cover paging by swipe and by the month picker, the day editor's
 * date, moon, icon and colour pickers, and the drawer list with its filters and share. They also
 * cover MoonPhaseCalculator's lunar days and pages reused around the pager's ring.
 */
package com.lanbenia.calendar.kor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void fixZoneAndLocale() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
        // One test sets General.timeZone directly, so it is put back to the saved default too.
        General.timeZone = zone;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Date day(int year, int month, int date) {
        // Uses the default zone, Asia/Seoul during a test, at midnight after clear; month is
        // 1-based.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, date);
        return cal.getTime();
    }

    /** Stores entries (key, title, type, flags), opens the calendar and shows month when given. */
    private static CalendarActivity open(Date month, String... entries) {
        // entries come in groups of four (key, title, type, flags); the group's offset i is passed
        // to encodeEvent as text.
        for (int i = 0; i < entries.length; i += 4) {
            RuntimeEnvironment.getApplication().getSharedPreferences("com.lanbenia.calendar.kor.ui_preferences", 0).edit()
                    .putString(entries[i], General.encodeEvent("", entries[i + 1], "#FF80CBC4", "" + i, entries[i + 2], "", entries[i + 3])).commit();
        }
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
        if (month != null) {
            activity.calendarFragment.showDate(month);
        }
        return activity;
    }

    /** The month page on screen. */
    static GridView grid(CalendarActivity activity) {
        ViewGroup pager = activity.findViewById(R.id.calendar_pager);
        // Returns the first child of the pager that is VISIBLE, taken as the page on screen.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (GridView) pager.getChildAt(i);
            }
        }
    }

    private static String shownMonth(CalendarActivity activity) {
        return ((MonthAdapter) grid(activity).getAdapter()).date.format();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text contained in a view's text and ignores case, so a longer
        // title holding text also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** A finger's tap on the window at the middle of the view. */
    private static void tap(CalendarActivity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        // Window coordinates are sent through the decor view, so the event reaches whichever view
        // is hit there, not the target directly.
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        idle();
    }

    private static void turnWheel(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify the listener, so the test calls it with the old
        // and new values as a user's scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Taps the day of the month row that the picker lists at position. */
    private static void tapDay(DatePickerView picker, int position, String day) {
        ArrayList<View> cells = new ArrayList<>();
        // The row for position is built fresh from the adapter, not taken from the screen; the
        // first cell whose text contains day is clicked.
        picker.getAdapter().getView(position, null, picker).findViewsWithText(cells, day, View.FIND_VIEWS_WITH_TEXT);
        cells.get(0).performClick();
    }

    @Test
    public void opensOnThisMonthPagesByMonthAndJumpsThroughThePicker() {
        CalendarActivity activity = open(null);
        CalendarFragment calendar = activity.calendarFragment;
        Calendar now = Calendar.getInstance();
        SimpleDateFormat title = new SimpleDateFormat("LLLL yyyy", Locale.US);
        SimpleDateFormat first = new SimpleDateFormat("yyyy-MM-01", Locale.US);
        assertEquals(title.format(now.getTime()), calendar.monthLabel.getText().toString());
        assertEquals(first.format(now.getTime()), shownMonth(activity));

        // A swipe to the left turns to the next month.
        View pager = activity.findViewById(R.id.calendar_pager);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Action 0 is ACTION_DOWN at x=300; the move and up at x=50 make a 250 px drag to the
            // left.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 300 : 50, 100, 0));
        }
        now.add(Calendar.MONTH, 1);
        assertEquals(title.format(now.getTime()), calendar.monthLabel.getText().toString());
        assertEquals(first.format(now.getTime()), shownMonth(activity));
        assertTrue(calendar.dayItems.contains(day(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1)));

        calendar.monthLabel.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The month wheel is given Calendar.FEBRUARY, whose value is 1.
        turnWheel(picker.findViewById(R.id.picker_month_wheel), Calendar.FEBRUARY);
        turnWheel(picker.findViewById(R.id.picker_year_wheel), 2024);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("February 2024", calendar.monthLabel.getText().toString());
        assertEquals("2024-02-01", shownMonth(activity));
        // The leap day in dayItems shows the whole February page was built for the picked year.
        assertTrue(calendar.dayItems.contains(day(2024, 2, 29)));
    }

    @Test
    public void tappingADayOpensItsEditor() {
        CalendarActivity activity = open(day(2024, 3, 1), "20240325.1", "Dentist", "E", "", "20240326.1", "Gym", "E", "");
        int position = activity.calendarFragment.dayItems.indexOf(day(2024, 3, 25));
        // The 25th's index in dayItems is its grid position, passed as both position and id.
        grid(activity).performItemClick(null, position, position);
        idle();
        View editor = activity.dialog.getWindow().getDecorView();
        assertTrue(activity.dialog.isShowing());
        assertEquals("Monday, March 25, 2024", ((TextView) editor.findViewById(R.id.label_titleDate)).getText().toString());
        assertTrue(shows(editor, "Dentist"));
        assertFalse(shows(editor, "Gym"));
        // The full moon of 25 March 2024 falls on lunar day 16.
        assertEquals("16", editor.findViewById(R.id.moon_view).getContentDescription());

        // From-date: the picker shows the tapped day's moon, and the jump button takes it.
        TextView from = editor.findViewById(R.id.label_FromDate);
        from.performClick();
        DatePickerView datePicker = editor.findViewById(R.id.datePicker_quickGo);
        // Position 12 is the shown month's row in the picker's list; tapping its 10th selects the
        // new moon day.
        tapDay(datePicker, 12, "10");
        assertEquals("New moon", ((TextView) editor.findViewById(R.id.label_moonPhase)).getText().toString());
        assertEquals("Lunar day 1", ((TextView) editor.findViewById(R.id.label_lunarDate)).getText().toString());
        editor.findViewById(R.id.button_quickGo_OK).performClick();
        assertEquals("March 10, 2024\nSunday", from.getText().toString());
        // The jump writes the picked day to activity.endDate.
        assertEquals(day(2024, 3, 10), activity.endDate);

        TextView to = editor.findViewById(R.id.label_ToDate);
        to.performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_dateQuickGo).getVisibility());
        editor.findViewById(R.id.button_quickGo_today).performClick();
        // The to-date's today button sets selectedDate to General.getToday().
        assertEquals(General.getToday(), activity.selectedDate);
        assertTrue(to.getText().toString().startsWith(new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(new Date())));

        // The icon grid, searched, then an icon picked.
        editor.findViewById(R.id.image_panelDropdown).performClick();
        GridView icons = editor.findViewById(R.id.grid_iconPicker);
        // Ten icons before filtering; the query sport leaves one, which is stored as
        // icons/sport.png.
        assertEquals(10, icons.getAdapter().getCount());
        ((SearchView) editor.findViewById(R.id.search_icon_picker)).setQuery("sport", false);
        assertEquals(1, icons.getAdapter().getCount());
        icons.performItemClick(null, 0, 0);
        assertEquals("icons/sport.png", activity.selectedIcon);

        // The colour picker: a tapped swatch colours the editor's colour view.
        editor.findViewById(R.id.image_colorSelect).performClick();
        GridLayout swatches = (GridLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        swatches.getChildAt(6).performClick();
        assertEquals(General.colorToHex(Color.RED), activity.colorHex);
        assertEquals(Color.RED, ((ColorDrawable) activity.colorSelectView.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.colorSwatchView.getVisibility());
    }

    @Test
    public void drawerListsTheMonthByKindAndTheMonthIsShared() {
        CalendarActivity activity = open(day(2024, 3, 1), "20240325.1", "Dentist", "E", "F", "20240315.1", "Taxes", "T", "",
                "20240415.1", "April trip", "E", "");
        // The month holds the seeded 15th and 25th plus a built-in holiday on the 1st; the entry
        // keyed to the following month does not show.
        activity.drawer.open();
        View list = activity.findViewById(R.id.eventListRecycler);
        assertTrue(shows(list, "Dentist") && shows(list, "Taxes") && shows(list, "Independence Movement Day"));
        assertFalse(shows(list, "April trip"));
        // The kind filters are tapped where they show while the list is open.
        tap(activity, R.id.calendar_show_tasks);
        // A tapped filter leaves the drawer open; tasks off hides the T entry, and favourites on
        // hides the unflagged holiday but keeps the F-flagged entry.
        assertTrue(activity.drawer.isOpen());
        assertFalse(shows(list, "Taxes"));
        tap(activity, R.id.calendar_show_favorites);
        assertTrue(shows(list, "Dentist"));
        assertFalse(shows(list, "Independence Movement Day"));

        activity.findViewById(R.id.calendar_share_button).performClick();
        // Share closes the drawer and starts a chooser whose EXTRA_INTENT is the ACTION_SEND.
        assertFalse(activity.drawer.isOpen());
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the month title and then, per day, the day of month and weekday with that
        // day's titles, blank lines between. It still has the Taxes entry and the holiday that the
        // list filters hid.
        assertEquals("March 2024\n\n01 Friday\nIndependence Movement Day\n\n15 Friday\nTaxes\n\n25 Monday\nDentist",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moonPhaseAndLunarDayOfKnownNewAndFullMoons() {
        MoonPhaseCalculator moon = new MoonPhaseCalculator();
        // calculate reads General.timeZone, so the zone decides on which local day a new moon
        // falls.
        General.timeZone = TimeZone.getTimeZone("Asia/Seoul");
        moon.calculate(2024, 3);
        // One slot per day of the month, index 0 being the 1st, so index 9 is the 10th.
        assertEquals(31, moon.lunarDays.length);
        // New moons on 10 February (07:59) and 10 March (18:00), full moon on 25 March (16:00).
        assertEquals(21, moon.lunarDays[0]);
        assertEquals(1, moon.lunarDays[9]);
        // The phase is 0.5 on the full-moon day, whose lunar day is 16.
        assertEquals(0.5, moon.phases[24], 0.01);
        assertEquals(16, moon.lunarDays[24]);
        moon.calculate(2024, 2);
        assertEquals(29, moon.phases.length);
        assertEquals(1, moon.lunarDays[9]);
        // The new moon of 8 April 2024, 18:21 UTC, is already 9 April in Seoul.
        moon.calculate(2024, 4);
        // In Seoul the 8th is lunar day 30 and the 9th is day 1; in UTC the same new moon makes
        // the 8th day 1.
        assertEquals(30, moon.lunarDays[7]);
        assertEquals(1, moon.lunarDays[8]);
        General.timeZone = TimeZone.getTimeZone("UTC");
        moon.calculate(2024, 4);
        assertEquals(1, moon.lunarDays[7]);
    }

    @Test
    public void recycledPagesKeepTheirMonthsRoundTheRingBothWays() {
        CalendarActivity activity = open(day(2024, 1, 1));
        ViewPager pager = activity.findViewById(R.id.calendar_pager);
        Calendar month = Calendar.getInstance();
        month.setTime(day(2024, 1, 1));
        SimpleDateFormat first = new SimpleDateFormat("yyyy-MM-01", Locale.US);
        // Five pages back, past the start position's ring slot, then seven forward.
        for (int step : new int[]{-1, -1, -1, -1, -1, 1, 1, 1, 1, 1, 1, 1}) {
            pager.setCurrentItem(pager.getCurrentItem() + step);
            month.add(Calendar.MONTH, step);
            assertEquals(first.format(month.getTime()), shownMonth(activity));
            assertEquals(new SimpleDateFormat("LLLL yyyy", Locale.US).format(month.getTime()), activity.calendarFragment.monthLabel.getText().toString());
        }
        // The steps net two forward (five back, seven on), so the start item was 1000.
        assertEquals(1002, pager.getCurrentItem());
    }
}

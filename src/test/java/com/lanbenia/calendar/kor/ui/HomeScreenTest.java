/*
 * Drives the home screen, MainCategory, through Robolectric and checks what it changes. The tests
 * cover launching through Splash, the colour controls and their picker dialog, the time-zone box
 * and list, clearing entries, and the category rows. They also cover the past-day colour, the
 * animation dialog and General.findTimeZone. start() runs the activity's setup and then drains the
 * main looper, and idle() drains it again after clicks whose work is posted. Time-zone and
 * animation choices are checked in General only after controller.pause(). The device zone is UTC
 * in every test and is restored afterwards.
 */
package com.lanbenia.calendar.kor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.EventInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Captured before fixZone sets UTC, so restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void fixZone() {
        // UTC is why the time-zone label first reads "(GMT+00:00) UTC" and why GregorianCalendar
        // dates here are UTC midnights.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted UI work finishes before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainCategory> start() {
        // setup() moves the activity through create, start, resume and visible.
        ActivityController<MainCategory> home = Robolectric.buildActivity(MainCategory.class).setup();
        idle();
        return home;
    }

    /** A colour control shows its colour as its fill, the text-colour row on its labels. */
    private static int shown(View control) {
        // Both casts assume the layout: a group's first child must be a TextView, and any other
        // control must have a ColorDrawable background. Otherwise a ClassCastException fails the
        // test.
        return control instanceof ViewGroup ? ((TextView) ((ViewGroup) control).getChildAt(0)).getCurrentTextColor()
                : ((ColorDrawable) control.getBackground()).getColor();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search: true as soon as any TextView in the tree contains the text, so
        // partial matches count.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherOpensHomeWhoseCalendarButtonOpensCalendar() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher activity must be Splash.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Splash finishes itself once it has started the home screen.
        assertTrue(splash.isFinishing());
        assertEquals(MainCategory.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        MainCategory home = start().get();
        home.findViewById(R.id.ivOpenCalendar).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), open.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, open).setup().get();
        idle();
        // The calendar must show its own month label somewhere inside the calendar container.
        assertTrue(shows(calendar.findViewById(R.id.calendar_container), calendar.calendarFragment.monthLabel.getText().toString()));
    }

    @Test
    public void eachColourControlOpensPickerAtItsColourAndKeepsThePick() {
        MainCategory home = start().get();
        // COLOR_IDS and COLOR_KEYS are read as parallel arrays, where the control at index i
        // stores its pick under the key at index i.
        for (int i = 0; i < MainCategory.COLOR_IDS.length; i++) {
            String key = MainCategory.COLOR_KEYS[i];
            View control = home.findViewById(MainCategory.COLOR_IDS[i]);
            // Read before the click, so the picker's first swatch can be compared with the colour
            // the control showed.
            int before = shown(control);
            control.performClick();
            idle();
            ViewGroup swatches = (ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
            // The key is the assert message, so a failure names the control whose picker opened at
            // the wrong colour.
            assertEquals(key, before, shown(swatches.getChildAt(0)));
            // The stand-in's ninth swatch is blue.
            swatches.getChildAt(8).performClick();
            idle();
            // The pick is stored as an ARGB hex string, "#FF0000FF" for opaque blue, and the
            // control repaints at once without waiting for a pause.
            assertEquals(key, "#FF0000FF", General.prefs.getString(key, ""));
            assertEquals(key, Color.BLUE, shown(control));
        }
        // A fresh home screen must read every stored colour back from the preferences.
        MainCategory again = start().get();
        for (int id : MainCategory.COLOR_IDS) {
            assertEquals(Color.BLUE, shown(again.findViewById(id)));
        }
        // The theme colour fills the screens.
        assertEquals(Color.BLUE, ((ColorDrawable) again.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void timeZoneCheckBoxAndListSetGeneralTimeZone() {
        ActivityController<MainCategory> controller = start();
        MainCategory home = controller.get();
        CheckBox check = home.findViewById(R.id.cbTimeZone);
        TextView label = home.findViewById(R.id.tvTimeZone);
        // With no zone chosen in this test, the box starts unchecked and the label is hidden.
        assertFalse(check.isChecked());
        assertEquals(View.GONE, label.getVisibility());
        check.performClick();
        // Checking the box shows the current default zone, UTC here, with its signed offset.
        assertEquals("(GMT+00:00) UTC", label.getText().toString());

        ((SearchView) home.findViewById(R.id.svTimeZone)).setQuery("seoul", false);
        ListView zones = home.findViewById(R.id.lvTimeZones);
        zones.performItemClick(null, 0, 0);
        assertEquals("(GMT+09:00) Asia/Seoul", label.getText().toString());
        // The choice reaches General.timeZone only when the screen pauses.
        controller.pause();
        assertEquals("Asia/Seoul", General.timeZone.getID());

        controller.resume();
        // Unchecking hides the label, and after the pause General falls back to the UTC device
        // zone.
        check.performClick();
        assertEquals(View.GONE, label.getVisibility());
        controller.pause();
        assertEquals("UTC", General.timeZone.getID());
    }

    @Test
    public void clearingAsksFirstThenRemovesOwnEntriesOnly() {
        MainCategory home = start().get();
        // GregorianCalendar months start at 0, so month 4 makes this 5 May 2025. It is saved as a
        // one-day entry of type E.
        General.saveEvents(new GregorianCalendar(2025, 4, 5).getTime(), new GregorianCalendar(2025, 4, 5).getTime(),
                0, 1, false, "", "Mine", "#FF000000", "E", "", "");
        // "SETB" asks for all four entry types, so the count includes built-in entries as well as
        // the one just saved.
        int all = General.findAllEntries("", "SETB", "").size();

        home.findViewById(R.id.btnClearEvents).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog; the count checked next must not change.
        ask.findViewById(R.id.confirm_dialog_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(all, General.findAllEntries("", "SETB", "").size());

        home.findViewById(R.id.btnClearEvents).performClick();
        ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.confirm_dialog_ok).performClick();
        assertFalse(ask.isShowing());
        // OK removes exactly one entry, and every remaining entry has type S, so clearing leaves
        // the built-in entries.
        assertEquals(all - 1, General.findAllEntries("", "SETB", "").size());
        for (EventInfo entry : General.findAllEntries("", "SETB", "")) {
            assertEquals("S", entry.getType());
        }
        assertFalse(General.prefs.contains("20250505"));
        // Clearing broadcasts a widget update, so home-screen widgets redraw without the removed
        // entry.
        assertTrue(shadowOf(home).getBroadcastIntents().stream()
                .anyMatch(intent -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())));
    }

    @Test
    public void categoryRowsToggleRefreshAndChooseTheCalendarsEntries() {
        ActivityController<MainCategory> controller = start();
        MainCategory home = controller.get();
        // The calendar tab shows the category rows.
        home.findViewById(R.id.tab_calendar).performClick();
        idle();
        ListView rows = home.findViewById(R.id.lvCategories);
        // Tapping row 0, which starts checked, unchecks it.
        rows.getChildAt(0).performClick();
        idle();
        assertFalse(((Checkable) rows.getChildAt(0)).isChecked());
        // Refresh drops the unsaved tap.
        home.findViewById(R.id.btnRefresh).performClick();
        idle();
        // Refresh reloads the stored state, so row 0 is checked again.
        assertTrue(((Checkable) rows.getChildAt(0)).isChecked());

        // This tap is kept, because the pause stores it. The May 2025 page then lacks Children's
        // Day while Parents' Day and Dano still show.
        rows.getChildAt(0).performClick();
        controller.pause();
        View grid = calendarOf(new GregorianCalendar(2025, 4, 1).getTime()).findViewById(R.id.calendar_container);
        assertTrue(shows(grid, "Parents' Day"));
        assertTrue(shows(grid, "Dano"));
        assertFalse(shows(grid, "Children's Day"));

        // Lunar festivals off as well.
        controller.resume();
        // Row 2 turns off the category that holds Dano, and Parents' Day stays.
        rows.getChildAt(2).performClick();
        controller.pause();
        grid = calendarOf(new GregorianCalendar(2025, 4, 1).getTime()).findViewById(R.id.calendar_container);
        assertTrue(shows(grid, "Parents' Day"));
        assertFalse(shows(grid, "Dano"));
    }

    /** A new calendar screen showing the month of date. */
    private static CalendarActivity calendarOf(Date date) {
        // Started without an Intent. The calendar opens on its default month, and showDate then
        // moves it.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
        // The idle after showDate lets the new month's cells be drawn before the caller searches
        // them.
        calendar.calendarFragment.showDate(date);
        idle();
        return calendar;
    }

    @Test
    public void pastDaysColourFillsTheCalendarsPastDaysOnly() {
        MainCategory home = start().get();
        home.findViewById(R.id.ivPastDateBackColor).performClick();
        idle();
        // The stand-in's seventh swatch is red.
        ((ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getChildAt(6).performClick();
        idle();
        // Day arithmetic in General.timeZone, so yesterday and tomorrow fall on the same day
        // boundaries the calendar uses.
        Calendar day = Calendar.getInstance(General.timeZone);
        day.setTime(General.getToday());
        day.add(Calendar.DATE, -1);
        Date yesterday = day.getTime();
        // Plus 2 from yesterday gives tomorrow.
        day.add(Calendar.DATE, 2);
        // Yesterday's month page holds tomorrow too; its cells as the shown grid gets them.
        CalendarActivity calendar = calendarOf(yesterday);
        GridView grid = CalendarScreenTest.grid(calendar);
        List<?> days = calendar.calendarFragment.dayItems;
        // indexOf compares Date instants, so the past-day cell is found only when dayItems holds
        // the same midnight instant computed here. That cell must show the picked red.
        assertEquals(Color.RED, ((ColorDrawable) grid.getAdapter().getView(days.indexOf(yesterday), null, grid).getBackground()).getColor());
        // Tomorrow is not past, so its cell keeps the theme colour.
        assertEquals(General.parseColor(General.themeColor), ((ColorDrawable) grid.getAdapter().getView(days.indexOf(day.getTime()), null, grid).getBackground()).getColor());
    }

    @Test
    public void animationDialogPlaysTheChosenTechniqueAndStoresIt() {
        ActivityController<MainCategory> controller = start();
        MainCategory home = controller.get();
        // Tapping the index opens the dialog held in progressDialog and starts counterAnimator.
        home.findViewById(R.id.tvAnimationIndex).performClick();
        idle();
        Dialog dialog = home.progressDialog;
        assertNotNull(home.counterAnimator);
        TextView index = dialog.findViewById(R.id.tvDialogIndex);
        ((ListView) dialog.findViewById(R.id.lvTechniques)).performItemClick(null, 2, 2);
        assertEquals("3", index.getText().toString());
        // The third technique fades in, from transparent.
        assertEquals(0f, index.getAlpha(), 0f);
        ((EditText) dialog.findViewById(R.id.etDialogCount)).setText("2");
        assertEquals(0f, index.getAlpha(), 0f);

        // OK closes the dialog and copies the technique number and count to the home screen's own
        // fields.
        dialog.findViewById(R.id.btnDialogOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("3", home.indexView.getText().toString());
        assertEquals("2", home.countField.getText().toString());
        assertEquals(0f, home.indexView.getAlpha(), 0f);
        controller.pause();
        // The stored index is 0-based, so the displayed "3" is saved as 2. Both values are written
        // only on pause.
        assertEquals(2, General.prefs.getInt("SETTINGS_ANIMATION_INDEX", 0));
        assertEquals(2, General.prefs.getInt("SETTINGS_ANIMATION_COUNT", 0));
    }

    @Test
    public void findTimeZoneGivesSignedOffsetOrNothing() {
        // getName gives the zone ID, and getOffset gives a signed GMT offset that keeps half
        // hours, as in +05:30.
        assertEquals("Asia/Kolkata", General.findTimeZone("Asia/Kolkata").getName());
        assertEquals("GMT+05:30", General.findTimeZone("Asia/Kolkata").getOffset());
        // Negative offsets keep both the sign and the half hour.
        assertEquals("GMT-09:30", General.findTimeZone("Pacific/Marquesas").getOffset());
        // An unknown ID gives null, rather than the GMT fallback that TimeZone.getTimeZone would
        // return.
        assertNull(General.findTimeZone("Mars/Olympus"));
        // A stored zone the device does not know keeps the box on with an empty label.
        Context app = RuntimeEnvironment.getApplication();
        // Stored before the home screen starts, so its first load meets the unknown zone.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("SETTINGS_TIME_ZONE", "Mars/Olympus").commit();
        MainCategory home = start().get();
        assertTrue(((CheckBox) home.findViewById(R.id.cbTimeZone)).isChecked());
        assertEquals("", ((TextView) home.findViewById(R.id.tvTimeZone)).getText().toString());
    }
}

/*
 * Tests the two-day home-screen widget, the alarm-driven reminders and the menu XML parser, all
 * against General's shared static state. setUp clears the preferences and stores the Seoul zone,
 * an empty category filter and a daily time of "0730". It then reloads them into General and runs
 * AsyncTasks inline, so widget loads finish on the next idle. Alarms are found by the request code
 * of their PendingIntent; the tests show 0 is the midnight alarm and 1 the daily notification.
 * day() builds dates in Seoul, counted from General.getToday when no day is given.
 */
package com.lanbenia.calendar.kor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import alarmmodel.AlarmPayload;
import alarmscheduler.AlarmHelper;

@RunWith(RobolectricTestRunner.class)
public class WidgetAndRemindersTest {
    /**
     * Same zone as the stored setting, so dates built here line up with General's day keys.
     */
    static final TimeZone SEOUL = TimeZone.getTimeZone("Asia/Seoul");
    Application ctx;
    ShadowAlarmManager alarms;

    // Seoul time, US labels, no built-in categories shown, daily notification at 07:30.
    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // The first load creates General.prefs so it can be cleared. The second load makes General
        // read the new values.
        General.loadPreferences(ctx);
        General.prefs.edit().clear().putString("SETTINGS_TIME_ZONE", "Asia/Seoul").putString("SETTINGS_FILTER_EVENT", "")
                .putString("SETTINGS_NOTIFICATION_TIME", "0730").commit();
        General.loadPreferences(ctx);
        // US locale fixes the text of the full date labels compared below.
        General.locale = Locale.US;
        General.entries = null;
        alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        // AsyncTasks run at once on the calling thread instead of a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        General.locale = null;
    }

    static Date day(String yyyyMMdd, int plusDays, int hour, int minute) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(SEOUL);
        Calendar c = Calendar.getInstance(SEOUL);
        // Null means today from General.getToday. Otherwise the parsed day starts at midnight in
        // Seoul.
        c.setTime(yyyyMMdd == null ? General.getToday() : f.parse(yyyyMMdd));
        // Adding days rolls over month and year ends; for example, 20250131 plus 1 is 1 February
        // 2025.
        c.add(Calendar.DATE, plusDays);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    static void save(Date date, String title) {
        General.saveEvents(date, date, 0, 1, false, "", title, "", "E", "", "");
    }

    static String label(Date date) {
        // FULL style in US English, as in "Saturday, February 1, 2025".
        DateFormat f = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);
        f.setTimeZone(SEOUL);
        return f.format(date);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The alarm scheduled under the app's request id, or null.
    ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Matched by the PendingIntent's request code; the first match wins.
            if (shadowOf(a.operation).getRequestCode() == requestCode) {
                return a;
            }
        }
        return null;
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetUpdateShowsTodayAndTomorrowAndOpensSplash() throws Exception {
        Date today = day(null, 0, 0, 0), tomorrow = day(null, 1, 0, 0);
        save(today, "Dentist");
        save(today, "Gym");
        save(tomorrow, "Exam");
        AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
        ComponentName widget = new ComponentName(ctx, WidgetViewTwoDays.class);
        // Registers one widget instance of the provider's layout and returns its id.
        int id = shadowOf(manager).createWidget(WidgetViewTwoDays.class, R.layout.widget_two_days);
        // The update is addressed to the provider with all of its ids, the same way the system
        // sends it.
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(widget)));
        idle();

        View view = shadowOf(manager).getViewFor(id);
        assertEquals(label(today), text(view, R.id.text_widget_date_1));
        // Today's entries are joined by newlines in saving order.
        assertEquals("Dentist\nGym", text(view, R.id.text_widget_lunar_1));
        assertEquals(label(tomorrow), text(view, R.id.text_widget_date_2));
        assertEquals("Exam", text(view, R.id.text_widget_lunar_2));
        // Tapping anywhere on the widget opens Splash.
        view.findViewById(R.id.widget_layout_root).performClick();
        idle();
        assertEquals(Splash.class.getName(), shadowOf(ctx).getNextStartedActivity().getComponent().getClassName());
    }

    // The second day crosses Jan 31 and Feb 28 of a common and a leap year; a day without entries
    // still has its date heading, which WidgetUpdateTask reads as item 0.
    @Test
    public void widgetSecondDayCrossesShortMonthEndsAndEmptyDaysKeepTheirDate() throws Exception {
        // Only 29 February 2024 has an entry, so only the last case shows a detail.
        save(day("20240229", 0, 0, 0), "Leap");
        String[][] cases = {{"20250131", "Saturday, February 1, 2025", ""},
                {"20230228", "Wednesday, March 1, 2023", ""}, {"20240228", "Thursday, February 29, 2024", "Leap"}};
        WidgetViewTwoDays widget = new WidgetViewTwoDays();
        for (String[] c : cases) {
            // General.today is set directly, so loadData treats that day as the first day.
            General.today = day(c[0], 0, 0, 0);
            WidgetViewTwoDays.loadData(widget);
            // Item 0 is the date heading: 31 January 2025 rolls to 1 February, 28 February 2023 to
            // 1 March, and 28 February 2024 to leap day 29 February.
            String second = widget.secondDayItems.get(0).getTitle();
            assertEquals(c[1], second);
            assertEquals(label(General.today), widget.firstDayItems.get(0).getTitle());
            assertEquals(c[2], WidgetViewTwoDays.getSecondDayDetail(widget, second));
            // None of the first days has entries, so the first-day detail is empty.
            assertEquals("", WidgetViewTwoDays.getFirstDayDetail(widget));
        }
    }

    @Test
    public void scheduledAlarmsFireIntoTheReminders() throws Exception {
        save(day(null, 0, 0, 0), "Dentist");
        save(day(null, 0, 0, 0), "Gym");
        // Creating Splash schedules both the midnight and the daily alarm.
        Robolectric.buildActivity(Splash.class).create();
        ScheduledAlarm midnight = alarm(0), daily = alarm(1);
        // Midnight means the start of tomorrow in Seoul.
        assertEquals(day(null, 1, 0, 0).getTime(), midnight.triggerAtTime);
        // Today's 07:30 while it is ahead, else tomorrow's.
        boolean ahead = System.currentTimeMillis() < day(null, 0, 7, 30).getTime();
        assertEquals(day(null, ahead ? 0 : 1, 7, 30).getTime(), daily.triggerAtTime);

        // Firing midnight schedules the next midnight and posts nothing.
        alarms.fireAlarm(midnight);
        idle();
        assertEquals(day(null, 1, 0, 0).getTime(), alarm(0).triggerAtTime);
        assertTrue(notifications().isEmpty());

        // The daily alarm reaches a new process: nothing of General or the in-memory callbacks is
        // left, and starting the process runs the application's onCreate.
        General.appContext = null;
        General.prefs = null;
        General.assets = null;
        General.entries = null;
        General.today = null;
        General.locale = null;
        // Through reflection, AlarmHelper's static callbacks map is emptied, so the daily alarm
        // can only work through what onCreate sets up again.
        Field callbacks = AlarmHelper.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        ((Map<?, ?>) callbacks.get(null)).clear();
        ((CalendarApp) ctx).onCreate();
        alarms.fireAlarm(daily);
        idle();
        // After firing, the daily alarm moves to tomorrow's 07:30.
        assertEquals(day(null, 1, 7, 30).getTime(), alarm(1).triggerAtTime);
        Notification n = notifications().get(0);
        assertEquals(label(day(null, 0, 0, 0)), n.extras.getString(Notification.EXTRA_TITLE));
        // The notification body lists today's titles in saving order.
        assertEquals("Dentist\nGym", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Splash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // An entry's alarm posts that entry and is not scheduled again.
        HashMap<String, Object> data = new HashMap<>();
        data.put("ACTION_TYPE", "ACTION_EVENT_NOTIFICATION");
        // Index 2 of today's key names "Gym", the second entry saved today.
        data.put("EVENT_ID", General.eventKey(day(null, 0, 0, 0), 2));
        // Request code -1 makes the code come from the trigger time in seconds, which is how the
        // alarm is found two lines below.
        ReminderScheduler.scheduleAlarm(ctx, -1, day(null, 1, 0, 0), 9, 0, new AlarmPayload(data));
        int before = alarms.getScheduledAlarms().size();
        alarms.fireAlarm(alarm((int) (day(null, 1, 9, 0).getTime() / 1000)));
        idle();
        // The entry alarm is one-shot: firing removes it without scheduling again.
        assertEquals(before - 1, alarms.getScheduledAlarms().size());
        assertEquals(2, notifications().size());
        assertEquals("Gym", notifications().get(1).extras.getString(Notification.EXTRA_TITLE));

        // An unknown action posts and schedules nothing.
        data.put("ACTION_TYPE", "ACTION_SOMETHING");
        // Request code 5 with no date; firing it must change neither the alarms nor the
        // notifications.
        ReminderScheduler.scheduleAlarm(ctx, 5, null, 9, 0, new AlarmPayload(data));
        alarms.fireAlarm(alarm(5));
        idle();
        assertEquals(before - 1, alarms.getScheduledAlarms().size());
        assertEquals(2, notifications().size());
    }

    // An empty day fires the daily alarm, posts nothing and keeps the daily alarm.
    @Test
    public void emptyDayPostsNoDailyNotification() {
        // With no date given, the daily alarm is scheduled from the stored time "0730".
        ReminderScheduler.scheduleAction(ctx, "ACTION_DAILY_NOTIFICATION", null);
        alarms.fireAlarm(alarm(1));
        idle();
        assertTrue(notifications().isEmpty());
        // Even with nothing posted, the daily alarm stays scheduled.
        assertTrue(alarm(1) != null);
    }

    // "HHmm" gives the hour and minute; a bad stored time or an unknown action schedules nothing.
    @Test
    public void notificationTimeParse() throws Exception {
        // "7" cannot be read as HHmm, and ACTION_WEEKLY is not a known action, so neither call
        // schedules an alarm.
        General.prefs.edit().putString("SETTINGS_NOTIFICATION_TIME", "7").commit();
        ReminderScheduler.scheduleAction(ctx, "ACTION_DAILY_NOTIFICATION", day("20240229", 0, 0, 0));
        ReminderScheduler.scheduleAction(ctx, "ACTION_WEEKLY", day("20240229", 0, 0, 0));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Spaces around the time are trimmed, and the action below is matched without case.
        General.prefs.edit().putString("SETTINGS_NOTIFICATION_TIME", " 2215 ").commit();
        ReminderScheduler.scheduleAction(ctx, "action_daily_notification", day("20240229", 0, 0, 0));
        // The trigger falls on the given day at 22:15 Seoul time.
        assertEquals(day("20240229", 0, 22, 15).getTime(), alarm(1).triggerAtTime);
    }

    @Test
    public void xmlItemsOfTheMenuWithResolvedTitles() {
        // Each menu item becomes an XmlItem with its title resolved from resources. Five titles
        // are expected in menu order, and every description is null.
        ArrayList<?> items = new XmlItemParser(ctx, R.menu.popup_copy_paste).parseItems();
        String[] titles = {"Copy", "Copy all", "Paste", "Export all", "Delete all"};
        assertEquals(titles.length, items.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((XmlItem) items.get(i)).title);
            assertNull(((XmlItem) items.get(i)).description);
        }
    }
}

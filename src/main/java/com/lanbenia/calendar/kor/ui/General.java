package com.lanbenia.calendar.kor.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ads.EventDateComparator;
import ads.EventInfo;

/**
 * App-wide state and helpers: settings, colours, locale and time zone, the entry store, ads state,
 * widget updates and notifications.
 * <p>
 * Saved entries live in the preferences: key "yyyyMMdd" holds the day's next free index, and
 * eventKey(date, index), "yyyyMMdd.index", holds encodeEvent(...). Built-in entries, of type "S",
 * come from the asset builtin_entries.txt.
 */
public final class General {
    private static final String CHANNEL = "calendar";

    public static Context appContext;
    public static SharedPreferences prefs;
    public static AssetManager assets;
    public static TimeZone timeZone = TimeZone.getDefault();
    public static Locale locale;
    public static Date today;
    public static String logTag = "Calendar";
    public static String shareSubject = "";
    public static String calendarEra = "";

    public static int cellHeightPx;
    public static int defaultStartDayOfWeek = Calendar.SUNDAY;
    public static String defaultHemisphere = "N";
    public static boolean defaultShowMoonPhase = true;
    public static String defaultNotificationTime = "0800";

    public static String[] iconNames;
    public static String[] shownIconNames;
    public static String[] noteNames;
    public static String[] typeKeys;
    public static String[] filterEventKeys;
    public static ArrayList<EventInfo> entries;

    public static String statusBarColor = "#FF303F9F";
    public static String dialogStatusBarColor = "#FF303F9F";
    public static String buttonIconColor = "#FFFFFFFF";
    public static String handleColor = "#FFFFFFFF";
    public static String backgroundColor = "#FFFFFFFF";
    public static String themeColor = "#FFFFFFFF";
    public static String moonLightColor = "#FFFFF8DC";
    public static String moonDarkColor = "#FF37474F";
    private static final HashMap<String, Integer> homeColors = new HashMap<>();

    public static boolean adsDisabled;
    public static boolean useNativeAd;
    public static boolean bannerLoaded;
    public static LinearLayout bannerLayout;
    public static AdView bannerAdView;

    // Settings

    public static void initialize() {
        if (appContext != null) {
            initialize(appContext, false);
        }
    }

    /**
     * reload reads the preferences again even when they are already loaded.
     */
    public static void initialize(Context context, boolean reload) {
        if (reload || prefs == null) {
            loadPreferences(context);
        }
        loadStrings(context);
        loadColors(context);
        today = getToday();
    }

    /**
     * Every screen, alarm and widget update passes through here, so the stored time zone and era
     * are read again each time.
     */
    public static void loadPreferences(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        prefs = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assets = appContext.getAssets();
        String zone = prefs.getString("SETTINGS_TIME_ZONE", "");
        timeZone = zone.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(zone);
        calendarEra = prefs.getString("SETTINGS_CALENDAR_ERA", "");
    }

    /**
     * The icon grid starts unfiltered, so the list its positions index (shownIconNames) is the whole
     * icon list.
     */
    public static void loadStrings(Context context) {
        Resources res = context.getResources();
        iconNames = res.getStringArray(R.array.icon_list);
        shownIconNames = iconNames;
        noteNames = res.getStringArray(R.array.Entry_Status_Display);
        typeKeys = res.getStringArray(R.array.Entry_Type_Key);
        filterEventKeys = res.getStringArray(R.array.Filter_Event_Key_Value);
        shareSubject = res.getString(R.string.app_name);
    }

    /**
     * Colours are stored as colorToHex text under the home screen control's key; until one is
     * picked, the calendar takes the default that the control shows.
     */
    public static void loadColors(Context context) {
        themeColor = prefs.getString("btnMainThemeBackColor", themeColor);
        backgroundColor = prefs.getString("btnMainMenuBackColor", backgroundColor);
        String[] defaults = context.getResources().getStringArray(R.array.home_color_defaults);
        for (int i = 0; i < MainCategory.COLOR_KEYS.length; i++) {
            homeColors.put(MainCategory.COLOR_KEYS[i], parseColor(prefs.getString(MainCategory.COLOR_KEYS[i], defaults[i])));
        }
    }

    /**
     * The colour the home screen shows under key, one of MainCategory.COLOR_KEYS.
     */
    public static int homeColor(String key) {
        return homeColors.get(key);
    }

    public static void refreshColors(Context context) {
        loadColors(context);
    }

    /**
     * Every category of built-in entries is shown until the home screen stores a choice.
     */
    public static String getDefaultEventFilter() {
        return TextUtils.join(",", appContext.getResources().getStringArray(R.array.Filter_Event_Key_Value));
    }

    public static List<String> toItemList(String[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    // Colours and theme

    /**
     * Text that is not a colour gives 0, as validateColor reports.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int validateColor(String color) {
        return parseColor(color);
    }

    public static String colorToHex(int color) {
        return String.format("#%08X", color);
    }

    /**
     * 1 when the theme colour is dark and wants light text, else 0.
     */
    public static int getCurrentTheme() {
        return getTheme(parseColor(themeColor));
    }

    /**
     * 1 when the colour is dark and wants light text, else 0.
     */
    public static int getTheme(int c) {
        return Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000 ? 1 : 0;
    }

    public static int getTextColor(int theme) {
        return theme == 1 ? Color.WHITE : Color.BLACK;
    }

    public static void applyTheme(TextView view, int theme) {
        view.setBackgroundColor(parseColor(themeColor));
        view.setLinkTextColor(getTextColor(theme));
    }

    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(parseColor(statusBarColor));
        activity.getWindow().getDecorView().setBackgroundColor(parseColor(themeColor));
    }

    public static Spanned formatDateLabel(String html) {
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    public static CounterAnimator animateIndex(TextView view, int index, int count) {
        return new CounterAnimator(view, index, count);
    }

    // Locale and time zone

    /**
     * The stored language tag, such as "ko"; "" follows the device.
     */
    public static String getLanguage() {
        return prefs == null ? "" : prefs.getString("SETTINGS_LANGUAGE", "");
    }

    public static Locale toLocale(String language) {
        return language.isEmpty() ? Resources.getSystem().getConfiguration().locale : Locale.forLanguageTag(language.replace('_', '-'));
    }

    public static Locale getLocale() {
        if (locale == null) {
            locale = toLocale(getLanguage());
        }
        return locale;
    }

    public static Locale getAppLocale() {
        return getLocale();
    }

    public static void applyLocale(Context context) {
        com.facebook.imagepipeline.nativecode.DateText.applyLocale(context, getLocale());
    }

    public static void refreshLocale(Context context) {
        locale = toLocale(getLanguage());
        applyLocale(context);
    }

    /**
     * null for an id the device does not know.
     */
    public static common.TimeZoneItem findTimeZone(String id) {
        if (!Arrays.asList(TimeZone.getAvailableIDs()).contains(id)) {
            return null;
        }
        int minutes = TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis()) / 60000;
        return new common.TimeZoneItem(id, String.format(Locale.US, "GMT%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60));
    }

    // Dates and entries

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    public static Date getToday() {
        Calendar cal = Calendar.getInstance(timeZone);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * At midnight the widget moves on to the new today.
     */
    public static void refreshToday() {
        today = getToday();
        if (appContext != null) {
            updateWidgets(appContext);
        }
    }

    public static String eventKey(Date date, int index) {
        return format("yyyyMMdd", date) + "." + index;
    }

    /**
     * The parts, joined by tabs: icon, title, colour, id, type, note, flags.
     */
    public static String encodeEvent(String icon, String title, String color, String id, String type, String note, String flags) {
        String[] parts = {icon, title, color, id, type, note, flags};
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i] == null ? "" : parts[i].replace('\t', ' ');
        }
        return TextUtils.join("\t", parts);
    }

    private static EventInfo decodeEvent(String key, String value) {
        String[] parts = Arrays.copyOf(value.split("\t", -1), 7);
        EventInfo entry = new EventInfo(parts[1], parts[5]);
        entry.setKey(key);
        entry.setDate(key.substring(0, 8));
        entry.setIcon(parts[0]);
        entry.setColor(parts[2]);
        entry.setType(parts[4]);
        entry.setFlags(parts[6]);
        return entry;
    }

    private static EventInfo builtinEntry(String date, String category, String title, String note) {
        EventInfo entry = new EventInfo(title, note);
        entry.setDate(date);
        entry.setCategory(category);
        entry.setType("S");
        return entry;
    }

    /**
     * Lines of the asset read "date|category|title|note", the date "MMdd" for every year or
     * "yyyyMMdd"; lines starting with "#" and categories whose key is not in filterEventKeys
     * ("key|label" items) are left out.
     */
    public static ArrayList<EventInfo> loadEntries() {
        ArrayList<EventInfo> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open("builtin_entries.txt"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] p = Arrays.copyOf(line.split("\\|", -1), 4);
                if (p[2] != null && !line.startsWith("#") && (filterEventKeys == null || TextUtils.join(",", filterEventKeys).contains(p[1] + "|"))) {
                    list.add(builtinEntry(p[0], p[1], p[2], p[3]));
                }
            }
        } catch (IOException e) {
            Log.w(logTag, e);
        }
        return list;
    }

    /**
     * Entries dated from..to ("yyyyMMdd", both null for every date), of a type in include, with
     * flags containing favorite. Built-in ones also need their category in filter, unless filter
     * is null. Sorted by date, then in saving order.
     */
    private static ArrayList<EventInfo> query(String from, String to, String filter, String include, String favorite) {
        if (entries == null) {
            entries = loadEntries();
        }
        ArrayList<EventInfo> all = new ArrayList<>();
        for (EventInfo entry : entries) {
            if (filter != null && !filter.contains(entry.getCategory())) {
                continue;
            }
            if (from == null || entry.getDate().length() != 4) {
                all.add(entry);
                continue;
            }
            // A yearly entry is repeated in every year of the range.
            for (int year = Integer.parseInt(from.substring(0, 4)); year <= Integer.parseInt(to.substring(0, 4)); year++) {
                all.add(builtinEntry(year + entry.getDate(), entry.getCategory(), entry.getTitle(), entry.getNote()));
            }
        }
        for (Map.Entry<String, ?> stored : prefs.getAll().entrySet()) {
            if (stored.getKey().matches("\\d{8}\\.\\d+") && stored.getValue() instanceof String) {
                all.add(decodeEvent(stored.getKey(), (String) stored.getValue()));
            }
        }
        ArrayList<EventInfo> result = new ArrayList<>();
        for (EventInfo entry : all) {
            String date = entry.getDate();
            if (include.contains(entry.getType()) && entry.getFlags().contains(favorite)
                    && (from == null || date.compareTo(from) >= 0 && date.compareTo(to) <= 0)) {
                result.add(entry);
            }
        }
        // A longer key holds a larger index, so key length before key text gives saving order.
        Collections.sort(result, new EventDateComparator()
                .thenComparingInt(entry -> entry.getKey().length()).thenComparing(EventInfo::getKey));
        return result;
    }

    /**
     * dateFilter is one day, "yyyyMMdd", or "" for every date.
     */
    public static ArrayList<EventInfo> getEvents(CalendarActivity activity, String dateFilter, String filter, String include, String favorite) {
        String day = dateFilter.isEmpty() ? null : dateFilter;
        return query(day, day, filter, include, favorite);
    }

    public static ArrayList<EventInfo> getEventsInRange(CalendarActivity activity, Date start, Date end, String filter, String include, String favorite) {
        return query(format("yyyyMMdd", start), format("yyyyMMdd", end), filter, include, favorite);
    }

    public static ArrayList<EventInfo> loadEvents(CalendarActivity activity, Date date, String filter) {
        return getEvents(activity, format("yyyyMMdd", date), filter, "SETB", "");
    }

    /**
     * Like getEvents, but built-in entries of every category.
     */
    public static ArrayList<EventInfo> findAllEntries(String dateFilter, String include, String favorite) {
        return getEvents(null, dateFilter, null, include, favorite);
    }

    /**
     * Makes sure the day has its index counter.
     */
    public static void prepareDate(String day) {
        if (!prefs.contains(day)) {
            prefs.edit().putString(day, "1").commit();
        }
    }

    /**
     * Saves the entry from start until end: once for repeat type 0, else every step days (1),
     * weeks (2), months (3) or years (4). A month or year without the start's day of month gets
     * its last day when lastDay is set and is skipped otherwise.
     */
    public static void saveEvents(Date start, Date end, int repeatType, int step, boolean lastDay, String icon, String title, String color, String type, String note, String flags) {
        String value = encodeEvent(icon, title, color, String.valueOf(System.currentTimeMillis()), type, note, flags);
        String last = format("yyyyMMdd", end);
        SharedPreferences.Editor editor = prefs.edit();
        Calendar cal = Calendar.getInstance(timeZone);
        cal.setTime(start);
        int dayOfMonth = cal.get(Calendar.DATE);
        for (int n = 0; ; n++) {
            cal.setTime(start);
            if (repeatType == 1 || repeatType == 2) {
                cal.add(Calendar.DATE, n * step * (repeatType == 2 ? 7 : 1));
            } else if (repeatType >= 3) {
                cal.set(Calendar.DATE, 1);
                cal.add(repeatType == 3 ? Calendar.MONTH : Calendar.YEAR, n * step);
                int max = cal.getActualMaximum(Calendar.DATE);
                if (dayOfMonth > max && !lastDay) {
                    if (format("yyyyMMdd", cal.getTime()).compareTo(last) > 0) {
                        break;
                    }
                    continue;
                }
                cal.set(Calendar.DATE, Math.min(dayOfMonth, max));
            }
            String day = format("yyyyMMdd", cal.getTime());
            if (day.compareTo(last) > 0 && n > 0) {
                break;
            }
            int index = Integer.parseInt(prefs.getString(day, "1"));
            editor.putString(eventKey(cal.getTime(), index), value).putString(day, String.valueOf(index + 1));
            if (repeatType == 0) {
                break;
            }
        }
        editor.commit();
    }

    /**
     * Removes every saved entry and day counter; built-in entries are not stored, so they stay.
     */
    public static void clearCustomEvents() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.matches("\\d{8}(\\.\\d+)?")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    /**
     * Settings are read again; an open calendar redraws its month from the store.
     */
    public static void refreshData(Activity activity) {
        loadPreferences(activity);
        if (activity instanceof CalendarActivity) {
            ((CalendarActivity) activity).calendarFragment.setRefreshing(true);
        }
    }

    // Widgets and notifications

    /**
     * The widget provider is reached through its update broadcast.
     */
    public static void updateWidgets(Context context) {
        ComponentName widget = new ComponentName(context, WidgetViewTwoDays.class);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    public static void refreshWidgets(CalendarActivity activity) {
        updateWidgets(activity);
    }

    /**
     * Sets the daily notification for the stored "HHmm" time: today while that time is ahead,
     * else tomorrow.
     */
    public static void refreshNotifications(Context context) {
        Calendar day = Calendar.getInstance(timeZone);
        if (format("HHmm", day.getTime()).compareTo(prefs.getString("SETTINGS_NOTIFICATION_TIME", defaultNotificationTime).trim()) >= 0) {
            day.add(Calendar.DATE, 1);
        }
        ReminderScheduler.scheduleAction(context, "ACTION_DAILY_NOTIFICATION", day.getTime());
    }

    private static void post(Context context, int id, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, Splash.class);
        builder.setSmallIcon(R.drawable.ic_event_24dp)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }

    /**
     * Lists today's entries under today's date; a day without entries posts nothing.
     */
    public static void showDailyNotification(Context context) {
        loadPreferences(context);
        ArrayList<EventInfo> list = loadEvents(null, getToday(), prefs.getString("SETTINGS_FILTER_EVENT", getDefaultEventFilter()));
        if (list.isEmpty()) {
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (EventInfo entry : list) {
            titles.add(entry.getTitle());
        }
        post(context, 1, com.facebook.imagepipeline.nativecode.DateText.formatFullDate(context, getToday(), getLocale()), TextUtils.join("\n", titles));
    }

    /**
     * id is the entry's eventKey; an entry deleted since does not notify.
     */
    public static void showEventNotification(Context context, String id) {
        loadPreferences(context);
        String value = prefs.getString(id, null);
        if (value != null) {
            post(context, id.hashCode(), decodeEvent(id, value).getTitle(), context.getString(R.string.app_name));
        }
    }
}

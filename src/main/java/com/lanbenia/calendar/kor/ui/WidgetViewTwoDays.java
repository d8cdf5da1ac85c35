package com.lanbenia.calendar.kor.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ads.EventInfo;

/**
 * Home-screen widget of today and tomorrow: each day's date and its entries. WidgetUpdateTask
 * builds the views.
 */
public final class WidgetViewTwoDays extends AppWidgetProvider {
    final int layoutId = R.layout.widget_two_days;
    final ArrayList<DayItem> firstDayItems = new ArrayList<>();
    final ArrayList<DayItem> secondDayItems = new ArrayList<>();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new WidgetUpdateTask(this).execute();
    }

    /**
     * Fills both lists with the entries of General.today and the next day, under the
     * entry filter that the calendar uses.
     */
    static void loadData(WidgetViewTwoDays widget) {
        String filter = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultEventFilter());
        Calendar day = Calendar.getInstance(General.timeZone);
        day.setTime(General.today);
        fill(widget.firstDayItems, day.getTime(), filter);
        day.add(Calendar.DATE, 1);
        fill(widget.secondDayItems, day.getTime(), filter);
    }

    private static void fill(ArrayList<DayItem> items, Date date, String filter) {
        items.clear();
        String label = com.facebook.imagepipeline.nativecode.DateText.formatFullDate(General.appContext, date, General.getAppLocale());
        for (EventInfo entry : General.loadEvents(null, date, filter)) {
            items.add(new DayItem(label, entry.getTitle()));
        }
        // A day without entries still shows its date: WidgetUpdateTask reads item 0's title.
        if (items.isEmpty()) {
            items.add(new DayItem(label, ""));
        }
    }

    static String getFirstDayDetail(WidgetViewTwoDays widget) {
        return detail(widget.firstDayItems);
    }

    // dateLabel is the day's heading, shown above the detail already.
    static String getSecondDayDetail(WidgetViewTwoDays widget, String dateLabel) {
        return detail(widget.secondDayItems);
    }

    private static String detail(ArrayList<DayItem> items) {
        StringBuilder text = new StringBuilder();
        for (DayItem item : items) {
            text.append(text.length() > 0 ? "\n" : "").append(item.text);
        }
        return text.toString();
    }
}

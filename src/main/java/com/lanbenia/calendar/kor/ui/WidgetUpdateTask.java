/*
 * Refreshes every placed instance of the two-day widget on a background thread. doInBackground
 * reinitialises General, reloads its entries, and has the widget load its data. Then, for each
 * widget id, it builds RemoteViews with each day's title and detail text and a tap intent that
 * opens Splash. The result is the exception message, or an empty string on success, and
 * onPostExecute does nothing with it.
 */
package com.lanbenia.calendar.kor.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

final class WidgetUpdateTask extends AsyncTask {
    final WidgetViewTwoDays widget;

    WidgetUpdateTask(WidgetViewTwoDays widget) {
        this.widget = widget;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String error;
        try
        {
            // The order matters: General is initialised and its filter keys and entries are set
            // before loadData reads the widget's data.
            General.initialize(General.appContext, true);
            General.filterEventKeys = General.appContext.getResources().getStringArray(R.array.Filter_Event_Key_Value);
            General.entries = General.loadEntries();

            WidgetViewTwoDays.loadData(widget);
            // The component name comes from the widget's runtime class, so only ids of that
            // provider class are updated.
            ComponentName componentName = new ComponentName(General.appContext, widget.getClass());
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(General.appContext);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

            // With no placed widgets, the loop does nothing and the task still returns an empty
            // string.
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = new RemoteViews(General.appContext.getPackageName(), widget.layoutId);
                
                // get(0) requires each day list to hold at least one item, and an empty list
                // throws, which is caught and returned as the message.
                String dateLabel1 = ((DayItem) widget.firstDayItems.get(0)).getTitle();
                views.setTextViewText(R.id.text_widget_date_1, dateLabel1);
                views.setTextViewText(R.id.text_widget_lunar_1, WidgetViewTwoDays.getFirstDayDetail(widget));
                
                String dateLabel2 = ((DayItem) widget.secondDayItems.get(0)).getTitle();
                views.setTextViewText(R.id.text_widget_date_2, dateLabel2);
                views.setTextViewText(R.id.text_widget_lunar_2, WidgetViewTwoDays.getSecondDayDetail(widget, dateLabel2));

                Intent intent = new Intent(General.appContext, Splash.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(General.appContext, 0, intent, 0x4000000);
                
                views.setOnClickPendingIntent(R.id.widget_layout_root, pendingIntent);
                // Each id gets its own RemoteViews instance, built from the same data.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }

            error = "";
        }
        catch (Exception e)
        {
            // String.valueOf turns a null message into "null", so the result is never null.
            error = String.valueOf(e.getMessage());
        }
        return error;
    }

    @Override
    protected final void onPreExecute() { }

    @Override
    protected final void onProgressUpdate(Object[] params) {
        Void[] progress = (Void[])params;
    }

    @Override
    protected final void onPostExecute(Object result) {}
}

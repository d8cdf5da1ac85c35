/*
 * Schedules the daily alarms and reacts when any alarm fires. scheduleAction turns an action name
 * into a payload and a time of day, and scheduleAlarm fixes that time on the given date and hands
 * it to AlarmHelper with a new ReminderScheduler as the callback. When an alarm fires, onAlarm
 * performs its action and, for the two daily actions, schedules the same action for tomorrow, so
 * each daily alarm re-arms itself.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import alarmlistener.AlarmCallback;
import alarmmodel.AlarmPayload;
import alarmmodel.AlarmRequest;
import alarmscheduler.AlarmHelper;

final class ReminderScheduler implements AlarmCallback {
    @Override
    public final void onAlarm(AlarmPayload payload) {
        Map dataMap = payload.getData();
        // ACTION_TYPE must be in the payload; it is matched ignoring case and then replaced by the
        // canonical name passed on for rescheduling.
        String actionStr = dataMap.get("ACTION_TYPE").toString();
        if (actionStr.equalsIgnoreCase("ACTION_DAILY_MIDNIGHT_REFRESH")) {
            General.refreshToday();
            actionStr = "ACTION_DAILY_MIDNIGHT_REFRESH";
        } else if (actionStr.equalsIgnoreCase("ACTION_DAILY_NOTIFICATION")) {
            General.refreshToday();
            General.showDailyNotification(General.appContext);
            actionStr = "ACTION_DAILY_NOTIFICATION";
        } else if (actionStr.equalsIgnoreCase("ACTION_EVENT_NOTIFICATION")) {
            // Event notifications need EVENT_ID and are not rescheduled; unknown actions also
            // return without rescheduling.
            String eventId = dataMap.get("EVENT_ID").toString();
            General.showEventNotification(General.appContext, eventId);
            return;
        } else {
            return;
        }
        Calendar tomorrow = Calendar.getInstance(General.timeZone);
        // Tomorrow; its clock time is replaced later by scheduleAlarm.
        tomorrow.add(Calendar.DATE, 1);
        scheduleAction(General.appContext, actionStr, tomorrow.getTime());
    }

    /**
     * appContext is only filled in when still null, and preferences are reloaded before being
     * read. The midnight refresh uses request id 0 at 00:00, and the daily notification uses id 1
     * at the stored time; any other action name schedules nothing. Exceptions are swallowed, so a
     * malformed time setting leaves that alarm unscheduled.
     */
    public static void scheduleAction(Context context, String action, Date date) {
        if (General.appContext == null) {
            General.appContext = context;
        }
        General.loadPreferences(General.appContext);
        if (action.equalsIgnoreCase("ACTION_DAILY_MIDNIGHT_REFRESH")) {
            try {
                HashMap dataMap = new HashMap<>();
                dataMap.put("ACTION_TYPE", "ACTION_DAILY_MIDNIGHT_REFRESH");
                scheduleAlarm(context, 0, date, 0, 0, new AlarmPayload(dataMap));
            } catch (Exception ignored) {
            }
        } else if (action.equalsIgnoreCase("ACTION_DAILY_NOTIFICATION")) {
            try {
                // stored as "HHmm"
                String storedTime = General.prefs.getString("SETTINGS_NOTIFICATION_TIME", General.defaultNotificationTime).trim();
                // Example: "0830" splits into hour 8 and minute 30.
                String hourStr = storedTime.substring(0, 2);
                String minuteStr = storedTime.substring(2);
                int hour = Integer.parseInt(hourStr);
                int minute = Integer.parseInt(minuteStr);
                HashMap dataMap = new HashMap<>();
                dataMap.put("ACTION_TYPE", "ACTION_DAILY_NOTIFICATION");
                scheduleAlarm(context, 1, date, hour, minute, new AlarmPayload(dataMap));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing when AlarmHelper reports it is unavailable. A null date means today, in the app
     * time zone, with the clock set to hour:minute and zero seconds. A non-negative requestId
     * first cancels any alarm scheduled under it, so rescheduling replaces the old alarm; a
     * negative id leaves the request's id unset.
     */
    public static void scheduleAlarm(Context context, int requestId, Date date, int hour, int minute, AlarmPayload payload) {
        try {
            if (AlarmHelper.isAvailable()) {
                if (General.appContext == null) {
                    General.appContext = context;
                }
                General.loadPreferences(General.appContext);
                Calendar alarmTime = Calendar.getInstance(General.timeZone);
                if (date != null) {
                    alarmTime.setTime(date);
                }
                alarmTime.set(Calendar.HOUR_OF_DAY, hour);
                alarmTime.set(Calendar.MINUTE, minute);
                alarmTime.set(Calendar.SECOND, 0);
                alarmTime.set(Calendar.MILLISECOND, 0);

                AlarmRequest request = new AlarmRequest(alarmTime.getTimeInMillis());
                if (requestId >= 0) {
                    if (AlarmHelper.isScheduled(requestId)) {
                        AlarmHelper.cancel(requestId);
                    }
                    request.setId(requestId);
                }
                request.setPayload(payload);
                AlarmHelper.schedule(request, new ReminderScheduler());
            }
        } catch (Exception ignored) {
        }
    }
}

package com.lanbenia.calendar.kor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;

/**
 * The launcher, also opened by the widget: it hands on to the home screen and leaves, so Back
 * from home closes the app.
 */
public final class Splash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The daily alarms reschedule themselves when they fire; each start sets the first ones.
        General.loadPreferences(this);
        Calendar tomorrow = Calendar.getInstance(General.timeZone);
        tomorrow.add(Calendar.DATE, 1);
        ReminderScheduler.scheduleAction(this, "ACTION_DAILY_MIDNIGHT_REFRESH", tomorrow.getTime());
        General.refreshNotifications(this);
        startActivity(new Intent(this, MainCategory.class));
        finish();
    }
}

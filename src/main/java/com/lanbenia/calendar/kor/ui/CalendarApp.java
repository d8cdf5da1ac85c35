package com.lanbenia.calendar.kor.ui;

import android.app.Application;

/**
 * Runs whenever the app's process starts, also for an alarm or a widget update alone, so the
 * receivers find General's context and settings loaded.
 */
public final class CalendarApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        General.loadPreferences(this);
    }
}

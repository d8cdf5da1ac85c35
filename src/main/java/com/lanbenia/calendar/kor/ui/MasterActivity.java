package com.lanbenia.calendar.kor.ui;

import android.content.Context;

import ads.LocaleContextWrapper;

/**
 * Base of the app's screens: each one shows its strings and dates in the stored language.
 */
public class MasterActivity extends androidx.fragment.app.FragmentActivity {
    @Override
    protected void attachBaseContext(Context base) {
        // The settings are read first, because the stored language decides the wrapped locale.
        General.loadPreferences(base);
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }
}

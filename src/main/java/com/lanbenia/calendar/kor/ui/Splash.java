package com.lanbenia.calendar.kor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher, also opened by the widget: it hands on to the home screen and leaves, so Back
 * from home closes the app.
 */
public final class Splash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainCategory.class));
        finish();
    }
}

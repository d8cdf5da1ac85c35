/*
 * Spins the calendar icon once over half a second and opens CalendarActivity with custom enter and
 * exit animations. The spin is started before the activity is launched, and neither waits for the
 * other.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

final class OpenCalendarClickListener implements View.OnClickListener {
    final MainCategory category;

    OpenCalendarClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        MainCategory activity = this.category;
        activity.calendarIcon.animate().rotationBy(360.0F).setDuration(500).setInterpolator(new LinearInterpolator()).start();
        Intent intent = new Intent().setClass(activity, CalendarActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}

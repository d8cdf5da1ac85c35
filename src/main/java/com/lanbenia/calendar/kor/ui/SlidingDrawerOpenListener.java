package com.lanbenia.calendar.kor.ui;

import android.widget.ImageView;
import android.widget.SlidingDrawer;

/**
 * The opened drawer lists the shown month's entries of the kinds ticked above its list.
 */
final class SlidingDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final CalendarActivity activity;

    SlidingDrawerOpenListener(CalendarActivity activity, ImageView handle) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened() {
        activity.calendarFragment.showFilteredEvents();
    }
}

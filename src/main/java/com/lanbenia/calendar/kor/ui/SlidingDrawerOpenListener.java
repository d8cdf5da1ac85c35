package com.lanbenia.calendar.kor.ui;

import android.widget.ImageView;
import android.widget.SlidingDrawer;

/**
 * The opened drawer lists the shown month's entries of the kinds ticked in the calendar header;
 * its handle turns over while it is open.
 */
final class SlidingDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final CalendarActivity activity;
    final ImageView handle;

    SlidingDrawerOpenListener(CalendarActivity activity, ImageView handle) {
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public final void onDrawerOpened() {
        handle.setRotation(180);
        activity.calendarFragment.showFilteredEvents();
    }
}

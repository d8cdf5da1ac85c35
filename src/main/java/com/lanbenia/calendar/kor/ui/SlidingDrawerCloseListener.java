package com.lanbenia.calendar.kor.ui;

import android.widget.ImageView;
import android.widget.SlidingDrawer;

/**
 * Nothing changes once the drawer is closed: the handle shows its word the same way up either way.
 */
final class SlidingDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    SlidingDrawerCloseListener(CalendarActivity activity, ImageView handle) {
    }

    @Override
    public final void onDrawerClosed() {
    }
}

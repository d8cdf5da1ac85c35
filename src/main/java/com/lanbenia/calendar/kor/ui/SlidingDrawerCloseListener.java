package com.lanbenia.calendar.kor.ui;

import android.widget.ImageView;
import android.widget.SlidingDrawer;

/**
 * Turns the drawer handle back once the drawer is closed.
 */
final class SlidingDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final ImageView handle;

    SlidingDrawerCloseListener(CalendarActivity activity, ImageView handle) {
        this.handle = handle;
    }

    @Override
    public final void onDrawerClosed() {
        handle.setRotation(0);
    }
}

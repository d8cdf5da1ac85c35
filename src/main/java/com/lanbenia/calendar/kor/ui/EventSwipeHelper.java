package com.lanbenia.calendar.kor.ui;

import android.content.Context;

import java.util.ArrayList;

import ads.TextCell;

/**
 * The actions behind a row swiped left: delete, then copy. SwipeActionCallback lets no built-in
 * entry (type "S") be swiped, so both act on saved entries.
 */
final class EventSwipeHelper extends ads.SwipeActionCallback {
    final CalendarActivity activity;

    EventSwipeHelper(Context context, CalendarActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void populateActions(ArrayList cells) {
        cells.add(new TextCell(this.activity.getString(R.string.delete), 0xFFE53935, new SwipeActionListener(this, 0)));
        cells.add(new TextCell(this.activity.getString(R.string.copy), 0xFF1E88E5, new SwipeActionListener(this, 1)));
    }
}

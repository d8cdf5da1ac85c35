/*
 * Adds no behaviour of its own. Every method comes from SearchToggleListener, and the constructor
 * passes its eight arguments through in the same order.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's favourites toggle.
 */
final class FavoriteToggleListener extends SearchToggleListener {
    FavoriteToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton eventsToggle, ToggleImageButton notesToggle, RecyclerView recyclerView) {
        // The trailing 3 is the only argument this class supplies itself rather than taking from
        // its caller.
        super(activity, startYear, rangeView, searchView, tasksToggle, eventsToggle, notesToggle, recyclerView, 3);
    }
}

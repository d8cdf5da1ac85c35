/*
 * Wires the events toggle into SearchToggleListener at place 1, so the tapped button goes back
 * between tasks and notes before the filter is rebuilt.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's events toggle.
 */
final class ShowEventsToggleListener extends SearchToggleListener {
    /**
     * The other toggles must come in the order tasks, notes, favourites.
     */
    ShowEventsToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton notesToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        super(activity, startYear, rangeView, searchView, tasksToggle, notesToggle, favoritesToggle, recyclerView, 1);
    }
}

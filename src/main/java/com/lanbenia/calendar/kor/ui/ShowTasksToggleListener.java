/*
 * Wires the tasks toggle in at place 0, ahead of events, notes and favourites, so the rebuilt
 * filter receives all four toggles in order.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's tasks toggle.
 */
final class ShowTasksToggleListener extends SearchToggleListener {
    /**
     * The other toggles must come in the order events, notes, favourites.
     */
    ShowTasksToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton eventsToggle, ToggleImageButton notesToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        super(activity, startYear, rangeView, searchView, eventsToggle, notesToggle, favoritesToggle, recyclerView, 0);
    }
}

/*
 * Wires the notes toggle in at place 2, between events and favourites, so SearchToggleListener
 * rebuilds the filter with all four toggles in order.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's notes toggle.
 */
final class ShowNotesToggleListener extends SearchToggleListener {
    /**
     * The other toggles must come in the order tasks, events, favourites.
     */
    ShowNotesToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton eventsToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        super(activity, startYear, rangeView, searchView, tasksToggle, eventsToggle, favoritesToggle, recyclerView, 2);
    }
}

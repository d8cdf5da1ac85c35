/*
 * Rebuilds the search dialog's result list from scratch on each query change or submit. It filters
 * activity.allEvents into activity.filteredEvents, wraps them in a new ItemHost stored as
 * activity.listAdapter, installs that adapter on the RecyclerView and attaches the section helper
 * again. SearchToggleListener builds a new instance on each toggle change, so every pass reads the
 * current range and toggle states.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's query listener: filters the loaded entries again with the query, the kind
 * toggles, the favourites toggle and the year range. The toggles filter through it too.
 */
final class SearchDialogQueryListener implements SearchView.OnQueryTextListener {
    final CalendarActivity activity;

    /**
     * Base year for the range view's positions: with startYear 2020 and positions 1 to 3, the
     * filter covers 2021 to 2023.
     */
    final int startYear;

    final SimpleRangeView rangeView;

    final ToggleImageButton tasksToggle;

    final ToggleImageButton eventsToggle;

    final ToggleImageButton notesToggle;

    final ToggleImageButton favoritesToggle;

    final RecyclerView recyclerView;

    SearchDialogQueryListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, ToggleImageButton tasksToggle, ToggleImageButton eventsToggle, ToggleImageButton notesToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        this.activity = activity;
        this.startYear = startYear;
        this.rangeView = rangeView;
        this.tasksToggle = tasksToggle;
        this.eventsToggle = eventsToggle;
        this.notesToggle = notesToggle;
        this.favoritesToggle = favoritesToggle;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        CalendarActivity activity = this.activity;
        // Range positions count from startYear, as in SearchRangeListener.
        activity.filteredEvents = CalendarActivity.filterEvents(activity.allEvents, this.startYear + this.rangeView.getStart(), this.startYear + this.rangeView.getEnd(), query,
                this.eventsToggle.isChecked(), this.tasksToggle.isChecked(), this.notesToggle.isChecked(), this.favoritesToggle.isChecked());
        // filteredEvents is assigned first because the adapter here and the section helper below
        // both read it from the activity.
        activity.listAdapter = new ItemHost(activity, activity.filteredEvents, true, new DialogResultListener(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.recyclerView.setAdapter(activity.listAdapter);
        // The section helper is attached after the adapter is set, so it works on the same adapter
        // and list that the RecyclerView now shows.
        activity.eventSectionHelper.attach(this.recyclerView, activity.listAdapter, activity.filteredEvents);
        this.recyclerView.invalidate();
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // A submit filters exactly as a text change does.
        return onQueryTextChange(query);
    }
}

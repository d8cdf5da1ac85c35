package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's events toggle: the list is filtered again with the kind it shows or hides.
 */
final class ShowEventsToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;

    final int startYear;

    final SimpleRangeView rangeView;

    final SearchView searchView;

    final ToggleImageButton tasksToggle;

    final ToggleImageButton notesToggle;

    final ToggleImageButton favoritesToggle;

    final RecyclerView recyclerView;

    ShowEventsToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton notesToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        this.activity = activity;
        this.startYear = startYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.tasksToggle = tasksToggle;
        this.notesToggle = notesToggle;
        this.favoritesToggle = favoritesToggle;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        new MainHolder(this.activity, this.startYear, this.rangeView, this.tasksToggle, button, this.notesToggle, this.favoritesToggle, this.recyclerView).onQueryTextChange(this.searchView.getQuery().toString());
    }
}

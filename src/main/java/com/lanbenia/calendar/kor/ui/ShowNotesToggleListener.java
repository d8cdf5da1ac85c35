package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's notes toggle: the list is filtered again with the kind it shows or hides.
 */
final class ShowNotesToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;

    final int startYear;

    final SimpleRangeView rangeView;

    final SearchView searchView;

    final ToggleImageButton tasksToggle;

    final ToggleImageButton eventsToggle;

    final ToggleImageButton favoritesToggle;

    final RecyclerView recyclerView;

    ShowNotesToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton eventsToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        this.activity = activity;
        this.startYear = startYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.tasksToggle = tasksToggle;
        this.eventsToggle = eventsToggle;
        this.favoritesToggle = favoritesToggle;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        new MainHolder(this.activity, this.startYear, this.rangeView, this.tasksToggle, this.eventsToggle, button, this.favoritesToggle, this.recyclerView).onQueryTextChange(this.searchView.getQuery().toString());
    }
}

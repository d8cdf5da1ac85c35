package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's tasks toggle: the list is filtered again with the kind it shows or hides.
 */
final class ShowTasksToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;

    final int startYear;

    final SimpleRangeView rangeView;

    final SearchView searchView;

    final ToggleImageButton eventsToggle;

    final ToggleImageButton notesToggle;

    final ToggleImageButton favoritesToggle;

    final RecyclerView recyclerView;

    ShowTasksToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton eventsToggle, ToggleImageButton notesToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        this.activity = activity;
        this.startYear = startYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.eventsToggle = eventsToggle;
        this.notesToggle = notesToggle;
        this.favoritesToggle = favoritesToggle;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        new MainHolder(this.activity, this.startYear, this.rangeView, button, this.eventsToggle, this.notesToggle, this.favoritesToggle, this.recyclerView).onQueryTextChange(this.searchView.getQuery().toString());
    }
}

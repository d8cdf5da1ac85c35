package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * The search dialog's favourites toggle: the list is filtered again, to favourites only or not.
 */
final class FavoriteToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;

    final int startYear;

    final SimpleRangeView rangeView;

    final SearchView searchView;

    final ToggleImageButton tasksToggle;

    final ToggleImageButton eventsToggle;

    final ToggleImageButton notesToggle;

    final RecyclerView recyclerView;

    FavoriteToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton eventsToggle, ToggleImageButton notesToggle, RecyclerView recyclerView) {
        this.activity = activity;
        this.startYear = startYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.tasksToggle = tasksToggle;
        this.eventsToggle = eventsToggle;
        this.notesToggle = notesToggle;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        new MainHolder(this.activity, this.startYear, this.rangeView, this.tasksToggle, this.eventsToggle, this.notesToggle, button, this.recyclerView).onQueryTextChange(this.searchView.getQuery().toString());
    }
}

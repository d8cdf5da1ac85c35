/*
 * Any toggle change builds a SearchDialogQueryListener from the tapped toggle and the other three,
 * in its constructor's order of tasks, events, notes and favourites. It then runs the search box's
 * current text through it, so toggles and typing filter the same way.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import me.bendik.simplerangeview.SimpleRangeView;
import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * A search-dialog toggle: the list is filtered again through SearchDialogQueryListener, with the tapped toggle
 * put back at its place among the other three (tasks, events, notes, favourites).
 */
class SearchToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;

    final int startYear;

    final SimpleRangeView rangeView;

    final SearchView searchView;

    final ToggleImageButton[] others;

    /**
     * Index from 0 to 3 at which the tapped toggle belongs in that order.
     */
    final int place;

    final RecyclerView recyclerView;

    SearchToggleListener(CalendarActivity activity, int startYear, SimpleRangeView rangeView, SearchView searchView, ToggleImageButton first, ToggleImageButton second, ToggleImageButton third, RecyclerView recyclerView, int place) {
        this.activity = activity;
        this.startYear = startYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.others = new ToggleImageButton[] {first, second, third};
        this.place = place;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        ArrayList<ToggleImageButton> toggles = new ArrayList<>(Arrays.asList(this.others));
        // For the events toggle, place 1 and others {tasks, notes, favourites} give {tasks,
        // events, notes, favourites}. A place above 3 makes add throw.
        toggles.add(this.place, button);
        new SearchDialogQueryListener(this.activity, this.startYear, this.rangeView, toggles.get(0), toggles.get(1), toggles.get(2), toggles.get(3), this.recyclerView).onQueryTextChange(this.searchView.getQuery().toString());
    }
}

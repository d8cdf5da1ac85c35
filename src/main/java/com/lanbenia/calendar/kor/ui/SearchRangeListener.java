/*
 * Rebuilds the activity's filtered event list whenever the range slider moves. Slider positions
 * are shifted by a fixed offset and passed to CalendarActivity.filterEvents together with the
 * search text and four toggle states. The result replaces activity.filteredEvents, and a new
 * ItemHost over it replaces activity.listAdapter. The recycler view then gets a fresh layout
 * manager and that adapter, and the section helper is re-attached. Items chosen in the list go to
 * a RefreshAndDismissResultListener that points back to this listener.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

final class SearchRangeListener implements SimpleRangeView.OnTrackRangeListener {
    @Override
    public final void onRangeChanged(int start, int end) {
        // With an offset of 10, a slider range of 2 to 5 filters from 12 to 15.
        int offset = this.offset;
        CalendarActivity activity = this.activity;
        activity.filteredEvents = CalendarActivity.filterEvents(
            activity.allEvents,
            offset + start,
            offset + end,
            this.searchView.getQuery().toString(),
            // CalendarActivity hands in the tasks toggle first and the events toggle second.
            this.eventsToggle.isChecked(),
            this.tasksToggle.isChecked(),
            this.notesToggle.isChecked(),
            this.favoritesToggle.isChecked()
        );
        activity.listAdapter = new ItemHost(
            activity,
            activity.filteredEvents,
            true,
            new RefreshAndDismissResultListener(this)
        );
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(activity.listAdapter);
        // Attaching after setAdapter gives the helper the same adapter and list that the view now
        // shows.
        activity.eventSectionHelper.attach(this.recyclerView, activity.listAdapter, activity.filteredEvents);
        this.recyclerView.invalidate();
    }

    SearchRangeListener(CalendarActivity activity, int offset, SearchView searchView, ToggleImageButton tasksToggle, ToggleImageButton eventsToggle, ToggleImageButton notesToggle, ToggleImageButton favoritesToggle, RecyclerView recyclerView) {
        this.activity = activity;
        this.offset = offset;
        this.searchView = searchView;
        this.tasksToggle = tasksToggle;
        this.eventsToggle = eventsToggle;
        this.notesToggle = notesToggle;
        this.favoritesToggle = favoritesToggle;
        this.recyclerView = recyclerView;
    }

    final CalendarActivity activity;

    final RecyclerView recyclerView;

    final ToggleImageButton favoritesToggle;

    final ToggleImageButton notesToggle;

    final ToggleImageButton eventsToggle;

    final ToggleImageButton tasksToggle;

    final int offset;

    final SearchView searchView;
}

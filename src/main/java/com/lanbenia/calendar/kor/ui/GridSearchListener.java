package com.lanbenia.calendar.kor.ui;

import android.widget.GridView;
import android.widget.SearchView;

import ads.FilteredAdapter;

/**
 * Add dialog: filters the icon grid by the query, as SearchQueryListener does in the day editor.
 */
final class GridSearchListener implements SearchView.OnQueryTextListener {
    final CalendarActivity caller;
    final GridView gridView;

    GridSearchListener(CalendarActivity caller, GridView gridView) {
        this.caller = caller;
        this.gridView = gridView;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // Each query filters the full icon list, so deleting characters widens the match again;
        // shownIconNames follows the grid because item clicks index it by position.
        FilteredAdapter adapter = new FilteredAdapter(this.caller, this.caller.iconNames, query);
        this.caller.shownIconNames = adapter.getNames();
        this.gridView.setAdapter(adapter);
        this.gridView.invalidate();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}

/*
 * Filters the icon grid by search text. On every text change and on submit, it builds a
 * FilteredAdapter from the activity's full iconNames and the query, stores that adapter's names as
 * shownIconNames and installs the adapter on the grid. Each filter starts again from iconNames
 * rather than from the last result, so deleting characters widens the list again.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.GridView;
import android.widget.SearchView;

import ads.FilteredAdapter;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final CalendarDialogCallbacks host;
    final GridView gridView;

    SearchQueryListener(CalendarDialogCallbacks host, GridView gridView) {
        this.host = host;
        this.gridView = gridView;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        FilteredAdapter filteredAdapter = new FilteredAdapter(host.activity, host.activity.iconNames, query);
        // shownIconNames must track the grid's adapter because item clicks index into it by
        // position.
        host.activity.shownIconNames = filteredAdapter.getNames();
        gridView.setAdapter(filteredAdapter);
        gridView.invalidate();
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        FilteredAdapter filteredAdapter = new FilteredAdapter(host.activity, host.activity.iconNames, query);
        host.activity.shownIconNames = filteredAdapter.getNames();
        gridView.setAdapter(filteredAdapter);
        gridView.invalidate();
        return false;
    }
}

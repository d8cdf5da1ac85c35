/*
 * Filters a list view from a search box. Each query change or submit builds a new EventListAdapter
 * from the full list and the query and swaps it in, so filtering always starts from the unfiltered
 * list.
 */
package com.lanbenia.calendar.kor.ui;

import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;

import ads.EventListAdapter;

final class TimeZoneSearchListener implements SearchView.OnQueryTextListener {
    final MainCategory category;
    final ArrayList list;
    final ListView listView;

    TimeZoneSearchListener(MainCategory category, ArrayList list, ListView listView) {
        this.category = category;
        this.list = list;
        this.listView = listView;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        EventListAdapter adapter = new EventListAdapter(category, list, query);
        listView.setAdapter(adapter);
        listView.invalidate();
        // Returning false leaves the search view's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        EventListAdapter adapter = new EventListAdapter(category, list, query);
        listView.setAdapter(adapter);
        listView.invalidate();
        return false;
    }
}

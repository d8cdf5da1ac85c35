package com.lanbenia.calendar.kor.ui;

import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;

import ads.EventListAdapter;

/**
 * Filters the same list with the query text on every change and on submit, by replacing the
 * adapter.
 */
final class SearchQueryListener2 implements SearchView.OnQueryTextListener {
    final MainCategory category;
    final ArrayList list;
    final ListView listView;

    SearchQueryListener2(MainCategory category, ArrayList list, ListView listView3) {
        this.category = category;
        this.list = list;
        this.listView = listView3;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        EventListAdapter adapter = new EventListAdapter(category, list, str);
        ListView lView = this.listView;
        lView.setAdapter(adapter);
        lView.invalidate();
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        EventListAdapter adapter = new EventListAdapter(category, list, str);
        ListView dListView = this.listView;
        dListView.setAdapter(adapter);
        dListView.invalidate();
        return false;
    }
}

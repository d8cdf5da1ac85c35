/*
 * Shows ToggleItem entries as multiple-choice check rows for MainCategory, each row carrying one
 * item's label and checked flag.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

import ads.ToggleItem;

/**
 * The categories of built-in entries as check rows; a tap on a row toggles its category.
 */
final class CategoryAdapter extends BaseAdapter {
    final MainCategory category;
    final ArrayList<ToggleItem> items;

    CategoryAdapter(MainCategory category, ArrayList<ToggleItem> items) {
        this.category = category;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, since the items carry no ids of their own.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the cast holds because each row this adapter inflates
        // is simple_list_item_multiple_choice, whose root is a CheckedTextView.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(category).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        ToggleItem item = items.get(position);
        row.setText(item.label);
        row.setChecked(item.checked);
        // The listener is replaced on every bind, so a recycled row toggles the item now at its
        // position.
        row.setOnClickListener(new CategoryClickListener(this, 1, item));
        return row;
    }
}

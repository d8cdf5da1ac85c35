package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.FilteredAdapter;

/**
 * Add dialog: shows the chosen icon on page 1 with its clear button, and goes back to page 1.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarActivity caller;
    final ImageView ivColor;
    final ImageView dateClearImageView;
    final RelativeLayout page1;
    final RelativeLayout page2;

    GridItemClickListener(CalendarActivity caller, ImageView ivColor, ImageView dateClearImageView, RelativeLayout page1, RelativeLayout page2) {
        this.caller = caller;
        this.ivColor = ivColor;
        this.dateClearImageView = dateClearImageView;
        this.page1 = page1;
        this.page2 = page2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions index shownIconNames, which GridSearchListener keeps equal to the grid's list.
        String name = this.caller.shownIconNames[position];
        // An icon that cannot be read clears the view rather than keeping the old image.
        this.ivColor.setImageBitmap(FilteredAdapter.icon(this.caller, name));
        this.ivColor.setTag(position);
        this.ivColor.invalidate();
        this.dateClearImageView.setVisibility(View.VISIBLE);
        this.caller.selectedIcon = name;
        this.page2.setVisibility(View.INVISIBLE);
        this.page1.setVisibility(View.VISIBLE);
    }
}

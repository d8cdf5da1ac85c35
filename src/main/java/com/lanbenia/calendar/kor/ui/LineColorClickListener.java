/*
 * On click, records this image view, its id, the key ivMainLineColor and the current line colour
 * on MainCategory, then opens its colour picker titled with the line_color string.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;

final class LineColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView view;

    LineColorClickListener(MainCategory category, ImageView view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        MainCategory cat = this.category;
        cat.selectedViewId = this.view.getId();
        cat.selectedView = this.view;
        cat.selectedKey = "ivMainLineColor";
        // FillColorClickListener writes these same MainCategory fields, so the most recent click
        // decides their values.
        cat.selectedColor = cat.lineColor;
        MainCategory.showColorPicker(cat, cat.selectedViewId, cat.selectedColor, R.string.line_color);
    }
}

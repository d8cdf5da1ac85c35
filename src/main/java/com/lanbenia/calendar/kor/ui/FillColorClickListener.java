/*
 * On click, records this button, its id, the key btnMainMenuBackColor and the current fill colour
 * on MainCategory, then opens its colour picker titled with the fill_color string.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class FillColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton button;

    FillColorClickListener(MainCategory category, ExpButton button) {
        this.category = category;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        MainCategory cat = this.category;
        cat.selectedViewId = this.button.getId();
        cat.selectedView = this.button;
        cat.selectedKey = "btnMainMenuBackColor";
        // LineColorClickListener writes these same MainCategory fields, so the most recent click
        // decides their values.
        cat.selectedColor = cat.fillColor;
        MainCategory.showColorPicker(cat, cat.selectedViewId, cat.selectedColor, R.string.fill_color);
    }
}

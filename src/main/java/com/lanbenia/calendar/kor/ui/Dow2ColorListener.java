/*
 * Opens the color picker for the second day-of-week view. It records that view, its id, its
 * current color and the key "tvDOW2" as the selection on the shared MainCategory, then shows the
 * picker with the fill-color title.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class Dow2ColorListener implements View.OnClickListener {
    final MainCategory category;

    @Override
    public final void onClick(View v) {
        this.category.selectedViewId = this.category.dow2View.getId();
        this.category.selectedView = this.category.dow2View;
        // With a tag of 2, the color read next is dowColors[1]; a missing tag throws on unboxing.
        MainCategory category = this.category;
        // The view's tag holds its 1-based day-of-week index.
        category.selectedColor = category.dowColors[(Integer) category.dow2View.getTag() - 1];
        this.category.selectedKey = "tvDOW2";
        MainCategory.showColorPicker(category, category.selectedViewId, category.selectedColor, R.string.fill_color);
    }

    Dow2ColorListener(MainCategory category) {
        this.category = category;
    }
}

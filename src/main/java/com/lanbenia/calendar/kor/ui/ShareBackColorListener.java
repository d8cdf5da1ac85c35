/*
 * Opens the color picker for the share button's background. It records the button, its id, the key
 * "btnMainShareBackColor" and the category's current shareBackColor as the selection on
 * MainCategory, then shows the picker with the fill-color title.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class ShareBackColorListener implements View.OnClickListener {
    final MainCategory category;

    final ExpButton button;

    @Override
    public final void onClick(View v) {
        this.category.selectedViewId = this.button.getId();
        this.category.selectedView = this.button;
        this.category.selectedKey = "btnMainShareBackColor";
        this.category.selectedColor = this.category.shareBackColor;
        MainCategory category = this.category;
        MainCategory.showColorPicker(category, category.selectedViewId, category.selectedColor, R.string.fill_color);
    }

    ShareBackColorListener(MainCategory category, ExpButton button) {
        this.category = category;
        this.button = button;
    }
}

/*
 * Opens the fill-colour picker for the main theme background button. It first stores on the
 * activity the button's id and view, the key btnMainThemeBackColor and the current
 * mainThemeBackColor, so the picked colour can be tied back to this button.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class FillColorButtonListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton button;

    FillColorButtonListener(MainCategory category, ExpButton button) {
        this.category = category;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MainCategory activity = this.category;
        activity.selectedViewId = button.getId();
        activity.selectedView = button;
        activity.selectedKey = "btnMainThemeBackColor";
        activity.selectedColor = activity.mainThemeBackColor;
        MainCategory.showColorPicker(activity, activity.selectedViewId, activity.selectedColor, R.string.fill_color);
    }
}

/*
 * Opens the text-colour picker for the day-of-week title layout. It first stores on the activity
 * the layout's id and view, the key llDOWTitleTextColor and the current dowTitleTextColor, so the
 * picked colour can be matched back to this layout.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.LinearLayout;

final class TextColorLayoutListener implements View.OnClickListener {
    final MainCategory category;
    final LinearLayout layout;

    TextColorLayoutListener(MainCategory category, LinearLayout layout) {
        this.category = category;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        MainCategory activity = this.category;
        activity.selectedViewId = layout.getId();
        activity.selectedView = layout;
        activity.selectedKey = "llDOWTitleTextColor";
        activity.selectedColor = activity.dowTitleTextColor;
        MainCategory.showColorPicker(activity, activity.selectedViewId, activity.selectedColor, R.string.text_color);
    }
}

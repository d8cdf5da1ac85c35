/*
 * Opens the fill-colour picker for the day-of-week label, after storing on the activity which
 * view, key and current colour the pick belongs to.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class DowFillColorClickListener implements View.OnClickListener {
    final MainCategory category;

    DowFillColorClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        MainCategory activity = this.category;
        activity.selectedViewId = activity.dowLabel.getId();
        activity.selectedView = activity.dowLabel;
        // The tag is a 1-based Integer, so tag 1 reads dowColors[0].
        activity.selectedColor = activity.dowColors[((Integer) activity.dowLabel.getTag()).intValue() - 1];
        activity.selectedKey = "tvDOW1";
        MainCategory.showColorPicker(activity, activity.selectedViewId, activity.selectedColor, R.string.fill_color);
    }
}

package com.lanbenia.calendar.kor.ui;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

/**
 * Restores the default add image and background, hides the range image with View.GONE and clears
 * colorHex.
 */
final class AddRangeClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    @Override
    public final void onClick(View v) {
        CalendarActivity activity = this.activity;
        activity.addImageView.setImageResource(2131230874);
        activity.addImageView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131230936, null));
        activity.addImageView.invalidate();
        activity.addRangeImageView.setVisibility(8);
        activity.colorHex = "";
    }

    AddRangeClickListener(CalendarActivity activity) {
        this.activity = activity;
    }
}

/*
 * Undoes a colour choice in the add dialog, giving the colour view its default icon and ring again
 * and emptying the stored colour.
 */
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
        activity.addImageView.setImageResource(R.drawable.ic_add_to_photos_24dp);
        activity.addImageView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.calendar_selected_ring, null));
        activity.addImageView.invalidate();
        activity.addRangeImageView.setVisibility(View.GONE);
        // colorHex is the start colour AddImageClickListener offers the picker, so clearing it
        // keeps the old colour from being offered again.
        activity.colorHex = "";
    }

    AddRangeClickListener(CalendarActivity activity) {
        this.activity = activity;
    }
}

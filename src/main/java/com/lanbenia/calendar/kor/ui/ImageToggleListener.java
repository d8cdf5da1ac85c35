package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Drops the chosen icon: the form's icon goes back to the placeholder and the entry saves
 * without one.
 */
final class ImageToggleListener implements View.OnClickListener {
    final CalendarDialogCallbacks host;
    final ImageView panelDropdown;
    final ImageView cancelPickerBtn;

    ImageToggleListener(CalendarDialogCallbacks host, ImageView panelDropdown, ImageView cancelPickerBtn) {
        this.host = host;
        this.panelDropdown = panelDropdown;
        this.cancelPickerBtn = cancelPickerBtn;
    }

    @Override
    public final void onClick(View v) {
        this.panelDropdown.setImageResource(R.drawable.ic_format_color_fill_24dp);
        this.panelDropdown.invalidate();
        this.cancelPickerBtn.setVisibility(View.GONE);
        this.host.activity.selectedIcon = "";
    }
}

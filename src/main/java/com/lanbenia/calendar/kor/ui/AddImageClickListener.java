package com.lanbenia.calendar.kor.ui;

import android.view.View;

/**
 * Opens the colour picker for the add dialog's colour view; onColorSelected colours it and shows
 * the clear button (addRangeImageView).
 */
final class AddImageClickListener implements View.OnClickListener {
    final CalendarActivity caller;

    AddImageClickListener(CalendarActivity caller) {
        this.caller = caller;
    }

    @Override
    public final void onClick(View v) {
        CalendarActivity act = this.caller;
        act.colorTargetId = act.addImageView.getId();
        act.colorTarget = act.addImageView;
        act.pendingColorTarget = "ivColorAddRange";
        // With no valid colour chosen yet, the picker starts from white, as in the day editor.
        String start = General.validateColor(act.colorHex) != 0 ? act.colorHex : General.colorToHex(-1);
        CalendarActivity.showColorPicker(act, act.colorTargetId, start);
    }
}

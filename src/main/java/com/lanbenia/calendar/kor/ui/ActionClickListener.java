/*
 * Handles a click in one of two ways, chosen by the integer type: type 0 closes the activity's
 * dialog, and any other type resets the event editor's colour picker to its unselected state.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    public final int type;
    final Object target;

    @Override
    public final void onClick(View v) {
        // The cast of target depends on type: type 0 needs a CalendarActivity and any other value
        // needs a CalendarDialogCallbacks, so a mismatched pair throws ClassCastException.
        switch (type) {
            case 0:
                ((CalendarActivity) target).dialog.dismiss();
                break;
            default:
                CalendarDialogCallbacks holder = (CalendarDialogCallbacks) target;
                holder.activity.colorSelectView.setImageResource(R.drawable.ic_color_lens_white_24dp);
                
                CalendarActivity act = holder.activity;
                act.colorSelectView.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(act.getResources(), R.drawable.transparent_color_button, null));
                act.colorSelectView.invalidate();
                act.colorSwatchView.setVisibility(View.GONE);
                // colorHex is cleared at the same time the swatch is hidden, so the stored colour
                // matches the reset view.
                act.colorHex = "";
                break;
        }
    }

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}

/*
 * Calls notifyDismiss on the fragment's callback when the button is clicked; if the fragment has
 * no callback set, the click does nothing.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final CalendarFragment holder;

    ButtonClickListener(CalendarFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CalendarFragment calendarFragment = this.holder;
        if (calendarFragment.callback != null) {
            calendarFragment.callback.notifyDismiss();
        }
    }
}

package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    final Object target;

    CancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Kind 0 is the add dialog's cancel: it closes the shared dialog unsaved, and its
            // dismiss listener clears up.
            case 0:
                ((CalendarActivity) this.target).dialog.dismiss();
                break;
        }
    }
}

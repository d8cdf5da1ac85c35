package com.lanbenia.calendar.kor.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog that its button belongs to.
 */
final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

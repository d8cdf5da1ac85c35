/*
 * Handles a button of a clear-custom-events dialog. Action 0 only dismisses the dialog; any other
 * action clears the custom events, reloads the activity's list, refreshes data and widgets, shows
 * a toast and then dismisses.
 */
package com.lanbenia.calendar.kor.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ClearEventsClickListener implements View.OnClickListener {
    public final int action;
    final Dialog dialog;
    final MasterActivity activity;

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                dialog.dismiss();
            return;
            default: {
                try {
                    General.clearCustomEvents();
                    ((MainCategory) activity).reloadEvents();
                    General.refreshData(activity);
                    General.updateWidgets(activity);
                    com.sdsmdg.tastytoast.TastyToast.makeText(1, activity, activity.getString(R.string.clear_custom_events));
                }
                catch (Exception e) {
                    // On failure the same message is shown, with toast type code 3 instead of 1.
                    Context context = (MainCategory) activity;
                    String message = context.getString(R.string.clear_custom_events);
                    com.sdsmdg.tastytoast.TastyToast.makeText(3, context, message);
                }
                // Dismissal runs after either outcome, and its own exceptions are ignored.
                try {
                    dialog.dismiss();
                }
                catch (Exception ignored) {}
                return;
            }
        }
    }

    public ClearEventsClickListener(MasterActivity activity,Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}

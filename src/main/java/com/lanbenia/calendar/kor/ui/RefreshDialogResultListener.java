/*
 * On a result, shows its date in the calendar fragment, marks the fragment refreshing and updates
 * widgets and notifications. It then dismisses the activity dialog if it is showing. All steps
 * share one try, so an exception skips every later step, the dismissal included.
 */
package com.lanbenia.calendar.kor.ui;

final class RefreshDialogResultListener implements ads.ResultListener {
    final CalendarActivity activity;

    @Override
    public final void onResult(ads.DatedEntry result) {
        CalendarActivity activity = this.activity;

        try {
            activity.calendarFragment.showDate(result.date);
            activity.calendarFragment.setRefreshing(true);
            General.refreshWidgets(activity);
            General.refreshNotifications(activity);
            if(activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
        } catch (Exception e) {
            ;
        }

    }

    RefreshDialogResultListener(CalendarActivity activity) {
        this.activity = activity;
    }
}

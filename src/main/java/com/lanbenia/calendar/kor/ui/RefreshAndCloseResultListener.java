/*
 * On a chosen result, moves the calendar fragment to the result's date and then closes the drawer
 * if it is open. Both steps share one try, so if showDate throws, the drawer stays open and
 * nothing is reported.
 */
package com.lanbenia.calendar.kor.ui;

final class RefreshAndCloseResultListener implements ads.ResultListener {
    final CalendarActivity activity;

    @Override
    public final void onResult(ads.DatedEntry result) {
        CalendarActivity activity = this.activity;

        try {
            activity.calendarFragment.showDate(result.date);
            if(activity.drawer.isOpen()) {
                activity.drawer.close();
            }
        } catch (Exception e) {
            ;
        }

    }

    RefreshAndCloseResultListener(CalendarActivity activity) {
        this.activity = activity;
    }
}

/*
 * Serves as the item callback of SearchRangeListener's list. On a result it shows that date in the
 * activity's calendar fragment, then dismisses the activity's dialog if it is showing. Exceptions
 * are dropped.
 */
package com.lanbenia.calendar.kor.ui;

final class RefreshAndDismissResultListener implements ads.ResultListener {
    final SearchRangeListener owner;

    RefreshAndDismissResultListener(SearchRangeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ads.DatedEntry result) {
        SearchRangeListener owner = this.owner;

        try {
            owner.activity.calendarFragment.showDate(result.date);
            if(owner.activity.dialog.isShowing()) {
                owner.activity.dialog.dismiss();
            }
        } catch (Exception e) {
            ;
        }

    }
}

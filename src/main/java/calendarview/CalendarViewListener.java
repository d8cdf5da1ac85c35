package calendarview;

import android.view.View;

import java.util.Date;

/**
 * What the month calendar (CalendarFragment) reports to its screen: day taps and long presses,
 * and its header's month title, search, share and kind filters.
 */
public abstract class CalendarViewListener {
    public abstract void onDateSelected(Date date);

    public abstract void onDateLongClick(Date date, View view);

    /** month is 1-based. */
    public abstract void showMonthPicker(int month, int year);

    /** The drawer's list of the shown month, by kind; favoritesOnly keeps entries flagged "F". */
    public abstract void showFilteredEvents(boolean events, boolean tasks, boolean notes, boolean favoritesOnly);

    public abstract void onCancel();

    public abstract void onShowSearch();

    public abstract void onShare();

    public abstract void onCloseDrawer();

    /** What a dismissal means is left to the listener's onCancel. */
    public void notifyDismiss() {
        onCancel();
    }
}

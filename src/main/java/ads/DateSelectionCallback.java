package ads;

/**
 * What the month/year picker is handed to report a choice to; it casts it to the calendar's
 * DatePickerHandler to reach the calendar.
 */
public interface DateSelectionCallback {
}

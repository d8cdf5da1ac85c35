package ads;

/**
 * What the date picker's month rows are handed to report a tapped day to; they cast it to
 * DatePickerSelectionHolder to reach the picker.
 */
public interface SelectionListener {
}

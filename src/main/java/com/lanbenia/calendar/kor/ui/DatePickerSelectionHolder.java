/*
 * Keeps a DatePickerView reference for the selection-listener interface it implements and declares
 * no methods of its own.
 */
package com.lanbenia.calendar.kor.ui;

final class DatePickerSelectionHolder implements ads.SelectionListener {
    final DatePickerView pickerView;

    DatePickerSelectionHolder(DatePickerView pickerView) {
        this.pickerView = pickerView;
    }
}

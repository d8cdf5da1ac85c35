package com.lanbenia.calendar.kor.ui;

/**
 * One entry as the widget lists it: the date label of its day as title, and its text.
 */
final class DayItem {
    private final String title;
    final String text;

    DayItem(String title, String text) {
        this.title = title;
        this.text = text;
    }

    String getTitle() {
        return title;
    }
}

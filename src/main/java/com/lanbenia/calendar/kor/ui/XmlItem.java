package com.lanbenia.calendar.kor.ui;

/**
 * An item element that XmlItemParser read: its title and description attributes.
 */
final class XmlItem {
    String title;
    String description;

    void setTitle(String title) {
        this.title = title;
    }

    void setDescription(String description) {
        this.description = description;
    }
}

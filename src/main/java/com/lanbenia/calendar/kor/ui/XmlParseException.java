package com.lanbenia.calendar.kor.ui;

/**
 * XmlItemParser could not read its resource; unchecked, as parseItems declares nothing.
 */
final class XmlParseException extends RuntimeException {
}

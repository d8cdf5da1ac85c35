/*
 * A mutable holder for two float values, first and second.
 */
package com.lanbenia.calendar.kor.ui;

final class FloatPair {
    float first;

    public FloatPair(float first, float second) {
        super();
        this.first = first;
        this.second = second;
    }

    float second;
}

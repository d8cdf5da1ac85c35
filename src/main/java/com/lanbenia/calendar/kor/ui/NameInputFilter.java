package com.lanbenia.calendar.kor.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Entry names are stored tab-separated (General.encodeEvent) and shared and copied a line each,
 * so tabs and line breaks are refused.
 */
final class NameInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != '\t' && c != '\n' && c != '\r') {
                kept.append(c);
            }
        }
        // null takes the input as typed.
        return kept.length() == end - start ? null : kept;
    }
}

package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One icon of an ExpButton: a drawable inset by padding pixels, tinted with its colour.
 */
final class ExpButtonItem {
    Drawable icon;
    int padding;

    static ExpButtonItem create(Context context, int iconId, int paddingDp) {
        ExpButtonItem item = new ExpButtonItem();
        // Mutated so the tint does not reach other users of the same drawable.
        item.icon = context.getDrawable(iconId).mutate();
        item.padding = (int) (paddingDp * context.getResources().getDisplayMetrics().density);
        return item;
    }

    void setColor(int color) {
        icon.setTint(color);
    }
}

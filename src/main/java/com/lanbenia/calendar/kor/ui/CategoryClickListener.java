/*
 * One click listener class serves two owners, chosen by kind. Kind 0 opens a fill-color picker for
 * an ImageView inside a MainCategory, and any other kind flips a ToggleItem's checked flag and
 * refreshes the CategoryAdapter. Owner and target are stored as Object and cast in onClick, so the
 * kind passed to the constructor must match their real types or the click throws
 * ClassCastException.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;

import ads.ToggleItem;

final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    final Object owner;
    final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainCategory mainCategory = (MainCategory) owner;
                ImageView imageView = (ImageView) target;
                mainCategory.selectedViewId = imageView.getId();
                mainCategory.selectedView = imageView;
                mainCategory.selectedKey = "ivPastDateBackColor";
                mainCategory.selectedColor = mainCategory.currentColor;
                MainCategory.showColorPicker(mainCategory, mainCategory.selectedViewId, mainCategory.selectedColor, R.string.fill_color);
                return;
            }
            default: {
                ((ToggleItem) target).checked = !((ToggleItem) target).checked;
                ((CategoryAdapter) owner).notifyDataSetChanged();
                return;
            }
        }
    }

    public CategoryClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}

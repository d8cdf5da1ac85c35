package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;

import ads.ToggleItem;

/**
 * Kind 0: owner is a MainCategory and target an ImageView. Any other kind: owner is a
 * CategoryAdapter and target a ToggleItem. Wrong pairings throw ClassCastException.
 */
final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    final Object owner;
    final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (i) {
            case 0: {
                MainCategory mainCategory = (MainCategory) obj2;
                ImageView imageView = (ImageView) obj;
                mainCategory.selectedViewId = imageView.getId();
                mainCategory.selectedView = imageView;
                mainCategory.selectedKey = "ivPastDateBackColor";
                mainCategory.selectedColor = mainCategory.currentColor;
                MainCategory.showColorPicker(mainCategory, mainCategory.selectedViewId, mainCategory.selectedColor, R.string.fill_color);
                return;
            }
            default: {
                ((ToggleItem) obj).checked = !((ToggleItem) obj).checked;
                ((CategoryAdapter) obj2).notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Argument order is owner, then kind, then target.
     */
    public CategoryClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }
}

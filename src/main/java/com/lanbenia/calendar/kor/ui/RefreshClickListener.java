/*
 * Reloads the category's items, then builds a new CategoryAdapter over them and sets it on the
 * list view. reload runs first so that the new adapter reads the refreshed items.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final MainCategory category;

    RefreshClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        MainCategory mainCategory = this.category;
        MainCategory.reload(mainCategory);
        mainCategory.adapter = new CategoryAdapter(mainCategory, mainCategory.items);
        mainCategory.listView.setAdapter(mainCategory.adapter);
        mainCategory.listView.invalidate();
    }
}

/*
 * On any click, hides one layout and shows the other. INVISIBLE keeps the hidden layout's space in
 * its parent, unlike GONE.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class LayoutSwapClickListener implements View.OnClickListener {
    final RelativeLayout hideLayout;

    final RelativeLayout showLayout;

    @Override
    public final void onClick(View v) {
        this.hideLayout.setVisibility(View.INVISIBLE);
        this.showLayout.setVisibility(View.VISIBLE);
    }

    LayoutSwapClickListener(RelativeLayout hideLayout, RelativeLayout showLayout) {
        this.hideLayout = hideLayout;
        this.showLayout = showLayout;
    }
}

/*
 * One listener class serves two roles picked by action, casting owner, target and extra to suit
 * each role. Action 0 resets a CalendarActivity's icon picker: the image goes back to
 * ic_format_color_fill_24dp, the extra image is hidden and selectedIcon is emptied. Any other
 * action passes extra as a DatedEntry to target as a ResultListener.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;

import ads.DatedEntry;
import ads.ResultListener;

final class ClearImageClickListener implements View.OnClickListener {
    public final int action;

    final Object owner;
    final Object target;
    final Object extra;

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                ImageView imageView = (ImageView) target;
                imageView.setImageResource(R.drawable.ic_format_color_fill_24dp);
                imageView.invalidate();
                ((ImageView) extra).setVisibility(View.GONE);
                ((CalendarActivity) owner).selectedIcon = "";
            }
            return;
            default: {
                ((ResultListener) target).onResult((DatedEntry) extra);
            }
        }
    }

    public ClearImageClickListener(Object owner, Object target, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }
}

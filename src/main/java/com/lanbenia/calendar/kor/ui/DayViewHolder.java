/*
 * Caches the views of one calendar day cell, looking each up once by id so callers can reuse them
 * without calling findViewById again.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class DayViewHolder {
    public RelativeLayout rootLayout;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public MoonDayView moonView;
    public ImageView iconView;
    public LinearLayout eventsLayout;

    /**
     * Any id that the given view does not contain leaves its field null, because findViewById
     * returns null for an id it cannot find.
     */
    public DayViewHolder(View view) {
        rootLayout = view.findViewById(R.id.layout_root);
        primaryText = view.findViewById(R.id.text_primary_date);
        secondaryText = view.findViewById(R.id.text_secondary_date);
        tertiaryText = view.findViewById(R.id.text_tertiary_date);
        moonView = view.findViewById(R.id.moon_view);
        iconView = view.findViewById(R.id.image_icon);
        eventsLayout = view.findViewById(R.id.layout_events_container);
    }
}

/*
 * Ties the category's time zone to a checkbox. When checked, it shows the label, fills in the
 * device default zone if no id is stored, and displays that zone's offset and name. When
 * unchecked, it clears the stored id and hides the label.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.TimeZone;

final class TimeZoneCheckListener implements View.OnClickListener {
    final MainCategory category;
    final CheckBox checkBox;
    final TextView timeZoneText;

    TimeZoneCheckListener(MainCategory category, CheckBox checkBox, TextView timeZoneText) {
        this.category = category;
        this.checkBox = checkBox;
        this.timeZoneText = timeZoneText;
    }

    @Override
    public final void onClick(View v) {
        String label;
        try
        {
            boolean checked = this.checkBox.isChecked();
            TextView tz = this.timeZoneText;
            MainCategory cat = this.category;

            if (checked) {
                tz.setVisibility(View.VISIBLE);
                // An empty id is replaced by the device's default zone id, so checking the box
                // always leaves some id to look up.
                if (cat.timeZoneId.length() == 0) {
                    cat.timeZoneId = TimeZone.getDefault().getID();
                }
                common.TimeZoneItem zone = General.findTimeZone(cat.timeZoneId);
                // A zone found by findTimeZone shows as "(offset) name", and an id it cannot match
                // gives an empty label while the box stays checked.
                label = zone != null ? String.format("(%s) %s", zone.getOffset(), zone.getName()) : "";
            } else {
                cat.timeZoneId = "";
                tz.setVisibility(View.GONE);
                label = "";
            }
            tz.setText(label);
        }
        catch (Exception e) { e.printStackTrace(); }
    }
}

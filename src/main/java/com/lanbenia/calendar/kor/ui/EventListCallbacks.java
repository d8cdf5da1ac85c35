package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

import ads.DatedEntry;
import ads.EventInfo;
import ads.FilteredAdapter;

/**
 * A tap on a row of the day editor's list opens that saved entry in the form, as a single entry.
 * Saving it then replaces it, since EventInsertTask first removes the entry named editedEntryKey.
 */
final class EventListCallbacks implements ads.ResultListener {
    final CalendarDialogCallbacks owner;

    final EditText titleField;

    final MaterialSpinner intervalSpinner;

    final MaterialSpinner typeSpinner;

    final LinearLayout repeatLayout;

    final RelativeLayout weekLayout;

    final CheckBox lastDayBox;

    final RelativeLayout eventsLayout;

    final RelativeLayout formLayout;

    final RelativeLayout iconLayout;

    final RelativeLayout dateLayout;

    final ImageView iconView;

    final ImageView iconClearView;

    /**
     * The arguments are those of ClipboardButtonListener, which fills the same form.
     */
    EventListCallbacks(CalendarDialogCallbacks owner, Date date, EditText titleField, MaterialSpinner intervalSpinner, MaterialSpinner stopSpinner, MaterialSpinner typeSpinner, MaterialSpinner statusSpinner, RelativeLayout iconSelectLayout, LinearLayout everyLayout, LinearLayout repeatLayout, RelativeLayout weekLayout, CheckBox lastDayBox, RelativeLayout eventsLayout, RelativeLayout formLayout, RelativeLayout iconLayout, RelativeLayout dateLayout, TextView untilLabel, ImageView iconView, ImageView iconClearView) {
        this.owner = owner;
        this.titleField = titleField;
        this.intervalSpinner = intervalSpinner;
        this.typeSpinner = typeSpinner;
        this.repeatLayout = repeatLayout;
        this.weekLayout = weekLayout;
        this.lastDayBox = lastDayBox;
        this.eventsLayout = eventsLayout;
        this.formLayout = formLayout;
        this.iconLayout = iconLayout;
        this.dateLayout = dateLayout;
        this.iconView = iconView;
        this.iconClearView = iconClearView;
    }

    @Override
    public final void onResult(DatedEntry result) {
        EventInfo entry = result.entry;
        // Built-in entries are not stored, so there is nothing to edit.
        if (entry.getType().compareToIgnoreCase("S") == 0) {
            return;
        }
        CalendarActivity activity = this.owner.activity;
        activity.editedEntryKey = entry.getKey();
        activity.selectedIcon = entry.getIcon();
        activity.colorHex = entry.getColor();
        this.titleField.setText(entry.getTitle());
        // The type spinner lists the kinds in the order of their letters.
        this.typeSpinner.setSelectedIndex(Math.max(0, "ETB".indexOf(entry.getType())));
        this.intervalSpinner.setSelectedIndex(0);
        this.iconView.setImageBitmap(FilteredAdapter.icon(activity, entry.getIcon()));
        this.iconClearView.setVisibility(entry.getIcon().isEmpty() ? View.GONE : View.VISIBLE);
        if (!entry.getColor().isEmpty()) {
            activity.colorSelectView.setBackgroundColor(General.parseColor(entry.getColor()));
            activity.colorSwatchView.setVisibility(View.VISIBLE);
        }
        // A single entry: the repeat views hide as for interval 0.
        this.repeatLayout.setVisibility(View.GONE);
        this.weekLayout.setVisibility(View.GONE);
        this.lastDayBox.setVisibility(View.GONE);
        JumpButtonListener.showForm(this.eventsLayout, this.formLayout, this.iconLayout, this.dateLayout);
    }
}

/*
 * Restores the event form for one date: it clears the pending entry values on CalendarActivity,
 * sets start and end to that date and redraws both labels, puts the spinners and text fields back
 * to a non-repeating entry with interval and repeat count "1", restores the add icons, and sets
 * each row's visibility. All steps run in sequence on the click, using only the date and views
 * captured at construction.
 */
package com.lanbenia.calendar.kor.ui;

import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Calendar;
import java.util.Date;

/**
 * Resets the event form to a blank, non-repeating entry for the given date.
 */
final class ResetFormClickListener implements View.OnClickListener {
    final CalendarDialogCallbacks holder;

    final EditText titleField;

    final RelativeLayout countLayout;

    final LinearLayout endLayout;

    final RelativeLayout modeLayout;

    final Date date;

    final RelativeLayout intervalLayout;

    final TextView startView;

    final RelativeLayout summaryLayout;

    final ImageView colorView;

    final CheckBox lastDayBox;

    final TextView endView;

    final MaterialSpinner repeatModeSpinner;

    final ImageView iconView;

    final EditText intervalField;

    final RelativeLayout startLayout;

    final EditText repeatField;

    final MaterialSpinner repeatTypeSpinner;

    final LinearLayout repeatLayout;

    final RelativeLayout previewLayout;

    @Override
    public final void onClick(View view) {
        CalendarDialogCallbacks holder = this.holder;
        // Clears the pending event name, note, color, option and tag stored on the activity.
        holder.activity.editedEntryKey = "";
        // activity is the same object as holder.activity, so the clears above and below hit one
        // instance.
        CalendarActivity activity = holder.activity;
        activity.eventNote = "";
        activity.colorHex = "";
        activity.eventOption = 0;
        activity.eventTag = "";
        Calendar calendar = Calendar.getInstance(General.timeZone);
        Date date = this.date;
        calendar.setTime(date);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        // Start and end both become the clicked date, so the reset form covers a single day.
        activity.startDate = date;
        activity.endDate = date;
        // applyLocale receives the app locale before either label is formatted below.
        com.facebook.imagepipeline.nativecode.DateText.applyLocale(activity, General.getAppLocale());
        // Both date labels use General.getAppLocale() and are rendered from HTML.
        Spanned startText = General.formatDateLabel(com.facebook.imagepipeline.nativecode.DateText.formatDateLabelHtml(activity, activity.startDate, General.getAppLocale()));
        this.startView.setText(startText);
        Spanned endText = General.formatDateLabel(com.facebook.imagepipeline.nativecode.DateText.formatDateLabelHtml(activity, activity.endDate, General.getAppLocale()));
        this.endView.setText(endText);
        MaterialSpinner repeatTypeSpinner = this.repeatTypeSpinner;
        repeatTypeSpinner.setSelectedIndex(0);
        // Interval and repeat fields get "1", the same value EventEditorHolder writes after a
        // failed parse; the emptied title means a save right after reset is refused until a title
        // is typed.
        this.intervalField.setText("1");
        this.titleField.setText("");
        this.repeatField.setText("1");
        ImageView iconView = this.iconView;
        // The fill icon replaces any chosen icon and the swatch is hidden, in step with colorHex
        // being emptied above.
        iconView.setImageResource(R.drawable.ic_format_color_fill_24dp);
        iconView.invalidate();
        // 8 is View.GONE. Below, 4 is View.INVISIBLE, which keeps the view's space, and 0 is
        // View.VISIBLE.
        this.colorView.setVisibility(View.GONE);
        // The activity's add button returns to the add icon on the selected ring, and the range
        // add button is taken out of the layout.
        activity.addImageView.setImageResource(R.drawable.ic_add_to_photos_24dp);
        activity.addImageView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.calendar_selected_ring, null));
        activity.addImageView.invalidate();
        activity.addRangeImageView.setVisibility(View.GONE);
        // Repeat mode goes back to 0 too; the type spinner is set to 0 a second time right after.
        this.repeatModeSpinner.setSelectedIndex(0);
        repeatTypeSpinner.setSelectedIndex(0);
        CheckBox lastDayBox = this.lastDayBox;
        // The all-day box is checked and then hidden, so the form defaults to all-day without
        // offering the choice.
        lastDayBox.setChecked(true);
        // Start and end rows stay visible to show the reset date; interval, preview and summary
        // become INVISIBLE and keep their space, unlike the GONE rows.
        this.startLayout.setVisibility(View.VISIBLE);
        this.endLayout.setVisibility(View.VISIBLE);
        // The repeat and count rows hide to match repeat type 0, which was set above.
        this.repeatLayout.setVisibility(View.GONE);
        this.countLayout.setVisibility(View.GONE);
        lastDayBox.setVisibility(View.GONE);
        this.intervalLayout.setVisibility(View.INVISIBLE);
        // The mode row stays visible even though repeat type 0 hides the repeat rows.
        this.modeLayout.setVisibility(View.VISIBLE);
        this.previewLayout.setVisibility(View.INVISIBLE);
        this.summaryLayout.setVisibility(View.INVISIBLE);
        // The activity's detail views are hidden as well.
        activity.topDetailView.setVisibility(View.GONE);
        activity.middleDetailView.setVisibility(View.GONE);
        activity.bottomDetailView.setVisibility(View.GONE);
    }

    /**
     * Stores references only; the date and views are read on each click, so one listener resets to
     * the same date every time.
     */
    ResetFormClickListener(CalendarDialogCallbacks holder, Date date, TextView startView, TextView endView, MaterialSpinner repeatTypeSpinner, EditText intervalField, EditText titleField, EditText repeatField, ImageView iconView, ImageView colorView, MaterialSpinner repeatModeSpinner, CheckBox lastDayBox, RelativeLayout startLayout, LinearLayout endLayout, LinearLayout repeatLayout, RelativeLayout countLayout, RelativeLayout intervalLayout, RelativeLayout modeLayout, RelativeLayout previewLayout, RelativeLayout summaryLayout) {
        this.holder = holder;
        this.date = date;
        this.startView = startView;
        this.endView = endView;
        this.repeatTypeSpinner = repeatTypeSpinner;
        this.intervalField = intervalField;
        this.titleField = titleField;
        this.repeatField = repeatField;
        this.iconView = iconView;
        this.colorView = colorView;
        this.repeatModeSpinner = repeatModeSpinner;
        this.lastDayBox = lastDayBox;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.repeatLayout = repeatLayout;
        this.countLayout = countLayout;
        this.intervalLayout = intervalLayout;
        this.modeLayout = modeLayout;
        this.previewLayout = previewLayout;
        this.summaryLayout = summaryLayout;
    }
}

/*
 * Turns a day's long-press menu choice into one action: copy puts entry titles on the clipboard,
 * paste turns clipboard lines into new entries, export shares a dated list through a chooser, and
 * delete removes the day's saved entries. Copy and export both build their text with titles, which
 * joins titles by newlines. Paste and delete both end by refreshing the calendar data and the
 * widgets.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.ClipData;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import ads.EventInfo;

/**
 * The long-press menu of a day. Entries travel as plain text, one title a line, so a paste also
 * takes text copied elsewhere.
 */
final class CopyPasteMenuListener implements MenuBuilder.Callback {
    final CalendarDialogCallbacks host;
    /**
     * Used as handed in by the caller; copy all and export read it directly, while plain copy
     * queries General.getEvents afresh.
     */
    final ArrayList allEventsOnDate;
    final Date date;
    final String dateStr;

    CopyPasteMenuListener(CalendarDialogCallbacks host, ArrayList allEventsOnDate, Date date, String dateStr) {
        this.host = host;
        this.allEventsOnDate = allEventsOnDate;
        this.date = date;
        this.dateStr = dateStr;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        CalendarActivity act = this.host.activity;
        switch (item.getItemId()) {
            // Copy takes the entries the calendar shows; copy all also takes built-in ones of
            // filtered-out categories.
            case R.id.menu_option_copy_paste_copy:
                copy(act, General.getEvents(act, this.dateStr, act.filterEvent, "SETB", ""));
                break;
            case R.id.menu_option_copy_paste_copy_all:
                copy(act, this.allEventsOnDate);
                break;
            case R.id.menu_option_copy_paste_paste:
                // Each line becomes a one-day event ("E") without icon, colour or status.
                for (String line : act.getClipboardText().split("\n")) {
                    if (!line.trim().isEmpty()) {
                        General.saveEvents(this.date, this.date, 0, 0, false, "", line.trim(), "", "E", "", "");
                    }
                }
                General.refreshData(act);
                General.updateWidgets(act);
                break;
            case R.id.menu_option_copy_paste_export_all:
                // Formatted in General's locale and time zone so the heading names the same day
                // the calendar shows.
                DateFormat heading = DateFormat.getDateInstance(DateFormat.FULL, General.getLocale());
                heading.setTimeZone(General.timeZone);
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, General.shareSubject)
                        .putExtra(Intent.EXTRA_TEXT, heading.format(this.date) + "\n\n" + titles(this.allEventsOnDate));
                act.startActivity(Intent.createChooser(send, act.getResources().getText(R.string.share)));
                break;
            case R.id.menu_option_copy_paste_delete_all:
                // deleteDay refreshes the data and widgets itself, so this case does not repeat
                // them.
                DeleteButtonListener.deleteDay(act, this.date);
                break;
        }
        // True for every id, unknown ones too, so the menu treats each selection as handled.
        return true;
    }

    private static void copy(CalendarActivity act, ArrayList entries) {
        act.clipboardManager.setPrimaryClip(ClipData.newPlainText(General.shareSubject, titles(entries)));
    }

    private static String titles(ArrayList entries) {
        StringBuilder text = new StringBuilder();
        for (Object entry : entries) {
            // The separator goes before every title after the first, so the text has no trailing
            // newline and an empty list gives "".
            text.append(text.length() == 0 ? "" : "\n").append(((EventInfo) entry).getTitle());
        }
        return text.toString();
    }
}

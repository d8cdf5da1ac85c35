package com.lanbenia.calendar.kor.ui;

import ads.DatedEntry;

/**
 * The day editor's row listener once a save has rebuilt the list: rows open as before, with the
 * form views that the save's EventEditorHolder holds.
 */
final class RefreshCallback implements ads.ResultListener {
    final CalendarRefreshTask task;

    RefreshCallback(CalendarRefreshTask task) {
        this.task = task;
    }

    @Override
    public final void onResult(DatedEntry result) {
        EventEditorHolder h = this.task.task.holder;
        new EventListCallbacks(h.controller, h.date, h.titleField, h.repeatTypeSpinner, h.repeatModeSpinner, h.typeSpinner, h.noteSpinner,
                h.rangeLayout, h.repeatLayout, h.countLayout, h.startLayout, h.lastDayBox, h.endLayout, h.intervalLayout, h.modeLayout,
                h.previewLayout, h.previewText, h.iconView, h.colorView).onResult(result);
    }
}

/*
 * Runs on the UI thread once an EventInsertTask has saved its entries. It reloads the activity's
 * events for the current start date and filter, builds a new list adapter, and re-attaches the
 * recycler and its section helper. It then refreshes shared data and widgets, shows the end layout
 * in place of the interval, mode and preview layouts, and dismisses the progress dialog.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

final class CalendarRefreshTask implements Runnable {
    final EventInsertTask task;

    @Override
    public final void run() {
        task.holder.controller.activity.events = General.loadEvents(task.holder.controller.activity, task.holder.controller.activity.startDate, task.holder.controller.activity.filterEvent);
        task.holder.controller.activity.listAdapter = new ItemHost(task.holder.controller.activity, task.holder.controller.activity.events, false, new RefreshCallback(this));
        task.holder.controller.activity.eventRecycler.setLayoutManager(new LinearLayoutManager(task.holder.controller.activity));
        task.holder.controller.activity.eventRecycler.setAdapter(task.holder.controller.activity.listAdapter);
        // The section helper gets the same events list the adapter was built from, so sections and
        // rows describe one data set.
        task.holder.controller.activity.eventSectionHelper.attach(task.holder.controller.activity.eventRecycler, task.holder.controller.activity.listAdapter, task.holder.controller.activity.events);
        task.holder.controller.activity.eventRecycler.invalidate();
        General.refreshData(task.holder.controller.activity);
        General.updateWidgets(task.holder.controller.activity);
        task.holder.endLayout.setVisibility(View.VISIBLE);
        task.holder.intervalLayout.setVisibility(View.INVISIBLE);
        task.holder.modeLayout.setVisibility(View.INVISIBLE);
        task.holder.previewLayout.setVisibility(View.INVISIBLE);
        task.holder.controller.activity.updateButtons();
        task.holder.controller.activity.progressDialog.dismiss();
    }

    CalendarRefreshTask(EventInsertTask task) {
        this.task = task;
    }
}

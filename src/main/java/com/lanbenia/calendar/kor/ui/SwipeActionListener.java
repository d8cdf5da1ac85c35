package com.lanbenia.calendar.kor.ui;

import android.content.ClipData;

import ads.EventInfo;

/**
 * A swiped row's action at the tapped position: kind 0 deletes the stored entry, any other kind
 * copies its title for pasting on another day.
 */
final class SwipeActionListener implements ads.OnIndexSelectedListener {
    final EventSwipeHelper owner;

    final int kind;

    SwipeActionListener(EventSwipeHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onIndexSelected(int index) {
        EventSwipeHelper owner = this.owner;
        CalendarActivity activity = owner.activity;
        EventInfo entry = (EventInfo) owner.items.get(index);
        // Binding the row again closes it before the list changes.
        owner.host.notifyItemChanged(index);
        switch (this.kind) {
            case 0:
                General.prefs.edit().remove(entry.getKey()).commit();
                owner.items.remove(entry);
                // The search dialog filters allEvents again on every change, so it loses the entry too.
                if (activity.allEvents != null) {
                    activity.allEvents.remove(entry);
                }
                owner.host.view.setAdapter(owner.host);
                General.refreshData(activity);
                General.updateWidgets(activity);
                break;
            default:
                activity.clipboardManager.setPrimaryClip(ClipData.newPlainText(entry.getTitle(), entry.getTitle()));
                break;
        }
        activity.updateButtons();
    }
}

package com.lanbenia.calendar.kor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ads.DatedEntry;
import ads.EventInfo;
import ads.FilteredAdapter;
import ads.ResultListener;
import androidx.core.content.ContextCompat;

/**
 * The entry list of the day editor, the search dialog and the drawer, a row an entry. A tap on a
 * row hands its day and entry to the listener; the heart marks a saved entry as a favourite.
 */
public final class ItemHost extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener, ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;

    final ArrayList items;

    /**
     * False in the day editor, whose rows all share one day.
     */
    final boolean showDate;

    /**
     * The row date's pattern; null gives the locale's medium date.
     */
    final String datePattern;

    final ResultListener listener;

    /**
     * The list showing the rows, which SwipeActionListener hands this adapter again after a delete.
     */
    RecyclerView view;

    ItemHost(CalendarActivity activity, ArrayList items, boolean showDate, ResultListener listener) {
        this(activity, items, showDate, null, listener);
    }

    ItemHost(CalendarActivity activity, ArrayList items, boolean showDate, String datePattern, ResultListener listener) {
        this.activity = activity;
        this.items = items;
        this.showDate = showDate;
        this.datePattern = datePattern;
        this.listener = listener;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.view = (RecyclerView) parent;
        return new ItemViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.entry_list_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        EventInfo entry = (EventInfo) this.items.get(position);
        holder.titleText.setText(entry.getTitle());
        holder.subtitleText.setText(entry.getNote());
        holder.thumbnail.setImageBitmap(FilteredAdapter.icon(this.activity, entry.getIcon()));
        holder.thumbnail.setBackgroundColor(entry.getColor().isEmpty() ? 0 : General.parseColor(entry.getColor()));
        Date date = dateOf(entry);
        holder.dateText.setVisibility(this.showDate ? View.VISIBLE : View.GONE);
        if (this.showDate && date != null) {
            DateFormat format = this.datePattern != null ? new SimpleDateFormat(this.datePattern, General.getLocale()) : DateFormat.getDateInstance(DateFormat.MEDIUM, General.getLocale());
            format.setTimeZone(General.timeZone);
            holder.dateText.setText(format.format(date));
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        ToggleImageButton favorite = holder.favoriteToggle;
        // Detached first, so showing the stored state is not taken for a tap.
        favorite.setOnCheckedChangeListener(null);
        favorite.setCheckedDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_favorite_24dp));
        favorite.setUncheckedDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_favorite_border_24dp));
        favorite.setChecked(entry.getFlags().contains("F"));
        // Built-in entries are not stored, so they can't be marked.
        favorite.setVisibility(entry.getType().compareToIgnoreCase("S") == 0 ? View.INVISIBLE : View.VISIBLE);
        favorite.setTag(position);
        favorite.setOnCheckedChangeListener(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onClick(View row) {
        EventInfo entry = (EventInfo) this.items.get((Integer) row.getTag());
        this.listener.onResult(new DatedEntry(dateOf(entry), entry));
    }

    /**
     * Stores the entry again with its flags holding "F" or not; the id part is a saving time.
     */
    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        EventInfo entry = (EventInfo) this.items.get((Integer) button.getTag());
        entry.setFlags(entry.getFlags().replace("F", "") + (isChecked ? "F" : ""));
        General.prefs.edit().putString(entry.getKey(), General.encodeEvent(entry.getIcon(), entry.getTitle(), entry.getColor(),
                String.valueOf(System.currentTimeMillis()), entry.getType(), entry.getNote(), entry.getFlags())).commit();
    }

    /**
     * The entry's day from "yyyyMMdd..."; a yearly built-in entry's "MMdd" falls in the shown year.
     * Null when it can't be read.
     */
    final Date dateOf(EventInfo entry) {
        String day = entry.getDate().trim();
        if (day.length() == 4) {
            day = this.activity.calendarFragment.year + day;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(General.timeZone);
        return format.parse(day.substring(0, Math.min(8, day.length())), new ParsePosition(0));
    }
}

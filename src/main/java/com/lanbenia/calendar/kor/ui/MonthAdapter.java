package com.lanbenia.calendar.kor.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.EventInfo;
import ads.FilteredAdapter;
import datetime.DateValue;

/**
 * The days of one month page, whole weeks from the configured first weekday, with their moon and
 * entries. Cells are calendar_day_cell views through DayViewHolder.
 */
public final class MonthAdapter extends BaseAdapter {
    /** The grid's days (Date at 00:00 in General.timeZone), a week to a row. */
    final ArrayList items = new ArrayList();
    /** The month shown, as last given to setDate. */
    DateValue date;
    private final CalendarActivity activity;
    private final int firstDayOfWeek;
    private final boolean sixWeeks;
    private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private ArrayList<EventInfo> entries = new ArrayList<>();
    private double[] phases;
    private int[] lunarDays;
    private int month;

    MonthAdapter(CalendarActivity activity, int firstDayOfWeek, boolean sixWeeks) {
        this.activity = activity;
        this.firstDayOfWeek = firstDayOfWeek;
        this.sixWeeks = sixWeeks;
    }

    static LocalDate toLocalDate(DateValue value) {
        return LocalDate.parse(value.format());
    }

    /**
     * Fills the page for value's month and loads its days' entries and moon.
     */
    void setDate(DateValue value) {
        date = value;
        LocalDate day = toLocalDate(value);
        month = day.getMonthValue();
        dayKey.setTimeZone(General.timeZone);
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.clear();
        cal.set(day.getYear(), month - 1, 1);
        int lead = (cal.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int cells = sixWeeks ? 42 : (lead + cal.getActualMaximum(Calendar.DATE) + 6) / 7 * 7;
        cal.add(Calendar.DATE, -lead);
        items.clear();
        phases = new double[cells];
        lunarDays = new int[cells];
        MoonPhaseCalculator moon = new MoonPhaseCalculator();
        int moonMonth = -1;
        for (int i = 0; i < cells; i++) {
            items.add(cal.getTime());
            // The grid spans up to three months; each is calculated once, in order.
            if (cal.get(Calendar.MONTH) != moonMonth) {
                moonMonth = cal.get(Calendar.MONTH);
                moon.calculate(cal.get(Calendar.YEAR), moonMonth + 1);
            }
            phases[i] = moon.phases[cal.get(Calendar.DATE) - 1];
            lunarDays[i] = moon.lunarDays[cal.get(Calendar.DATE) - 1];
            cal.add(Calendar.DATE, 1);
        }
        entries = General.getEventsInRange(activity, (Date) items.get(0), (Date) items.get(cells - 1), activity.filterEvent, "SETB", "");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_cell, parent, false);
            convertView.setTag(new DayViewHolder(convertView));
        }
        DayViewHolder holder = (DayViewHolder) convertView.getTag();
        Date day = (Date) items.get(position);
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(day);
        int textColor = General.getTextColor(General.getCurrentTheme());
        Date now = General.getToday();
        boolean today = day.equals(now);

        if (General.cellHeightPx > 0) {
            convertView.getLayoutParams().height = General.cellHeightPx;
        }
        // Cells are opaque, so the grid's gaps between them show the calendar line colour; past
        // days take their own colour.
        holder.rootLayout.setBackgroundColor(day.before(now) ? General.homeColor("ivPastDateBackColor") : General.parseColor(General.themeColor));
        // Days of the neighbouring months are dimmed, over their cell's colour; today is marked.
        holder.rootLayout.getChildAt(0).setAlpha(cal.get(Calendar.MONTH) + 1 == month ? 1f : 0.4f);
        holder.primaryText.setText(String.valueOf(cal.get(Calendar.DATE)));
        holder.primaryText.setTextColor(today ? Color.WHITE : textColor);
        holder.primaryText.setBackgroundColor(today ? ContextCompat.getColor(activity, R.color.image_view_enabled_tintColor) : 0);
        holder.secondaryText.setText(String.valueOf(lunarDays[position]));
        holder.secondaryText.setTextColor(textColor);

        holder.moonView.setLightColor(General.parseColor(General.moonLightColor));
        holder.moonView.setDarkColor(General.parseColor(General.moonDarkColor));
        holder.moonView.setPhase(phases[position], lunarDays[position], General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere));
        holder.moonView.setVisibility(General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.defaultShowMoonPhase) ? View.VISIBLE : View.GONE);

        // Built-in entries are named under the day; saved ones are listed in their colour, and
        // the first with an icon gives the cell's icon.
        String key = dayKey.format(day);
        StringBuilder builtIn = new StringBuilder();
        String icon = "";
        holder.eventsLayout.removeAllViews();
        for (EventInfo entry : entries) {
            if (!entry.getDate().startsWith(key)) {
                continue;
            }
            if (entry.getType().equalsIgnoreCase("S")) {
                builtIn.append(builtIn.length() > 0 ? "\n" : "").append(entry.getTitle());
                continue;
            }
            TextView line = new TextView(activity);
            line.setText(entry.getTitle());
            line.setTextSize(10);
            line.setSingleLine(true);
            // Text over the entry's colour is dark or light by that colour; without one, the theme's.
            int color = General.parseColor(entry.getColor());
            line.setTextColor(Color.alpha(color) == 0 ? textColor : General.getTextColor(General.getTheme(color)));
            line.setBackgroundColor(color);
            holder.eventsLayout.addView(line);
            if (icon.isEmpty()) {
                icon = entry.getIcon();
            }
        }
        // Empty labels give their room to the entries.
        holder.tertiaryText.setText(builtIn);
        holder.tertiaryText.setTextColor(Color.RED);
        holder.tertiaryText.setVisibility(builtIn.length() > 0 ? View.VISIBLE : View.GONE);
        // A missing icon file leaves the cell without an icon.
        Bitmap image = icon.isEmpty() ? null : FilteredAdapter.icon(activity, icon);
        holder.iconView.setImageBitmap(image);
        holder.iconView.setVisibility(image == null ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

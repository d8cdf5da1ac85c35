package com.lanbenia.calendar.kor.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ads.GridFragment;
import ads.InfinitePagerAdapter;
import ads.TabPagerAdapter;
import calendarview.CalendarViewListener;
import datetime.DateValue;

/**
 * The month calendar: endless month pages, four GridFragments recycled by MonthPageListener,
 * under a header with the month title, refresh, search and share. It also serves the kind filters
 * above the drawer's list. Day taps and long presses, and the header, go to the CalendarViewListener.
 * Arguments: "month" (1-based), "year", "startDayOfWeek" (Calendar.SUNDAY = 1),
 * "sixWeeksInCalendar".
 */
public final class CalendarFragment extends androidx.fragment.app.Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /** CalendarActivity gives back the bundle found under this key when it is recreated. */
    private static final String SAVED_STATE = "CAL_SAVED_STATE";
    int year;
    int month;
    TextView monthLabel;
    CalendarViewListener callback;
    DateValue currentDate;
    /** The days of the page shown, as its MonthAdapter holds them. */
    final ArrayList dayItems = new ArrayList();
    private ArrayList<MonthAdapter> adapters = new ArrayList<>();
    private MonthPageListener pageListener;
    private CheckBox[] filters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CalendarActivity activity = (CalendarActivity) inflater.getContext();
        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        Bundle args = arguments != null ? arguments : new Bundle();
        Calendar cal = Calendar.getInstance(General.timeZone);
        year = args.getInt("year", cal.get(Calendar.YEAR));
        month = args.getInt("month", cal.get(Calendar.MONTH) + 1);
        int firstDay = args.getInt("startDayOfWeek", Calendar.SUNDAY);

        LinearLayout weekdays = view.findViewById(R.id.calendar_weekdays);
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", General.getLocale());
        dayName.setTimeZone(General.timeZone);
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (firstDay - 1 + i) % 7 + 1;
            cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            TextView label = new TextView(activity);
            label.setGravity(Gravity.CENTER);
            label.setText(dayName.format(cal.getTime()));
            // Sunday to Wednesday take the fills tvDOW1 to tvDOW4 and the text colour drawn on them,
            // as the home screen's day row shows them; the other days keep the default.
            if (dayOfWeek <= 4) {
                label.setBackgroundColor(General.homeColor("tvDOW" + dayOfWeek));
                label.setTextColor(General.homeColor("llDOWTitleTextColor"));
            }
            weekdays.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        TabPagerAdapter pages = new TabPagerAdapter(activity.getSupportFragmentManager());
        adapters = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MonthAdapter adapter = new MonthAdapter(activity, firstDay, args.getBoolean("sixWeeksInCalendar", true));
            GridFragment page = (GridFragment) pages.getFragments().get(i);
            page.setAdapter(adapter);
            page.setOnItemClickListener(this);
            page.setOnItemLongClickListener(this);
            adapters.add(adapter);
        }

        monthLabel = view.findViewById(R.id.calendar_month_label);
        monthLabel.setOnClickListener(this);
        view.findViewById(R.id.calendar_search_button).setOnClickListener(this);
        view.findViewById(R.id.calendar_share_button).setOnClickListener(this);
        view.findViewById(R.id.calendar_share_button).setBackgroundColor(General.homeColor("btnMainShareBackColor"));
        view.findViewById(R.id.calendar_refresh_button).setOnClickListener(new ClearDialogClickListener(2, this));
        filters = new CheckBox[]{activity.findViewById(R.id.calendar_show_events), activity.findViewById(R.id.calendar_show_tasks),
                activity.findViewById(R.id.calendar_show_notes), activity.findViewById(R.id.calendar_show_favorites)};
        for (CheckBox filter : filters) {
            filter.setOnCheckedChangeListener(this);
        }

        pageListener = new MonthPageListener(this);
        pageListener.setMonthAdapters(adapters);
        ViewPager pager = view.findViewById(R.id.calendar_pager);
        pager.setAdapter(new InfinitePagerAdapter(pages));
        pager.setCurrentItem(pageListener.getCurrentPosition());
        cal.set(year, month - 1, 1);
        showDate(cal.getTime());
        // Added once the first month is in place, so that only later page changes move it.
        pager.addOnPageChangeListener(pageListener);
        return view;
    }

    void setCalendarListener(CalendarViewListener listener) {
        callback = listener;
    }

    /**
     * Shows date's month on the current page, with its neighbours on either side.
     */
    void showDate(Date date) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(date);
        DateValue value = new DateValue(LocalDateTime.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, 1, 0, 0));
        int position = pageListener.getCurrentPosition();
        pageListener.setSelectedDate(value);
        pageListener.updatePages(position);
        // updatePages puts today in the title; the shown month goes back in.
        showMonth(value);
        dayItems.clear();
        dayItems.addAll(adapters.get(position % 4).items);
    }

    /**
     * Only the title and the year and month fields follow value; the pages are MonthPageListener's.
     */
    void showMonth(DateValue value) {
        LocalDate day = MonthAdapter.toLocalDate(value);
        year = day.getYear();
        month = day.getMonthValue();
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.set(year, month - 1, 1);
        SimpleDateFormat monthName = new SimpleDateFormat("LLLL", General.getLocale());
        monthName.setTimeZone(General.timeZone);
        monthLabel.setText(monthName.format(cal.getTime()) + " " + com.facebook.imagepipeline.nativecode.DateText.formatYear(year));
    }

    void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refreshEvents();
        }
    }

    /**
     * Reloads every filled page's entries from the store.
     */
    void refreshEvents() {
        for (MonthAdapter adapter : adapters) {
            if (adapter.date != null) {
                adapter.setDate(adapter.date);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Writes the arguments, moved to the month shown, under the key CalendarActivity restores.
     */
    void saveState(Bundle outState) {
        if (month > 0) {
            Bundle state = arguments != null ? new Bundle(arguments) : new Bundle();
            state.putInt("month", month);
            state.putInt("year", year);
            outState.putBundle(SAVED_STATE, state);
        }
    }

    /**
     * Fills the drawer's list with the shown month's entries of the kinds ticked in the header.
     */
    void showFilteredEvents() {
        if (callback != null && filters != null) {
            callback.showFilteredEvents(filters[0].isChecked(), filters[1].isChecked(), filters[2].isChecked(), filters[3].isChecked());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        showFilteredEvents();
    }

    @Override
    public void onClick(View view) {
        if (callback == null) {
            return;
        }
        if (view == monthLabel) {
            callback.showMonthPicker(month, year);
        } else if (view.getId() == R.id.calendar_search_button) {
            callback.onShowSearch();
        } else {
            callback.onShare();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            callback.onDateSelected((Date) dayItems.get(position));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            callback.onDateLongClick((Date) dayItems.get(position), view);
        }
        return true;
    }
}

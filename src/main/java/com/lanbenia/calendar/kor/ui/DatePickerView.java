package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import ads.DateListener;

/**
 * A scrolling list of months whose days can be picked: one day, or with selectionMode 2 a range
 * from a first to a last day. Only the days between init's bounds can be picked.
 */
public final class DatePickerView extends ListView {
    /**
     * 2 picks a range (the add dialog's date range); 1 and 3 pick one day.
     */
    int selectionMode = 1;
    private Date minDate;
    private Date maxDate;
    private final ArrayList<DatePickerMonthDescriptor> months = new ArrayList<>();
    /**
     * The picked day, or a range's first and then its last day.
     */
    private final ArrayList<Date> selected = new ArrayList<>();
    private final HashSet<Integer> highlighted = new HashSet<>();
    private final HashSet<Integer> marked = new HashSet<>();
    private com.facebook.imagepipeline.nativecode.DateText formatter;
    private DateListener listener;
    private final Months adapter = new Months(new DatePickerSelectionHolder(this));

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lists the months from min to max and clears the picked and highlighted days.
     */
    final Initializer init(Date min, Date max) {
        this.minDate = min;
        this.maxDate = max;
        this.months.clear();
        this.selected.clear();
        this.highlighted.clear();
        SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", General.getLocale());
        title.setTimeZone(General.timeZone);
        Calendar cal = startOfDay(min);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        while (dayKey(cal.getTime()) <= dayKey(max)) {
            this.months.add(new DatePickerMonthDescriptor(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), cal.getTime(), title.format(cal.getTime())));
            cal.add(Calendar.MONTH, 1);
        }
        setAdapter(this.adapter);
        return new Initializer(this);
    }

    /**
     * A pick made in one mode means nothing in the other, so it is cleared.
     */
    final void updateSelectionMode() {
        this.selected.clear();
        this.adapter.notifyDataSetChanged();
    }

    final void highlightDates(List dates) {
        for (Object date : dates) {
            this.highlighted.add(dayKey((Date) date));
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Marks these days, underlined.
     */
    final void setDecorators(List dates) {
        this.marked.clear();
        for (Object date : dates) {
            this.marked.add(dayKey((Date) date));
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The formatter writes each day's label.
     */
    final void setDateFilter(com.facebook.imagepipeline.nativecode.DateText formatter) {
        this.formatter = formatter;
        this.adapter.notifyDataSetChanged();
    }

    final void setOnDateSelectedListener(DateListener listener) {
        this.listener = listener;
    }

    /**
     * Picks the day as a tap would, without telling the listener, and brings its month into view.
     */
    final void selectDate(Date date) {
        select(date, false);
        scrollToDate(date);
    }

    final void scrollToDate(Date date) {
        Calendar cal = startOfDay(date);
        for (int i = 0; i < this.months.size(); i++) {
            if (this.months.get(i).getYear() == cal.get(Calendar.YEAR) && this.months.get(i).getMonth() == cal.get(Calendar.MONTH)) {
                // Posted, so the jump happens after the list has laid out its rows.
                post(new DatePickerScrollRunnable(this, i));
            }
        }
    }

    /**
     * The first picked day, or null.
     */
    final Date getSelectedDate() {
        return this.selected.isEmpty() ? null : this.selected.get(0);
    }

    /**
     * Every picked day in order: a closed range gives each day from its first to its last.
     */
    final List<Date> getSelectedDates() {
        ArrayList<Date> days = new ArrayList<>();
        if (!this.selected.isEmpty()) {
            int last = dayKey(this.selected.get(this.selected.size() - 1));
            for (Calendar cal = startOfDay(this.selected.get(0)); dayKey(cal.getTime()) <= last; cal.add(Calendar.DATE, 1)) {
                days.add(cal.getTime());
            }
        }
        return days;
    }

    final void select(Date date, boolean notify) {
        // A later day closes an open range; any other pick starts again from this day.
        boolean closes = this.selectionMode == 2 && this.selected.size() == 1 && dayKey(date) > dayKey(this.selected.get(0));
        if (!closes) {
            boolean dropped = this.selectionMode == 2 && !this.selected.isEmpty();
            this.selected.clear();
            if (notify && dropped && this.listener != null) {
                this.listener.onReset();
            }
        }
        this.selected.add(startOfDay(date).getTime());
        this.adapter.notifyDataSetChanged();
        if (notify && this.listener != null) {
            this.listener.onDateChanged(date);
        }
    }

    /**
     * Six weeks from the week's first day, so each month starts in its first row.
     */
    final List<MonthCellDescriptor> cells(DatePickerMonthDescriptor month) {
        ArrayList<MonthCellDescriptor> cells = new ArrayList<>();
        Calendar cal = startOfDay(month.getDate());
        cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7));
        int today = dayKey(new Date());
        int first = this.selected.isEmpty() ? 0 : dayKey(this.selected.get(0));
        int last = this.selected.isEmpty() ? 0 : dayKey(this.selected.get(this.selected.size() - 1));
        for (int i = 0; i < 42; i++, cal.add(Calendar.DATE, 1)) {
            int key = dayKey(cal.getTime());
            boolean current = cal.get(Calendar.MONTH) == month.getMonth();
            boolean range = first != last;
            // Range states as ads.Names spells them: 1 none, 2 first, 3 middle, 4 last.
            int state = !range || key < first || key > last ? 1 : key == first ? 2 : key == last ? 4 : 3;
            cells.add(new MonthCellDescriptor(cal.getTime(), current, current && key >= dayKey(this.minDate) && key <= dayKey(this.maxDate),
                    key >= first && key <= last, key == today, this.highlighted.contains(key), cal.get(Calendar.DATE), state));
        }
        return cells;
    }

    static Calendar startOfDay(Date date) {
        Calendar cal = Calendar.getInstance(General.timeZone, General.getLocale());
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * The day as yyyyMMdd in General.timeZone, so days compare as numbers.
     */
    static int dayKey(Date date) {
        Calendar cal = startOfDay(date);
        return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DATE);
    }

    /**
     * What init returns; its view is the picker itself.
     */
    static final class Initializer {
        final DatePickerView view;

        Initializer(DatePickerView view) {
            this.view = view;
        }
    }

    /**
     * One row a month: its title, the weekday initials and six weeks of day cells. It reaches the
     * picker through the selection holder it is handed.
     */
    static final class Months extends BaseAdapter implements View.OnClickListener {
        final ads.SelectionListener listener;

        Months(ads.SelectionListener listener) {
            this.listener = listener;
        }

        private DatePickerView picker() {
            return ((DatePickerSelectionHolder) this.listener).pickerView;
        }

        @Override
        public final int getCount() {
            return picker().months.size();
        }

        @Override
        public final Object getItem(int position) {
            return picker().months.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final void onClick(View view) {
            MonthCellDescriptor cell = (MonthCellDescriptor) view.getTag();
            if (cell.isSelectable()) {
                picker().select(cell.getDate(), true);
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            DatePickerView picker = picker();
            LinearLayout month = convertView != null ? (LinearLayout) convertView : build(parent.getContext());
            DatePickerMonthDescriptor descriptor = picker.months.get(position);
            ((TextView) month.getChildAt(0)).setText(descriptor.getLabel());
            List<MonthCellDescriptor> cells = picker.cells(descriptor);
            // Ordinary days take the theme's text colour, so they read on a dark dialog too.
            TypedArray theme = picker.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            int textColor = theme.getColor(0, Color.BLACK);
            theme.recycle();
            for (int i = 0; i < 42; i++) {
                TextView view = (TextView) ((LinearLayout) month.getChildAt(2 + i / 7)).getChildAt(i % 7);
                MonthCellDescriptor cell = cells.get(i);
                boolean ends = cell.isSelected() && cell.getRangeState() != 3;
                view.setTag(cell);
                view.setText(!cell.isCurrentMonth() ? "" : picker.formatter != null ? picker.formatter.format(cell.getDate()) : String.valueOf(cell.getValue()));
                view.setEnabled(cell.isSelectable());
                view.setBackgroundColor(ends ? 0xFF2196F3 : cell.isSelected() ? 0xFFBBDEFB : 0);
                view.setTextColor(ends ? Color.WHITE : !cell.isSelectable() ? Color.LTGRAY : cell.isHighlighted() ? 0xFFE53935 : textColor);
                view.setTypeface(null, cell.isToday() ? Typeface.BOLD : Typeface.NORMAL);
                int flags = view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG;
                view.setPaintFlags(picker.marked.contains(dayKey(cell.getDate())) ? flags | Paint.UNDERLINE_TEXT_FLAG : flags);
            }
            return month;
        }

        private LinearLayout build(Context context) {
            LinearLayout month = new LinearLayout(context);
            month.setOrientation(LinearLayout.VERTICAL);
            TextView title = cell(context, month);
            title.setTypeface(null, Typeface.BOLD);
            SimpleDateFormat weekday = new SimpleDateFormat("E", General.getLocale());
            weekday.setTimeZone(General.timeZone);
            Calendar cal = startOfDay(new Date());
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            for (int row = 0; row < 7; row++) {
                LinearLayout week = new LinearLayout(context);
                month.addView(week);
                for (int day = 0; day < 7; day++) {
                    TextView view = cell(context, week);
                    ((LinearLayout.LayoutParams) view.getLayoutParams()).weight = 1;
                    view.getLayoutParams().width = 0;
                    if (row == 0) {
                        view.setText(weekday.format(cal.getTime()));
                        cal.add(Calendar.DATE, 1);
                    } else {
                        view.setOnClickListener(this);
                    }
                }
            }
            return month;
        }

        private static TextView cell(Context context, LinearLayout parent) {
            TextView view = new TextView(context);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}

/*
 * Keeps a ViewPager of calendar months in step with a selected month. The pager reuses four
 * MonthAdapters, picked by position modulo 4. When a page is selected, updatePages moves
 * selectedDate one month forward or back by comparing the new position with the last one and
 * refills the neighbouring adapter. onPageSelected then shows that month in the owner fragment and
 * copies the page's day items into it. setMonthAdapters and setSelectedDate must both be called
 * before the first page event, because updatePages reads both.
 */
package com.lanbenia.calendar.kor.ui;

import java.util.ArrayList;
import java.util.Date;

import datetime.DateValue;
import datehelper.DateConverter;
import androidx.viewpager.widget.ViewPager;

public final class MonthPageListener implements ViewPager.OnPageChangeListener {
    private DateValue selectedDate;
    final CalendarFragment owner;
    private int currentPosition;
    private ArrayList monthAdapters;

    public MonthPageListener(CalendarFragment owner) {
        this.owner = owner;
        // The first updatePages call with position 1000 takes the equal branch and sets the
        // current, previous and next adapters around selectedDate.
        this.currentPosition = 1000;
    }

    @Override
    public final void onPageSelected(int position) {
        updatePages(position);
        MonthAdapter monthAdapter = (MonthAdapter) this.monthAdapters.get(position % 4);
        CalendarFragment calendarFragment = this.owner;
        calendarFragment.showMonth(this.selectedDate);
        calendarFragment.dayItems.clear();
        calendarFragment.dayItems.addAll(monthAdapter.items);
    }

    @Override
    public final void onPageScrolled(float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    // Four month pages are recycled; the pages next to the selected one get the neighbouring months.
    public final void updatePages(int position) {
        DateValue fromDate = DateConverter.fromDate(new Date());
        CalendarFragment calendarFragment = this.owner;
        // currentDate and the month label are set to today on every call, whatever page is shown.
        calendarFragment.currentDate = fromDate;
        calendarFragment.monthLabel.setText(String.valueOf(calendarFragment.currentDate.format()));
        MonthAdapter currentAdapter = (MonthAdapter) this.monthAdapters.get(position % 4);
        // Neighbours wrap modulo 4: for position = 1001 the current adapter is 1, the previous 0 and the
        // next 2.
        MonthAdapter previousAdapter = (MonthAdapter) this.monthAdapters.get((position + 3) % 4);
        MonthAdapter nextAdapter = (MonthAdapter) this.monthAdapters.get((position + 1) % 4);
        if (position == this.currentPosition) {
            currentAdapter.setDate(this.selectedDate);
            currentAdapter.notifyDataSetChanged();
            previousAdapter.setDate(this.selectedDate.minus(0, 1, 0, 0, 0, 0, 0));
            previousAdapter.notifyDataSetChanged();
            DateValue dateValue = this.selectedDate;
            Integer num = 0;
            nextAdapter.setDate(dateValue.plus(num, 1, num, num, num, num, num));
            nextAdapter.notifyDataSetChanged();
        } else {
            DateValue dateValue2 = this.selectedDate;
            Integer num2 = 0;
            // Going from 1000 to 1001 advances selectedDate by one month and loads the following
            // month into adapter 2; only the neighbour ahead is reset, not the current adapter.
            if (position > this.currentPosition) {
                this.selectedDate = dateValue2.plus(num2, 1, num2, num2, num2, num2, num2);
                nextAdapter.setDate(this.selectedDate.plus(num2, 1, num2, num2, num2, num2, num2));
                nextAdapter.notifyDataSetChanged();
            } else {
                this.selectedDate = dateValue2.minus(num2, 1, num2, num2, num2, num2, num2);
                previousAdapter.setDate(this.selectedDate.minus(0, 1, 0, 0, 0, 0, 0));
                previousAdapter.notifyDataSetChanged();
            }
        }
        // Storing the position after the update lets the next call tell which way the pager moved.
        // A jump such as 1000 to 1002 still moves selectedDate by only one month.
        this.currentPosition = position;
    }

    public final void setMonthAdapters(ArrayList monthAdapters) {
        this.monthAdapters = monthAdapters;
    }

    public final void setSelectedDate(DateValue dateValue) {
        this.selectedDate = dateValue;
        this.owner.showMonth(dateValue);
    }
}

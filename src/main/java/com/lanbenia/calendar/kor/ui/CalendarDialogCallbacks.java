/*
 * Reacts to the calendar view's callbacks for CalendarActivity. A date tap builds and shows the
 * event editor dialog, and a long press shows a copy and paste popup menu. The other callbacks
 * open a month picker, a filtered event list, search or sharing, or close the drawer.
 * onDateSelected looks up every dialog view, stores several of them on activity fields, loads the
 * date's events into a RecyclerView and draws the moon phase. It then hands each listener object
 * the views it changes. State is shared through the activity (dialog, dates, events, view
 * references), so listeners work on whatever the most recent onDateSelected stored there.
 */
package com.lanbenia.calendar.kor.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only the activity, and every callback reads and writes its state through that reference.
 */
final class CalendarDialogCallbacks extends calendarview.CalendarViewListener {
    final CalendarActivity activity;

    CalendarDialogCallbacks(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(11)
    public final void onDateSelected(Date date) {
        CalendarActivity act = this.activity;
        // A tap while the dialog is already open is ignored, so the open dialog's content is not
        // rebuilt under the user.
        if (act.dialog.isShowing()) {
            return;
        }
        act.startDate = date;
        // The calendar uses the app's time zone, so year, month and day match the calendar the
        // user sees rather than the device default.
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so
        // March (index 2) becomes 3 here, which is what the moon calculator receives.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        // Start, end and selected date all begin as the tapped date, so a new entry starts as a
        // single day.
        act.endDate = date;

        act.selectedDate = date;
        // This runs before setContentView, so the layout inflated next and the dates formatted
        // below come after the locale call.
        com.facebook.imagepipeline.nativecode.DateText.applyLocale(act, General.getAppLocale());

        // The same dialog object is reused on every tap, and setContentView replaces its content,
        // so every lookup below returns a fresh view that overwrites any reference stored by an
        // earlier open.
        act.dialog.setContentView(R.layout.activity_event_editor);

        TextView headerLabel = (TextView)act.dialog.findViewById(R.id.label_titleDate);
        RelativeLayout eventsRoot = (RelativeLayout)act.dialog.findViewById(R.id.layout_eventsRoot);
        act.eventRecycler = (RecyclerView)act.dialog.findViewById(R.id.recyclerView_event);
        Button saveBtn = (Button)act.dialog.findViewById(R.id.button_saveBackup);
        act.shareButton = (ImageButton)act.dialog.findViewById(R.id.button_bank_File);
        act.clipboardButton = (ImageButton)act.dialog.findViewById(R.id.button_mobilePhone);
        act.deleteButton = (ImageButton)act.dialog.findViewById(R.id.button_xLets);
        Button closeBtn = (Button)act.dialog.findViewById(R.id.button_close);
        act.emptyView = (TextView)act.dialog.findViewById(R.id.empty_view);
        RelativeLayout headerLayout = (RelativeLayout)act.dialog.findViewById(R.id.layout_editEventHeaderRoot);
        ImageView panelDropdown = (ImageView)act.dialog.findViewById(R.id.image_panelDropdown);
        ImageView cancelPickerBtn = (ImageView)act.dialog.findViewById(R.id.image_cancelPicker);
        act.colorSelectView = (ImageView)act.dialog.findViewById(R.id.image_colorSelect);
        act.colorSwatchView = (ImageView)act.dialog.findViewById(R.id.image_addImage);
        // The form's reset (ResetFormClickListener) clears these under the add dialog's names.
        act.addImageView = act.colorSelectView;
        act.addRangeImageView = act.colorSwatchView;
        RelativeLayout iconSelectLayout = (RelativeLayout)act.dialog.findViewById(R.id.layout_icon_select);
        LinearLayout repeatOptionsLayout = (LinearLayout)act.dialog.findViewById(R.id.layout_repeatLayout);
        LinearLayout repeatVariableLayout = (LinearLayout)act.dialog.findViewById(R.id.layout_repeatVariableLayout);
        RelativeLayout repeatOnWeekLayout = (RelativeLayout)act.dialog.findViewById(R.id.layout_repeatOnWeek);
        EditText intervalEditText = (EditText)act.dialog.findViewById(R.id.edit_eventInterval);
        MaterialSpinner intervalSymbolSpinner = (MaterialSpinner)act.dialog.findViewById(R.id.spinner_eventIntervalSymbol);
        EditText everyDaysEditText = (EditText)act.dialog.findViewById(R.id.edit_everyDays);
        TextView everyDaysLabel = (TextView)act.dialog.findViewById(R.id.label_everyDays);
        MaterialSpinner stopSpinner = (MaterialSpinner)act.dialog.findViewById(R.id.spinner_eventStopCondition);
        TextView fromDateLabel = (TextView)act.dialog.findViewById(R.id.label_FromDate);
        TextView toDateLabel = (TextView)act.dialog.findViewById(R.id.label_ToDate);
        TextView onDateLabel = (TextView)act.dialog.findViewById(R.id.label_onDate);
        TextView repeatOnLabel = (TextView)act.dialog.findViewById(R.id.label_repeatOn);
        EditText repeatTimesEditText = (EditText)act.dialog.findViewById(R.id.edit_eventRepeatTimes);

        CheckBox repeatOnMonthCheck = (CheckBox)act.dialog.findViewById(R.id.check_repeatOnMonth);
        Button okBtn = (Button)act.dialog.findViewById(R.id.button_ok);
        Button cancelBtn = (Button)act.dialog.findViewById(R.id.button_cancel);
        RelativeLayout iconPickerPanel = (RelativeLayout)act.dialog.findViewById(R.id.layout_iconPickerPanel);
        GridView iconPickerGrid = (GridView)act.dialog.findViewById(R.id.grid_iconPicker);
        Button nextPageBtn = (Button)act.dialog.findViewById(R.id.button_nextImagePage);
        SearchView iconSearchView = (SearchView)act.dialog.findViewById(R.id.search_icon_picker);
        RelativeLayout bottomButtonsLayout = (RelativeLayout)act.dialog.findViewById(R.id.layout_dateQuickGo);
        DatePickerView datePickerView = (DatePickerView)act.dialog.findViewById(R.id.datePicker_quickGo);
        Button goTodayBtn = (Button)act.dialog.findViewById(R.id.button_quickGo_today);
        Button okDateBtn = (Button)act.dialog.findViewById(R.id.button_quickGo_OK);
        TextView moonPhaseLabel = (TextView)act.dialog.findViewById(R.id.label_moonPhase);
        TextView solarTermLabel = (TextView)act.dialog.findViewById(R.id.label_solarTerm);
        TextView lunarDateLabel = (TextView)act.dialog.findViewById(R.id.label_lunarDate);
        // The three detail labels are kept on the activity and are also passed straight to the
        // date listeners below.
        act.topDetailView = moonPhaseLabel;
        act.middleDetailView = solarTermLabel;
        act.bottomDetailView = lunarDateLabel;
        TextView untilLabel = (TextView)act.dialog.findViewById(R.id.label_until);
        MaterialSpinner eventTypeSpinner = (MaterialSpinner)act.dialog.findViewById(R.id.spinner_eventType);
        MaterialSpinner statusSpinner = (MaterialSpinner)act.dialog.findViewById(R.id.spinner_eventStatus);
        MoonDayView moonView = (MoonDayView)act.dialog.findViewById(R.id.moon_view);

        // Spinner adapters
        ArrayAdapter<String> intervalAdapter = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, General.toItemList(act.getResources().getStringArray(R.array.event_interval)));
        // Each spinner adapter is built from a string array resource, so a spinner position is an
        // index into that array, and reordering the array changes what each position means to the
        // listeners.
        intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        intervalSymbolSpinner.setAdapter(intervalAdapter);

        ArrayAdapter<String> stopAdapter = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, General.toItemList(act.getResources().getStringArray(R.array.event_stop_condition)));
        stopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stopSpinner.setAdapter(stopAdapter);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, General.toItemList(act.getResources().getStringArray(R.array.Entry_Type_Display)));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eventTypeSpinner.setAdapter(typeAdapter);

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, General.toItemList(act.getResources().getStringArray(R.array.Entry_Status_Display)));
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        // The interval field shares the activity's input filter, and removing the transformation
        // method makes the count fields show their digits as typed.
        intervalEditText.setFilters(new InputFilter[]{act.inputFilter});
        everyDaysEditText.setTransformationMethod(null);
        everyDaysEditText.setText("1");
        repeatTimesEditText.setTransformationMethod(null);
        repeatTimesEditText.setText("1");
        // The month checkbox starts checked but is hidden a few steps later, and it only appears
        // when the interval spinner's listener shows it.
        repeatOnMonthCheck.setChecked(true);

        // act.events is the one list handed to both ItemHost and eventSectionHelper.attach, so the
        // list and its sections read the same object.
        act.events = General.loadEvents(act, act.startDate, act.filterEvent);
        
        // EventListCallbacks receives the tapped date and the form views, so actions on a list
        // item can work on the same form the OK button reads.
        ItemHost adapter = new ItemHost(act, act.events, false, new EventListCallbacks(this,
            date,
            intervalEditText,
            intervalSymbolSpinner,
            stopSpinner,
            eventTypeSpinner,
            statusSpinner,
            iconSelectLayout,
            repeatVariableLayout,
            repeatOptionsLayout,
            repeatOnWeekLayout,
            repeatOnMonthCheck,
            eventsRoot,
            headerLayout,
            iconPickerPanel,
            bottomButtonsLayout,
            untilLabel,
            panelDropdown,
            cancelPickerBtn));
        act.listAdapter = adapter;

        act.eventRecycler.setLayoutManager(new LinearLayoutManager(act));
        act.eventRecycler.setAdapter(act.listAdapter);
        act.eventSectionHelper.attach(act.eventRecycler, act.listAdapter, act.events);
        act.eventRecycler.invalidate();

        // Sets the form's starting state: icon selection and the day-count row are shown, while
        // the repeat options, weekday row and month checkbox stay hidden until the interval
        // spinner changes them.
        iconSelectLayout.setVisibility(View.VISIBLE);
        repeatVariableLayout.setVisibility(View.VISIBLE);
        repeatOptionsLayout.setVisibility(View.GONE);
        repeatOnWeekLayout.setVisibility(View.GONE);
        repeatOnMonthCheck.setVisibility(View.GONE);

        // The title is formatted once and used for both the header and the from-date label.
        String dateTitle = com.facebook.imagepipeline.nativecode.DateText.formatFullDate(act, date, General.getAppLocale());
        headerLabel.setText(dateTitle);
        fromDateLabel.setText(General.formatDateLabel(dateTitle));
        onDateLabel.setText(R.string.on_date);
        everyDaysLabel.setText(R.string.days);
        repeatOnLabel.setVisibility(View.GONE);
        repeatTimesEditText.setVisibility(View.GONE);
        untilLabel.setVisibility(View.GONE);
        statusSpinner.setVisibility(View.GONE);

        // A failure in the moon calculation is printed and skipped, so the dialog still opens with
        // the moon view left unchanged.
        try
        {
            // The month is one-based and the day is used as a zero-based array index. For example,
            // the 15th of March calls calculate(year, 3) and reads phases[14] and lunarDays[14].
            act.moonCalculator.calculate(year, month);
            double moonPhase = act.moonCalculator.phases[day - 1];
            int lunarDay = act.moonCalculator.lunarDays[day - 1];

            int lightColor = General.parseColor(General.moonLightColor);
            moonView.setLightColor(lightColor);
            moonView.setDarkColor(General.parseColor(General.moonDarkColor));
            moonView.setPhase(moonPhase, lunarDay, General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the moon view shows only when the preference is
        // on.
        moonView.setVisibility(General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.defaultShowMoonPhase) ? 0 : 8);

        // The end label is formatted from selectedDate, which at this point equals the tapped
        // date.
        String rawEndDate = com.facebook.imagepipeline.nativecode.DateText.formatDateLabelHtml(act, act.selectedDate, General.getAppLocale());
        toDateLabel.setText(General.formatDateLabel(rawEndDate));

        // The quick-go picker is set up, selected and scrolled to endDate, so it opens on the same
        // day the to-date label shows.
        CalendarActivity.configureDatePicker(datePickerView, act.endDate, 1);
        datePickerView.setDateFilter(new com.facebook.imagepipeline.nativecode.DateText());
        datePickerView.setDecorators(Collections.emptyList());
        datePickerView.selectDate(act.endDate);
        datePickerView.scrollToDate(act.endDate);

        // Each spinner listener receives only the labels and layouts it shows or hides.
        intervalSymbolSpinner.setOnItemSelectedListener(new IntervalSpinnerListener(
                onDateLabel, repeatVariableLayout, repeatOptionsLayout, repeatOnWeekLayout,
                repeatOnMonthCheck, toDateLabel, repeatOnLabel, repeatTimesEditText, everyDaysLabel
        ));
        stopSpinner.setOnItemSelectedListener(new StopConditionListener(
                toDateLabel, repeatOnLabel, repeatTimesEditText
        ));
        eventTypeSpinner.setOnItemSelectedListener(new TypeSpinnerListener(
                statusSpinner, untilLabel
        ));
        // Only the events panel is visible at first. The header, icon picker and date panels are
        // INVISIBLE, so they keep their layout space, and the navigation listeners below swap
        // between these same four layouts.
        eventsRoot.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.INVISIBLE);
        iconPickerPanel.setVisibility(View.INVISIBLE);
        bottomButtonsLayout.setVisibility(View.INVISIBLE);
        act.updateButtons();
        cancelPickerBtn.setVisibility(View.GONE);
        act.colorSwatchView.setVisibility(View.GONE);
        act.iconNames = General.iconNames;

        // The grid starts with an empty query string, and SearchQueryListener holds the same grid
        // so it can refilter it as the query text changes.
        iconPickerGrid.setAdapter(new ads.FilteredAdapter(act, act.iconNames, ""));
        iconPickerGrid.setOnItemClickListener(new AssetImageClickListener(
                this, panelDropdown, cancelPickerBtn, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout
        ));
        iconSearchView.setOnQueryTextListener(new SearchQueryListener(this, iconPickerGrid));
        cancelPickerBtn.setOnClickListener(new ImageToggleListener(this, panelDropdown, cancelPickerBtn));
        // A click on the colour swatch uses ActionClickListener type 1, which restores the lens
        // icon, hides the swatch and clears colorHex.
        act.colorSwatchView.setOnClickListener(new ActionClickListener(1, this));
        panelDropdown.setOnClickListener(new ArrowClickListener(this, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout));
        act.colorSelectView.setOnClickListener(new ColorClickListener(this));
        fromDateLabel.setOnClickListener(new FromDateClickListener(
                this, datePickerView, fromDateLabel, moonPhaseLabel, solarTermLabel, lunarDateLabel, bottomButtonsLayout, eventsRoot, headerLayout, iconPickerPanel
        ));
        toDateLabel.setOnClickListener(new ToDateClickListener(
                this, datePickerView, toDateLabel, moonPhaseLabel, solarTermLabel, lunarDateLabel, bottomButtonsLayout, eventsRoot, headerLayout, iconPickerPanel
        ));
        datePickerView.setOnDateSelectedListener(new DatePickerChangeListener(
                moonPhaseLabel, solarTermLabel, lunarDateLabel
        ));
        okDateBtn.setOnClickListener(new JumpButtonListener(
                this, fromDateLabel, datePickerView, toDateLabel, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout
        ));
        goTodayBtn.setOnClickListener(new TodayButtonListener(
                this, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout
        ));
        // The OK button's holder receives every form field together with the tapped date, because
        // saving reads the whole form.
        okBtn.setOnClickListener(new EventEditorHolder(
                this,
                intervalSymbolSpinner,
                stopSpinner,
                eventTypeSpinner,
                statusSpinner,
                everyDaysEditText,
                intervalEditText,
                repeatTimesEditText,
                repeatOnMonthCheck,
                date,
                iconSelectLayout,
                repeatVariableLayout,
                repeatOptionsLayout,
                repeatOnWeekLayout,
                eventsRoot,
                headerLayout,
                iconPickerPanel,
                bottomButtonsLayout,
                untilLabel,
                panelDropdown,
                cancelPickerBtn
        ));
        saveBtn.setOnClickListener(new ResetFormClickListener(
                this, date, fromDateLabel, toDateLabel, stopSpinner, repeatTimesEditText,
                intervalEditText, everyDaysEditText, panelDropdown, cancelPickerBtn,
                intervalSymbolSpinner, repeatOnMonthCheck, iconSelectLayout, repeatVariableLayout,
                repeatOptionsLayout, repeatOnWeekLayout, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout
        ));
        // The delete and share buttons both get type 0 and the tapped date.
        act.deleteButton.setOnClickListener(new DeleteButtonListener(this, 0, date));
        act.shareButton.setOnClickListener(new ShareOrColorClickListener(this, 0, date));
        act.clipboardButton.setOnClickListener(new ClipboardButtonListener(
                this, date, intervalEditText, intervalSymbolSpinner, stopSpinner, eventTypeSpinner, statusSpinner,
                iconSelectLayout, repeatVariableLayout, repeatOptionsLayout, repeatOnWeekLayout, repeatOnMonthCheck,
                eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout, untilLabel, panelDropdown, cancelPickerBtn
        ));
        closeBtn.setOnClickListener(new CloseButtonListener(this));
        nextPageBtn.setOnClickListener(new NextButtonListener(
                this, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout
        ));
        cancelBtn.setOnClickListener(new BackButtonListener(this, eventsRoot, headerLayout, iconPickerPanel, bottomButtonsLayout));
        // The dismiss listener is attached before show, so closing the dialog always reaches it.
        act.dialog.setOnDismissListener(new DismissListener(this));
        // show is called last, after all views are bound, so no listener runs against a partly
        // wired dialog.
        act.dialog.show();
    }

    /**
     * Builds a popup menu anchored to the long-pressed cell, enables its items from the clipboard
     * and the events on that date, and tints each icon to match its enabled state.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public final void onDateLongClick(Date date, View anchorView) {
        CalendarActivity act = this.activity;
        MenuPopupHelper popupMenu;
        MenuBuilder menu = new MenuBuilder(act);
        new MenuInflater(act).inflate(R.menu.popup_copy_paste, menu);
        popupMenu = new MenuPopupHelper(act, menu, anchorView);
        popupMenu.setForceShowIcon(true);
        
        // Paste is enabled only when the activity's clipboard text is not empty.
        menu.findItem(R.id.menu_option_copy_paste_paste).setEnabled(!act.getClipboardText().isEmpty());
        
        // yyyyMMdd in the app time zone gives eight digits (year, then zero-padded month and day),
        // and Locale.US keeps those digits ASCII for the event lookups.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdf.setTimeZone(General.timeZone);
        String dateStr = sdf.format(date);
        
        // eventsForDate applies the activity's current filter, while allEventsOnDate does not, and
        // only the unfiltered list reaches the menu callback.
        ArrayList eventsForDate = General.getEvents(act, dateStr, act.filterEvent, "SETB", "");
        ArrayList allEventsOnDate = General.findAllEntries(dateStr, "SETB", "");

        // With no filtered events, copy, copy all, export all and delete all are all disabled,
        // even if unfiltered entries exist. With filtered events, copy is enabled, and the three
        // "all" items are enabled only when the unfiltered list is non-empty.
        if (eventsForDate.isEmpty()) {
            menu.findItem(R.id.menu_option_copy_paste_copy_all).setEnabled(false);
            menu.findItem(R.id.menu_option_copy_paste_export_all).setEnabled(false);
            menu.findItem(R.id.menu_option_copy_paste_copy).setEnabled(false);
            menu.findItem(R.id.menu_option_copy_paste_delete_all).setEnabled(false);
        } else {
            menu.findItem(R.id.menu_option_copy_paste_copy).setEnabled(true);
            if (!allEventsOnDate.isEmpty()) {
                menu.findItem(R.id.menu_option_copy_paste_copy_all).setEnabled(true);
                menu.findItem(R.id.menu_option_copy_paste_export_all).setEnabled(true);
                menu.findItem(R.id.menu_option_copy_paste_delete_all).setEnabled(true);
            } else {
                menu.findItem(R.id.menu_option_copy_paste_copy_all).setEnabled(false);
                menu.findItem(R.id.menu_option_copy_paste_export_all).setEnabled(false);
                menu.findItem(R.id.menu_option_copy_paste_delete_all).setEnabled(false);
            }
        }

        int enabledColor = ContextCompat.getColor(act, R.color.image_view_enabled_tintColor);
        int disabledColor = ContextCompat.getColor(act, R.color.image_view_disabled_tintColor);
        
        // mutate gives each icon its own state, so the tint set here does not spread to other
        // users of the same drawable.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.mutate();
                if (item.isEnabled()) {
                    icon.setColorFilter(enabledColor, PorterDuff.Mode.SRC_ATOP);
                } else {
                    icon.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        
        menu.setCallback(new CopyPasteMenuListener(this, allEventsOnDate, date, dateStr));
        // tryShow returns false when the popup cannot be shown without an anchor, and that case
        // ends in an exception instead of silently showing nothing.
        if (popupMenu.tryShow()) {
            return;
        }
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }

    @Override
    public final void showMonthPicker(int initialMonth, int initialYear) {
        DatePickerHandler handler;
        Calendar cal = Calendar.getInstance(General.timeZone);
        // The incoming month is one-based and Calendar months are zero-based, so 3 becomes index
        // 2. The day is fixed to 1 so the date always exists in that month.
        cal.set(initialYear, initialMonth - 1, 1);
        handler = new DatePickerHandler(this);
        new YearMonthPickerDialog(activity, handler, cal).show();
    }

    @Override
    public final void showFilteredEvents(boolean hasEvents, boolean hasTasks, boolean hasAnniversaries, boolean strict) {
        // The flags become a letter string. For example, events and anniversaries give "EB" in
        // strict mode and "SEB" otherwise, and no flags give an empty string that is passed on
        // unchanged.
        StringBuilder filter = new StringBuilder();
        if (strict) {
            filter.append(hasEvents ? "E" : "");
            filter.append(hasTasks ? "T" : "");
            filter.append(hasAnniversaries ? "B" : "");
        } else {
            filter.append(hasEvents ? "SE" : "");
            filter.append(hasTasks ? "T" : "");
            filter.append(hasAnniversaries ? "B" : "");
        }
        CalendarActivity.showEventList(this.activity, filter.toString(), strict);
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onShowSearch() {
        CalendarActivity.showSearchDialog(activity);
    }

    @Override
    public final void onShare() {
        CalendarActivity.shareMonthEvents(activity);
    }

    @Override
    public final void onCloseDrawer() {
        CalendarActivity act = this.activity;
        // The drawer is closed only if it is open.
        if (act.drawer.isOpen()) {
            act.drawer.close();
        }
    }
}

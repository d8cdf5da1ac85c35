package com.lanbenia.calendar.kor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import ads.AdConsentHelper;
import ads.CategoryPagerAdapter;
import ads.EventItem;
import ads.EventListAdapter;
import ads.ItemComparator;
import ads.TechniqueAdapter;
import ads.ToggleItem;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The home screen: colour settings, the first day of the week, the animation setting and clearing
 * of own entries on the home page; the entry categories and the time zone on the calendar page.
 * Colours are stored when picked; the other settings when the screen is left.
 */
public class MainCategory extends MasterActivity implements ColorPickerDialogListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /** Each colour's preference key; the control showing it has the same id. */
    static final String[] COLOR_KEYS = {"tvDOW1", "tvDOW2", "tvDOW3", "tvDOW4", "llDOWTitleTextColor",
            "btnMainThemeBackColor", "btnMainMenuBackColor", "ivMainLineColor", "btnMainShareBackColor",
            "btnMainRateBackColor", "ivCalLineColor", "ivPastDateBackColor"};
    static final int[] COLOR_IDS = {R.id.tvDOW1, R.id.tvDOW2, R.id.tvDOW3, R.id.tvDOW4, R.id.llDOWTitleTextColor,
            R.id.btnMainThemeBackColor, R.id.btnMainMenuBackColor, R.id.ivMainLineColor, R.id.btnMainShareBackColor,
            R.id.btnMainRateBackColor, R.id.ivCalLineColor, R.id.ivPastDateBackColor};

    // The control that the open colour picker is for.
    int selectedViewId;
    View selectedView;
    String selectedKey;
    int selectedColor;

    View dowLabel;
    View dow2View;
    View dow3View;
    View dow4View;
    int[] dowColors = new int[4];
    int dowTitleTextColor;
    int mainThemeBackColor;
    int fillColor;
    int lineColor;
    int shareBackColor;
    int rateBackColor;
    int calLineColor;
    int currentColor;

    View calendarIcon;
    String timeZoneId;
    TimeZoneCheckListener zoneListener;
    MaterialSpinner startDay;
    ViewPager pager;

    ListView listView;
    CategoryAdapter adapter;
    ArrayList<ToggleItem> items;

    // The animation setting: the 0-based technique index and how many times it plays.
    TextView indexView;
    EditText countField;
    int selectedIndex;
    int repeatCount;
    int counterStart;
    int counterEnd;
    CounterAnimator indexAnimator;
    CounterAnimator dialogAnimator;
    CounterAnimator counterAnimator;
    ProgressAnimationController.ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        General.initialize();
        setContentView(R.layout.activity_category);
        General.applyTheme(this);

        pager = findViewById(R.id.pager);
        CategoryPagerAdapter pages = new CategoryPagerAdapter(this);
        pager.setAdapter(pages);
        TextView homeTab = findViewById(R.id.tab_home);
        TextView calendarTab = findViewById(R.id.tab_calendar);
        homeTab.setText(pages.getPageTitle(0));
        calendarTab.setText(pages.getPageTitle(1));
        homeTab.setOnClickListener(this);
        calendarTab.setOnClickListener(this);

        calendarIcon = findViewById(R.id.ivOpenCalendar);
        calendarIcon.setOnClickListener(new OpenCalendarClickListener(this));

        // Colours. The day labels' tags are their 1-based day of the week.
        dowLabel = findViewById(R.id.tvDOW1);
        dow2View = findViewById(R.id.tvDOW2);
        dow3View = findViewById(R.id.tvDOW3);
        dow4View = findViewById(R.id.tvDOW4);
        View[] days = {dowLabel, dow2View, dow3View, dow4View};
        String[] dayNames = new DateFormatSymbols(General.getAppLocale()).getShortWeekdays();
        for (int i = 0; i < 4; i++) {
            days[i].setTag(i + 1);
            ((TextView) days[i]).setText(dayNames[i + 1]);
        }
        dowLabel.setOnClickListener(new DowFillColorClickListener(this));
        dow2View.setOnClickListener(new Dow2ColorListener(this));
        dow3View.setOnClickListener(new Dow3ColorListener(this));
        dow4View.setOnClickListener(new Dow4ColorListener(this));
        LinearLayout titleRow = findViewById(R.id.llDOWTitleTextColor);
        titleRow.setOnClickListener(new TextColorLayoutListener(this, titleRow));
        ExpButton themeButton = findViewById(R.id.btnMainThemeBackColor);
        themeButton.setOnClickListener(new FillColorButtonListener(this, themeButton));
        ExpButton menuButton = findViewById(R.id.btnMainMenuBackColor);
        menuButton.setOnClickListener(new FillColorClickListener(this, menuButton));
        ImageView lineView = findViewById(R.id.ivMainLineColor);
        lineView.setOnClickListener(new LineColorClickListener(this, lineView));
        ExpButton shareButton = findViewById(R.id.btnMainShareBackColor);
        shareButton.setOnClickListener(new ShareBackColorListener(this, shareButton));
        ExpButton rateButton = findViewById(R.id.btnMainRateBackColor);
        rateButton.setOnClickListener(new RateBackColorListener(this, rateButton));
        ImageView calLineView = findViewById(R.id.ivCalLineColor);
        calLineView.setOnClickListener(new ShareOrColorClickListener(this, 1, calLineView));
        ImageView pastView = findViewById(R.id.ivPastDateBackColor);
        pastView.setOnClickListener(new CategoryClickListener(this, 0, pastView));
        // General.initialize above has read each colour, or its default, through loadColors.
        for (int i = 0; i < COLOR_KEYS.length; i++) {
            showColor(COLOR_KEYS[i], findViewById(COLOR_IDS[i]), General.homeColor(COLOR_KEYS[i]));
        }

        // The calendar's first day of the week, as Calendar numbers it (Sunday 1).
        startDay = findViewById(R.id.spStartDay);
        startDay.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Arrays.copyOfRange(new DateFormatSymbols(General.getAppLocale()).getWeekdays(), 1, 8)));
        startDay.setSelectedIndex(Integer.parseInt(General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.defaultStartDayOfWeek))) - 1);
        startDay.setOnTouchListener(new SpinnerTouchListener(startDay));

        // The animation setting; its dialog opens from either view.
        selectedIndex = General.prefs.getInt("SETTINGS_ANIMATION_INDEX", 0);
        repeatCount = General.prefs.getInt("SETTINGS_ANIMATION_COUNT", 1);
        indexView = findViewById(R.id.tvAnimationIndex);
        countField = findViewById(R.id.etAnimationCount);
        indexView.setText(String.valueOf(selectedIndex + 1));
        countField.setText(String.valueOf(repeatCount));
        indexView.setOnClickListener(this);
        countField.setOnClickListener(this);

        findViewById(R.id.btnClearEvents).setOnClickListener(new ClearDialogClickListener(1, this));

        // Categories of built-in entries.
        listView = findViewById(R.id.lvCategories);
        reload(this);
        adapter = new CategoryAdapter(this, items);
        listView.setAdapter(adapter);
        findViewById(R.id.btnRefresh).setOnClickListener(new RefreshClickListener(this));

        // Time zone: the check box turns the own zone on and off, a tap on the list chooses one.
        timeZoneId = General.prefs.getString("SETTINGS_TIME_ZONE", "");
        CheckBox zoneCheck = findViewById(R.id.cbTimeZone);
        zoneListener = new TimeZoneCheckListener(this, zoneCheck, (TextView) findViewById(R.id.tvTimeZone));
        zoneCheck.setOnClickListener(zoneListener);
        zoneCheck.setChecked(!timeZoneId.isEmpty());
        zoneListener.onClick(zoneCheck);
        ArrayList<EventItem> zones = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone zone = TimeZone.getTimeZone(id);
            String name = zone.getDisplayName(General.getAppLocale());
            String offset = General.findTimeZone(id).getOffset();
            zones.add(new EventItem(id, id, name, offset, id + " " + name + " " + offset, zone.getOffset(now) / 60000));
        }
        Collections.sort(zones, new ItemComparator());
        ListView zoneList = findViewById(R.id.lvTimeZones);
        zoneList.setAdapter(new EventListAdapter(this, zones, ""));
        zoneList.setOnItemClickListener(this);
        ((SearchView) findViewById(R.id.svTimeZone)).setOnQueryTextListener(new TimeZoneSearchListener(this, zones, zoneList));

        AdConsentHelper.initAdsForCategory(this);
    }

    /**
     * The settings are stored on leaving, before the calendar opens; General takes the new zone at
     * once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ArrayList<String> chosen = new ArrayList<>();
        for (ToggleItem item : items) {
            if (item.checked) {
                chosen.add(item.key);
            }
        }
        General.prefs.edit()
                .putString("SETTINGS_TIME_ZONE", timeZoneId)
                .putString("SETTINGS_FILTER_EVENT", TextUtils.join(",", chosen))
                .putString("SETTINGS_START_DOW", String.valueOf(startDay.getSelectedIndex() + 1))
                .putInt("SETTINGS_ANIMATION_INDEX", selectedIndex)
                .putInt("SETTINGS_ANIMATION_COUNT", repeatCount)
                .commit();
        General.loadPreferences(this);
    }

    /**
     * Rebuilds the category rows from the stored choice, dropping unsaved taps.
     */
    static void reload(MainCategory category) {
        String chosen = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultEventFilter());
        category.items = new ArrayList<>();
        for (String entry : category.getResources().getStringArray(R.array.Filter_Event_Key_Value)) {
            String[] parts = entry.split("\\|");
            // Matched as General matches a built-in entry's category against the filter.
            category.items.add(new ToggleItem(parts[0], parts[1], chosen.contains(parts[0])));
        }
    }

    /**
     * After own entries are cleared, the entry list is read again, as the widget update does.
     */
    void reloadEvents() {
        General.entries = General.loadEntries();
    }

    static void showColorPicker(MainCategory category, int viewId, int color, int title) {
        com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder().setDialogId(viewId).setColor(color).setDialogTitle(title).create().show(category.getSupportFragmentManager(), "color-picker-dialog");
    }

    @Override
    public void onColorSelected(int color) {
        General.prefs.edit().putString(selectedKey, General.colorToHex(color)).commit();
        showColor(selectedKey, selectedView, color);
        // The theme and menu colours are General's: the screen takes them at once.
        General.loadColors(this);
        General.applyTheme(this);
    }

    @Override
    public void onDialogDismissed() {
    }

    /**
     * Keeps a colour in its field and shows it on its control: the day-name text colour on the row's
     * labels, any other as the control's fill.
     */
    private void showColor(String key, View view, int color) {
        switch (key) {
            case "llDOWTitleTextColor":
                dowTitleTextColor = color;
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    ((TextView) ((ViewGroup) view).getChildAt(i)).setTextColor(color);
                }
                return;
            case "btnMainThemeBackColor": mainThemeBackColor = color; break;
            case "btnMainMenuBackColor": fillColor = color; break;
            case "ivMainLineColor": lineColor = color; break;
            case "btnMainShareBackColor": shareBackColor = color; break;
            case "btnMainRateBackColor": rateBackColor = color; break;
            case "ivCalLineColor": calLineColor = color; break;
            case "ivPastDateBackColor": currentColor = color; break;
            // "tvDOW1" to "tvDOW4"
            default: dowColors[key.charAt(5) - '1'] = color;
        }
        view.setBackgroundColor(color);
    }

    /**
     * The page tabs, and the animation setting's views, which open its dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tab_home || view.getId() == R.id.tab_calendar) {
            pager.setCurrentItem(view.getId() == R.id.tab_home ? 0 : 1);
            return;
        }
        progressDialog = new ProgressAnimationController.ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_animation);
        TextView index = progressDialog.findViewById(R.id.tvDialogIndex);
        EditText count = progressDialog.findViewById(R.id.etDialogCount);
        index.setText(indexView.getText());
        // Filled before the watcher is added, so opening plays the animation once, on show.
        count.setText(countField.getText());
        count.addTextChangedListener(new CountTextWatcher(count, index, this));
        ListView techniques = progressDialog.findViewById(R.id.lvTechniques);
        techniques.setAdapter(new TechniqueAdapter(this));
        techniques.setOnItemClickListener(new IndexItemClickListener(count, index, this));
        progressDialog.findViewById(R.id.btnDialogOk).setOnClickListener(new RepeatDialogConfirmListener(this, count, index, progressDialog));
        counterStart = selectedIndex;
        counterEnd = repeatCount;
        progressDialog.setOnShowListener(new ProgressDialogShowListener(this, index));
        progressDialog.show();
    }

    /**
     * A zone chosen from the list turns the own zone on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        timeZoneId = ((EventItem) parent.getItemAtPosition(position)).getSortKey();
        zoneListener.checkBox.setChecked(true);
        zoneListener.onClick(view);
    }
}

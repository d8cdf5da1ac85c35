package com.lanbenia.calendar.kor.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import hollowsoft.slidingdrawer.SlidingDrawer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import ads.EventDateComparator;
import ads.EventInfo;
import ads.FilteredAdapter;
import ads.SwipeActionCallback;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import androidx.core.content.ContextCompat;

/**
 * Main screen. It hosts the month calendar fragment, a sliding event drawer, and search and add
 * dialogs that share one full-screen Dialog. It also receives colour-picker results.
 */
public class CalendarActivity extends MasterActivity implements ColorPickerDialogListener
{
	CalendarFragment calendarFragment;
	RecyclerView eventRecycler;
	private RecyclerView agendaRecycler;
	SlidingDrawer drawer;
	private ViewGroup rootView = null;
	ItemHost listAdapter;
	SwipeActionCallback eventSectionHelper;
	ArrayList events;
	ArrayList allEvents;
	ArrayList filteredEvents;
	String selectedIcon = "";
	String colorHex = "";
	String editedEntryKey = "";
	String eventNote = "";
	String eventTag = "";
	int eventOption;
	Date startDate;
	Date endDate;
	Date selectedDate;
	int dateSelectionMode;
	int selectedIndex;
	ImageView colorSelectView;
	ImageView colorSwatchView;
	View colorTarget;
	View topDetailView;
	View middleDetailView;
	View bottomDetailView;
	MoonPhaseCalculator moonCalculator;
	String[] shownIconNames;
	String[] iconNames;
	ImageView addImageView;
	ImageView addRangeImageView;
	InputFilter inputFilter;
	ProgressDialog progressDialog;
	Dialog dialog;
	ClipboardManager clipboardManager;
	ClipData clipData;

	ImageButton shareButton;
	ImageButton clipboardButton;
	ImageButton deleteButton;
	TextView emptyView;

	String entryFlags = "";
	String filterEvent = "";
	private ExpButton expandButton;
	/**
	 * Bundle key under which the calendar view's state is restored in onCreate.
	 */
	private static final String SAVED_STATE = "CAL_SAVED_STATE";
	/**
	 * Either "ivColor" or "ivColorAddRange". It selects which view onColorSelected colours.
	 */
	String pendingColorTarget = "";
	int colorTargetId = 0;


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Global settings, strings and colours are loaded before any view is built, because the
        // theme, status bar and button colours below read them.
        General.initialize();


        requestWindowFeature(Window.FEATURE_NO_TITLE);

		Resources resources = getResources();
		// Without resources no layout or string can load, so the process is ended at once.
		if (resources == null) android.os.Process.killProcess(android.os.Process.myPid());

		iconNames = resources.getStringArray(R.array.icon_list);
		General.loadPreferences(this);
        General.loadStrings(this);
        General.loadColors(this);
        General.today = General.getToday();
        shownIconNames = General.shownIconNames;

		Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		win.setStatusBarColor(General.parseColor(General.statusBarColor));
		setTheme(R.style.AppTheme);
		setContentView(R.layout.activity_main);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		final RelativeLayout adView = findViewById(R.id.adViewContainer);

		// Any failure while setting up the banner is swallowed so the calendar still opens without
		// an ad.
		try
		{
			if(!General.adsDisabled)
			{
				/* Begin Calling Ads */
				AdRequest adRequest = new AdRequest.Builder().build();

				AdView ad = new AdView(this);
				ad.setAdUnitId(getString(R.string.ad_unit_id));

				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float widthPixels = outMetrics.widthPixels;
				float density = outMetrics.density;

				// The banner width is given in dp: screen pixels divided by density. For example,
				// 1080 px at density 2.625 gives 411.
				int adWidth = (int) (widthPixels / density);

				ad.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));


				ad.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

				ad.loadAd(adRequest);

				ad.setAdListener(new AdLoadListener(this, adView, ad, this));

			}

		}
		catch (Exception ex)
		{
			//
		}


		General.applyTheme(this);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);

		expandButton = findViewById(R.id.activity_main_expand_button);
		ArrayList<ExpButtonItem> items = new ArrayList<>();

		ExpButtonItem item1 = ExpButtonItem.create(this, R.drawable.ic_add_white_48dp, 15);
		item1.setColor(General.parseColor(General.buttonIconColor));

		items.add(item1);
		expandButton.setItems(items);


		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);

		progressDialog.setMessage(this.getString(R.string.please_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		this.clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
		this.moonCalculator = new MoonPhaseCalculator();

		filterEvent = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultEventFilter());
		inputFilter = new NameInputFilter();

		General.cellHeightPx = General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX",General.cellHeightPx);

		dialog =  new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		dialogWindow.setStatusBarColor(General.parseColor(General.dialogStatusBarColor));



		this.calendarFragment = new CalendarFragment();

		// On recreation, the fragment gets back the bundle stored under SAVED_STATE. Only a fresh
		// start builds arguments from today's month and year.
		if (savedInstanceState != null)
		{
			if (savedInstanceState.containsKey(SAVED_STATE))
			{
				// Restore calendar view
				this.calendarFragment.setArguments(savedInstanceState.getBundle(SAVED_STATE));
			}
		}
		else
		{
			Bundle args = new Bundle();
			Calendar calendar = Calendar.getInstance(General.timeZone);

			// The day-of-week setting is stored as a string, so it is parsed here.
			args.putInt("month", calendar.get(Calendar.MONTH) + 1); // January = 1
			args.putInt("year", calendar.get(Calendar.YEAR));
			args.putBoolean("enableSwipe", true);
			args.putBoolean("sixWeeksInCalendar", true);
			args.putBoolean("showNavigationArrows", false);

			String daySettings = General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.defaultStartDayOfWeek));
			int firstDoW = General.defaultStartDayOfWeek;

            // A non-numeric stored start day keeps the built-in default.
            try
            {
            	firstDoW  = Integer.parseInt(daySettings);
            }
            catch (NumberFormatException ignored)
            {
            }


			args.putInt("startDayOfWeek", firstDoW);

			this.calendarFragment.setArguments(args);
		}

		// The fragment must already have its arguments and listener targets before the transaction
		// commits it into calendar_container.
		androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.calendar_container, this.calendarFragment);
		transaction.commit();

		RelativeLayout adRel = this.findViewById(R.id.adViewContainer);
		adRel.setBackgroundColor(General.parseColor(General.backgroundColor));

		LinearLayout calLayout = this.findViewById(R.id.calendar_container);
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		calLayout.setLayoutParams(para);

		this.agendaRecycler = this.findViewById(R.id.eventListRecycler);
		this.drawer = (SlidingDrawer) this.findViewById(R.id.slidingDrawer);
		ImageView handleImage = (ImageView) this.findViewById(R.id.draweHandleImageView);
		handleImage.setImageResource(R.drawable.ic_image_white_24dp);
		handleImage.setColorFilter(General.parseColor(General.handleColor));
		this.drawer.setOnDrawerOpenListener(new SlidingDrawerOpenListener(this, handleImage));
		this.drawer.setOnDrawerCloseListener(new SlidingDrawerCloseListener(this, handleImage));

		this.eventSectionHelper = new EventSwipeHelper(this, this);

		CalendarDialogCallbacks callbacks = new CalendarDialogCallbacks(this);
		this.calendarFragment.setCalendarListener(callbacks);

		this.expandButton.setOnClickListener(new ExpandClickListener(this));
	}

	@Override
	protected final void onResume()
	{
		super.onResume();

		Resources resources = getResources();
		if (resources == null) android.os.Process.killProcess(android.os.Process.myPid());

		iconNames = resources.getStringArray(R.array.icon_list);

		try
		{
			// Settings, locale and colours are reloaded on every resume so changes made while away
			// show at once. Any failure is ignored and the activity keeps running.
			if (General.assets == null) General.assets = this.getAssets();
			General.loadPreferences(this);
            General.cellHeightPx = General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX",General.cellHeightPx);
            General.applyTheme(this);
            General.refreshLocale(this);
			General.today = General.getToday();
			General.refreshColors(this);
		}
		catch (Exception ex)
		{
			//
		}
	}

	/**
	 * Loads entries matching the activity's filterEvent and includeFilter, sorted by date. If
	 * either bound is null, the date range is dropped and all dates are loaded. favoritesOnly
	 * narrows to entries flagged "F".
	 */
	private ArrayList loadEvents(Date start, Date end, String includeFilter, boolean favoritesOnly)
	{
		ArrayList events;
		String favoriteFilter = "";

		if (favoritesOnly)
		{
			favoriteFilter = "F";
		}

		if (start != null && end != null)
		{
			events = General.getEventsInRange(this, start, end, this.filterEvent, includeFilter, favoriteFilter);
		}
		else
		{
			events = General.getEvents(this, "", this.filterEvent, includeFilter, favoriteFilter);
		}

		Collections.sort(events, new EventDateComparator());

		return events;
	}

	/**
	 * Returns the entries whose type is among the enabled kinds and whose date starts with a year
	 * in [startY, endY]. With a non-empty query, the title or note must also contain it, ignoring
	 * case. The result keeps source order.
	 */
	static ArrayList filterEvents(ArrayList source, int startY, int endY, String query, boolean showEvents, boolean showTasks, boolean showNotes, boolean filterFavorites)
	{
		String types = "";

		// The allowed kinds form one string, and a record passes when its type is a substring of
		// it. Events cover both "S" and "E".
		if (showEvents) types += "SE";
		if (showTasks) types += "T";
		if (showNotes) types += "B";

		ArrayList result = new ArrayList();

		// A query of only spaces trims to empty. Every title contains the empty string, so such a
		// query keeps everything.
		if (query != null && query.length() > 0)
		{
			query = query.toLowerCase().trim();

			for (Object obj : source)
			{
				EventInfo record = (EventInfo) obj;
				String titleKey = record.getTitle().toLowerCase();
				String noteKey = record.getNote().toLowerCase();

				if ((titleKey.contains(query)) || (noteKey.contains(query)))
				{
					if (types.contains(record.getType()))
					{
						int year = 0;

						if (filterFavorites)
						{
							// With the favorites filter on, only records whose flags contain "F"
							// are kept, and the year check still applies.
							if (record.getFlags().contains("F"))
							{
								try
								{
									// The year is the first four characters of the date. An
									// unparseable or short date leaves year at 0, so the record
									// falls outside any range of real years.
									year = Integer.parseInt(record.getDate().substring(0, 4));
								}
								catch (Exception ignored)
								{
								}

								if (year >= startY && year <= endY)
								{
									result.add(record);
								}
							}
						}
						else
						{
							try
							{
								year = Integer.parseInt(record.getDate().substring(0, 4));
							}
							catch (Exception ignored)
							{
							}

							if (year >= startY && year <= endY)
							{
								result.add(record);
							}
						}
					}
				}
			}
		}
		else
		{
			for (Object obj : source)
			{
				EventInfo record = (EventInfo) obj;

				if (types.contains(record.getType()))
				{
					int year = 0;

					if (filterFavorites)
					{
						if (record.getFlags().contains("F"))
						{
							try
							{
								year = Integer.parseInt(record.getDate().substring(0, 4));
							}
							catch (Exception ignored)
							{
							}

							if (year >= startY && year <= endY)
							{
								result.add(record);
							}
						}
					}
					else
					{
						try
						{
							year = Integer.parseInt(record.getDate().substring(0, 4));
						}
						catch (Exception ignored)
						{
						}

						if (year >= startY && year <= endY)
						{
							result.add(record);
						}
					}
				}
			}
		}


		return result;
	}

	/**
	 * Shares the entries matching dateFilter as plain text. Each title is separated by a blank
	 * line, and only the first is preceded by its full localized date. Nothing is sent when no
	 * entry matches.
	 */
	static void shareEvents(CalendarActivity panel, String dateFilter)
	{
		// "SETB" includes every entry kind in the share.
		ArrayList<EventInfo> entries = General.getEvents(panel, dateFilter, panel.filterEvent, "SETB", "");
		Collections.sort(entries, new EventDateComparator());
		String result = "";
		String entryTitle = "";
		String dateText = "";
		String temp;

		for (EventInfo entry : entries)
		{
			temp = "";
			entryTitle = entry.getTitle();
			dateText = entry.getDate().trim();

			// A four-character date has no year, so the displayed calendar year is prepended. For
			// example "0315" in year 2024 becomes "20240315". Longer dates are cut to their first
			// eight characters so the yyyyMMdd parse below sees only the day.
			if (dateText.length() == 4)
			{
				temp = panel.calendarFragment.year + dateText;

				dateText = temp;
				temp = "";
			}

			if (dateText.length() > 8)
			{
				dateText = dateText.substring(0, 8).trim();
			}

			Date date;
			DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);
			DateFormat headingFormat;
			df.setTimeZone(General.timeZone);

			// When the date cannot be parsed, the raw string is used as the heading, so a
			// malformed entry still shares.
			try
			{
				date = df.parse(dateText);
				headingFormat = DateFormat.getDateInstance(DateFormat.FULL, General.getLocale());
				headingFormat.setTimeZone(General.timeZone);
				temp = headingFormat.format(date);
			}
			catch (Exception ex)
			{
				temp = dateText;
			}

			String heading = temp;

			// Only the first entry carries the date
			if (result.length() == 0)
			{
				result = String.format("%s\n\n%s", heading, entryTitle);
			}
			else
			{
				result = result + String.format("\n\n%s", entryTitle);
			}

		}

		// Nothing is shared when no entry matched.
		if (!entries.isEmpty())
		{
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, General.shareSubject);
			sendIntent.putExtra(Intent.EXTRA_TEXT, result);
			panel.startActivity(Intent.createChooser(sendIntent, panel.getResources().getText(R.string.share)));
		}

	}

	/**
	 * Opens a single-date picker on date, labelled with its month, day and year in the configured
	 * time zone. The month text is upper-cased.
	 */
	static void showDatePickerDialog(CalendarActivity caller, Date date, ArrayList events)
	{
		Dialog dateDialog = new Dialog(caller, android.R.style.Theme_DeviceDefault_NoActionBar);
		Window dateDialogWindow = dateDialog.getWindow();
		dateDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		dateDialogWindow.setStatusBarColor(General.parseColor(General.dialogStatusBarColor));
		dateDialog.setContentView(2131492933);

		RelativeLayout dateLayout = (RelativeLayout) dateDialog.findViewById(2131296770);
		DatePickerView datePicker = (DatePickerView) dateDialog.findViewById(2131296458);
		Button cancelButton = (Button) dateDialog.findViewById(2131296371);
		Button okButton = (Button) dateDialog.findViewById(2131296389);
		TextView monthTextView = (TextView) dateDialog.findViewById(2131296912);
		TextView dayTextView = (TextView) dateDialog.findViewById(2131296911);
		TextView yearTextView = (TextView) dateDialog.findViewById(2131296913);

		DateFormat monthFormat = new SimpleDateFormat("MMM", General.getLocale());
		monthFormat.setTimeZone(General.timeZone);
		monthTextView.setText(monthFormat.format(date).toUpperCase());

		DateFormat dayFormat = new SimpleDateFormat("dd", General.getLocale());
		dayFormat.setTimeZone(General.timeZone);
		dayTextView.setText(dayFormat.format(date));

		SimpleDateFormat yearFormat = new SimpleDateFormat("y", General.getLocale());
		yearFormat.setTimeZone(General.timeZone);
		yearTextView.setText(com.facebook.imagepipeline.nativecode.DateText.formatYearOf(date, yearFormat));

		// Mode 1 is passed as the picker's selectionMode, with the same one-year-back,
		// ten-years-forward bounds.
		configureDatePicker(datePicker, date, 1);

		datePicker.setDateFilter(new com.facebook.imagepipeline.nativecode.DateText());
		datePicker.setDecorators(Collections.emptyList());
		datePicker.selectDate(date);
		datePicker.scrollToDate(date);
		datePicker.setOnDateSelectedListener(new DateLabelUpdater(monthTextView, dayTextView, yearTextView));

		okButton.setOnClickListener(new ConfirmDateClickListener(caller, datePicker, date, events, dateDialog));
		cancelButton.setOnClickListener(new ClearEventsClickListener(caller, dateDialog, 0));

		dateDialog.show();
	}

	/**
	 * Reads only the first clip item and returns its trimmed text. It returns "" when there is no
	 * clip or the item has no text.
	 */
	final String getClipboardText()
	{
		String text = "";

		clipData = clipboardManager.getPrimaryClip();

		if (clipData != null)
		{
			ClipData.Item item = clipData.getItemAt(0);

			if (item.getText() != null)
			{
				text = item.getText().toString().trim();
			}
		}

		return text;
	}

	/**
	 * Does nothing until all four views exist. events must be non-null here.
	 */
	public final void updateButtons()
	{
		if (shareButton == null || clipboardButton == null || deleteButton == null || emptyView == null) return;

		this.shareButton.setVisibility(View.VISIBLE);
		this.clipboardButton.setVisibility(View.VISIBLE);
		this.deleteButton.setVisibility(View.VISIBLE);


		// Sharing needs at least one entry whose type is not "S"
		boolean shareEnabled = false;

		for (int i = 0; i < this.events.size(); i++)
		{


			// Type "S" alone, in any case, does not make the list shareable.
			if (((EventInfo) events.get(i)).getType().compareToIgnoreCase("S") != 0)
			{
				shareEnabled = true;
				break;
			}
		}


		if (!this.events.isEmpty() && shareEnabled)
		{
			this.shareButton.setColorFilter(null);
			this.shareButton.setEnabled(true);
		}
		else
		{
			this.shareButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.image_view_disabled_tintColor));
			this.shareButton.setEnabled(false);
		}
		
		// Delete and the empty notice both follow whether the list has any entry at all.
		if (this.events.isEmpty())
		{
			this.emptyView.setVisibility(View.VISIBLE);

			this.deleteButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.image_view_disabled_tintColor));
			this.deleteButton.setEnabled(false);
		}
		else
		{
			this.emptyView.setVisibility(View.INVISIBLE);

			this.deleteButton.setColorFilter(null);
			this.deleteButton.setEnabled(true);
		}


		// The clipboard button is enabled only while the clipboard holds non-blank text.
		if (getClipboardText().isEmpty())
		{
			this.clipboardButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.image_view_disabled_tintColor));
			this.clipboardButton.setEnabled(false);
		}
		else
		{
			this.clipboardButton.setColorFilter(null);
			this.clipboardButton.setEnabled(true);
		}


	}

	static void showSearchDialog(CalendarActivity caller)
	{

		// The one full-screen dialog is shared by search and add. A second request while it is
		// open is ignored, so its content is never replaced mid-use.
		if (caller.dialog.isShowing()) return;
		caller.drawer.close();
		caller.dialog.setContentView(R.layout.search_dialog);

		SearchView searchView = (SearchView) caller.dialog.findViewById(R.id.sd_searchView);
		RecyclerView rv = caller.dialog.findViewById(R.id.eventListRecycler);
		ToggleImageButton showOnlyFavoritesButton = (ToggleImageButton) caller.dialog.findViewById(R.id.sd_favoritesToggleButton);

		Button closeButton = (Button) caller.dialog.findViewById(R.id.sd_closeButton);
		ToggleImageButton showEventsButton = (ToggleImageButton) caller.dialog.findViewById(R.id.sd_eventsToggleButton);
		ToggleImageButton showTasksButton = (ToggleImageButton) caller.dialog.findViewById(R.id.sd_tasksToggleButton);
		ToggleImageButton showNotesButton = (ToggleImageButton) caller.dialog.findViewById(R.id.sd_notesToggleButton);

		SimpleRangeView sdRange = (SimpleRangeView) caller.dialog.findViewById(R.id.sd_range_view);


		Drawable eDrawableEnabled = ContextCompat.getDrawable(caller, R.drawable.ic_event_24dp);
		eDrawableEnabled = androidx.core.graphics.drawable.DrawableCompat.wrap(eDrawableEnabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(eDrawableEnabled, androidx.core.content.ContextCompat.getColor(caller, R.color.image_view_enabled_tintColor));

		Drawable eDrawableDisabled = ContextCompat.getDrawable(caller, R.drawable.ic_event_24dp);
		eDrawableDisabled = androidx.core.graphics.drawable.DrawableCompat.wrap(eDrawableDisabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(eDrawableDisabled, androidx.core.content.ContextCompat.getColor(caller, R.color.image_view_disabled_tintColor));

		showEventsButton.setCheckedDrawable(eDrawableEnabled);
		showEventsButton.setUncheckedDrawable(eDrawableDisabled);

		Drawable tDrawableEnabled = ContextCompat.getDrawable(caller, R.drawable.ic_done_32dp);
		tDrawableEnabled = androidx.core.graphics.drawable.DrawableCompat.wrap(tDrawableEnabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(tDrawableEnabled, androidx.core.content.ContextCompat.getColor(caller, R.color.image_view_enabled_tintColor));

		Drawable tDrawableDisabled = ContextCompat.getDrawable(caller, R.drawable.ic_done_32dp);
		tDrawableDisabled = androidx.core.graphics.drawable.DrawableCompat.wrap(tDrawableDisabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(tDrawableDisabled, androidx.core.content.ContextCompat.getColor(caller, R.color.image_view_disabled_tintColor));

		showTasksButton.setCheckedDrawable(tDrawableEnabled);
		showTasksButton.setUncheckedDrawable(tDrawableDisabled);


		Drawable bDrawableEnabled = ContextCompat.getDrawable(caller, R.drawable.ic_book_white_24dp);
		bDrawableEnabled = androidx.core.graphics.drawable.DrawableCompat.wrap(bDrawableEnabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(bDrawableEnabled, androidx.core.content.ContextCompat.getColor(caller, R.color.image_view_enabled_tintColor));

		Drawable bDrawableDisabled = ContextCompat.getDrawable(caller, R.drawable.ic_book_white_24dp);
		bDrawableDisabled = androidx.core.graphics.drawable.DrawableCompat.wrap(bDrawableDisabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(bDrawableDisabled, androidx.core.content.ContextCompat.getColor(caller, R.color.image_view_disabled_tintColor));

		showNotesButton.setCheckedDrawable(bDrawableEnabled);
		showNotesButton.setUncheckedDrawable(bDrawableDisabled);


		Drawable fDrawableEnabled = ContextCompat.getDrawable(caller, R.drawable.ic_favorite_24dp);
		fDrawableEnabled = androidx.core.graphics.drawable.DrawableCompat.wrap(fDrawableEnabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(fDrawableEnabled, androidx.core.content.ContextCompat.getColor(caller, R.color.favorite_tint_color));

		Drawable fDrawableDisabled = ContextCompat.getDrawable(caller, R.drawable.ic_favorite_border_24dp);
		fDrawableDisabled = androidx.core.graphics.drawable.DrawableCompat.wrap(fDrawableDisabled);
		androidx.core.graphics.drawable.DrawableCompat.setTint(fDrawableDisabled, androidx.core.content.ContextCompat.getColor(caller, R.color.favorite_tint_color));

		showOnlyFavoritesButton.setCheckedDrawable(fDrawableEnabled);
		showOnlyFavoritesButton.setUncheckedDrawable(fDrawableDisabled);


		showEventsButton.setChecked(true);
		showTasksButton.setChecked(true);
		showNotesButton.setChecked(true);
		showOnlyFavoritesButton.setChecked(false);

		showEventsButton.invalidate();
		showTasksButton.invalidate();
		showNotesButton.invalidate();
		showOnlyFavoritesButton.invalidate();

		sdRange.setCount(7);
		sdRange.setStart(3);
		sdRange.setEnd(4);

		// The search window starts three years before the displayed year. The range view's
		// positions are offsets added to startYear to get real years.
		int startYear = caller.calendarFragment.year - 3;
		int endYear = startYear + sdRange.getCount();

		Calendar startCal = Calendar.getInstance(General.timeZone);
		// Loads every kind of entry from January 1 00:00:00 of startYear to December 31 23:59:59
		// of endYear once. The toggles, query and range below then only re-filter this list in
		// memory.
		startCal.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);

		Date startDate = startCal.getTime();

		startCal.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);

		Date endDate = startCal.getTime();

		General.today = General.getToday();
		sdRange.setOnRangeLabelsListener(new OffsetLabelFormatter(startYear));
		sdRange.setOnTrackRangeListener(new SearchRangeListener(caller, startYear, searchView, showTasksButton, showEventsButton, showNotesButton, showOnlyFavoritesButton, rv));

		caller.allEvents = caller.loadEvents(startDate, endDate, "SETB", false);
		
		// The first filter pass uses the toggles' initial states: all kinds on and favorites off.
		int fromYear = startYear + sdRange.getStart();
		int toYear = startYear + sdRange.getEnd();
		caller.filteredEvents = filterEvents(caller.allEvents, fromYear, toYear, searchView.getQuery().toString(), showTasksButton.isChecked(), showEventsButton.isChecked(), showNotesButton.isChecked(), showOnlyFavoritesButton.isChecked());
		caller.listAdapter = new ItemHost(caller, caller.filteredEvents, true, new RefreshDialogResultListener(caller));

		rv.setLayoutManager(new LinearLayoutManager(caller));
		rv.setAdapter(caller.listAdapter);
		caller.eventSectionHelper.attach(rv, caller.listAdapter, caller.filteredEvents);
		rv.invalidate();



		showEventsButton.setOnCheckedChangeListener(new ShowEventsToggleListener(caller, startYear, sdRange, searchView, showTasksButton, showNotesButton, showOnlyFavoritesButton, rv));
		showTasksButton.setOnCheckedChangeListener(new ShowTasksToggleListener(caller, startYear, sdRange, searchView, showEventsButton, showNotesButton, showOnlyFavoritesButton, rv));
		showNotesButton.setOnCheckedChangeListener(new ShowNotesToggleListener(caller, startYear, sdRange, searchView, showTasksButton, showEventsButton, showOnlyFavoritesButton, rv));
		showOnlyFavoritesButton.setOnCheckedChangeListener(new FavoriteToggleListener(caller, startYear, sdRange, searchView, showTasksButton, showEventsButton, showNotesButton, rv));

		searchView.setOnQueryTextListener(new SearchDialogQueryListener(caller, startYear, sdRange, showTasksButton, showEventsButton, showNotesButton, showOnlyFavoritesButton, rv));

		caller.dialog.setOnDismissListener(new DialogDismissListener(caller));

		closeButton.setOnClickListener(new ActionClickListener(0, caller));
		caller.dialog.show();
	}


	static void showAddEventDialog(CalendarActivity caller)
	{
		// The rotation starts before the showing check, so the button spins even when the dialog
		// is already open.
		caller.expandButton.animate().rotationBy(360).setDuration(500).setInterpolator(new LinearInterpolator()).start();

		if (caller.dialog.isShowing()) return;

		// Clears the input state left by the previous add so the new entry starts empty.
		caller.editedEntryKey = "";
		caller.selectedIcon = "";
		caller.colorHex = "";
		caller.startDate = null;
		caller.dialog.setContentView(R.layout.add_events_layout);
		RelativeLayout page1 = (RelativeLayout) caller.dialog.findViewById(R.id.view_page_1);
		final ImageView ivColor = (ImageView) caller.dialog.findViewById(R.id.ivColor);
		final ImageView dateClearImageView = (ImageView) caller.dialog.findViewById(R.id.date_clear_imageView);
		caller.addRangeImageView = (ImageView) caller.dialog.findViewById(R.id.addRangeImageView);
		caller.addImageView = (ImageView) caller.dialog.findViewById(R.id.addImageView);
		final EditText editText1 = (EditText) caller.dialog.findViewById(R.id.edit_text_1);
		final DatePickerView dateRangePicker = (DatePickerView) caller.dialog.findViewById(R.id.dateRangePicker);
		final TextView tvIsFamilyCalendarTextView = (TextView) caller.dialog.findViewById(R.id.tvIsFamilyCalendarTextView);
		final MaterialSpinner spinner1 = (MaterialSpinner) caller.dialog.findViewById(R.id.spinner_1);
		final MaterialSpinner spinner2 = (MaterialSpinner) caller.dialog.findViewById(R.id.spinner_2);
		final RadioGroup radioGroup = (RadioGroup) caller.dialog.findViewById(R.id.radio_group);
		final RadioButton multiDayRadioButton = (RadioButton) caller.dialog.findViewById(R.id.radio_2);
		final RadioButton singleDayRadioButton = (RadioButton) caller.dialog.findViewById(R.id.radio_1);
		final ColorStateList radioStates = new ColorStateList(new int[][]{
				{-android.R.attr.state_enabled},
				{ android.R.attr.state_enabled}
		},
				new int[] {
						androidx.core.content.ContextCompat.getColor(caller, R.color.radio_button_color),
						androidx.core.content.ContextCompat.getColor(caller, R.color.radio_button_color)
				}
		);

		multiDayRadioButton.setButtonTintList(radioStates);
		singleDayRadioButton.setButtonTintList(radioStates);

		multiDayRadioButton.setTextColor(androidx.core.content.ContextCompat.getColor(caller, R.color.radio_button_textColor));
		multiDayRadioButton.invalidate();

		singleDayRadioButton.setTextColor(androidx.core.content.ContextCompat.getColor(caller, R.color.radio_button_textColor));
		singleDayRadioButton.invalidate();

		Button addButton = (Button) caller.dialog.findViewById(R.id.add_button_1);
		Button cancelButton = (Button) caller.dialog.findViewById(R.id.cancel_button_1);
		RelativeLayout page2 = (RelativeLayout) caller.dialog.findViewById(R.id.view_page_2);
		GridView gridView = (GridView) caller.dialog.findViewById(R.id.grid_view_page_2);
		Button nextButton = (Button) caller.dialog.findViewById(R.id.next_button_2);
		SearchView search = (SearchView) caller.dialog.findViewById(R.id.sd_searchView);

		editText1.setFilters(new InputFilter[]{caller.inputFilter});

		//Populate the Type spinner with items and set the adapter
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(caller, android.R.layout.simple_spinner_item, General.toItemList(caller.getResources().getStringArray(R.array.Entry_Type_Display)));
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(typeAdapter);

		//Populate the Status spinner with items and set the adapter
		ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(caller, android.R.layout.simple_spinner_item, General.toItemList(caller.getResources().getStringArray(R.array.Entry_Status_Display)));
		statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(statusAdapter);

		page1.setVisibility(View.VISIBLE);
		page2.setVisibility(View.INVISIBLE);

		editText1.setText("");

		ivColor.setImageResource(R.drawable.ic_format_color_fill_24dp);
		ivColor.invalidate();

		dateClearImageView.setVisibility(View.GONE);

		tvIsFamilyCalendarTextView.setVisibility(View.GONE);
		spinner2.setVisibility(View.GONE);

		caller.addImageView.setImageResource(R.drawable.ic_add_to_photos_24dp);
		caller.addImageView.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(caller.getResources(), R.drawable.calendar_selected_ring, null));
		caller.addImageView.invalidate();

		caller.addRangeImageView.setVisibility(View.GONE);

		Calendar.getInstance(General.timeZone);
		Calendar currentDate = Calendar.getInstance(General.timeZone);

		// The fragment month is 1-based and Calendar months are 0-based, hence the minus one. The
		// picker opens on the first day of the displayed month.
		currentDate.set(caller.calendarFragment.year, caller.calendarFragment.month - 1, 1);

		Calendar.getInstance(General.timeZone);
		// Multi-day selection uses picker mode 2, otherwise 3. This value becomes the picker's
		// selectionMode.
		caller.dateSelectionMode = multiDayRadioButton.isChecked() ? 2 : 3;

		configureDatePicker(dateRangePicker, currentDate.getTime(), caller.dateSelectionMode);

		dateRangePicker.setDateFilter(new com.facebook.imagepipeline.nativecode.DateText());
		dateRangePicker.setDecorators(Collections.emptyList());

		dateRangePicker.selectDate(currentDate.getTime());

		caller.shownIconNames = General.shownIconNames;

		gridView.setAdapter(new FilteredAdapter(caller, caller.iconNames, ""));

		gridView.setOnItemClickListener(new GridItemClickListener(caller, ivColor, dateClearImageView, page1, page2));
		search.setOnQueryTextListener(new GridSearchListener(caller, gridView));

		radioGroup.setOnCheckedChangeListener(new DateModeListener(caller, multiDayRadioButton, dateRangePicker, currentDate));
		dateClearImageView.setOnClickListener(new ClearImageClickListener(caller, ivColor, dateClearImageView, 0));

		caller.addRangeImageView.setOnClickListener(new AddRangeClickListener(caller));

		ivColor.setOnClickListener(new LayoutSwapClickListener(page1, page2));
		caller.addImageView.setOnClickListener(new AddImageClickListener(caller));
		spinner1.setOnItemSelectedListener(new TypeSpinnerListener(spinner2, tvIsFamilyCalendarTextView));
		addButton.setOnClickListener(new PickerClickListener(caller, editText1, spinner1, spinner2, dateRangePicker, 0));
		nextButton.setOnClickListener(new LayoutSwapClickListener(page2, page1));
		cancelButton.setOnClickListener(new ActionClickListener(0, caller));
		caller.dialog.setOnDismissListener(new DismissAddListener(caller));

		caller.dialog.show();
	}

	@Override
	public final boolean onKeyLongPress(int keyCode, KeyEvent event)
	{
		return super.onKeyLongPress(keyCode, event);
	}

	/**
	 * Shares every entry of the displayed month, each as a "dd EEEE" day line followed by its
	 * title.
	 */
	static void shareMonthEvents(CalendarActivity caller)
	{
		caller.drawer.close();
		Calendar calendar = Calendar.getInstance(General.timeZone);

		calendar.set(caller.calendarFragment.year, caller.calendarFragment.month - 1, 1, 0, 0, 0);

		Date date = calendar.getTime();

		// Same end-of-month arithmetic as showEventList: for March the range is March 1 00:00:00
		// to March 31 00:00:01.
		calendar.add(Calendar.MONTH, +1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		calendar.add(Calendar.SECOND, 1);

		Date endDate = calendar.getTime();
		String title = "";

		try
		{
			DateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", General.getLocale());
			titleFormat.setTimeZone(General.timeZone);

			title = titleFormat.format(date);
		}
		catch (Exception ex)
		{
			//
		}

		ArrayList<EventInfo> entries = caller.loadEvents(date, endDate, "SETB", false);
		String result = "";
		String entryTitle = "";
		String dateText = "";
		String temp;

		for (EventInfo entry : entries)
		{
			temp = "";
			entryTitle = entry.getTitle();
			dateText = entry.getDate().trim();

			// A four-character date is prefixed with the displayed year ("0315" becomes
			// "20240315"), and anything past eight characters is dropped before parsing.
			if (dateText.length() == 4)
			{
				temp = caller.calendarFragment.year + dateText;

				dateText = temp;
				temp = "";
			}

			if (dateText.length() > 8)
			{
				dateText = dateText.substring(0, 8).trim();
			}

			Date entryDate;
			DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);
			DateFormat headingFormat;
			df.setTimeZone(General.timeZone);

			// When the date cannot be parsed, the raw eight-character string is shown instead of a
			// formatted day.
			try
			{
				entryDate = df.parse(dateText);
				headingFormat = new SimpleDateFormat("dd EEEE", General.getLocale());
				headingFormat.setTimeZone(General.timeZone);
				temp = headingFormat.format(entryDate);
			}
			catch (Exception ex)
			{
				temp = dateText;
			}

			String heading = temp;

			if (result.length() == 0)
			{
				result = String.format("%s\n%s", heading, entryTitle);
			}
			else
			{
				result = result + String.format("\n\n%s\n%s", heading, entryTitle);
			}

		}

		// The month title heads the text. Unlike shareEvents, the chooser opens even with no
		// entries, and the text is then only the title and two newlines.
		result = title + "\n\n" + result;

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, General.shareSubject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, result);
		caller.startActivity(Intent.createChooser(sendIntent, caller.getResources().getText(R.string.share)));
	}

	@Override
	public final void onColorSelected(int color)
	{
		this.colorHex = General.colorToHex(color);

		// pendingColorTarget picks which view takes the chosen colour. colorHex is stored whatever
		// the target. colorTarget must be an ImageView for either branch.
		if (this.pendingColorTarget.compareToIgnoreCase("ivColor") == 0)
		{
			((ImageView) this.colorTarget).setBackgroundColor(color);
			((ImageView) this.colorTarget).setImageBitmap(null);
			((ImageView) this.colorTarget).invalidate();

			this.colorSwatchView.setVisibility(View.VISIBLE);
		}

		if (this.pendingColorTarget.compareToIgnoreCase("ivColorAddRange") == 0)
		{
			((ImageView) this.colorTarget).setBackgroundColor(color);
			((ImageView) this.colorTarget).setImageBitmap(null);
			((ImageView) this.colorTarget).invalidate();

			this.addRangeImageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens the colour picker preset to the colour parsed from label. The result returns through
	 * onColorSelected, with colorId passed into the dialog.
	 */
	static void showColorPicker(CalendarActivity caller, int colorId, String label)
	{
		com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder builder = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();

		builder.i();
		builder.b();
		builder.setDialogId(colorId);
		builder.setColor(General.parseColor(label));
		builder.m();
		builder.setDialogTitle(R.string.fill_color);
		builder.g();
		builder.n();
		builder.j();
		builder.c();
		builder.l();
		builder.e();
		builder.k();

		com.jaredrummler.android.colorpicker.ColorPickerDialog pickerDialog = builder.create();

		pickerDialog.show(caller.getSupportFragmentManager(), "color-picker-dialog");
	}

	/**
	 * Picker bounds run from one year before to ten years after the given date, not after today.
	 * For 2024-03-01 that is 2023-03-01 to 2034-03-01. The highlighted date is the moment of the
	 * call, captured before both calendars are moved to the given date.
	 */
	static void configureDatePicker(DatePickerView dateRangePicker, Date currentDate, int pickerMode)
	{
		Calendar minCalendar = Calendar.getInstance(General.timeZone);
		Calendar maxCalendar = Calendar.getInstance(General.timeZone);
		Date dateToday = minCalendar.getTime();

		minCalendar.setTime(currentDate);
		maxCalendar.setTime(currentDate);

		minCalendar.add(Calendar.YEAR, -1);
		maxCalendar.add(Calendar.YEAR, 10);

		Date minDate = minCalendar.getTime();
		Date maxDate = maxCalendar.getTime();

		DatePickerView pickerView = dateRangePicker.init(minDate, maxDate).view;
		
		pickerView.selectionMode = pickerMode;
		pickerView.updateSelectionMode();
		List list = Collections.singletonList(dateToday);

		pickerView.highlightDates(list);
	}

	static void showEventList(CalendarActivity caller, String status, boolean showAll)
	{
		Calendar calendar = Calendar.getInstance(General.timeZone);
		calendar.set(caller.calendarFragment.year, caller.calendarFragment.month - 1, 1, 0, 0, 0);

		Date date = calendar.getTime();

		// End of range: the first of the month, plus one month, minus one day, plus one second.
		// For March this is March 1 00:00:00, then April 1, then March 31 00:00:00, then March 31
		// 00:00:01.
		calendar.add(Calendar.MONTH, +1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		calendar.add(Calendar.SECOND, 1);

		Date endDate = calendar.getTime();

		// status becomes the include filter and showAll is passed on as the favorites-only flag of
		// loadEvents.
		ArrayList<EventInfo> monthEvents = caller.loadEvents(date, endDate, status, showAll);

		caller.listAdapter = new ItemHost(caller, monthEvents, true, "d EEEE", new RefreshAndCloseResultListener(caller));

		caller.agendaRecycler.setLayoutManager(new LinearLayoutManager(caller));
		caller.agendaRecycler.setAdapter(caller.listAdapter);
		caller.eventSectionHelper.attach(caller.agendaRecycler, caller.listAdapter, monthEvents);
		caller.agendaRecycler.invalidate();
	}

	/**
	 * Walks the tree depth-first, children before parents, and clears backgrounds so drawables are
	 * released. A null view is a no-op, and no failure stops the walk.
	 */
	private static void recycleViews(View v)
	{
		if (v == null) return;

		try
		{
			if (v instanceof ViewGroup)
			{
				int childCount = ((ViewGroup) v).getChildCount();

				for (int index = 0; index < childCount; index++)
				{
					recycleViews(((ViewGroup) v).getChildAt(index));
				}
			}

			try
			{
				v.setBackground(null);
			}
			catch (Exception ex1)
			{
				//
			}

			try
			{
				// The cast throws for any view that is not an ImageView. The catch makes only
				// image views lose their drawable, and the walk goes on.
				ImageView iv = (ImageView) v;
				iv.setImageDrawable(null);
				iv.setBackground(null);
			}
			catch (Exception ex1)
			{
				//
			}
		}
		catch (Exception ex)
		{
			//
		}
	}

	@Override
	protected final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// The fragment writes its own calendar state into the outgoing bundle. Nothing is saved if
		// it was never created.
		if (this.calendarFragment != null)
		{
			this.calendarFragment.saveState(outState);
		}
	}

	@Override
	public final void onDialogDismissed()
	{
		//
	}

	@Override
	public final void onBackPressed()
	{
		if (this.drawer.isOpen())
		{
			this.drawer.close();
		}
		else
		{
			// finish follows the base back handling so the slide transition applies to leaving
			// this screen.
			super.onBackPressed();
			this.finish();
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
		}


	}

	@Override
	protected final void onDestroy()
	{
		super.onDestroy();
		// The add and search dialogs share this window; a showing one goes with the activity.
		this.dialog.dismiss();

		recycleViews(this.rootView);
		this.rootView = null;

		System.gc();
	}

	@Override
	protected final void onPause()
	{
		super.onPause();
		System.gc();
	}

	@Override
	public final void setContentView(int layoutResID)
	{
		// Inflates with no parent and passes the root on, so the View overload below records
		// rootView for onDestroy.
		ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(contentView);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		// rootView is remembered so onDestroy can strip drawables from the whole tree. The layout
		// root must be a ViewGroup or this cast fails.
		this.rootView = (ViewGroup) view;
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		this.rootView = (ViewGroup) view;
	}
}

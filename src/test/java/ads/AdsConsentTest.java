/*
 * Robolectric tests of ad consent under IAB TCF values stored in the default shared preferences.
 * tcf rewrites those keys before each step, and bits builds the 800-character bit strings they
 * hold. reset clears the static ad state, because it outlives each test's application. The tests
 * check the consent rule on purposes and vendor bit 755, the no-fill day interval, and when
 * NativeAdLoader and the two screens place a banner or a native ad. idle drains the main looper so
 * that posted ad results arrive before the asserts.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanbenia.calendar.kor.ui.CalendarActivity;
import com.lanbenia.calendar.kor.ui.General;
import com.lanbenia.calendar.kor.ui.MainCategory;
import com.lanbenia.calendar.kor.ui.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    /**
     * ALL sets purposes 2, 7, 9 and 10, the four that the consent tests require. VENDOR sets only
     * bit 755.
     */
    static final String ALL = bits(2, 7, 9, 10), VENDOR = bits(755);

    // The ad state is static and outlives each test's application.
    @Before
    public void reset() {
        General.bannerLayout = null;
        General.bannerAdView = null;
        General.bannerLoaded = General.useNativeAd = General.adsDisabled = false;
        NativeAdLoader.s_nativeAd = null;
        General.loadPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreZone() {
        General.timeZone = TimeZone.getDefault();
    }

    static String bits(int... on) {
        char[] c = new char[800];
        Arrays.fill(c, '0');
        // Positions are 1-based, as in the TCF strings: bits(755) puts '1' at index 754. A
        // position of 0 or above 800 throws ArrayIndexOutOfBoundsException.
        for (int i : on) c[i - 1] = '1';
        return new String(c);
    }

    /** Stores the TCF values as a consent tool would; a null leaves the key out. */
    static void tcf(int gdpr, String purposes, String purposeLI, String vendors, String vendorLI) {
        // clear() runs first, so keys left by an earlier call are removed. A null value then
        // leaves its key absent instead of keeping the old one.
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().clear().putInt("IABTCF_gdprApplies", gdpr);
        String[] keys = {"PurposeConsents", "PurposeLegitimateInterests", "VendorConsents", "VendorLegitimateInterests"};
        String[] values = {purposes, purposeLI, vendors, vendorLI};
        // keys[i] and values[i] pair by index; the loop prefixes each key with "IABTCF_".
        for (int i = 0; i < 4; i++) if (values[i] != null) e.putString("IABTCF_" + keys[i], values[i]);
        e.commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home screen and the calendar, lets the ads answer, and gives both ad containers. */
    static ViewGroup[] openScreens() {
        MainCategory home = Robolectric.buildActivity(MainCategory.class).setup().get();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
        return new ViewGroup[] {home.findViewById(R.id.ll_native_ad_view), calendar.findViewById(R.id.adViewContainer)};
    }

    @Test
    public void screensShowTheirBannersOnlyWithConsentWhereGdprApplies() {
        // bits(754) sets the neighbouring vendor bit, not 755, so there is no consent and both
        // containers stay empty.
        tcf(1, ALL, null, bits(754), null);
        ViewGroup[] boxes = openScreens();
        assertEquals(0, boxes[0].getChildCount());
        assertEquals(0, boxes[1].getChildCount());

        tcf(1, ALL, null, VENDOR, null);
        boxes = openScreens();
        // The home screen holds the shared static bannerLayout as its first child, while the
        // calendar holds an AdView directly.
        assertSame(General.bannerLayout, boxes[0].getChildAt(0));
        assertEquals(View.VISIBLE, General.bannerLayout.getVisibility());
        assertTrue(boxes[1].getChildAt(0) instanceof AdView);
    }

    @Test
    public void consentNeedsEachPurposeWithTheMatchingVendor755Bit() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // No TCF keys are stored before the first tcf call, so neither consent nor GDPR
        // applicability holds.
        assertFalse(AdConsentHelper.hasAdConsent(a));
        assertFalse(AdConsentHelper.isGdprApplicable(a));
        tcf(1, ALL, null, VENDOR, null);
        assertTrue(AdConsentHelper.hasAdConsent(a));
        assertTrue(AdConsentHelper.isGdprApplicable(a));
        // Bit 755 is 1-based; a string that stops before it reads as unset.
        tcf(1, ALL, null, "1".repeat(754), null);
        assertFalse(AdConsentHelper.hasAdConsent(a));
        // Purpose 9 is missing from both grounds, so consent fails even with vendor bit 755 set on
        // both grounds.
        tcf(1, bits(2, 7, 10), null, VENDOR, VENDOR);
        assertFalse(AdConsentHelper.hasAdConsent(a));
        // Each purpose may rest on the other ground, with the vendor bit of that ground.
        tcf(1, bits(2, 7, 9), bits(10), VENDOR, VENDOR);
        assertTrue(AdConsentHelper.hasAdConsent(a));
        // An empty vendor legitimate-interest string leaves bit 755 unset there, so purpose 10,
        // resting on that ground, no longer counts.
        tcf(1, bits(2, 7, 9), bits(10), VENDOR, "");
        assertFalse(AdConsentHelper.hasAdConsent(a));
        tcf(0, ALL, null, VENDOR, null);
        assertFalse(AdConsentHelper.isGdprApplicable(a));
    }

    @Test
    public void noFillIntervalCountsWholeDaysEitherWay() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // Pins the zone so that the yyyyMMdd strings and their midnights agree with the day
        // arithmetic that General uses.
        General.timeZone = TimeZone.getTimeZone("Asia/Seoul");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        fmt.setTimeZone(General.timeZone);
        // The "" and "x" values give false. Today and two days back give false. Three days back is
        // a full three days past its midnight, so it gives true. Four days ahead also gives true,
        // which is the "either way" in the test name.
        long day = 86400000L, now = System.currentTimeMillis();
        // The interval is 3 days, counted from the stored day's midnight.
        Object[][] cases = {{"", false}, {"x", false}, {fmt.format(new Date(now)), false},
                {fmt.format(new Date(now - 2 * day)), false}, {fmt.format(new Date(now - 3 * day)), true},
                {fmt.format(new Date(now + 4 * day)), true}};
        for (Object[] c : cases) {
            General.prefs.edit().putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", (String) c[0]).commit();
            // The stored string is the assert message, so a failure names its case.
            assertEquals((String) c[0], c[1], AdConsentHelper.isNoFillIntervalElapsed(a));
        }
    }

    @Test
    public void loaderPlacesBannerAndNativeAdOnlyWithConsentWhereGdprApplies() {
        // The activity's content is replaced by a box carrying the id the loader looks up.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout box = new LinearLayout(a);
        box.setId(R.id.ll_native_ad_view);
        a.setContentView(box);

        // Vendor consents are absent, so the loader places no banner and bannerLayout stays null.
        tcf(1, ALL, null, null, null);
        NativeAdLoader.loadNativeAd(a);
        idle();
        assertNull(General.bannerLayout);
        // A banner asked for with consent stays hidden when consent is gone by the time it loads.
        tcf(1, ALL, null, VENDOR, null);
        NativeAdLoader.loadNativeAd(a);
        // The banner is placed before idle runs. Consent is then withdrawn before the load result
        // is handled, which leaves the banner INVISIBLE.
        assertSame(General.bannerLayout, box.getChildAt(0));
        tcf(1, ALL, null, null, null);
        idle();
        assertEquals(View.INVISIBLE, General.bannerLayout.getVisibility());

        box.removeAllViews();
        General.useNativeAd = true;
        // Without vendor consent, two native loads keep an ad in s_nativeAd but add no view to the
        // box.
        NativeAdLoader.loadNativeAd(a);
        idle();
        NativeAdLoader.loadNativeAd(a);
        idle();
        assertNotNull(NativeAdLoader.s_nativeAd);
        assertEquals(0, box.getChildCount());
        // The kept ad is placed once consent is given, or where GDPR does not apply, one at a time.
        tcf(1, ALL, null, VENDOR, null);
        NativeAdLoader.loadNativeAd(a);
        NativeAdLoader.loadNativeAd(a);
        // Two calls with consent still leave a single child in the box.
        assertEquals(1, box.getChildCount());
        box.removeAllViews();
        tcf(0, null, null, null, null);
        // With gdpr 0 and no other keys stored, the kept ad is placed as a NativeAdView.
        NativeAdLoader.loadNativeAd(a);
        assertTrue(box.getChildAt(0) instanceof NativeAdView);
    }
}
